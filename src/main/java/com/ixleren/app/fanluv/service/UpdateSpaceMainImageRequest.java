package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 스페이스 대표 이미지 변경 요청
 */
@Data
public class UpdateSpaceMainImageRequest {

    /**
     * 팬아이디
     */
    String userId = "";

    /**
     * 스페이스ID
     */
    int spaceId = 0;

}
