/*
 * Request data for adding a comment: user, space, board, comment number and text.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 커뮤니티 댓글 추가 Request
 */
@Data
public class AddBoardCommentRequest {
	String userId = "";
	int spaceId = 0;
	int boardNum = 0;
	int commentNum = 0;
	String content = "";
}
