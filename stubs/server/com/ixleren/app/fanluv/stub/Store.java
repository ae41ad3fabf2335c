/*
 * Server stand-in: the in-memory data that every endpoint group shares (users, spaces, memberships,
 * staff, donated hearts, drops, uploaded files, the outbox of mails and SMS codes, notifications and
 * history), the seed loaded from seed.json, and the builders of the app's model objects that more
 * than one group answers with. Ids of posts, letters, comments, notifications... all come from
 * nextId(), one increasing sequence.
 */
package com.ixleren.app.fanluv.stub;

import com.google.gson.Gson;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.CountryInfo;
import com.ixleren.app.fanluv.service.HistoryInfo;
import com.ixleren.app.fanluv.service.HouseBoardType;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.service.LuvLetter;
import com.ixleren.app.fanluv.service.NoticeInfo;
import com.ixleren.app.fanluv.service.NotifyInfo;
import com.ixleren.app.fanluv.service.RcmInfo;
import com.ixleren.app.fanluv.service.RewardInfo;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.UserHeart;
import com.ixleren.app.fanluv.service.UserInfo;
import com.ixleren.app.fanluv.service.WriteBonusInfo;
import com.ixleren.app.fanluv.util.CryptoUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.ToIntBiFunction;
import java.util.function.ToIntFunction;

import static com.ixleren.app.fanluv.stub.StubServer.check;

public class Store {
    public static final int MAX_HEART = 5, CODE_SECONDS = 300, RESEND_SECONDS = 60, PAGE = 20;

    public static class User {
        /** password: the opaque string the app sent; passwordText: a seed user's typed password. */
        public String userId = "", email = "", nickname = "", password = "", passwordText = "", userCode = "", photoPath = "";
        public String phoneNumber = "", emailConfirmYn = "n", deviceId = "", pushToken = "";
        public int countryCode, genderType, birthYear, birthMonth, birthDay;
        public String birthYearOpenYn = "n", birthDayOpenYn = "n", genderOpenYn = "n";
        public String reviewEventYn = "n", reviewCompleteYn = "n";
        public boolean deleted;
        public int hearts = MAX_HEART, loginCount, seqLoginCount, lastLoginYmd;
        public long periodStart;
        /** Likes given, refunded as hearts by tens (UserLikeBonus). */
        public int likeCount;
        /** Today's rewarded-video counters; openAd is the adNum begun and not yet ended. */
        public int adYmd, adViews, adPending, openAd;
        public boolean adBonus;
        /** Today's write bonus (WriteBonusInfo). */
        public int bonusYmd, writeCount, commentCount, incomeHeart;
        public boolean extraBonus;
        /** The push topics that the device of the last login was given to subscribe (login5 topics). */
        public ArrayList<String> topics = new ArrayList<>();
        public ArrayList<RewardInfo> rewards = new ArrayList<>();
        public ArrayList<RcmInfo> rcms = new ArrayList<>();
    }

    public static class Space {
        public int spaceId, spaceType, needHeart, spaceStatus = 1, baseLikeCount = 10, baseReportCount = 5;
        public String name = "", onoffYn = "y", mainImage = "", createDt = "";
        /** userId -> staffType (0 member, 1 master, 2 submaster, 3 staff), in joining order. */
        public LinkedHashMap<String, Integer> members = new LinkedHashMap<>();
        public ArrayList<HouseBoardType> boardTypes = new ArrayList<>();
        public int visitYmd, todayVisit, accmVisit;
    }

    public static class Donation {
        public int spaceId, heartCount, ymd;
        public String userId;
    }

    public static class Drop {
        public int num, spaceId, dropPeriodType, taskType;
        public String userId, staffUserId, dropReason, dropDt;
        public long at;
        /** False once revoked. */
        public boolean active = true;
    }

    /** Something the server "sent": a mail or an SMS, with its code or link. */
    public static class Mail {
        public final String to, text;
        public final int code;
        Mail(String to, String text, int code) { this.to = to; this.text = text; this.code = code; }
        @Override public String toString() { return "to " + to + ": " + text; }
    }

