/*
 * Server stand-in: the house posts (boards), fan letters and luv letters with their likes, reports,
 * comment threads and moderation tasks, and the builders of the app's Board, Letter, LuvLetter,
 * Comment and BoardNav objects that the board, letter and feed groups answer with. Boards, fan
 * letters and luv letters share one number space (Store.nextId(); seed luv letters lie below it).
 */
package com.ixleren.app.fanluv.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.BoardNav;
import com.ixleren.app.fanluv.service.Comment;
import com.ixleren.app.fanluv.service.HistoryInfo;
import com.ixleren.app.fanluv.service.HouseBoardType;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.service.LuvLetter;
import com.ixleren.app.fanluv.stub.Store.Space;
import com.ixleren.app.fanluv.stub.Store.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.ixleren.app.fanluv.stub.StubServer.check;

public class Posts {
    /** Comments per page; headlines kept per house; how long a fan letter can collect best likes. */
    public static final int COMMENT_PAGE = 30, HEADLINES = 3;
    public static final long BEST_WINDOW = 3 * 86400;
    public static final char BOARD = 'B', FAN = 'F', LUV = 'L';

    public static class Post {
        public char kind;
        /** type: boardType of a board, letterType (1 fan, 3 best) of a fan letter. */
        public int num, spaceId, type, filterType, openType, bestNum, viewCount, bestLikeCount, baseLikeCount, reportCount;
        public String userId = "", json = "";
        public long at;
        /** Order of the headline among the house's headlines; 0 when the board is not one. */
        public int headline;
        public boolean deleted;
        /** The moderation task done on a board, null when none (or revoked). */
        public Task task;
        public final Set<String> likes = new HashSet<>(), reporters = new HashSet<>();
        /** In creation order; a soft-deleted root (deleted) stays while it has replies. */
        public final List<Cmt> comments = new ArrayList<>();
    }

    public static class Cmt {
        /** parent: the root's number (a root's own number for a root). */
        public int num, parent;
        public String userId, content;
        public long at;
        public boolean deleted;
        public final Set<String> reporters = new HashSet<>();
    }

    public static class Task {
        public int num, type, reportCount;
        public String staffUserId;
        public long at;
    }

    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    /** Downloads counted by downloadBoardImage and downloadImage, by what was downloaded. */
    public final Map<String, Integer> downloads = new HashMap<>();

    public Post get(int num) { return posts.get(num); }

    public Post add(Post p) { posts.put(p.num, p); return p; }

    /** Every post of a kind in a space, deleted ones too. */
    public List<Post> every(char kind, int spaceId) {
        List<Post> l = new ArrayList<>();
        for (Post p : posts.values()) if (p.kind == kind && p.spaceId == spaceId) l.add(p);
        return l;
    }

    /** Live (not deleted) posts of a kind in a space. */
    public List<Post> list(char kind, int spaceId) {
        List<Post> l = every(kind, spaceId);
        l.removeIf(p -> p.deleted);
        return l;
    }

    /** The post of this kind: 1080 if there is none, `deleted` if it was deleted. */
    public Post find(char kind, int num, int deleted) {
        Post p = posts.get(num);
        check(p != null && p.kind == kind, 1080);
        check(!p.deleted, deleted);
        return p;
    }

    /** A live comment of the post, or null. */
    public static Cmt comment(Post p, int num) {
        for (Cmt c : p.comments) if (c.num == num && !c.deleted) return c;
        return null;
    }

    /** Reported past the house's threshold and not yet handled: the board waits in the reported list. */
    public static boolean reported(Store st, Post p) {
        return p.kind == BOARD && p.task == null && p.reportCount >= st.space(p.spaceId).baseReportCount;
    }

