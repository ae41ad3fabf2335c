/*
 * Request fields for editing one board comment's content.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class ModifyBoardCommentRequest {
    String userId = "";
    int boardNum = 0;
    int commentNum = 0;
    String content = "";
}
