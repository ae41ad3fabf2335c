package com.ixleren.app.fanluv.service;

import lombok.Data;

/*
    스태프 삭제 요청 
 */
@Data
public class DelStaffRequest {

    String userId = ""; // 유저아이디
    int spaceId = 0; // 스페이스 아이디
    /**
     * All three fields default to an empty string or 0 until set.
     */
    String targetUserId = ""; // 대상 유저아이디
}
