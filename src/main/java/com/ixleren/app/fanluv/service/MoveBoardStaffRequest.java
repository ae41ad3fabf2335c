/*
 * Holds the user, space, board number, and the from and to board types.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 게시글 이동 요청
 */
@Data
public class MoveBoardStaffRequest {
    String userId = "";
    int spaceId = 0;
    int boardNum = 0;
	int fromBoardType = 0;
	int toBoardType = 0;
}
