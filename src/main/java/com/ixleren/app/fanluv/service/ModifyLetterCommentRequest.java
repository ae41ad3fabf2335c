/*
 * Request fields for editing one letter comment's content.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class ModifyLetterCommentRequest {
    String userId = "";
    int letterNum = 0;
    int commentNum = 0;
    String content = "";
}
