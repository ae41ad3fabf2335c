/*
 * Request fields naming a user and a space, with Lombok-generated accessors.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetRoomDetailInfoRequest {

	String userId = "";
	int spaceId = 0;
}
