/*
 * Lombok data holder carrying the user id for a room-list request.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SpaceRoomListRequest {

	String userId = "";

}
