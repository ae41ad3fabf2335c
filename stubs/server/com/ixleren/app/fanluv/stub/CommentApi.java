/*
 * Server stand-in, endpoint group D: the comment threads of boards, fan letters and luv letters
 * (one root level, replies under their root; rowNum is the place in the thread), with the write
 * bonus, the notifications to the author replied to, history rows, reports and deletes.
 */
package com.ixleren.app.fanluv.stub;

import com.ixleren.app.fanluv.service.*;
import com.ixleren.app.fanluv.stub.Posts.Cmt;
import com.ixleren.app.fanluv.stub.Posts.Post;
import com.ixleren.app.fanluv.stub.Store.Space;
import com.ixleren.app.fanluv.stub.Store.User;

import static com.ixleren.app.fanluv.stub.Posts.BOARD;
import static com.ixleren.app.fanluv.stub.Posts.FAN;
import static com.ixleren.app.fanluv.stub.Posts.LUV;
import static com.ixleren.app.fanluv.stub.StubServer.check;

class CommentApi {

    static void register(StubServer server) {
        Store st = server.store;
        Posts ps = st.posts;

        server.<GetBoardCommentListRequest, GetBoardCommentListResponse>on("getBoardCommentList", (q, a) -> {
            User u = st.user(q.getUserId());
            a.setNowDt(st.dt(st.now()));
            a.setCommentList(Posts.comments(st, ps.find(BOARD, q.getBoardNum(), 1090), u, q.getRowNum(), q.getType()));
        });
        server.<AddBoardCommentRequest, AddBoardCommentResponse>on("addBoardComment", (q, a) -> {
            Post p = ps.find(BOARD, q.getBoardNum(), 1090);
            add(st, st.user(q.getUserId()), p, 0, q.getContent());
            a.setBoardNum(p.num);
            a.setCommentCount(Posts.commentCount(p));
            a.setCommentList(Posts.allComments(st, p));
        });
        server.<AddBoardCommentReplyRequest, AddBoardCommentReplyResponse>on("addBoardCommentReply", (q, a) -> {
            Post p = ps.find(BOARD, q.getBoardNum(), 1090);
            add(st, st.user(q.getUserId()), p, q.getParentCommentNum(), q.getContent());
            a.setBoardNum(p.num);
            a.setCommentCount(Posts.commentCount(p));
            a.setCommentList(Posts.allComments(st, p));
        });
        server.<ModifyBoardCommentRequest, ModifyBoardCommentResponse>on("modifyBoardComment", (q, a) -> {
            Post p = ps.find(BOARD, q.getBoardNum(), 1090);
            modify(st, st.user(q.getUserId()), p, q.getCommentNum(), q.getContent());
            a.setBoardNum(p.num);
            a.setCommentNum(q.getCommentNum());
        });
        server.<DeleteBoardCommentRequest, DeleteBoardCommentResponse>on("deleteBoardComment", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(BOARD, q.getBoardNum(), 1090);
            Cmt c = Posts.comment(p, q.getCommentNum());
            check(c != null, 1040);
            check(c.userId.equals(u.userId), 1100);
            a.setStatus(Posts.remove(p, c));
            a.setCommentNum(c.num);
            a.setParentCommentNum(c.parent);
            a.setBoardNum(p.num);
            a.setCommentCount(Posts.commentCount(p));
        });
        server.<DeleteBoardCommentStaffRequest, DeleteBoardCommentStaffResponse>on("deleteBoardCommentStaff", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(BOARD, q.getBoardNum(), 1090);
            BoardApi.staff(st, u, p.spaceId);
            Cmt c = Posts.comment(p, q.getCommentNum());
            check(c != null, 1040);
            a.setStatus(Posts.remove(p, c));
            a.setCommentNum(c.num);
            a.setParentCommentNum(c.parent);
            a.setBoardNum(p.num);
            a.setCommentCount(Posts.commentCount(p));
        });
        server.<ReportBoardCommentRequest, ReportBoardCommentResponse>on("reportBoardComment", (q, a) -> {
            Post p = ps.find(BOARD, q.getBoardNum(), 1090);
            Cmt c = Posts.comment(p, q.getCommentNum());
            a.setStatus(report(st, st.user(q.getUserId()), p, c));
            a.setCommentNum(c.num);
            a.setParentCommentNum(c.parent);
        });

        // ---- fan and luv letters share letterNum, so these find either kind

        server.<GetLetterCommentList2Request, GetLetterCommentList2Response>on("getLetterCommentList2", (q, a) -> {
            User u = st.user(q.getUserId());
            a.setCommentList(Posts.comments(st, letter(ps, q.getLetterNum()), u, q.getRowNum(), q.getType()));
        });
        server.<AddLetterCommentRequest, AddLetterCommentResponse>on("addLetterComment", (q, a) -> {
            Post p = ps.find(FAN, q.getLetterNum(), 1091);
            add(st, st.user(q.getUserId()), p, 0, q.getContent());
            a.setLetterNum(p.num);
            a.setCommentCount(Posts.commentCount(p));
            a.setCommentList(Posts.allComments(st, p));
        });
        server.<AddLetterCommentReplyRequest, AddLetterCommentReplyResponse>on("addLetterCommentReply", (q, a) -> {
            Post p = ps.find(FAN, q.getLetterNum(), 1091);
            add(st, st.user(q.getUserId()), p, q.getParentCommentNum(), q.getContent());
            a.setLetterNum(p.num);
            a.setCommentCount(Posts.commentCount(p));
            a.setCommentList(Posts.allComments(st, p));
        });
        server.<AddLuvLetterCommentRequest, AddLuvLetterCommentResponse>on("addLuvLetterComment", (q, a) -> {
            Post p = ps.find(LUV, q.getLetterNum(), 1091);
            add(st, st.user(q.getUserId()), p, 0, q.getContent());
            a.setLetterNum(p.num);
            a.setCommentCount(Posts.commentCount(p));
            a.setCommentList(Posts.allComments(st, p));
        });
        server.<AddLuvLetterCommentReplyRequest, AddLuvLetterCommentReplyResponse>on("addLuvLetterCommentReply", (q, a) -> {
            Post p = ps.find(LUV, q.getLetterNum(), 1091);
            add(st, st.user(q.getUserId()), p, q.getParentCommentNum(), q.getContent());
            a.setLetterNum(p.num);
            a.setCommentCount(Posts.commentCount(p));
            a.setCommentList(Posts.allComments(st, p));
        });
        server.<ModifyLetterCommentRequest, ModifyLetterCommentResponse>on("modifyLetterComment", (q, a) -> {
            Post p = letter(ps, q.getLetterNum());
            modify(st, st.user(q.getUserId()), p, q.getCommentNum(), q.getContent());
            a.setLetterNum(p.num);
            a.setCommentNum(q.getCommentNum());
        });
        server.<DeleteLetterCommentRequest, DeleteLetterCommentResponse>on("deleteLetterComment", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = letter(ps, q.getLetterNum());
            Cmt c = Posts.comment(p, q.getCommentNum());
            check(c != null, 1040);
            check(c.userId.equals(u.userId), 1100);
            a.setStatus(Posts.remove(p, c));
            a.setCommentNum(c.num);
            a.setParentCommentNum(c.parent);
            a.setLetterNum(p.num);
            a.setCommentCount(Posts.commentCount(p));
        });
        server.<ReportLetterCommentRequest, ReportLetterCommentResponse>on("reportLetterComment", (q, a) -> {
            Post p = letter(ps, q.getLetterNum());
            Cmt c = Posts.comment(p, q.getCommentNum());
            a.setStatus(report(st, st.user(q.getUserId()), p, c));
            a.setCommentNum(c.num);
            a.setParentCommentNum(c.parent);
        });
    }

    /** A live fan or luv letter: 1080 none, 1091 deleted. */
    private static Post letter(Posts ps, int letterNum) {
        Post p = ps.get(letterNum);
        check(p != null && p.kind != BOARD, 1080);
        check(!p.deleted, 1091);
        return p;
    }

    /**
     * A comment (parentNum 0) or a reply to a live comment (1110 otherwise), kept under its root.
     * Members only (1020, 1180 while dropped). Counts for the write bonus, tells the author of the
     * post (2, 4, 14) or of the comment replied to (3, 5, 15) unless it is the writer, and adds a
     * history row (house 2; room 2, luv 3).
     */
    private static Cmt add(Store st, User u, Post p, int parentNum, String content) {
        Space s = BoardApi.writer(st, u, p.spaceId);
        Cmt c = new Cmt(), parent = null;
        if (parentNum != 0) {
            parent = Posts.comment(p, parentNum);
            check(parent != null, 1110);
        }
        c.num = st.nextId();
        c.parent = parent == null ? c.num : parent.parent;
        c.userId = u.userId;
        c.content = content;
        c.at = st.now();
        p.comments.add(c);
        st.bonus(u, false);
        int type = (p.kind == BOARD ? 2 : p.kind == FAN ? 4 : 14) + (parent == null ? 0 : 1);
        String to = parent == null ? p.userId : parent.userId;
        if (!to.equals(u.userId)) {
            NotifyInfo n = st.notify(to, s, type, u.nickname);
            n.setObjectId(p.num);
            n.setCommentNum(c.num);
            n.setContent(content);
        }
        st.history(u, s, p.kind == LUV ? 3 : 2, p.num, c.num, Posts.commentJson(st, p, c));
        return c;
    }

    private static void modify(Store st, User u, Post p, int commentNum, String content) {
        Cmt c = Posts.comment(p, commentNum);
        check(c != null, 1001);
        check(c.userId.equals(u.userId), 1100);
        c.content = content;
        for (Store.Row<HistoryInfo> r : st.history)
            if (r.info.getObjectId1() == p.num && r.info.getObjectId2() == c.num) r.info.setJson(Posts.commentJson(st, p, c));
    }

    /**
     * A report from another member, once (1060 own, 1050 again): status 1 keeps the comment; once
     * the space's report threshold is reached the comment goes as a delete would (2, 3 or 4).
     */
    private static int report(Store st, User u, Post p, Cmt c) {
        check(c != null, 1001);
        Space s = BoardApi.writer(st, u, p.spaceId);
        check(!c.userId.equals(u.userId), 1060);
        check(c.reporters.add(u.userId), 1050);
        return c.reporters.size() >= s.baseReportCount ? Posts.remove(p, c) : 1;
    }
}
