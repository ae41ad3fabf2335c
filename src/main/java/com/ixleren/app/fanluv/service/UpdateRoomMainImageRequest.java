package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 방 대표 이미지 변경 요청
 */
@Data
public class UpdateRoomMainImageRequest {

    /**
     * 팬아이디
     */
    String userId = "";

    /**
     * 방id
     */
    int spaceId = 0;

}
