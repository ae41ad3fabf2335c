/*
 * Lombok data holder for a user's push switches, one Yn string per notification category.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/** Push 설정 변경
 *
 */
@Data
public class UpdatePushConfigRequest {
    String userId = "";
    String myLetterBestLetterYn = "";
    String myLetterCommentYn = "";
    String letterMyCommentReplyYn = "";
    String myBoardCommentYn = "";
    String boardMyCommentReplyYn = "";
}
