/*
 * Server stand-in, endpoint group B (rooms, houses, membership, member ranks) and the house staff,
 * drop and report-threshold endpoints of group I. Ranks come from the hearts donated (Store).
 */
package com.ixleren.app.fanluv.stub;

import com.ixleren.app.fanluv.service.*;
import com.ixleren.app.fanluv.stub.Store.Drop;
import com.ixleren.app.fanluv.stub.Store.Space;
import com.ixleren.app.fanluv.stub.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.ixleren.app.fanluv.stub.StubServer.check;

class SpaceApi {

    static void register(StubServer server) {
        Store st = server.store;

        server.<MemberSpaceListRequest, MemberSpaceListResponse>on("memberSpaceList", (q, a) -> {
            User u = st.user(q.getUserId());
            for (Space s : st.spaces.values()) {
                if (!s.members.containsKey(u.userId)) continue;
                if (s.spaceType == 1) {
                    MemberRoom r = new MemberRoom();
                    r.setRoomId(s.spaceId);
                    r.setStarActivityName(s.name);
                    r.setPhotoPath(s.mainImage);
                    a.getMemberRooms().add(r);
                } else {
                    MemberHouse h = new MemberHouse();
                    h.setHouseId(s.spaceId);
                    h.setStarActivityName(s.name);
                    h.setPhotoPath(s.mainImage);
                    a.getMemberHouses().add(h);
                }
            }
        });
        server.<SpaceRoomListRequest, SpaceRoomListResponse>on("spaceRoomList",
                (q, a) -> rooms(st, st.user(q.getUserId()), "", a.getOnrooms(), a.getOffrooms()));
        server.<SearchSpaceRoomRequest, SearchSpaceRoomResponse>on("searchSpaceRoom",
                (q, a) -> rooms(st, st.user(q.getUserId()), q.getKeyword(), a.getOnrooms(), a.getOffrooms()));
        server.<SpaceHouseListRequest, SpaceHouseListResponse>on("spaceHouseList",
                (q, a) -> a.setHouses(list(st, st.user(q.getUserId()), 2, "")));
        server.<SearchSpaceHouseRequest, SearchSpaceHouseResponse>on("searchSpaceHouse",
                (q, a) -> a.setHouses(list(st, st.user(q.getUserId()), 2, q.getKeyword())));

        server.<RequestKeywordRequest, RequestKeywordResponse>on("requestKeyword",
                (q, a) -> check(st.requests.add(Store.key("keyword", st.user(q.getUserId()).userId, q.getKeyword())), 2300));
        server.<RequestRoomRequest, RequestRoomResponse>on("requestRoom",
                (q, a) -> check(st.requests.add(Store.key("room", st.user(q.getUserId()).userId, q.getStarActivityName())), 1005));
        server.<RequestHouseRequest, RequestHouseResponse>on("requestHouse",
                (q, a) -> st.requests.add(Store.key("house", st.user(q.getUserId()).userId, q.getStarActivityName(), q.getRequestType())));

        server.<GetRoom2Request, GetRoom2Response>on("getRoom2", (q, a) -> {
            User u = st.user(q.getUserId());
            Space s = open(st, q.getSpaceId(), 1);
            a.setRoomInfo(roomInfo(st, s, u));
            a.setRoomUserInfo(roomUserInfo(st, s, u));
            a.setBestLetters(st.bestLetters.apply(s, u));
            a.setFanLetters(st.fanLetters.apply(s, u));
            a.setLuvLetters(st.luvLetters.apply(s, u));
        });
        server.<GetHouseRequest, GetHouseResponse>on("getHouse", (q, a) -> {
            User u = st.user(q.getUserId());
            Space s = open(st, q.getSpaceId(), 2);
            a.setHouseUserInfo(houseUserInfo(st, s, u));
            a.setBoardTypes(s.boardTypes);
            HouseInfo h = a.getHouseInfo();
            h.setIsMember(s.members.containsKey(u.userId) ? "y" : "n");
            h.setStarActivityName(s.name);
            h.setHeartCount(st.donated(s.spaceId, null, 0));
            h.setMemberCount(s.members.size());
            h.setMainImage(s.mainImage);
            a.setBoards(st.houseBoards.apply(s, u));
            a.setHeadlines(st.headlines.apply(s, u));
        });

        server.<EnterRoom3Request, EnterRoom3Response>on("enterRoom3", (q, a) -> {
            User u = st.user(q.getUserId());
            SpaceInfo joined = enter(st, u, q.getSpaceId(), 1);
            a.setStatus(joined == null ? 1008 : 0);
            a.setUserHeart(st.heart(u));
            if (joined != null) a.setSpaceInfo(joined);
        });
        server.<EnterHouse3Request, EnterHouse3Response>on("enterHouse3", (q, a) -> {
            User u = st.user(q.getUserId());
            SpaceInfo joined = enter(st, u, q.getSpaceId(), 2);
            a.setStatus(joined == null ? 1008 : 0);
            a.setUserHeart(st.heart(u));
            if (joined != null) a.setSpaceInfo(joined);
        });
        server.<ExitSpaceRequest, ExitSpaceResponse>on("exitSpace", (q, a) -> {
            User u = st.user(q.getUserId());
            st.joined(u, q.getSpaceId()).members.remove(u.userId);
            a.setSpaceId(q.getSpaceId());
        });

        server.<GetRoomDetailInfoRequest, GetRoomDetailInfoResponse>on("getRoomDetailInfo", (q, a) -> {
            User u = st.user(q.getUserId());
            Space s = st.space(q.getSpaceId());
            a.setRoomInfo(roomInfo(st, s, u));
            a.setRoomUserInfo(roomUserInfo(st, s, u));
            RoomDetailInfo d = stats(st, s);
            d.setBaseLikeCount(s.baseLikeCount);
            d.setRoomCount(list(st, null, 1, "").size());
            a.setDetailInfo(d);
        });
        server.<GetHouseDetailInfoRequest, GetHouseDetailInfoResponse>on("getHouseDetailInfo", (q, a) -> {
            User u = st.user(q.getUserId());
            Space s = st.space(q.getSpaceId());
            a.setStaffInfos(staff(st, s));
            a.setHouseUserInfo(houseUserInfo(st, s, u));
            HouseDetailInfo d = Store.copy(stats(st, s), HouseDetailInfo.class);
            for (StaffInfo i : a.getStaffInfos()) if (i.getStaffType() == 1) d.setMasterNickname(i.getNickname());
            d.setHouseCount(list(st, null, 2, "").size());
            d.setBaseReportCount(s.baseReportCount);
            a.setDetailInfo(d);
        });

        server.<GetMemberListRequest, GetMemberListResponse>on("getMemberList", (q, a) -> {
            User u = st.user(q.getUserId());
            Space s = st.joined(u, q.getSpaceId());
            String day = st.dt(st.now()).substring(0, 11);
            a.getRankInfo().setPeriodType(2);
            a.getRankInfo().setStartDt(day + "00:00:00");
            a.getRankInfo().setEndDt(day + "23:59:59");
            a.setRankList(ranks(st, s, ""));
            for (String m : byHearts(st, s, 0)) {
                MemberAccmRankInfo r = Store.copy(rank(st, s, m), MemberAccmRankInfo.class);
                r.setAccmRank(st.rank(s, m, 0));
                r.setAccmHeartCount(st.donated(s.spaceId, m, 0));
                a.getAccmRankList().add(r);
            }
        });
        server.<GetMemberSearchListRequest, GetMemberSearchListResponse>on("getMemberSearchList", (q, a) -> {
            User u = st.user(q.getUserId());
            a.setRankList(ranks(st, st.joined(u, q.getSpaceId()), q.getNickname()));
            check(!a.getRankList().isEmpty(), 1000);
        });

        server.<UpdateSpecialBoardRequest, UpdateSpecialBoardResponse>on("updateSpecialBoard", (q, a) -> {
            Space s = masterOrSub(st, q.getUserId(), q.getSpaceId());
            check(q.getBoardType() == 7 || q.getBoardType() == 8, 1001);
            for (HouseBoardType t : s.boardTypes)
                if (t.getBoardType() == q.getBoardType()) {
                    t.setBoardName(q.getBoardName());
                    t.setActiveYn("y");
                }
            a.setBoardTypeList(s.boardTypes);
        });
        server.<UpdateRoomMainImageResponse>onForm("updateRoomMainImage", (f, a) -> {
            User u = st.user(f.str("userId"));
            Space s = st.space(f.num("spaceId"));
            check(u.userId.equals(bestUserId(st, s)), 1120);
            a.setMainImagePath(mainImage(st, s, f));
        });
        server.<UpdateSpaceMainImageResponse>onForm("updateSpaceMainImage",
                (f, a) -> a.setMainImagePath(mainImage(st, masterOrSub(st, f.str("userId"), f.num("spaceId")), f)));

        server.<GetLetterMissionRequest, GetLetterMissionResponse>on("getLetterMission", (q, a) -> {
            User u = st.user(q.getUserId());
            Space s = st.space(q.getSpaceId());
            int written = st.letterCount.applyAsInt(s, u);
            for (int i = 0; i < st.seed.missions.length; i++) {
                LetterMission m = new LetterMission();
                m.setMissionId(i + 1);
                m.setLetterCount(written);
                m.setMissionLetterCount(st.seed.missions[i]);
                m.setCompleteYn(written >= st.seed.missions[i] ? "y" : "n");
                a.getLetterMissions().add(m);
            }
        });

        // ---- house staff, drops and report threshold (group I)

        server.<AddStaffRequest, AddStaffResponse>on("addStaff", (q, a) -> {
            Space s = masterOrSub(st, q.getUserId(), q.getSpaceId());
            check(st.staffType(s, q.getUserId()) == 1 || q.getStaffType() == 3, 1170);
            check(q.getStaffType() == 2 || q.getStaffType() == 3, 1160);
            check(s.members.containsKey(q.getTargetUserId()), 1160);
            int was = st.staffType(s, q.getTargetUserId());   // staff (3) may be raised to sub-master (2)
            check(was == 0 || was == 3 && q.getStaffType() == 2, 1140);
            check(q.getStaffType() != 2 || !s.members.containsValue(2), 1290);
            s.members.put(q.getTargetUserId(), q.getStaffType());
            a.setSpaceId(s.spaceId);
            a.setTargetUserId(q.getTargetUserId());
            a.setStaffInfos(staff(st, s));
        });
        server.<DelStaffRequest, DelStaffResponse>on("delStaff", (q, a) -> {
            Space s = masterOrSub(st, q.getUserId(), q.getSpaceId());
            int target = st.staffType(s, q.getTargetUserId());
            check(target != 1 && (target != 2 || st.staffType(s, q.getUserId()) == 1), 1150);
            if (target != 0) s.members.put(q.getTargetUserId(), 0);
            a.setSpaceId(s.spaceId);
            a.setStaffInfos(staff(st, s));
        });
        server.<DropUserRequest, DropUserResponse>on("dropUser", (q, a) -> {
            User staff = st.user(q.getUserId()), target = st.user(q.getDropUserId());
            Space s = st.space(q.getSpaceId());
            check(st.staffType(s, staff.userId) != 0, 1120);
            check(st.staffType(s, target.userId) == 0, 1160);
            check(st.dropOf(s.spaceId, target.userId) == null, 1700);
            drop(st, s, staff, target, q.getDropPeriodType(), q.getDropReason(), 0);
        });
        server.<GetDropUserListRequest, GetDropUserListResponse>on("getDropUserList", (q, a) -> {
            User u = st.user(q.getUserId());
            int spaceId = q.getSpaceId();
            for (Drop d : st.drops) if (spaceId == 0 && d.num == q.getNum()) spaceId = d.spaceId;
            for (Space s : st.spaces.values()) if (spaceId == 0 && st.staffType(s, u.userId) != 0) spaceId = s.spaceId;
            check(st.staffType(st.space(spaceId), u.userId) != 0, 1120);
            List<Drop> active = new ArrayList<>();
            for (Drop d : st.drops) if (st.lasts(d) && d.spaceId == spaceId) active.add(d);
            for (Drop d : Store.page(active, x -> x.num, q.getNum(), q.getType())) {
                User staff = st.users.get(d.staffUserId), target = st.users.get(d.userId);
                DropUserInfo i = new DropUserInfo();
                i.setNum(d.num);
                i.setStaffUserId(staff.userId);
                i.setStaffNickname(staff.nickname);
                i.setStaffType(st.staffType(st.spaces.get(spaceId), staff.userId));
                i.setTaskType(d.taskType);
                i.setDropPeriodType(d.dropPeriodType);
                i.setDropReason(d.dropReason);
                i.setUserId(target.userId);
                i.setNickname(target.nickname);
                i.setPhotoPath(target.photoPath);
                i.setHeartCount(st.donated(spaceId, target.userId, 0));
                i.setDropDt(d.dropDt);
                a.getDropUsers().add(i);
            }
        });
        server.<RevokeDropUserRequest, RevokeDropUserResponse>on("revokeDropUser", (q, a) -> {
            User staff = st.user(q.getUserId());
            Drop d = null;
            for (Drop x : st.drops) if (st.lasts(x) && x.num == q.getTaskNum()) d = x;
            check(d != null, 1800);
            Space s = st.space(d.spaceId);
            check(st.staffType(s, staff.userId) != 0, 1120);
            d.active = false;
            st.notify(d.userId, s, 13, staff.nickname);
            a.setTaskNum(d.num);
            a.setNickname(st.users.get(d.userId).nickname);
        });
        server.<GetHouseBaseReportCountRequest, GetHouseBaseReportCountResponse>on("getHouseBaseReportCount", (q, a) -> {
            st.user(q.getUserId());
            a.setBaseReportCount(st.space(q.getSpaceId()).baseReportCount);
        });
        server.<UpdateBaseReportCountRequest, UpdateBaseReportCountResponse>on("updateBaseReportCount", (q, a) -> {
            Space s = masterOrSub(st, q.getUserId(), q.getSpaceId());
            check(q.getBaseReportCount() > 0, 1001);
            s.baseReportCount = q.getBaseReportCount();
            a.setBaseReportCount(s.baseReportCount);
        });
    }

