/*
 * Declares callbacks that let a space list pull rank info, its spaces, recommended spaces and list
 * type, and report a clicked space.
 */
package com.ixleren.app.fanluv.spacesearch;

import com.ixleren.app.fanluv.service.RankInfo;
import com.ixleren.app.fanluv.service.SpaceInfo;

import java.util.List;

public interface SpaceListListener {
    RankInfo SpaceList_getRankInfo();
    List<SpaceInfo> SpaceList_getSpaceInfos();
    List<SpaceInfo> SpaceList_getRecommendSpaceInfos();
    void SpaceList_onClick(SpaceInfo spaceInfo);

    int getListType();
}
