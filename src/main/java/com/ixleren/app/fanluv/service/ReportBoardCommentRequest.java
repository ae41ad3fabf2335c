/*
 * Request carrying the reporting user id with the post and comment numbers, which default to empty
 * and zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

// 게시글 덧글의 신고
@Data
public class ReportBoardCommentRequest {
    public ReportBoardCommentRequest() {

    }

    String userId = "";
    int boardNum = 0;
    int commentNum = 0;
}
