/*
 * Request payload holding a user id, space id, board type and JSON text.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class AddBoard3Request {
	String userId = "";
	int spaceId = 0;
	int boardType = 0;
	String json = "";
}
