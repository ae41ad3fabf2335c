/*
 * Holds the signed-in user's data in a single shared instance, filled from a login or registration
 * response and read by the rest of the app. Each setResponse copies the same seven parts, checks
 * every space with isValid, and passes the heart figures to MyHeartManager.init; setUserHeart does
 * the same for a heart update alone. Lombok's @Data adds accessors for the fields. The save and
 * restore pair writes the parts to a Bundle under fixed keys.
 */
package com.ixleren.app.fanluv.base;

import android.os.Bundle;

import com.ixleren.app.fanluv.service.Login5Response;
import com.ixleren.app.fanluv.service.Register3Response;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.UserAdEvent;
import com.ixleren.app.fanluv.service.UserConfig;
import com.ixleren.app.fanluv.service.UserHeart;
import com.ixleren.app.fanluv.service.UserInfo;
import com.ixleren.app.fanluv.service.UserLikeBonus;
import com.ixleren.app.fanluv.service.UserLogin;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;

import junit.framework.Assert;
import lombok.Data;

@Data
public class UserData {
    UserInfo userInfo = null;
    UserHeart userHeart = null;
    UserConfig userConfig = null;
    UserLogin userLogin = null;
    UserAdEvent userAdEvent = null;
    UserLikeBonus userLikeBonus = null;
    ArrayList<SpaceInfo> userSpaces = null;

    private static UserData instance = null;

    private UserData() {

    }

    public static UserData getInstance() {
        if ( instance == null) {
            instance = new UserData();
        }
        return instance;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("userInfo", userInfo);
        outState.putParcelable("userHeart", userHeart);
        outState.putParcelable("userConfig", userConfig);
        outState.putParcelable("userLogin", userLogin);
        outState.putParcelable("userAdEvent", userAdEvent);
        outState.putParcelable("userLikeBonus", userLikeBonus);
        outState.putParcelableArrayList("userSpaces", userSpaces);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only fields that are still null are taken from the Bundle, so data already loaded in
        // this process is not overwritten.
        if (userInfo == null) userInfo = savedInstanceState.getParcelable("userInfo");
        if (userHeart == null) userHeart = savedInstanceState.getParcelable("userHeart");
        if (userConfig == null) userConfig = savedInstanceState.getParcelable("userConfig");
        if (userLogin == null) userLogin = savedInstanceState.getParcelable("userLogin");
        if (userAdEvent == null) userAdEvent = savedInstanceState.getParcelable("userAdEvent");
        if (userLikeBonus == null) userLikeBonus = savedInstanceState.getParcelable("userLikeBonus");
        if (userSpaces == null) userSpaces = savedInstanceState.getParcelableArrayList("userSpaces");
    }


    public void setResponse(Login5Response res) {
        userInfo = res.getUserInfo();
        userHeart = res.getUserHeart();
        userConfig = res.getUserConfig();
        userLogin = res.getUserLogin();
        userSpaces = res.getUserSpace();
        userAdEvent = res.getUserAdEvent();
        userLikeBonus = res.getUserLikeBonus();

        // Assert.assertTrue throws AssertionFailedError at the first invalid space, after the
        // fields have already been replaced. A null space list fails here with
        // NullPointerException.
        for (int i = 0; i < userSpaces.size(); i++) {
            Assert.assertTrue(userSpaces.get(i).isValid());
        }

        Logger.d(userInfo.toString());

        int remainCount = userHeart.getRemainCount();
        int remainSecond = userHeart.getRemainSecond();

        // Restarts the heart period from the server's count and seconds; see MyHeartManager.init.
        MyHeartManager.getInstance().init(remainCount, remainSecond);
    }

    public void setResponse(Register3Response res) {
        userInfo = res.getUserInfo();
        userHeart = res.getUserHeart();
        userConfig = res.getUserConfig();
        userLogin = res.getUserLogin();
        userSpaces = res.getUserSpace();
        userAdEvent = res.getUserAdEvent();
        userLikeBonus = res.getUserLikeBonus();

        for (int i = 0; i < userSpaces.size(); i++) {
            Assert.assertTrue(userSpaces.get(i).isValid());
        }

        int remainCount = userHeart.getRemainCount();
        int remainSecond = userHeart.getRemainSecond();

        MyHeartManager.getInstance().init(remainCount, remainSecond);
    }

    /**
     * Appends without checking spaceId, so adding an existing id leaves two entries, and
     * findSpaceInfo returns the first of them.
     */
    public void addUserSpace(SpaceInfo spaceInfo) {
        userSpaces.add(spaceInfo);
    }

    public void setUserHeart(UserHeart userHeart) {
        this.userHeart = userHeart;
        int remainCount = userHeart.getRemainCount();
        int remainSecond = userHeart.getRemainSecond();
        MyHeartManager.getInstance().init(remainCount, remainSecond);
    }

    /**
     * A linear scan that returns the first space with a matching id, or null if none matches.
     * userSpaces must already be set.
     */
    public SpaceInfo findSpaceInfo(int spaceId) {
        SpaceInfo info;
        for (int i = 0; i < userSpaces.size(); i++) {
            info = userSpaces.get(i);
            if (info.getSpaceId() == spaceId) return info;
        }
        return null;
    }

    public void delUserSpace(int spaceId) {
        SpaceInfo info;
        for (int i = 0; i < userSpaces.size(); i++) {
            info = userSpaces.get(i);
            if (info.getSpaceId() == spaceId) {
                // The loop breaks right after remove, so indices shifted by the removal are never
                // revisited. Only the first matching entry goes.
                userSpaces.remove(info);
                break;
            }
        }
    }

    /**
     * Does nothing for an unknown spaceId. Otherwise the SpaceInfo held in the list is changed in
     * place.
     */
    public void updateSpaceMainImage(int spaceId, String mainImagePath) {
        SpaceInfo info = findSpaceInfo(spaceId);
        if (info != null) {
            info.setMainImage(mainImagePath);
        }
    }

    /**
     * userInfo must first be set by setResponse or restore.
     */
    public String getUserId() {
        return userInfo.getUserId();
    }
}