    /** Drops a member from a house (taskType 0 for a plain drop) and tells the member. */
    static Drop drop(Store st, Space s, User staff, User target, int periodType, String reason, int taskType) {
        Drop d = new Drop();
        d.num = st.nextId();
        d.spaceId = s.spaceId;
        d.userId = target.userId;
        d.staffUserId = staff.userId;
        d.dropPeriodType = periodType;
        d.dropReason = reason;
        d.taskType = taskType;
        d.at = st.now();
        d.dropDt = st.dt(d.at);
        st.drops.add(d);
        NotifyInfo n = st.notify(target.userId, s, 12, staff.nickname);
        n.setValue1(String.valueOf(periodType));
        n.setValue2(reason);
        return d;
    }

    /** A space opened from a list: 2200 if missing or of the other type, 2030 if inactive; counts the visit. */
    static Space open(Store st, int spaceId, int spaceType) {
        Space s = st.space(spaceId);
        check(s.spaceType == spaceType, 2200);
        check(s.spaceStatus != 2, 2030);
        int today = st.ymd();
        if (s.visitYmd != today) {
            s.visitYmd = today;
            s.todayVisit = 0;
        }
        s.todayVisit++;
        s.accmVisit++;
        return s;
    }

    /** Joins the space for its needHeart: its SpaceInfo, or null when the wallet is short. */
    static SpaceInfo enter(Store st, User u, int spaceId, int spaceType) {
        Space s = st.space(spaceId);
        check(s.spaceType == spaceType, 2200);
        check(s.spaceStatus != 2, 2030);
        check(!s.members.containsKey(u.userId), spaceType == 1 ? 1006 : 1007);
        if (st.heart(u).getRemainCount() < s.needHeart) return null;
        st.spend(u, s.needHeart);
        s.members.put(u.userId, 0);
        return st.spaceInfo(s, u);
    }

