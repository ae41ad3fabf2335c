package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 스페셜 보드 변경 요청
 */
@Data
public class UpdateSpecialBoardRequest {

    /**
     * 팬아이디
     */
    String userId = "";

    /**
     * 방id
     */
    int spaceId = 0;

    /**
     * 보드명
     */
    String boardName = "";

    /**
     * 보드타입
     */
    int boardType = 0;

}
