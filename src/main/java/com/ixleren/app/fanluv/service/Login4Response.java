/*
 * Carries a login reply's user data and lets Android pass it between components as a Parcel. The
 * Parcel constructor, used through CREATOR, reads the fields in exactly the order writeToParcel
 * writes them, each after the superclass part, so both methods must change together. isValid
 * reports whether every object and list field was filled; initCount is not checked.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
class Login4Response extends Response implements Parcelable {
    UserInfo                        userInfo = null;
    UserHeart                       userHeart = null;
    UserConfig                      userConfig = null;
    UserLogin                       userLogin = null;
    ArrayList<SpaceInfo>            userSpace = null;
    UserAdEvent                     userAdEvent = null;         // null
    UserLikeBonus                   userLikeBonus = null;
    ArrayList<String>               topics = null;
    int                             initCount = 0;

    /**
     * True only when all eight reference fields are non-null; a Parcel holding a null for any of
     * them gives false after unparceling.
     */
    public boolean isValid() {
        return (userInfo != null) && (userHeart != null) && (userConfig != null)
                && (userLogin != null) && (userSpace != null) && (userAdEvent != null)
                && (userLikeBonus != null) && (topics != null);
    }

    public static final Creator<Login4Response> CREATOR = new Creator<Login4Response>() {
        @Override
        public Login4Response createFromParcel(Parcel in) {
            return new Login4Response(in);
        }

        @Override
        public Login4Response[] newArray(int size) {
            return new Login4Response[size];
        }
    };

    /**
     * Superclass data comes first in the stream, then each field in the same order writeToParcel
     * used; a mismatch would shift every later read.
     */
    protected Login4Response(Parcel in) {
        super(in);
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        userHeart = in.readParcelable(UserHeart.class.getClassLoader());
        userConfig = in.readParcelable(UserConfig.class.getClassLoader());
        userLogin = in.readParcelable(UserLogin.class.getClassLoader());
        // A list written as null comes back as null here, which makes isValid false.
        userSpace = in.createTypedArrayList(SpaceInfo.CREATOR);
        userAdEvent = in.readParcelable(UserAdEvent.class.getClassLoader());
        userLikeBonus = in.readParcelable(UserLikeBonus.class.getClassLoader());
        topics = in.createStringArrayList();
        initCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(userHeart, flags);
        dest.writeParcelable(userConfig, flags);
        dest.writeParcelable(userLogin, flags);
        dest.writeTypedList(userSpace);
        dest.writeParcelable(userAdEvent, flags);
        dest.writeParcelable(userLikeBonus, flags);
        dest.writeStringList(topics);
        dest.writeInt(initCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
