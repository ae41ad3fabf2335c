/*
 * The callbacks a RewardInfoView fires, passing its entry, when the receive or delete action is
 * tapped.
 */
package com.ixleren.app.fanluv.heartbox;

import com.ixleren.app.fanluv.service.RewardInfo;

public interface RewardListener {
    void onClick_Reward_Receive(RewardInfo info);
    void onClick_Reward_Delete(RewardInfo info);
}