    static Space masterOrSub(Store st, String userId, int spaceId) {
        Space s = st.space(spaceId);
        int t = st.staffType(s, st.user(userId).userId);
        check(t == 1 || t == 2, 1170);
        return s;
    }

    static String mainImage(Store st, Space s, StubServer.Form f) {
        check(!f.files.isEmpty(), 101);
        StubServer.Form.Part p = f.files.get(0);
        s.mainImage = st.save("space", st.nextId() + "-" + p.filename, p.data);
        return s.mainImage;
    }

    /** Visible spaces of a type (status 1 or 3) whose name contains the keyword, by rank. */
    static ArrayList<SpaceInfo> list(Store st, User u, int spaceType, String keyword) {
        ArrayList<SpaceInfo> l = new ArrayList<>();
        for (Space s : st.spaces.values())
            if (s.spaceType == spaceType && s.spaceStatus != 2 && s.name.toLowerCase().contains(keyword.toLowerCase()))
                l.add(st.spaceInfo(s, u));
        l.sort(Comparator.comparingInt(SpaceInfo::getRank));
        return l;
    }

    static void rooms(Store st, User u, String keyword, List<SpaceInfo> on, List<SpaceInfo> off) {
        for (SpaceInfo i : list(st, u, 1, keyword)) ("y".equals(i.getOnoffYn()) ? on : off).add(i);
    }