    /** A notification or history row kept for one user. */
    public static class Row<T> {
        public final String userId;
        public final long at;
        public final T info;
        Row(String userId, long at, T info) { this.userId = userId; this.at = at; this.info = info; }
    }

    public static class Seed {
        public String useTerm = "", privacyTerm = "";
        public int minSetupVersion;
        public int[] missions = {};
        public ArrayList<User> users = new ArrayList<>();
        public ArrayList<Space> spaces = new ArrayList<>();
        public ArrayList<HouseBoardType> boardTypes = new ArrayList<>();
        public ArrayList<CountryInfo> countries = new ArrayList<>();
        public ArrayList<NoticeInfo> notices = new ArrayList<>();
        public ArrayList<LuvLetter> luvLetters = new ArrayList<>();
    }

    /** http://127.0.0.1:port, set when the server starts. */
    public String base = "";
    /** Seconds added to the clock, for rules that depend on time. */
    public long skew;
    public final Seed seed;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<Integer, Space> spaces = new LinkedHashMap<>();
    public final List<Donation> donations = new ArrayList<>();
    public final List<Drop> drops = new ArrayList<>();
    /** Uploaded files by "folder/name", served at base + "/files/folder/name". */
    public final Map<String, byte[]> files = new HashMap<>();
    public final List<Mail> outbox = new ArrayList<>();
    /** Pending SMS codes by key(...): {code, sent at}. */
    public final Map<String, long[]> codes = new HashMap<>();
    /** E-mail verification links: token -> address; verified addresses; last mail time per address. */
    public final Map<String, String> emailTokens = new HashMap<>();
    public final Set<String> verified = new HashSet<>();
    public final Map<String, Long> mailed = new HashMap<>();
    /** Requests for stars, rooms and houses the search did not find. */
    public final Set<String> requests = new HashSet<>();
    public final List<Row<NotifyInfo>> notes = new ArrayList<>();
    public final List<Row<HistoryInfo>> history = new ArrayList<>();
    /** Boards, fan and luv letters with their comments (the board and letter groups). */
    public final Posts posts = new Posts();
    private int ids = 1000;

    /** First pages that getHouse and getRoom2 embed; the board and letter groups set these. */
    public BiFunction<Space, User, ArrayList<Board>> houseBoards = (s, u) -> new ArrayList<>();
    public BiFunction<Space, User, ArrayList<Board>> headlines = (s, u) -> new ArrayList<>();
    public BiFunction<Space, User, ArrayList<Letter>> bestLetters = (s, u) -> new ArrayList<>();
    public BiFunction<Space, User, ArrayList<Letter>> fanLetters = (s, u) -> new ArrayList<>();
    public BiFunction<Space, User, ArrayList<LuvLetter>> luvLetters = (s, u) -> new ArrayList<>();
    /** Live fan letters a user wrote in a room (getLetterMission); the letter group sets it. */
    public ToIntBiFunction<Space, User> letterCount = (s, u) -> 0;

