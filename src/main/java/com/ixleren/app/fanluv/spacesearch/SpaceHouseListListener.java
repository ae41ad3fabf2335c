package com.ixleren.app.fanluv.spacesearch;

import com.ixleren.app.fanluv.service.SpaceInfo;

import java.util.List;

/**
 * Callbacks from the house list adapter; it calls the getter on every count, type and bind.
 */
public interface SpaceHouseListListener {
	void SpaceHouseList_onVisit(SpaceInfo spaceInfo);
	void SpaceHouseList_onEnter(SpaceInfo spaceInfo);
	void SpaceHouseList_onRequest();
	List<SpaceInfo> SpaceHouseList_getSpaceInfos();
}
