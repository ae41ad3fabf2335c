/*
 * Holds a user id plus letter number, row number and type, all zero by default.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetLetterCommentList2Request {
    String userId = "";
    int letterNum = 0;
    int rowNum = 0;
    int type = 0;
}
