/*
 * Server stand-in, endpoint groups E (fan letters: lists, search, writing with images, likes that
 * make a letter best within its window, reports, deletes) and F (luv letters, which only the seed
 * provides). Fan and luv letters share letterNum. Data: Posts.
 */
package com.ixleren.app.fanluv.stub;

import com.google.gson.JsonObject;
import com.ixleren.app.fanluv.service.*;
import com.ixleren.app.fanluv.stub.Posts.Post;
import com.ixleren.app.fanluv.stub.Store.Space;
import com.ixleren.app.fanluv.stub.Store.User;

import java.util.ArrayList;
import java.util.List;

import static com.ixleren.app.fanluv.stub.Posts.FAN;
import static com.ixleren.app.fanluv.stub.Posts.LUV;
import static com.ixleren.app.fanluv.stub.StubServer.check;

class LetterApi {
    private static final int FIRST = 999999999;

    static void register(StubServer server) {
        Store st = server.store;
        Posts ps = st.posts;
        for (LuvLetter l : st.seed.luvLetters) {
            Post p = new Post();
            p.kind = LUV;
            p.num = l.getLetterNum();
            p.spaceId = l.getSpaceId();
            p.type = 2;
            p.userId = l.getUserId();
            p.json = l.getJson();
            p.at = l.getCreateDt() != 0 ? l.getCreateDt() : st.now();
            ps.add(p);
        }
        st.bestLetters = (s, u) -> Posts.letters(st, Store.page(ps.letters(s, 3, 0), p -> p.num, FIRST, 1), u);
        st.fanLetters = (s, u) -> Posts.letters(st, Store.page(ps.letters(s, 1, 0), p -> p.num, FIRST, 1), u);
        st.luvLetters = (s, u) -> Posts.luvs(st, Store.page(ps.list(LUV, s.spaceId), p -> p.num, FIRST, 1), u);
        st.letterCount = (s, u) -> {
            int n = 0;
            for (Post p : ps.list(FAN, s.spaceId)) if (p.userId.equals(u.userId)) n++;
            return n;
        };

        server.<GetLetterList4Request, GetLetterList4Response>on("getLetterList4", (q, a) -> {
            User u = st.user(q.getUserId());
            List<Post> l = ps.letters(st.space(q.getSpaceId()), q.getLetterType(), q.getFilter());
            a.setLetters(Posts.letters(st, Store.page(l, p -> p.num, q.getLetterNum(), q.getType()), u));
        });
        server.<GetLetterRequest, GetLetterResponse>on("getLetter", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(FAN, q.getLetterNum(), 1091);
            p.viewCount++;
            a.setLetter(Posts.letter(st, p, u));
            a.setNowDt(st.dt(st.now()));
            a.setCommentList(Posts.comments(st, p, u, 0, 1));
        });
        server.<GetLetterSearchListRequest, GetLetterSearchListResponse>on("getLetterSearchList", (q, a) -> {
            User u = st.user(q.getUserId());
            List<Post> l = new ArrayList<>();
            for (Post p : ps.letters(st.space(q.getSpaceId()), 1, 0))
                if (Posts.text(st, p).contains(q.getKeyword().toLowerCase())) l.add(p);
            a.setLetters(Posts.letters(st, Store.page(l, p -> p.num, q.getLetterNum(), q.getType()), u));
        });
        server.<AddLetter2Response>onForm("addLetter2", (f, a) -> {
            User u = st.user(f.str("userId"));
            JsonObject o = Posts.parse(f.str("json"));
            Space s = BoardApi.writer(st, u, Posts.num(o, "spaceId", 0));
            check(s.spaceType == 1, 2200);
            int filter = Posts.num(o, "filterType", 0);
            check(filter >= 1 && filter <= 5, 1001);
            for (StubServer.Form.Part file : f.files) st.save("letter", file.name, file.data);
            Post p = new Post();
            p.kind = FAN;
            p.num = st.nextId();
            p.spaceId = s.spaceId;
            p.type = 1;
            p.filterType = filter;
            p.openType = Posts.num(o, "openType", 2);
            p.baseLikeCount = s.baseLikeCount;
            p.userId = u.userId;
            p.json = f.str("json");
            p.at = st.now();
            ps.add(p);
            st.bonus(u, true);
            st.history(u, s, 1, p.num, 0, p.json);
            a.setBestLetters(st.bestLetters.apply(s, u));
            a.setFanLetters(st.fanLetters.apply(s, u));
            a.setLuvLetters(st.luvLetters.apply(s, u));
        });
        server.<LikeLetterRequest, LikeLetterResponse>on("likeLetter", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(FAN, q.getLetterNum(), 1091);
            BoardApi.writer(st, u, p.spaceId);
            BoardApi.like(p, u);
            if (st.now() - p.at <= Posts.BEST_WINDOW) p.bestLikeCount++;
            if (p.type == 1 && p.bestLikeCount >= p.baseLikeCount) {
                p.type = 3;
                p.bestNum = st.nextId();
                NotifyInfo n = st.notify(p.userId, st.space(p.spaceId), 1, u.nickname);
                n.setObjectId(p.num);
                n.setContent(Posts.title(p));
            }
            a.setLetterNum(p.num);
            a.setLetterType(p.type);
            a.setLikeCount(p.likes.size());
            a.setBestLikeCount(p.bestLikeCount);
            a.setBookYn("n");
        });
        server.<DeleteLetterRequest, DeleteLetterResponse>on("deleteLetter", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.get(q.getLetterNum());
            check(p != null && p.kind != Posts.BOARD, 1080);
            check(!p.deleted, 1091);
            check(p.userId.equals(u.userId), 1100);
            p.deleted = true;
            a.setLetterNum(p.num);
        });
        server.<ReportLetterRequest, ReportLetterResponse>on("reportLetter", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(FAN, q.getBoardNum(), 1091);
            BoardApi.writer(st, u, p.spaceId);
            BoardApi.report(p, u);
            a.setBoardNum(p.num);
        });

        server.<GetLuvLetterListRequest, GetLuvLetterListResponse>on("getLuvLetterList", (q, a) -> {
            User u = st.user(q.getUserId());
            List<Post> l = ps.list(LUV, st.space(q.getSpaceId()).spaceId);
            a.setLetters(Posts.luvs(st, Store.page(l, p -> p.num, q.getLetterNum(), q.getType()), u));
        });
        server.<GetLuvLetterRequest, GetLuvLetterResponse>on("getLuvLetter", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(LUV, q.getLetterNum(), 1091);
            p.viewCount++;
            a.setLetter(Posts.luv(st, p, u));
            a.setNowDt(st.dt(st.now()));
            a.setCommentList(Posts.comments(st, p, u, 0, 1));
        });
        server.<LikeLuvLetterRequest, LikeLuvLetterResponse>on("likeLuvLetter", (q, a) -> {
            User u = st.user(q.getUserId());
            Post p = ps.find(LUV, q.getLetterNum(), 1091);
            BoardApi.writer(st, u, p.spaceId);
            BoardApi.like(p, u);
            a.setLetterNum(p.num);
            a.setLikeCount(p.likes.size());
        });
    }
}
