package com.ixleren.app.fanluv.service;

import lombok.Data;

/*
    게시글 삭제 요청
*/
@Data
public class DelBoardHeadlineRequest  {
    /**
     * Fields left unset are sent with these defaults: an empty string or 0.
     */
    String userId = ""; // 유저아이디
    int spaceId = 0; // 스페이스 아이디
    int boardNum = 0; // 게시글 번호
}
