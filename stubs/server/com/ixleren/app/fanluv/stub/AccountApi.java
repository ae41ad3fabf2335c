/*
 * Server stand-in, endpoint group A: sign-up, login, account and profile. Passwords are opaque
 * strings (what the app's CryptoUtils made of the typed text): stored as received and compared
 * byte for byte. Mails and SMS codes go to the Store's outbox.
 */
package com.ixleren.app.fanluv.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixleren.app.fanluv.service.*;
import com.ixleren.app.fanluv.stub.Store.Space;
import com.ixleren.app.fanluv.stub.Store.User;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.ixleren.app.fanluv.stub.StubServer.check;

class AccountApi {

    static void register(StubServer server) {
        Store st = server.store;

        server.<GetEula2Request, GetEula2Response>on("getEula2", (q, a) -> {
            a.setUseTerm(st.seed.useTerm);
            a.setPrivacyTerm(st.seed.privacyTerm);
        });
        server.<GetCountryInfoRequest, GetCountryInfoResponse>on("getCountryInfo", (q, a) -> a.setCountryInfos(st.seed.countries));

        server.<SendEmailAuthRequest, SendEmailAuthResponse>on("sendEmailAuth", (q, a) -> {
            check(!st.verified.contains(q.getEmail().toLowerCase()), 2400);
            check(!st.mailedRecently(q.getEmail()), 2050);
            st.sendEmailLink(q.getEmail());
            a.setExpired(Store.RESEND_SECONDS);
        });
        server.<CheckUniqueNicknameRequest, CheckUniqueNicknameResponse>on("checkUniqueNickname",
                (q, a) -> check(st.byNickname(q.getNickname()) == null, 1002));
        server.<CheckUniqueEmail2Request, CheckUniqueEmail2Response>on("checkUniqueEmail2", (q, a) -> {
            check(st.byEmail(q.getEmail()) == null, 1003);
            check(st.verified.contains(q.getEmail().toLowerCase()), 2500);
        });

        server.<Register3Request, Register3Response>on("register3", (q, a) -> {
            check(st.byNickname(q.getNickname()) == null, 1002);
            check(st.byEmail(q.getEmail()) == null, 1003);
            List<Space> star = new ArrayList<>();
            for (Space s : st.spaces.values()) if (s.name.equals(q.getStarActivityName())) star.add(s);
            check(q.getStarActivityName().isEmpty() || !star.isEmpty(), 2200);
            if (!q.getStarActivityNameForRequest().isEmpty()) st.requests.add(Store.key("star", q.getStarActivityNameForRequest()));
            User u = new User();
            u.userId = UUID.randomUUID().toString();
            u.userCode = String.valueOf(100000 + st.nextId());
            u.email = q.getEmail();
            u.nickname = q.getNickname();
            u.password = q.getPassword();
            u.deviceId = q.getDeviceId();
            u.pushToken = q.getPushToken();
            u.emailConfirmYn = st.verified.contains(u.email.toLowerCase()) ? "y" : "n";
            u.periodStart = st.now();
            st.users.put(u.userId, u);
            for (Space s : star) s.members.put(u.userId, 0);
            copy(login(st, u, StubServer.blank(Login5Response.class)), a);
            a.setCode(star.isEmpty() ? 0 : 1);
        });

        server.<Login5Request, Login5Response>on("login5", (q, a) -> {
            check(q.getSetupVersion() >= st.seed.minSetupVersion, 105);
            User u = st.byEmail(q.getEmail());
            if (u == null) {
                for (User d : st.users.values()) check(!d.email.equalsIgnoreCase(q.getEmail()), 1300);
                check(false, 1004);
            }
            check(st.password(u).equals(q.getEncryptedPassword()), 1400);
            // topics: what this device was given at its last login; it subscribes the rest, drops the stale
            ArrayList<String> had = u.deviceId.equals(q.getDeviceId()) ? u.topics : new ArrayList<>();
            u.deviceId = q.getDeviceId();
            u.pushToken = q.getPushToken();
            u.loginCount++;
            int today = st.ymd();
            if (u.lastLoginYmd != today) u.seqLoginCount = u.lastLoginYmd == Store.yesterday(today) ? u.seqLoginCount + 1 : 1;
            u.lastLoginYmd = today;
            login(st, u, a);
            u.topics = a.getTopics();
            a.setTopics(had);
        });

        server.<UpdatePushTokenRequest, UpdatePushTokenResponse>on("updatePushToken", (q, a) -> {
            for (User u : st.users.values()) if (u.deviceId.equals(q.getDeviceId())) u.pushToken = q.getPushToken();
        });

        // ---- forgotten password: a temporary password by mail, or by SMS after a code

        server.<ChangePasswordByEmail2Request, ChangePasswordByEmail2Response>on("changePasswordByEmail2", (q, a) -> {
            User u = st.byEmail(q.getEmail());
            check(u != null, 1004);
            check(!st.mailedRecently(u.email), 2050);
            temporaryPassword(st, u, u.email);
            st.mailed.put(u.email.toLowerCase(), st.now());
            a.setEmail(u.email);
            a.setNickname(u.nickname);
        });
        server.<ChangePasswordByPhoneRequest, ChangePasswordByPhoneResponse>on("changePasswordByPhone", (q, a) -> {
            List<User> found = st.byPhone(q.getCountryCode(), q.getPhoneNumber());
            check(!found.isEmpty(), 1000);
            for (User u : found) a.getUserAccounts().add(account(u));
            check(found.size() == 1, 2100);
            sendCode(st, found.get(0), q.getCountryCode(), q.getPhoneNumber());
            a.setRemain(Store.CODE_SECONDS);
        });
        server.<ChangePasswordByPhoneWithUserIdRequest, ChangePasswordByPhoneWithUserIdResponse>on("changePasswordByPhoneWithUserId", (q, a) -> {
            User u = st.user(q.getUserId());
            check(st.byPhone(q.getCountryCode(), q.getPhoneNumber()).contains(u), 1000);
            sendCode(st, u, q.getCountryCode(), q.getPhoneNumber());
        });
        server.<ChangePasswordByPhoneTemp2Request, ChangePasswordByPhoneTemp2Response>on("changePasswordByPhoneTemp2", (q, a) -> {
            User u = st.user(q.getUserId());
            st.checkCode(Store.key(u.userId, q.getCountryCode(), q.getPhoneNumber()), q.getAuthCode());
            temporaryPassword(st, u, "+" + q.getCountryCode() + " " + q.getPhoneNumber());
        });

        // ---- older code flows, kept working on the same codes

        server.<GetAuthCodeRequest, GetAuthCodeResponse>on("getAuthCode", (q, a) -> {
            check(st.byPhone(q.getCountryCode(), q.getPhoneNumber()).isEmpty(), 1270);
            a.setAuthCode(st.sendCode(Store.key(q.getDeviceId()), "+" + q.getCountryCode() + " " + q.getPhoneNumber()));
            a.setRemain(Store.CODE_SECONDS);
        });
        server.<CheckAuthCodeRequest, CheckAuthCodeResponse>on("checkAuthCode",
                (q, a) -> st.checkCode(Store.key(q.getDeviceId()), q.getAuthCode()));
        server.<GetAuthCodeWithEmailRequest, GetAuthCodeWithEmailResponse>on("getAuthCodeWithEmail", (q, a) -> {
            User u = st.byEmail(q.getEmail());
            check(u != null, 1004);
            check(st.byPhone(q.getCountryCode(), q.getPhoneNumber()).contains(u), 1000);
            a.setUserId(u.userId);
            a.setAuthCode(sendCode(st, u, q.getCountryCode(), q.getPhoneNumber()));
            a.setRemain(Store.CODE_SECONDS);
        });
        server.<CheckAuthCodePasswordRequest, CheckAuthCodePasswordResponse>on("checkAuthCodePassword",
                (q, a) -> st.checkCode(Store.key(st.user(q.getUserId()).userId, q.getCountryCode(), q.getPhoneNumber()), q.getAuthCode()));
        server.<CheckAuthCodePhoneRequest, CheckAuthCodePhoneResponse>on("checkAuthCodePhone", (q, a) -> {
            st.checkCode(Store.key(st.user(q.getUserId()).userId, q.getCountryCode(), q.getPhoneNumber()), q.getAuthCode());
            a.setCountryCode(q.getCountryCode());
            a.setPhoneNumber(q.getPhoneNumber());
        });

        // ---- profile

        server.<GetProfileInfo2Request, GetProfileInfo2Response>on("getProfileInfo2", (q, a) -> {
            User u = st.user(q.getUserId());
            a.getProfileInfo().setEmailConfirmYn(u.emailConfirmYn);
            a.getProfileInfo().setUserCode(u.userCode);
        });
        server.<ChangeUserInfoRequest, ChangeUserInfoResponse>on("changeUserInfo", (q, a) -> {
            User u = st.user(q.getUserId()), other = st.byNickname(q.getNickname());
            check(other == null || other == u, 1002);
            u.nickname = q.getNickname();
            u.birthYear = q.getYear();
            u.birthMonth = q.getMonth();
            u.birthDay = q.getDay();
            u.genderType = q.getGenderType();
            u.birthYearOpenYn = q.getYearOpenYn();
            u.birthDayOpenYn = q.getBirthOpenYn();
            u.genderOpenYn = q.getGenderOpenYn();
            a.setUserInfo(st.userInfo(u));
            a.setUserConfig(config(u));
        });
        server.<ChangePassword2Request, ChangePassword2Response>on("changePassword2", (q, a) -> {
            User u = st.user(q.getUserId());
            check(!st.password(u).equals(q.getEncryptedPassword()), 2600);
            u.password = q.getEncryptedPassword();
            a.setEncryptedPassword(u.password);
        });
        server.<SendChangeEmail2Request, SendChangeEmail2Response>on("sendChangeEmail2", (q, a) -> {
            User u = st.user(q.getUserId());
            check(!"y".equals(u.emailConfirmYn), 2400);
            st.sendEmailLink(u.email);
            a.setEmailConfirmYn(u.emailConfirmYn);
        });
        server.<ChangeEmail2Request, ChangeEmail2Response>on("changeEmail2", (q, a) -> {
            User u = st.user(q.getUserId()), other = st.byEmail(q.getEmail());
            check(other == null || other == u, 1003);
            u.email = q.getEmail();
            u.emailConfirmYn = "n";
            st.sendEmailLink(u.email);
            a.setEmailConfirmYn(u.emailConfirmYn);
        });
        server.<ChangePhoneRequest, ChangePhoneResponse>on("changePhone", (q, a) -> {
            User u = st.user(q.getUserId());
            for (User o : st.byPhone(q.getCountryCode(), q.getPhoneNumber())) check(o == u, 1270);
            a.setAuthCode(sendCode(st, u, q.getCountryCode(), q.getPhoneNumber()));
            a.setRemain(Store.CODE_SECONDS);
        });
        server.<ChangePhoneCompleteRequest, ChangePhoneCompleteResponse>on("changePhoneComplete", (q, a) -> {
            User u = st.user(q.getUserId());
            st.checkCode(Store.key(u.userId, q.getCountryCode(), q.getPhoneNumber()), q.getAuthCode());
            u.countryCode = q.getCountryCode();
            u.phoneNumber = q.getPhoneNumber();
        });
        server.<RemoveAccount2Request, RemoveAccount2Response>on("removeAccount2", (q, a) -> {
            User u = st.user(q.getUserId());
            check(st.password(u).equals(q.getEncryptedPassword()), 1400);
            u.deleted = true;
            for (Space s : st.spaces.values()) s.members.remove(u.userId);
        });
        server.<ChangePhotoResponse>onForm("changePhoto", (f, a) -> {
            User u = st.user(f.str("userId"));
            check(!f.files.isEmpty(), 101);
            StubServer.Form.Part p = f.files.get(0);
            u.photoPath = st.save("photo", st.nextId() + "-" + p.filename, p.data);
            a.setPhotoPath(u.photoPath);
        });
    }

