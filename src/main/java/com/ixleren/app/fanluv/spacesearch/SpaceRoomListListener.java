/*
 * Callback contract through which a room list adapter reports row taps and reads the joined and
 * unjoined room lists from its host.
 */
package com.ixleren.app.fanluv.spacesearch;

import com.ixleren.app.fanluv.service.SpaceInfo;

import java.util.List;

public interface SpaceRoomListListener {
	void SpaceRoomList_onVisit(SpaceInfo spaceInfo);
	void SpaceRoomList_onEnter(SpaceInfo spaceInfo);
	void SpaceRoomList_onRequest();
	List<SpaceInfo> SpaceRoomList_getOnRooms();
	List<SpaceInfo> SpaceRoomList_getOffRooms();
}
