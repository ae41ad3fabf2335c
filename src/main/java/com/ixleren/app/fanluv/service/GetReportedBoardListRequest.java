/*
 * Request fields for a reported-board list query, with Lombok-generated accessors.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetReportedBoardListRequest {

	String userId = "";
	int spaceId = 0;
	int boardNum = 0;
	int type = 0;
}
