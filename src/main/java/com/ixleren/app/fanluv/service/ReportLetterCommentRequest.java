/*
 * Reporting user id plus letter and comment numbers, defaulting to empty and zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

// 편지 덧글의 신고
@Data
public class ReportLetterCommentRequest {
    public ReportLetterCommentRequest() {

    }

    String userId = "";
    int letterNum = 0;
    int commentNum = 0;
}
