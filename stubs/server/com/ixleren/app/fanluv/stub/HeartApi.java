/*
 * Server stand-in, endpoint group G: the heart box (ads, like refund, write bonus, rewards,
 * recommendations, review event) and donating hearts to a space. Bonus amounts the app does not
 * show are BONUS hearts.
 */
package com.ixleren.app.fanluv.stub;

import com.ixleren.app.fanluv.service.*;
import com.ixleren.app.fanluv.stub.Store.Donation;
import com.ixleren.app.fanluv.stub.Store.Space;
import com.ixleren.app.fanluv.stub.Store.User;

import static com.ixleren.app.fanluv.stub.StubServer.check;

class HeartApi {
    static final int BONUS = 5, AD_LIMIT = 10;

    static void register(StubServer server) {
        Store st = server.store;

        server.<GetHeartBoxRequest, GetHeartBoxResponse>on("getHeartBox", (q, a) -> {
            User u = st.user(q.getUserId());
            a.setUserAdEvent(adEvent(st, u));
            a.setLikeBonusCount(u.likeCount);
            a.setRcmInfos(u.rcms);
            a.setRewardInfos(u.rewards);
            a.setWriteBonusInfo(st.writeBonus(u));
        });
        server.<DonateHeartRequest, DonateHeartResponse>on("donateHeart", (q, a) -> {
            User u = st.user(q.getUserId());
            Space s = st.joined(u, q.getSpaceId());
            check(q.getHeartCount() > 0, 1001);
            st.spend(u, q.getHeartCount());
            Donation d = new Donation();
            d.spaceId = s.spaceId;
            d.userId = u.userId;
            d.heartCount = q.getHeartCount();
            d.ymd = st.ymd();
            st.donations.add(d);
            a.setSpaceInfo(st.spaceInfo(s, u));
            a.setUserHeart(st.heart(u));
        });
        server.<ReceiveLikeBonusRequest, ReceiveLikeBonusResponse>on("receiveLikeBonus", (q, a) -> {
            User u = st.user(q.getUserId());
            check(u.likeCount >= 10, 1010);
            st.earn(u, u.likeCount / 10);
            u.likeCount %= 10;
            a.getUserLikeBonus().setLikeCount(u.likeCount);
            a.setUserHeart(st.heart(u));
        });

        server.<BeginAdViewEventRequest, BeginAdViewEventResponse>on("beginAdViewEvent", (q, a) -> {
            User u = st.user(q.getUserId());
            st.today(u);
            check(u.adViews < AD_LIMIT, 1011);
            u.openAd = st.nextId();
            a.setAdNum(u.openAd);
            a.setUserAdEvent(adEvent(st, u));
        });
        server.<EndAdViewEventRequest, EndAdViewEventResponse>on("endAdViewEvent", (q, a) -> {
            User u = st.user(q.getUserId());
            st.today(u);
            check(u.openAd != 0 && u.openAd == q.getAdNum() && u.adViews < AD_LIMIT, 1009);
            u.openAd = 0;
            u.adViews++;
            u.adPending++;
            a.setUserAdEvent(adEvent(st, u));
        });
        server.<ReceiveAdEventRequest, ReceiveAdEventResponse>on("receiveAdEvent", (q, a) -> {
            User u = st.user(q.getUserId());
            check(u.adPending > 0, 1009);
            st.earn(u, u.adPending);
            u.adPending = 0;
            a.setUserAdEvent(adEvent(st, u));
            a.setUserHeart(st.heart(u));
        });
        server.<ReceiveAdEventBonusRequest, ReceiveAdEventBonusResponse>on("receiveAdEventBonus", (q, a) -> {
            User u = st.user(q.getUserId());
            st.today(u);
            check(u.adViews >= AD_LIMIT && !u.adBonus, 1010);
            u.adBonus = true;
            st.earn(u, BONUS);
            a.setUserAdEvent(adEvent(st, u));
            a.setUserHeart(st.heart(u));
        });
        server.<OfferwallAdPopCornRequest, OfferwallAdPopCornResponse>on("offerwallAdPopCorn", (q, a) -> {
            User u = st.user(q.getUserId());
            check(st.requests.add(Store.key("offerwall", q.getRewardKey())), 1190);
            st.earn(u, q.getQuantity());
        });
        server.<OfferwallAdPopCornEndRequest, OfferwallAdPopCornEndResponse>on("offerwallAdPopCornEnd",
                (q, a) -> a.setUserHeart(st.heart(st.user(q.getUserId()))));

        server.<GetRcmUserListRequest, GetRcmUserListResponse>on("getRcmUserList", (q, a) -> a.setRcmInfos(st.user(q.getUserId()).rcms));
        server.<ReceiveRcmBonusRequest, ReceiveRcmBonusResponse>on("receiveRcmBonus", (q, a) -> {
            User u = st.user(q.getUserId());
            RcmInfo r = rcm(u, q.getRcmUserId());
            check(!"y".equals(r.getCompleteYn()), 1280);
            r.setCompleteYn("y");
            st.earn(u, BONUS);
            a.setRcmUserId(r.getRcmUserId());
            a.setUserHeart(st.heart(u));
        });
        server.<DeleteRcmBonusRequest, DeleteRcmBonusResponse>on("deleteRcmBonus", (q, a) -> {
            User u = st.user(q.getUserId());
            u.rcms.remove(rcm(u, q.getRcmUserId()));
            a.setRcmUserId(q.getRcmUserId());
        });
        server.<ReceiveRewardRequest, ReceiveRewardResponse>on("receiveReward", (q, a) -> {
            User u = st.user(q.getUserId());
            RewardInfo r = reward(u, q.getCreateDt());
            check(!"y".equals(r.getCompleteYn()), 1280);
            r.setCompleteYn("y");
            st.earn(u, r.getHeartCount());
            a.setCreateDt(r.getCreateDt());
            a.setUserHeart(st.heart(u));
        });
        server.<DeleteRewardRequest, DeleteRewardResponse>on("deleteReward", (q, a) -> {
            User u = st.user(q.getUserId());
            u.rewards.remove(reward(u, q.getCreateDt()));
            a.setCreateDt(q.getCreateDt());
        });

        server.<ReceiveWriteBonusRequest, ReceiveWriteBonusResponse>on("receiveWriteBonus", (q, a) -> {
            User u = st.user(q.getUserId());
            check(u.incomeHeart > 0, 1010);
            st.earn(u, u.incomeHeart);
            u.incomeHeart = 0;
            a.setWriteBonusInfo(st.writeBonus(u));
            a.setUserHeart(st.heart(u));
        });
        server.<ReceiveWriteExtraBonusRequest, ReceiveWriteExtraBonusResponse>on("receiveWriteExtraBonus", (q, a) -> {
            User u = st.user(q.getUserId());
            st.today(u);
            check(q.getYmd() == u.bonusYmd && u.writeCount + u.commentCount >= 10, 1010);
            check(!u.extraBonus, 1280);
            u.extraBonus = true;
            st.earn(u, BONUS);
            a.setUserHeart(st.heart(u));
        });
        server.<EnterReviewEventRequest, EnterReviewEventResponse>on("enterReviewEvent", (q, a) -> st.user(q.getUserId()).reviewEventYn = "y");
        server.<ReceiveReviewEventRequest, ReceiveReviewEventResponse>on("receiveReviewEvent", (q, a) -> {
            User u = st.user(q.getUserId());
            check("y".equals(u.reviewEventYn), 1010);
            check(!"y".equals(u.reviewCompleteYn), 1280);
            u.reviewCompleteYn = "y";
            st.earn(u, BONUS);
            a.setUserHeart(st.heart(u));
        });
    }

    static UserAdEvent adEvent(Store st, User u) {
        st.today(u);
        UserAdEvent e = new UserAdEvent();
        e.setViewCount(u.adViews);
        e.setHeartCount(u.adPending);
        return e;
    }

    private static RcmInfo rcm(User u, String rcmUserId) {
        for (RcmInfo r : u.rcms) if (r.getRcmUserId().equals(rcmUserId)) return r;
        throw new StubServer.Fail(1001);
    }

    private static RewardInfo reward(User u, int createDt) {
        for (RewardInfo r : u.rewards) if (r.getCreateDt() == createDt) return r;
        throw new StubServer.Fail(1001);
    }
}
