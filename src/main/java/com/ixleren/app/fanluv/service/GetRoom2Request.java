/*
 * Request fields naming a space and a user, with Lombok-generated accessors.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetRoom2Request {

	int spaceId = 0;
	String userId = "";
}
