/*
 * Callback for a tap on one member row, passing that row's rank info.
 */
package com.ixleren.app.fanluv.house;

import com.ixleren.app.fanluv.service.MemberRankInfo;

public interface HouseMemberListener {
    public void HouseMember_onClick(MemberRankInfo rankInfo);
}
