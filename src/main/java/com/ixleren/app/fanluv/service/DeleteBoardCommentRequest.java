package com.ixleren.app.fanluv.service;

import lombok.Data;

/*
    게시글 댓글 삭제 요청 
 */
@Data
public class DeleteBoardCommentRequest {
    /**
     * Unlike the board delete requests, this one carries no spaceId, only board and comment
     * numbers.
     */
    String userId = ""; // 유저아이디
    int boardNum = 0; // 게시글 번호
    int commentNum = 0; // 댓글 번호
}