    /**
     * Boards of a house in a list context: 99 all types (the staff board 9 only for staff), 1..9 one
     * type, 10 the reported list (staff only). Reported boards leave the other lists.
     */
    public List<Post> boards(Store st, Space s, User u, int boardType) {
        boolean staff = st.staffType(s, u.userId) != 0;
        check(staff || (boardType != 9 && boardType != 10), 1120);
        List<Post> l = new ArrayList<>();
        for (Post p : list(BOARD, s.spaceId))
            if (boardType == 10 ? reported(st, p)
                    : !reported(st, p) && (boardType == 99 ? staff || p.type != 9 : p.type == boardType)) l.add(p);
        return l;
    }

    public List<Post> headlines(Store st, Space s) {
        List<Post> l = new ArrayList<>();
        for (Post p : list(BOARD, s.spaceId)) if (p.headline != 0 && !reported(st, p)) l.add(p);
        l.sort((a, b) -> b.headline - a.headline);
        return l;
    }

    /** Fan letters of a room: letterType 1 all, 3 best only; filter 0 all, else a mask with bit filterType - 1 per category. */
    public List<Post> letters(Space s, int letterType, int filter) {
        List<Post> l = new ArrayList<>();
        for (Post p : list(FAN, s.spaceId))
            if ((letterType != 3 || p.type == 3) && (filter == 0 || (filter & 1 << p.filterType - 1) != 0)) l.add(p);
        return l;
    }

    /** Whether a history row still points at something live. */
    public static boolean live(Store st, HistoryInfo h) {
        Post p = st.posts.get(h.getObjectId1());
        return p != null && !p.deleted && !reported(st, p) && (h.getObjectId2() == 0 || comment(p, h.getObjectId2()) != null);
    }

    /** The post's text for searches: every string in its JSON, and the author's nickname. */
    public static String text(Store st, Post p) {
        StringBuilder b = new StringBuilder(st.users.get(p.userId).nickname);
        strings(new JsonParser().parse(p.json), b);
        return b.toString().toLowerCase();
    }