    /** The bundle login5 and register3 answer with. */
    static Login5Response login(Store st, User u, Login5Response l) {
        l.setUserInfo(st.userInfo(u));
        l.setUserHeart(st.heart(u));
        l.setUserConfig(config(u));
        UserLogin login = new UserLogin();
        login.setLoginCount(u.loginCount);
        login.setSeqLoginCount(u.seqLoginCount);
        login.setReviewEventYn(u.reviewEventYn);
        login.setReviewCompleteYn(u.reviewCompleteYn);
        l.setUserLogin(login);
        l.getTopics().add("real_fanluv");
        for (Space s : st.spaces.values()) {
            if (!s.members.containsKey(u.userId) || s.spaceStatus == 2) continue;
            l.getUserSpace().add(st.spaceInfo(s, u));
            if (s.spaceType == 2) l.getTopics().add("real_news_letter_" + s.spaceId);
        }
        l.setUserAdEvent(HeartApi.adEvent(st, u));
        l.getUserLikeBonus().setLikeCount(u.likeCount);
        l.setInitCount(100);
        l.setEncryptedPassword(st.password(u));
        return l;
    }

    static UserConfig config(User u) {
        UserConfig c = new UserConfig();
        c.setAutoLoginYn("y");
        c.setBirthDayOpenYn(u.birthDayOpenYn);
        c.setBirthYearOpenYn(u.birthYearOpenYn);
        c.setGenderOpenYn(u.genderOpenYn);
        return c;
    }

    /** Sends an SMS code for this user and phone, the key that the code checks use. */
    static int sendCode(Store st, User u, int countryCode, String phoneNumber) {
        return st.sendCode(Store.key(u.userId, countryCode, phoneNumber), "+" + countryCode + " " + phoneNumber);
    }

    /** Gives the user a new password and sends it; it works as typed text on the login screen. */
    static void temporaryPassword(Store st, User u, String to) {
        String temp = UUID.randomUUID().toString().substring(0, 6) + "a1"; // the app's rule: a letter and a digit
        u.password = Store.encrypt(temp);
        st.send(to, "your temporary password is " + temp, 0);
    }

    static UserAccount account(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("email", u.email);
        return new Gson().fromJson(o, UserAccount.class);
    }

    /** Copies the fields of a response class from the login bundle, which has them all. */
    static void copy(Login5Response from, Response to) {
        try {
            for (Field f : to.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                Field g = Login5Response.class.getDeclaredField(f.getName());
                f.setAccessible(true);
                g.setAccessible(true);
                f.set(to, g.get(from));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
