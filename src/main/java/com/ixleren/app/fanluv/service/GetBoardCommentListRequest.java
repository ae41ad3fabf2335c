/*
 * Lombok data holder for user id, board number, row number and type.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetBoardCommentListRequest {
    String userId = "";
    int boardNum = 0;
    int rowNum = 0;
    int type = 0;
}