    /** Members of the space, most hearts in the period first. */
    static List<String> byHearts(Store st, Space s, int ymd) {
        List<String> l = new ArrayList<>(s.members.keySet());
        l.sort(Comparator.comparingInt(m -> -st.donated(s.spaceId, m, ymd)));
        return l;
    }

    static ArrayList<MemberRankInfo> ranks(Store st, Space s, String nickname) {
        ArrayList<MemberRankInfo> l = new ArrayList<>();
        for (String m : byHearts(st, s, st.ymd()))
            if (st.users.get(m).nickname.toLowerCase().contains(nickname.toLowerCase())) l.add(rank(st, s, m));
        return l;
    }

    static MemberRankInfo rank(Store st, Space s, String userId) {
        User o = st.users.get(userId);
        int today = st.ymd();
        MemberRankInfo r = new MemberRankInfo();
        r.setUserId(userId);
        r.setNickname(o.nickname);
        r.setPhotoPath(o.photoPath);
        r.setRank(st.rank(s, userId, today));
        r.setPrevRank(st.rank(s, userId, Store.yesterday(today)));
        r.setRankPercent(st.rankPercent(s, userId, today));
        r.setAccmRankPercent(st.rankPercent(s, userId, 0));
        r.setHeartCount(st.donated(s.spaceId, userId, today));
        return r;
    }

