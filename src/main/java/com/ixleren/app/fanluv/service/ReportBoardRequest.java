/*
 * Request with the reporting user id, space id and board post number.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

// 게시글의 신고
@Data
public class ReportBoardRequest {
    public ReportBoardRequest() {

    }

    String userId = "";
    int spaceId = 0;
    int boardNum = 0;
}
