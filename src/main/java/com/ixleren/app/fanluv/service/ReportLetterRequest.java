/*
 * Reporting user id plus the letter's number, kept in a field named boardNum.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

// 편지글의 신고
@Data
public class ReportLetterRequest {
    public ReportLetterRequest() {

    }

    String userId = "";
    int boardNum = 0;
}
