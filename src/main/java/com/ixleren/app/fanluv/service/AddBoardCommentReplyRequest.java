package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 커뮤니티 댓글 답글 추가 Request
 */
@Data
public class AddBoardCommentReplyRequest {
	/**
	 * Fields start as empty strings and zero, not null, until set.
	 */
	String userId = "";
	int boardNum = 0;
	int parentCommentNum = 0;
	String content = "";
}
