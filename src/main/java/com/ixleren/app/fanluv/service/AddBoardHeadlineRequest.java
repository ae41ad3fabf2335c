package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 커뮤니티 헤드라인 추가 Request
 */
@Data
public class AddBoardHeadlineRequest{
	/**
	 * Fields start as an empty string and zeros, not null, until set.
	 */
	String userId = "";
	int spaceId = 0;
	int boardNum = 0;
}
