/*
 * Server stand-in, endpoint group C (house boards: lists, posts with their uploaded media, likes,
 * reports, headlines, news pushes, downloads) and the board moderation endpoints of group I
 * (reported and tasked lists, tasks, revoking, staff delete, move, delete and drop). Data: Posts.
 */
package com.ixleren.app.fanluv.stub;

import com.google.gson.JsonObject;
import com.ixleren.app.fanluv.service.*;
import com.ixleren.app.fanluv.stub.Posts.Post;
import com.ixleren.app.fanluv.stub.Posts.Task;
import com.ixleren.app.fanluv.stub.Store.Space;
import com.ixleren.app.fanluv.stub.Store.User;

import java.util.ArrayList;
import java.util.List;

import static com.ixleren.app.fanluv.stub.Posts.BOARD;
import static com.ixleren.app.fanluv.stub.StubServer.check;

class BoardApi {

    static void register(StubServer server) {
        Store st = server.store;
        Posts ps = st.posts;
        st.houseBoards = (s, u) -> Posts.boards(st, Store.page(ps.boards(st, s, u, 99), p -> p.num, Integer.MAX_VALUE, 1), u);
        st.headlines = (s, u) -> Posts.boards(st, ps.headlines(st, s), u);

        server.<GetBoardListRequest, GetBoardListResponse>on("getBoardList", (q, a) -> {
            User u = st.user(q.getUserId());
            List<Post> l = ps.boards(st, st.space(q.getSpaceId()), u, q.getBoardType());
            a.setBoards(Posts.boards(st, Store.page(l, p -> p.num, q.getBoardNum(), q.getType()), u));
        });
        server.<GetBoardRequest, GetBoardResponse>on("getBoard", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = Posts.boardOpen(st, ps.get(q.getBoardNum()), u, q.getBoardType());
            a.setBoard(Posts.board(st, p, u));
            a.setPrev(Posts.nav(st, p, u, q.getBoardType(), true));
            a.setNext(Posts.nav(st, p, u, q.getBoardType(), false));
            a.setCommentList(Posts.comments(st, p, u, 0, 1));
        });
        server.<GetBoardSearchListRequest, GetBoardSearchListResponse>on("getBoardSearchList", (q, a) -> {
            User u = st.user(q.getUserId());
            List<Post> l = new ArrayList<>();
            for (Post p : ps.boards(st, st.space(q.getSpaceId()), u, 99))
                if (Posts.text(st, p).contains(q.getKeyword().toLowerCase())) l.add(p);
            a.setBoards(Posts.boards(st, Store.page(l, p -> p.num, q.getBoardNum(), q.getType()), u));
        });

