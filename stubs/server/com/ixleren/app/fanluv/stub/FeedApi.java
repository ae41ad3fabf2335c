/*
 * Server stand-in, endpoint groups H (notifications, feed, my history), J (push settings) and
 * K (notices). The notification and history rows are the ones the other groups store
 * (Store.notes, Store.history); posts, letters and comments are read from the board group.
 */
package com.ixleren.app.fanluv.stub;

import com.ixleren.app.fanluv.service.*;
import com.ixleren.app.fanluv.stub.Posts.Post;
import com.ixleren.app.fanluv.stub.Store.Row;
import com.ixleren.app.fanluv.stub.Store.Space;
import com.ixleren.app.fanluv.stub.Store.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ixleren.app.fanluv.stub.Posts.FAN;
import static com.ixleren.app.fanluv.stub.Posts.LUV;
import static com.ixleren.app.fanluv.stub.StubServer.check;

class FeedApi {

    static void register(StubServer server) {
        Store st = server.store;
        Map<String, PushConfig> push = new HashMap<>();

        // ---- notifications

        server.<GetNotifyListRequest, GetNotifyListResponse>on("getNotifyList", (q, a) -> {
            User u = st.user(q.getUserId());
            List<Row<NotifyInfo>> mine = new ArrayList<>();
            for (Row<NotifyInfo> r : st.notes) if (r.userId.equals(u.userId)) mine.add(r);
            for (Row<NotifyInfo> r : Store.page(mine, x -> x.info.getNum(), q.getNum(), q.getType())) {
                NotifyInfo n = Store.copy(r.info, NotifyInfo.class);
                Space s = st.spaces.get(n.getSpaceId());
                n.setStarActivityName(s.name);
                n.setMainImage(s.mainImage);
                n.setElapsed((int) (st.now() - r.at));
                a.getNotifyInfos().add(n);
            }
        });

        // ---- a board, fan letter or luv letter opened from a notification (num) or the feed (num 0)

        server.<GetBoardFromNotifyRequest, GetBoardFromNotifyResponse>on("getBoardFromNotify", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = Posts.boardOpen(st, st.posts.get(q.getBoardNum()), u, 0);
            Space s = st.space(p.spaceId);
            a.setSpaceInfo(st.spaceInfo(s, u));
            a.setHouseUserInfo(SpaceApi.houseUserInfo(st, s, u));
            a.setBoardTypeList(s.boardTypes);
            a.setBoard(Posts.board(st, p, u));
            a.setPrev(Posts.nav(st, p, u, p.type, true));
            a.setNext(Posts.nav(st, p, u, p.type, false));
            a.setCommentList(Posts.comments(st, p, u, 0, 1));
            viewed(st, u, q.getNum());
        });
        server.<GetLetterFromNotifyRequest, GetLetterFromNotifyResponse>on("getLetterFromNotify", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = open(st, FAN, q.getLetterNum());
            a.setSpaceInfo(st.spaceInfo(st.space(p.spaceId), u));
            a.setLetter(Posts.letter(st, p, u));
            a.setCommentList(Posts.comments(st, p, u, 0, 1));
            viewed(st, u, q.getNum());
        });
        server.<GetLuvLetterFromNotifyRequest, GetLuvLetterFromNotifyResponse>on("getLuvLetterFromNotify", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = open(st, LUV, q.getLetterNum());
            a.setSpaceInfo(st.spaceInfo(st.space(p.spaceId), u));
            a.setLetter(Posts.luv(st, p, u));
            a.setCommentList(Posts.comments(st, p, u, 0, 1));
            viewed(st, u, q.getNum());
        });

        // ---- feed: news posts (boardType 1) of the user's houses by boardNum, best letters of the user's rooms by bestNum

        server.<GetLetterFeedRequest, GetLetterFeedResponse>on("getLetterFeed", (q, a) -> {
            User u = st.user(q.getUserId());
            a.setBoards(Posts.boards(st, Store.page(news(st, u), p -> p.num, Integer.MAX_VALUE, 1), u));
            a.setBestLetters(Posts.letters(st, Store.page(best(st, u), p -> p.bestNum, Integer.MAX_VALUE, 1), u));
        });
        server.<GetFeedNewsListRequest, GetFeedNewsListResponse>on("getFeedNewsList", (q, a) -> {
            User u = st.user(q.getUserId());
            a.setBoards(Posts.boards(st, Store.page(news(st, u), p -> p.num, q.getBoardNum(), q.getType()), u));
        });
        server.<GetFeedLetterListRequest, GetFeedLetterListResponse>on("getFeedLetterList", (q, a) -> {
            User u = st.user(q.getUserId());
            a.setLetters(Posts.letters(st, Store.page(best(st, u), p -> p.bestNum, q.getBestNum(), q.getType()), u));
        });

        // ---- my history: what the user wrote, filtered by space type and object type

        server.<GetHistoryListRequest, GetHistoryListResponse>on("getHistoryList", (q, a) -> {
            User u = st.user(q.getUserId());
            List<Row<HistoryInfo>> mine = new ArrayList<>();
            for (Row<HistoryInfo> r : st.history) {
                HistoryInfo h = r.info;
                if (!r.userId.equals(u.userId) || !Posts.live(st, h)) continue;
                if (q.getSpaceType() != 0 && h.getSpaceType() != q.getSpaceType()) continue;
                // objectType 2 (comments) takes the luv-letter comments (3) too
                if (q.getObjectType() == 1 ? h.getObjectType() != 1 : q.getObjectType() != 0 && h.getObjectType() == 1) continue;
                mine.add(r);
            }
            for (Row<HistoryInfo> r : Store.page(mine, x -> x.info.getNum(), q.getNum(), q.getType())) {
                HistoryInfo h = Store.copy(r.info, HistoryInfo.class);
                Space s = st.spaces.get(h.getSpaceId());
                h.setStarActivityName(s.name);
                h.setMainImage(s.mainImage);
                h.setNickname(u.nickname);
                h.setElapsed((int) (st.now() - r.at));
                a.getHistoryInfos().add(h);
            }
        });

        server.<GetBoardFromHistoryRequest, GetBoardFromHistoryResponse>on("getBoardFromHistory", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = Posts.boardOpen(st, st.posts.get(q.getBoardNum()), u, 0);
            Space s = st.space(p.spaceId);
            a.setSpaceInfo(st.spaceInfo(s, u));
            a.setHouseUserInfo(SpaceApi.houseUserInfo(st, s, u));
            a.setBoardTypeList(s.boardTypes);
            a.setBoard(Posts.board(st, p, u));
            a.setCommentList(Posts.comments(st, p, u, 0, 1));
        });
        server.<GetLetterFromHistoryRequest, GetLetterFromHistoryResponse>on("getLetterFromHistory", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = open(st, FAN, q.getLetterNum());
            a.setSpaceInfo(st.spaceInfo(st.space(p.spaceId), u));
            a.setLetter(Posts.letter(st, p, u));
            a.setCommentList(Posts.comments(st, p, u, 0, 1));
        });
        server.<GetLuvLetterFromHistoryRequest, GetLuvLetterFromHistoryResponse>on("getLuvLetterFromHistory", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = open(st, LUV, q.getLetterNum());
            a.setSpaceInfo(st.spaceInfo(st.space(p.spaceId), u));
            a.setLetter(Posts.luv(st, p, u));
            a.setCommentList(Posts.comments(st, p, u, 0, 1));
        });

        // ---- push settings (J): five flags per user, all "y" until changed

        server.<GetPushConfigRequest, GetPushConfigResponse>on("getPushConfig",
                (q, a) -> a.setPushConfig(Store.copy(push.computeIfAbsent(st.user(q.getUserId()).userId, k -> pushDefaults()), PushConfig.class)));
        server.<UpdatePushConfigRequest, UpdatePushConfigResponse>on("updatePushConfig", (q, a) -> {
            User u = st.user(q.getUserId());
            PushConfig c = new PushConfig();
            c.setMyLetterBestLetterYn(yn(q.getMyLetterBestLetterYn()));
            c.setMyLetterCommentYn(yn(q.getMyLetterCommentYn()));
            c.setLetterMyCommentReplyYn(yn(q.getLetterMyCommentReplyYn()));
            c.setMyBoardCommentYn(yn(q.getMyBoardCommentYn()));
            c.setBoardMyCommentReplyYn(yn(q.getBoardMyCommentReplyYn()));
            push.put(u.userId, c);
        });

        // ---- notices (K): the seed's, newest first

        server.<GetNoticeListRequest, GetNoticeListResponse>on("getNoticeList", (q, a) -> {
            for (NoticeInfo n : st.seed.notices) a.getNotices().add(Store.copy(n, NoticeInfo.class));
            a.getNotices().sort((x, y) -> y.getCreateDt().compareTo(x.getCreateDt()));
        });
        server.<GetNoticeList2Request, GetNoticeList2Response>on("getNoticeList2", (q, a) -> { });
    }

    /** A fan or luv letter as getLetter and getLuvLetter open it: 1080 none, 1091 deleted; counts the view. */
    static Post open(Store st, char kind, int letterNum) {
        Post p = st.posts.find(kind, letterNum, 1091);
        p.viewCount++;
        return p;
    }

    /** Marks the user's notification num viewed (num 0: opened from the feed). */
    static void viewed(Store st, User u, int num) {
        for (Row<NotifyInfo> r : st.notes) if (r.userId.equals(u.userId) && r.info.getNum() == num) r.info.setViewYn("y");
    }

    /** Live news posts (boardType 1) of the houses the user joined. */
    static List<Post> news(Store st, User u) {
        List<Post> l = new ArrayList<>();
        for (Space s : joined(st, u, 2)) l.addAll(st.posts.boards(st, s, u, 1));
        return l;
    }

    /** Live best letters of the rooms the user joined. */
    static List<Post> best(Store st, User u) {
        List<Post> l = new ArrayList<>();
        for (Space s : joined(st, u, 1)) l.addAll(st.posts.letters(s, 3, 0));
        return l;
    }

    /** The open spaces of a type that the user joined. */
    static List<Space> joined(Store st, User u, int spaceType) {
        List<Space> l = new ArrayList<>();
        for (Space s : st.spaces.values())
            if (s.spaceType == spaceType && s.spaceStatus != 2 && s.members.containsKey(u.userId)) l.add(s);
        return l;
    }

    static PushConfig pushDefaults() {
        PushConfig c = new PushConfig();
        c.setMyLetterBestLetterYn("y");
        c.setMyLetterCommentYn("y");
        c.setLetterMyCommentReplyYn("y");
        c.setMyBoardCommentYn("y");
        c.setBoardMyCommentReplyYn("y");
        return c;
    }

    /** A "y"/"n" flag as sent; anything else is a bad parameter (1001). */
    static String yn(String flag) {
        check("y".equals(flag) || "n".equals(flag), 1001);
        return flag;
    }
}