    /** Visits and hearts of a space: this period (today), the previous one and all time. */
    static RoomDetailInfo stats(Store st, Space s) {
        RoomDetailInfo d = new RoomDetailInfo();
        int today = st.ymd();
        d.setTodayVisit(s.visitYmd == today ? s.todayVisit : 0);
        d.setAccmVisit(s.accmVisit);
        d.setMemberCount(s.members.size());
        d.setAccmHeart(st.donated(s.spaceId, null, 0));
        d.setAccmRank(st.rank(s, 0));
        d.setPrevRank(st.rank(s, Store.yesterday(today)));
        d.setPrevHeart(st.donated(s.spaceId, null, Store.yesterday(today)));
        d.setCurHeart(st.donated(s.spaceId, null, today));
        d.setCreateDt(s.createDt);
        return d;
    }

    /** The house staff, master first. */
    static ArrayList<StaffInfo> staff(Store st, Space s) {
        ArrayList<StaffInfo> l = new ArrayList<>();
        for (int type = 1; type <= 3; type++)
            for (String m : s.members.keySet()) {
                if (st.staffType(s, m) != type) continue;
                User o = st.users.get(m);
                StaffInfo i = new StaffInfo();
                i.setUserId(m);
                i.setNickname(o.nickname);
                i.setPhotoPath(o.photoPath);
                i.setRankPercent(st.rankPercent(s, m, st.ymd()));
                i.setStaffType(type);
                l.add(i);
            }
        return l;
    }

    /** The room's top donor of all time, else its master, else "". */
    static String bestUserId(Store st, Space s) {
        for (String m : byHearts(st, s, 0)) if (st.donated(s.spaceId, m, 0) > 0) return m;
        for (String m : s.members.keySet()) if (st.staffType(s, m) == 1) return m;
        return "";
    }

    static RoomInfo roomInfo(Store st, Space s, User u) {
        RoomInfo r = new RoomInfo();
        String best = bestUserId(st, s);
        r.setIsMember(s.members.containsKey(u.userId) ? "y" : "n");
        r.setStarActivityName(s.name);
        r.setHeartCount(st.donated(s.spaceId, null, 0));
        r.setMemberCount(s.members.size());
        r.setMainImage(s.mainImage);
        r.setBestUserId(best);
        r.setBestNickname(best.isEmpty() ? "" : st.users.get(best).nickname);
        return r;
    }

    static RoomUserInfo roomUserInfo(Store st, Space s, User u) {
        RoomUserInfo r = new RoomUserInfo();
        r.setUserId(u.userId);
        r.setNickname(u.nickname);
        r.setPhotoPath(u.photoPath);
        r.setEmail(u.email);
        r.setHeartCount(st.donated(s.spaceId, u.userId, st.ymd()));
        r.setAccmHeartCount(st.donated(s.spaceId, u.userId, 0));
        r.setRankPercent(st.rankPercent(s, u.userId, st.ymd()));
        r.setAccmRankPercent(st.rankPercent(s, u.userId, 0));
        r.setStarYn("n");
        return r;
    }

    static HouseUserInfo houseUserInfo(Store st, Space s, User u) {
        HouseUserInfo h = Store.copy(roomUserInfo(st, s, u), HouseUserInfo.class);
        h.setStaffType(st.staffType(s, u.userId));
        return h;
    }
}