        server.<AddBoard3Response>onForm("addBoard", (f, a) -> {
            User u = st.user(f.str("userId"));
            int spaceId = f.num("spaceId"), boardType = f.num("boardType");
            JsonObject o = Posts.parse(f.str("json"));
            int target = Posts.num(o, "spaceId", -1);
            Space s = writer(st, u, target > 0 ? target : spaceId);
            checkType(st, s, u, boardType);
            for (StubServer.Form.Part file : f.files) st.save("board", file.name, file.data);
            Post p = new Post();
            p.kind = BOARD;
            p.num = st.nextId();
            p.spaceId = s.spaceId;
            p.type = boardType;
            p.userId = u.userId;
            p.json = f.str("json");
            p.at = st.now();
            ps.add(p);
            st.bonus(u, true);
            st.history(u, s, 1, p.num, 0, p.json);
            List<Post> l = ps.boards(st, st.space(spaceId), u, boardType);
            a.setBoards(Posts.boards(st, Store.page(l, x -> x.num, Integer.MAX_VALUE, 1), u));
        });
        server.<ModifyBoard2Response>onForm("modifyBoard", (f, a) -> {
            User u = st.user(f.str("userId"));
            Post p = ps.find(BOARD, f.num("boardNum"), 1090);
            check(p.userId.equals(u.userId), 1100);
            Space s = writer(st, u, p.spaceId);
            int to = Posts.num(Posts.parse(f.str("json")), "boardType", p.type);
            if (to != p.type) checkType(st, s, u, to);
            for (StubServer.Form.Part file : f.files) st.save("board", file.name, file.data);
            a.setFromBoardType(p.type);
            a.setToBoardType(to);
            retype(st, p, to, f.str("json"));
            a.setBoard(Posts.board(st, p, u));
        });
        server.<DeleteBoardRequest, DeleteBoardResponse>on("deleteBoard", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(BOARD, q.getBoardNum(), 1092);
            check(p.userId.equals(u.userId), 1100);
            p.deleted = true;
            p.headline = 0;
            a.setBoardNum(p.num);
        });

        server.<LikeBoardRequest, LikeBoardResponse>on("likeBoard", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(BOARD, q.getBoardNum(), 1090);
            writer(st, u, p.spaceId);
            like(p, u);
            a.setBoardNum(p.num);
            a.setLikeCount(p.likes.size());
        });
        server.<ReportBoardRequest, ReportBoardResponse>on("reportBoard", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(BOARD, q.getBoardNum(), 1090);
            writer(st, u, p.spaceId);
            report(p, u);
            a.setBoardNum(p.num);
        });

        server.<AddBoardHeadlineRequest, AddBoardHeadlineResponse>on("addBoardHeadline", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(BOARD, q.getBoardNum(), 1090);
            Space s = SpaceApi.masterOrSub(st, u.userId, p.spaceId);
            check(p.type == 1, 1001);
            check(p.headline == 0, 1900);
            List<Post> l = ps.headlines(st, s);
            if (l.size() >= Posts.HEADLINES) {
                Post oldest = l.get(l.size() - 1);
                oldest.headline = 0;
                a.setDeletedBoardNum(oldest.num);
            }
            p.headline = st.nextId();
            a.setBoard(Posts.board(st, p, u));
        });
        server.<DelBoardHeadlineRequest, DelBoardHeadlineResponse>on("delBoardHeadline", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(BOARD, q.getBoardNum(), 1090);
            SpaceApi.masterOrSub(st, u.userId, p.spaceId);
            check(p.headline != 0, 1001);
            p.headline = 0;
            a.setDeletedBoardNum(p.num);
        });

        server.<SendPushNewLetterRequest, SendPushNewLetterResponse>on("sendPushNewLetter", (q, a) -> {
            Space s = SpaceApi.masterOrSub(st, q.getUserId(), q.getSpaceId());
            st.send("topic real_news_letter_" + s.spaceId, s.name + ": " + q.getSubject(), 0);
        });
        server.<DownloadBoardImageRequest, DownloadBoardImageResponse>on("downloadBoardImage", (q, a) -> {
            st.user(q.getUserId());
            Post p = ps.find(BOARD, q.getBoardNum(), 1090);
            ps.downloads.merge("board/" + p.num + "/" + q.getUrl(), 1, Integer::sum);
            a.setBoardNum(p.num);
            a.setHeartCount(p.likes.size());
            a.setUrl(q.getUrl());
        });
        server.<DownloadImageRequest, DownloadImageResponse>on("downloadImage", (q, a) -> {
            st.user(q.getUserId());
            Space s = st.space(q.getSpaceId());
            ps.downloads.merge(s.spaceId + "/" + q.getName(), 1, Integer::sum);
        });

        // ---- moderation (group I)

        server.<GetReportedBoardListRequest, GetReportedBoardListResponse>on("getReportedBoardList", (q, a) -> {
            User u = st.user(q.getUserId());
            List<Post> l = ps.boards(st, st.space(q.getSpaceId()), u, 10);
            a.setBoards(Posts.boards(st, Store.page(l, p -> p.num, q.getBoardNum(), q.getType()), u));
        });
        server.<GetTaskedBoardListRequest, GetTaskedBoardListResponse>on("getTaskedBoardList", (q, a) -> {
            User u = st.user(q.getUserId());
            Space s = staff(st, u, q.getSpaceId());
            List<Post> l = new ArrayList<>();
            for (Post p : ps.every(BOARD, s.spaceId)) if (p.task != null) l.add(p);
            a.setBoards(Posts.boards(st, Store.page(l, p -> p.num, q.getBoardNum(), q.getType()), u));
        });
        server.<TaskBoard2Request, TaskBoard2Response>on("taskBoard2", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.get(q.getBoardNum());
            check(p != null && p.kind == BOARD, 1080);
            Space s = staff(st, u, p.spaceId);
            check(q.getTaskType() >= 1 && q.getTaskType() <= 3, 1001);
            if (q.getTaskType() == 3) a.setStatus(dropAuthor(st, s, u, p, q.getDropPeriodType(), q.getDropReason()));
            task(st, p, u, q.getTaskType());
            a.setSpaceId(s.spaceId);
            a.setBoardNum(p.num);
            a.setTaskType(q.getTaskType());
            a.setDropPeriodType(q.getDropPeriodType());
        });
        server.<RevokeBoardRequest, RevokeBoardResponse>on("revokeBoard", (q, a) -> {
            User u = st.user(q.getUserId());
            Space s = staff(st, u, q.getSpaceId());
            Post p = null;
            for (Post x : ps.every(BOARD, s.spaceId)) if (x.task != null && x.task.num == q.getTaskNum()) p = x;
            check(p != null, 1800);
            if (p.task.type == 1) {
                p.reportCount = p.task.reportCount;
            } else {
                p.deleted = false;
                p.reportCount = 0;
                tell(st, p, u, 11);
            }
            a.setTaskNum(p.task.num);
            a.setBoardNum(p.num);
            p.task = null;
        });
        server.<DeleteBoardStaffRequest, DeleteBoardStaffResponse>on("deleteBoardStaff", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(BOARD, q.getBoardNum(), 1092);
            staff(st, u, p.spaceId);
            task(st, p, u, 2);
            a.setBoardNum(p.num);
        });
        server.<MoveBoardStaffRequest, MoveBoardStaffResponse>on("moveBoardStaff", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(BOARD, q.getBoardNum(), 1090);
            Space s = staff(st, u, p.spaceId);
            boolean movable = false;
            for (HouseBoardType t : s.boardTypes)
                movable |= t.getBoardType() == q.getToBoardType() && "y".equals(t.getActiveYn());
            check(movable && q.getToBoardType() != p.type, 1600);
            a.setFromBoardType(p.type);
            JsonObject o = Posts.parse(p.json);
            o.addProperty("boardType", q.getToBoardType());
            retype(st, p, q.getToBoardType(), o.toString());
            a.setBoardNum(p.num);
            a.setBoardType(p.type);
            a.setToBoardType(p.type);
        });
        server.<DeleteBoardAndDropStaffRequest, DeleteBoardAndDropStaffResponse>on("deleteBoardAndDropStaff", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(BOARD, q.getBoardNum(), 1092);
            Space s = staff(st, u, p.spaceId);
            a.setStatus(dropAuthor(st, s, u, p, q.getDropType(), q.getDropReason()));
            task(st, p, u, 3);
            a.setBoardNum(p.num);
        });
    }

    /** The space, where the user may write: 1020 if not a member, 1180 while dropped. */
    static Space writer(Store st, User u, int spaceId) {
        Space s = st.joined(u, spaceId);
        check(st.dropOf(spaceId, u.userId) == null, 1180);
        return s;
    }

    static Space staff(Store st, User u, int spaceId) {
        Space s = st.space(spaceId);
        check(st.staffType(s, u.userId) != 0, 1120);
        return s;
    }

    /** An active board type of the house that the user may post in: news (1) master and submaster, 9 staff. */
    private static void checkType(Store st, Space s, User u, int boardType) {
        boolean active = false;
        for (HouseBoardType t : s.boardTypes) active |= t.getBoardType() == boardType && "y".equals(t.getActiveYn());
        check(active, 1001);
        int staff = st.staffType(s, u.userId);
        check(boardType != 1 || staff == 1 || staff == 2, 1120);
        check(boardType != 9 || staff != 0, 1120);
    }

    /** New type and JSON of a board; a board that leaves the news board leaves the headlines. */
    private static void retype(Store st, Post p, int type, String json) {
        if (type != 1) p.headline = 0;
        p.type = type;
        p.json = json;
        for (Store.Row<HistoryInfo> r : st.history)
            if (r.info.getSpaceType() == 2 && r.info.getObjectType() == 1 && r.info.getObjectId1() == p.num) r.info.setJson(json);
    }

    /** A like from someone else, once: 1070 own post, 1030 already liked; counts toward the like bonus. */
    static void like(Post p, User u) {
        check(!p.userId.equals(u.userId), 1070);
        check(p.likes.add(u.userId), 1030);
        u.likeCount++;
    }

    /** A report from someone else, once: 1060 own post, 1050 already reported. */
    static void report(Post p, User u) {
        check(!p.userId.equals(u.userId), 1060);
        check(p.reporters.add(u.userId), 1050);
        p.reportCount++;
    }

    /** Staff handle a board: 1 clears its reports, 2 and 3 delete it and tell its author (10). */
    private static void task(Store st, Post p, User staff, int type) {
        Task t = new Task();
        t.num = st.nextId();
        t.type = type;
        t.staffUserId = staff.userId;
        t.at = st.now();
        t.reportCount = p.task == null ? p.reportCount : p.task.reportCount;
        p.task = t;
        if (type == 1) {
            p.reportCount = 0;
            p.deleted = false;
        } else if (!p.deleted) {
            p.deleted = true;
            p.headline = 0;
            tell(st, p, staff, 10);
        }
    }

    private static void tell(Store st, Post p, User staff, int notifyType) {
        NotifyInfo n = st.notify(p.userId, st.space(p.spaceId), notifyType, staff.nickname);
        n.setObjectId(p.num);
        n.setContent(Posts.title(p));
    }

    /** Drops the board's author for the period: status 0, or 1700 if already dropped (the board goes anyway). */
    private static int dropAuthor(Store st, Space s, User staff, Post p, int periodType, String reason) {
        if (st.dropOf(s.spaceId, p.userId) != null) return 1700;
        check(st.staffType(s, p.userId) == 0, 1160);
        check(periodType >= 1 && periodType <= 4, 1001);
        SpaceApi.drop(st, s, staff, st.users.get(p.userId), periodType, reason, 3);
        return 0;
    }
}