    private static void strings(JsonElement e, StringBuilder b) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) strings(x.getValue(), b);
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) strings(x, b);
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) b.append('\n').append(e.getAsString());
    }

    public static JsonObject parse(String json) {
        try {
            return new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new StubServer.Fail(1001);
        }
    }

    public static int num(JsonObject o, String key, int otherwise) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? otherwise : e.getAsInt();
    }

    /** The first text item's content (a letter's preview), or a board's subject. */
    public static String title(Post p) {
        JsonObject o = parse(p.json);
        if (o.has("subject") && !o.get("subject").isJsonNull()) return o.get("subject").getAsString();
        if (!o.has("itemList") || !o.get("itemList").isJsonArray()) return "";
        for (JsonElement i : o.getAsJsonArray("itemList")) {
            JsonElement c = i.getAsJsonObject().get("content");
            if (c != null && !c.isJsonNull()) return c.getAsString();
        }
        return "";
    }

    // ---- comment threads

    /** Roots in order, each followed by its replies: rowNum is the position + 1. */
    public static List<Cmt> thread(Post p) {
        List<Cmt> l = new ArrayList<>();
        for (Cmt root : p.comments) {
            if (root.parent != root.num) continue;
            l.add(root);
            for (Cmt r : p.comments) if (r.parent == root.num && r != root) l.add(r);
        }
        return l;
    }

    public static int commentCount(Post p) {
        int n = 0;
        for (Cmt c : p.comments) if (!c.deleted) n++;
        return n;
    }

    /**
     * A page of the thread: type 1 rowNum above the cursor ascending (oldest-first view), type 2
     * rowNum below it descending (newest-first view).
     */
    public static ArrayList<Comment> comments(Store st, Post p, User u, int rowNum, int type) {
        List<Cmt> t = thread(p);
        ArrayList<Comment> l = new ArrayList<>();
        for (int i = 0; i < t.size() && l.size() < COMMENT_PAGE; i++) {
            int at = type == 2 ? t.size() - 1 - i : i;
            if (type == 2 ? at + 1 < rowNum : at + 1 > rowNum) l.add(comment(st, p, t.get(at), at + 1));
        }
        return l;
    }

    /** The whole thread in order, as the add-comment answers give it. */
    public static ArrayList<Comment> allComments(Store st, Post p) {
        List<Cmt> t = thread(p);
        ArrayList<Comment> l = new ArrayList<>();
        for (int i = 0; i < t.size(); i++) l.add(comment(st, p, t.get(i), i + 1));
        return l;
    }

    public static Comment comment(Store st, Post p, Cmt c, int rowNum) {
        Space s = st.space(p.spaceId);
        User a = st.users.get(c.userId);
        Comment m = new Comment();
        m.setRowNum(rowNum);
        m.setCommentNum(c.num);
        m.setParentCommentNum(c.parent);
        m.setDeleteYn(yn(c.deleted));
        m.setUserId(a.userId);
        m.setNickname(a.nickname);
        m.setPhotoPath(a.photoPath);
        m.setRankPercent(st.rankPercent(s, a.userId, st.ymd()));
        m.setAccmRankPercent(st.rankPercent(s, a.userId, 0));
        m.setContent(c.deleted ? "" : c.content);
        m.setElapsed((int) (st.now() - c.at));
        m.setStaffType(st.staffType(s, a.userId));
        return m;
    }

    /** A comment as the history keeps it (only content is read). */
    public static String commentJson(Store st, Post p, Cmt c) {
        return new Gson().toJson(comment(st, p, c, 0));
    }

    /**
     * Takes a comment away (by its author, staff, or reports) and says how the app shows it:
     * 2 a root with replies is blanked, 3 the row goes, 4 the row and its blanked root go.
     */
    public static int remove(Post p, Cmt c) {
        if (c.parent == c.num) {
            for (Cmt r : p.comments)
                if (r.parent == c.num && r != c) {
                    c.deleted = true;
                    return 2;
                }
            p.comments.remove(c);
            return 3;
        }
        p.comments.remove(c);
        for (Cmt root : p.comments)
            if (root.num == c.parent && root.deleted) {
                for (Cmt r : p.comments) if (r.parent == root.num && r != root) return 3;
                p.comments.remove(root);
                return 4;
            }
        return 3;
    }

    // ---- model builders

    public static String yn(boolean b) { return b ? "y" : "n"; }

    public static Board board(Store st, Post p, User u) {
        Space s = st.space(p.spaceId);
        User a = st.users.get(p.userId);
        Board b = new Board();
        b.setBoardNum(p.num);
        b.setUserId(a.userId);
        b.setPhotoPath(a.photoPath);
        b.setNickname(a.nickname);
        b.setRankPercent(st.rankPercent(s, a.userId, st.ymd()));
        b.setAccmRankPercent(st.rankPercent(s, a.userId, 0));
        b.setViewCount(p.viewCount);
        b.setHeartCount(p.likes.size());
        b.setCommentCount(commentCount(p));
        b.setReportCount(p.reportCount);
        b.setJson(p.json);
        b.setElapsed((int) (st.now() - p.at));
        b.setCreateDt((int) p.at);
        b.setLikeComplete(yn(p.likes.contains(u.userId)));
        b.setReportComplete(yn(p.reporters.contains(u.userId)));
        b.setStarActivityName(s.name);
        b.setSpaceId(s.spaceId);
        b.setBoardType(p.type);
        for (HouseBoardType t : s.boardTypes) if (t.getBoardType() == p.type) b.setBoardTypeName(t.getBoardName());
        if (p.task != null) {
            User staff = st.users.get(p.task.staffUserId);
            b.setStaffNickname(staff.nickname);
            b.setStaffType(st.staffType(s, staff.userId));
            b.setTaskNum(p.task.num);
            b.setTaskType(p.task.type);
            b.setProcessedDt(st.dt(p.task.at));
        }
        b.setHeadlineYn(yn(p.headline != 0));
        b.setBoardStaffType(st.staffType(s, a.userId));
        return b;
    }

    public static ArrayList<Board> boards(Store st, List<Post> l, User u) {
        ArrayList<Board> r = new ArrayList<>();
        for (Post p : l) r.add(board(st, p, u));
        return r;
    }

    /** The nearest older (prev) or newer (next) board in the list context; {0, ""} when none. */
    public static BoardNav nav(Store st, Post p, User u, int boardType, boolean older) {
        Post best = null;
        for (Post o : st.posts.boards(st, st.space(p.spaceId), u, boardType))
            if (older ? o.num < p.num && (best == null || o.num > best.num) : o.num > p.num && (best == null || o.num < best.num))
                best = o;
        BoardNav n = new BoardNav();
        if (best != null) {
            n.setBoardNum(best.num);
            n.setJson(best.json);
        }
        return n;
    }

    /**
     * Opens a board as getBoard does: 1080 if none; 1090 if deleted, unless staff open it from the
     * reported or tasked lists (boardType 10); counts the view.
     */
    public static Post boardOpen(Store st, Post p, User u, int boardType) {
        check(p != null && p.kind == BOARD, 1080);
        Space s = st.space(p.spaceId);
        check(!p.deleted || (boardType == 10 && st.staffType(s, u.userId) != 0), 1090);
        p.viewCount++;
        return p;
    }

    public static Letter letter(Store st, Post p, User u) {
        Space s = st.space(p.spaceId);
        User a = st.users.get(p.userId);
        Letter l = new Letter();
        l.setBestNum(p.bestNum);
        l.setLetterNum(p.num);
        l.setLetterType(p.type);
        l.setFilterType(p.filterType);
        l.setOpenType(p.openType);
        l.setUserId(a.userId);
        l.setPhotoPath(a.photoPath);
        l.setNickname(a.nickname);
        l.setRankPercent(st.rankPercent(s, a.userId, st.ymd()));
        l.setAccmRankPercent(st.rankPercent(s, a.userId, 0));
        l.setViewCount(p.viewCount);
        l.setLikeCount(p.likes.size());
        l.setCommentCount(commentCount(p));
        l.setReportCount(p.reportCount);
        l.setElapsed((int) (st.now() - p.at));
        l.setCreateDt((int) p.at);
        l.setLikeComplete(yn(p.likes.contains(u.userId)));
        l.setReportComplete(yn(p.reporters.contains(u.userId)));
        l.setBestLikeCount(p.bestLikeCount);
        l.setBaseLikeCount(p.baseLikeCount);
        l.setExpired(yn(p.type == 1 && st.now() - p.at > BEST_WINDOW));
        l.setJson(p.json);
        l.setStarActivityName(s.name);
        l.setSpaceId(s.spaceId);
        l.setBookYn("n");
        return l;
    }

    public static ArrayList<Letter> letters(Store st, List<Post> l, User u) {
        ArrayList<Letter> r = new ArrayList<>();
        for (Post p : l) r.add(letter(st, p, u));
        return r;
    }

    public static LuvLetter luv(Store st, Post p, User u) {
        User a = st.users.get(p.userId);
        LuvLetter l = new LuvLetter();
        l.setLetterNum(p.num);
        l.setUserId(a.userId);
        l.setPhotoPath(a.photoPath);
        l.setNickname(a.nickname);
        l.setViewCount(p.viewCount);
        l.setLikeCount(p.likes.size());
        l.setCommentCount(commentCount(p));
        l.setElapsed((int) (st.now() - p.at));
        l.setCreateDt((int) p.at);
        l.setLikeComplete(yn(p.likes.contains(u.userId)));
        l.setJson(p.json);
        l.setStarActivityName(st.space(p.spaceId).name);
        l.setSpaceId(p.spaceId);
        return l;
    }

    public static ArrayList<LuvLetter> luvs(Store st, List<Post> l, User u) {
        ArrayList<LuvLetter> r = new ArrayList<>();
        for (Post p : l) r.add(luv(st, p, u));
        return r;
    }
}
