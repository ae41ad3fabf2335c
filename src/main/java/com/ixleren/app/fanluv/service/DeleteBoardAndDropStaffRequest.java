package com.ixleren.app.fanluv.service;

import lombok.Data;

/*
    게시글 삭제 및 스태프 강퇴 요청 
 */

@Data
public class DeleteBoardAndDropStaffRequest {
    String userId = ""; // 유저아이디
    int spaceId = 0; // 스페이스 아이디
    int boardNum = 0; // 게시글 번호
    /**
     * The drop fields default to 0 and an empty reason when not set.
     */
    int dropType = 0; // 강퇴 옵션
    String dropReason = ""; // 강퇴 사유
}