    public Store() {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        try {
            if (in == null) in = new FileInputStream("stubs/server/com/ixleren/app/fanluv/stub/seed.json");
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            in.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (User u : seed.users) {
            if (u.userCode.isEmpty()) u.userCode = u.userId;
            users.put(u.userId, u);
        }
        for (Space s : seed.spaces) {
            if (s.spaceType == 2 && s.boardTypes.isEmpty())
                for (HouseBoardType t : seed.boardTypes) s.boardTypes.add(copy(t, HouseBoardType.class));
            spaces.put(s.spaceId, s);
        }
    }

    /**
     * What the app sends for a typed password: its own CryptoUtils.encrypt with the Config key.
     * Config reads the app's package info when it loads, so this runs only inside the app's host.
     */
    public static String encrypt(String plain) {
        return CryptoUtils.encrypt(plain, Config.AES_KEY, Config.AES_IV);
    }

    /** The user's password string; a seed user's passwordText is turned into it on first use. */
    public String password(User u) {
        if (u.password.isEmpty()) u.password = encrypt(u.passwordText);
        return u.password;
    }

    public int nextId() { return ++ids; }
    public long now() { return System.currentTimeMillis() / 1000 + skew; }
    public int ymd() { return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date(now() * 1000))); }
    public String dt(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t * 1000)); }
    /** A new c with the fields of o that have the same names (through JSON). */
    public static <T> T copy(Object o, Class<T> c) { Gson g = new Gson(); return g.fromJson(g.toJson(o), c); }

    /** The live user with this id: 1000 if unknown, 1300 if the account was removed. */
    public User user(String userId) {
        User u = users.get(userId);
        check(u != null, 1000);
        check(!u.deleted, 1300);
        return u;
    }

    public User byEmail(String email) {
        for (User u : users.values()) if (!u.deleted && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public User byNickname(String nickname) {
        for (User u : users.values()) if (!u.deleted && u.nickname.equalsIgnoreCase(nickname)) return u;
        return null;
    }

    public List<User> byPhone(int countryCode, String phoneNumber) {
        List<User> l = new ArrayList<>();
        for (User u : users.values())
            if (!u.deleted && u.countryCode == countryCode && u.phoneNumber.equals(phoneNumber)) l.add(u);
        return l;
    }

    /** The space with this id: 2200 if there is none. */
    public Space space(int spaceId) {
        Space s = spaces.get(spaceId);
        check(s != null, 2200);
        return s;
    }

    /** The space, which the user must have joined: 1020 otherwise. */
    public Space joined(User u, int spaceId) {
        Space s = space(spaceId);
        check(s.members.containsKey(u.userId), 1020);
        return s;
    }

    public int staffType(Space s, String userId) {
        Integer t = s.members.get(userId);
        return t == null ? 0 : t;
    }

    /** A drop lasts 3 days, a week, a month (dropPeriodType 1, 2, 3) or for good (4), unless revoked. */
    public boolean lasts(Drop d) {
        int[] days = {0, 3, 7, 30};
        return d.active && (d.dropPeriodType >= days.length || now() < d.at + days[d.dropPeriodType] * 86400L);
    }

    /** A lasting drop of this user in this space, or null; writes get 1180 while it lasts. */
    public Drop dropOf(int spaceId, String userId) {
        for (Drop d : drops) if (lasts(d) && d.spaceId == spaceId && d.userId.equals(userId)) return d;
        return null;
    }

    // ---- hearts: the wallet refills by one an hour up to MAX_HEART (remainSecond = seconds elapsed)

    public UserHeart heart(User u) {
        long now = now();
        if (u.hearts >= MAX_HEART) {
            u.periodStart = now;
        } else {
            long hours = (now - u.periodStart) / 3600;
            u.hearts = (int) Math.min(MAX_HEART, u.hearts + hours);
            u.periodStart = u.hearts >= MAX_HEART ? now : u.periodStart + hours * 3600;
        }
        UserHeart h = new UserHeart();
        h.setRemainCount(u.hearts);
        h.setRemainSecond(u.hearts < MAX_HEART ? (int) (now - u.periodStart) : 0);
        return h;
    }

    /** Takes n hearts (1008 if the wallet has fewer); the refill clock starts when it drops below full. */
    public void spend(User u, int n) {
        heart(u);
        check(n <= u.hearts, 1008);
        u.hearts -= n;
    }

    public void earn(User u, int n) {
        heart(u);
        u.hearts += n;
    }

    /** Starts the day's ad and write-bonus counters afresh when the day changed. */
    public void today(User u) {
        int d = ymd();
        if (u.adYmd != d) { u.adYmd = d; u.adViews = 0; u.adBonus = false; }
        if (u.bonusYmd != d) { u.bonusYmd = d; u.writeCount = 0; u.commentCount = 0; u.extraBonus = false; }
    }

    /**
     * Counts a post or comment for the daily write bonus: one heart each, up to ten a day. The
     * counts stop at ten too: the app offers the extra bonus only at exactly ten.
     */
    public void bonus(User u, boolean post) {
        today(u);
        if (u.writeCount + u.commentCount >= 10) return;
        u.incomeHeart++;
        if (post) u.writeCount++; else u.commentCount++;
    }

    public WriteBonusInfo writeBonus(User u) {
        today(u);
        WriteBonusInfo w = new WriteBonusInfo();
        w.setYmd(u.bonusYmd);
        w.setWriteCount(u.writeCount);
        w.setCommentCount(u.commentCount);
        w.setIncomeHeart(u.incomeHeart);
        w.setCompleteYn(u.extraBonus ? "y" : "n");
        return w;
    }

    // ---- donated hearts and ranks (a period is one day; ymd 0 means all time)

    public int donated(int spaceId, String userId, int ymd) {
        int n = 0;
        for (Donation d : donations)
            if (d.spaceId == spaceId && (userId == null || d.userId.equals(userId)) && (ymd == 0 || d.ymd == ymd))
                n += d.heartCount;
        return n;
    }

    public static int yesterday(int ymd) {
        java.time.LocalDate d = java.time.LocalDate.of(ymd / 10000, ymd / 100 % 100, ymd % 100).minusDays(1);
        return d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth();
    }

    /** Rank of the space among the spaces of its type by hearts donated in the period. */
    public int rank(Space s, int ymd) {
        int mine = donated(s.spaceId, null, ymd), rank = 1;
        for (Space o : spaces.values())
            if (o.spaceType == s.spaceType && donated(o.spaceId, null, ymd) > mine) rank++;
        return rank;
    }

    /** Rank of a member among the space's members by hearts donated in the period. */
    public int rank(Space s, String userId, int ymd) {
        int mine = donated(s.spaceId, userId, ymd), rank = 1;
        for (String m : s.members.keySet()) if (donated(s.spaceId, m, ymd) > mine) rank++;
        return rank;
    }

    /** Rank as tenths of a percent of the members (125 = 12.5%); 0 for one who never donated. */
    public int rankPercent(Space s, String userId, int ymd) {
        if (donated(s.spaceId, userId, ymd) == 0 || s.members.isEmpty()) return 0;
        return rank(s, userId, ymd) * 1000 / s.members.size();
    }

    /**
     * One page of a list by an id cursor: type 1 (older) keys below the cursor, type 2 (newer)
     * keys above it (the nearest ones); newest first either way, at most PAGE items.
     */
    public static <T> ArrayList<T> page(List<T> all, ToIntFunction<T> key, int cursor, int type) {
        ArrayList<T> l = new ArrayList<>();
        for (T t : all) if (type == 2 ? key.applyAsInt(t) > cursor : key.applyAsInt(t) < cursor) l.add(t);
        l.sort((a, b) -> Integer.compare(key.applyAsInt(b), key.applyAsInt(a)));
        int from = type == 2 ? Math.max(0, l.size() - PAGE) : 0;
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE)));
    }

    // ---- codes, mails and files

    public static String key(Object... parts) {
        StringBuilder b = new StringBuilder();
        for (Object p : parts) b.append(p).append('/');
        return b.toString();
    }

    /** Sends a new five-digit code by SMS and keeps it under key for CODE_SECONDS. */
    public int sendCode(String key, String to) {
        int code = 10000 + new java.util.Random().nextInt(90000);
        codes.put(key, new long[] {code, now()});
        send(to, "your code is " + code, code);
        return code;
    }

    /** Checks a code sent under key: 1230 none sent, 1240 expired, 1250 wrong; a good code is used up. */
    public void checkCode(String key, int code) {
        long[] c = codes.get(key);
        check(c != null, 1230);
        check(now() - c[1] <= CODE_SECONDS, 1240);
        check(c[0] == code, 1250);
        codes.remove(key);
    }

    /** Mails a link that marks the address verified when opened (GET /confirmEmail?token=). */
    public void sendEmailLink(String email) {
        String token = java.util.UUID.randomUUID().toString();
        emailTokens.put(token, email);
        mailed.put(email.toLowerCase(), now());
        send(email, "confirm your address: " + base + "/confirmEmail?token=" + token, 0);
    }

    public boolean mailedRecently(String email) {
        Long t = mailed.get(email.toLowerCase());
        return t != null && now() - t < RESEND_SECONDS;
    }

    public String confirmEmail(String token) {
        String email = emailTokens.remove(token);
        if (email == null) return "unknown or used link";
        verified.add(email.toLowerCase());
        User u = byEmail(email);
        if (u != null) u.emailConfirmYn = "y";
        return email + " confirmed";
    }

    public void send(String to, String text, int code) {
        Mail m = new Mail(to, text, code);
        outbox.add(m);
        System.out.println("[stub outbox] " + m);
    }

    /** The last mail or SMS sent to this address or "+countryCode phoneNumber", or null. */
    public Mail lastTo(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i).to.equalsIgnoreCase(to)) return outbox.get(i);
        return null;
    }

    /** Keeps an uploaded file and returns its absolute URL. */
    public String save(String folder, String name, byte[] data) {
        files.put(folder + "/" + name, data);
        return base + "/files/" + folder + "/" + name;
    }

    // ---- notifications and history (read by the notify/feed/history group)

    public NotifyInfo notify(String toUserId, Space s, int notifyType, String fromNickname) {
        NotifyInfo n = new NotifyInfo();
        n.setNum(nextId());
        n.setSpaceId(s.spaceId);
        n.setSpaceType(s.spaceType);
        n.setStarActivityName(s.name);
        n.setMainImage(s.mainImage);
        n.setToNickname(users.get(toUserId).nickname);
        n.setFromNickname(fromNickname);
        n.setNotifyType(notifyType);
        n.setViewYn("n");
        notes.add(new Row<>(toUserId, now(), n));
        return n;
    }

    public HistoryInfo history(User u, Space s, int objectType, int objectId1, int objectId2, String json) {
        HistoryInfo h = new HistoryInfo();
        h.setNum(nextId());
        h.setSpaceId(s.spaceId);
        h.setSpaceType(s.spaceType);
        h.setObjectType(objectType);
        h.setStarActivityName(s.name);
        h.setMainImage(s.mainImage);
        h.setNickname(u.nickname);
        h.setObjectId1(objectId1);
        h.setObjectId2(objectId2);
        h.setJson(json);
        h.setCreateDt((int) now());
        history.add(new Row<>(u.userId, now(), h));
        return h;
    }

    // ---- model builders

    public UserInfo userInfo(User u) {
        UserInfo i = new UserInfo();
        i.setUserId(u.userId);
        i.setPhotoPath(u.photoPath);
        i.setNickname(u.nickname);
        i.setEmail(u.email);
        i.setUserCode(u.userCode);
        i.setGenderType(u.genderType);
        i.setBirthYear(u.birthYear);
        i.setBirthMonth(u.birthMonth);
        i.setBirthDay(u.birthDay);
        i.setCountryCode(u.countryCode);
        i.setPhoneNumber(u.phoneNumber);
        i.setEmailConfirmYn(u.emailConfirmYn);
        return i;
    }

    /** The space as the user sees it. */
    public SpaceInfo spaceInfo(Space s, User u) {
        SpaceInfo i = new SpaceInfo();
        i.setSpaceId(s.spaceId);
        i.setSpaceType(s.spaceType);
        i.setIsMember(u != null && s.members.containsKey(u.userId) ? "y" : "n");
        i.setStarActivityName(s.name);
        i.setHeartCount(donated(s.spaceId, null, 0));
        i.setRank(rank(s, ymd()));
        i.setPrevRank(rank(s, yesterday(ymd())));
        i.setOnoffYn(s.onoffYn);
        i.setMemberCount(s.members.size());
        i.setMainImage(s.mainImage);
        i.setNeedHeart(s.needHeart);
        i.setSpaceStatus(s.spaceStatus);
        return i;
    }
}
