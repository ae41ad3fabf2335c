/*
 * Carries a login reply with the same data as Login4Response plus an encryptedPassword string, and
 * moves it through an Android Parcel. The Parcel constructor, reached through CREATOR, reads the
 * superclass part and then each field in the order writeToParcel writes them, with
 * encryptedPassword last. isValid checks every reference field, including the string, for null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class Login5Response extends Response implements Parcelable {
    UserInfo                        userInfo = null;
    UserHeart                       userHeart = null;
    UserConfig                      userConfig = null;
    UserLogin                       userLogin = null;
    ArrayList<SpaceInfo>            userSpace = null;
    UserAdEvent                     userAdEvent = null;         // null
    UserLikeBonus                   userLikeBonus = null;
    ArrayList<String>               topics = null;
    int                             initCount = 0;
    String                          encryptedPassword = "";

    /**
     * The encryptedPassword test fails only if the field was set to null or read back as null,
     * since it starts as an empty string.
     */
    public boolean isValid() {
        return (userInfo != null) && (userHeart != null) && (userConfig != null)
                && (userLogin != null) && (userSpace != null) && (userAdEvent != null)
                && (userLikeBonus != null) && (topics != null)
                && (encryptedPassword != null);
    }

    protected Login5Response(Parcel in) {
        super(in);
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        userHeart = in.readParcelable(UserHeart.class.getClassLoader());
        userConfig = in.readParcelable(UserConfig.class.getClassLoader());
        userLogin = in.readParcelable(UserLogin.class.getClassLoader());
        userSpace = in.createTypedArrayList(SpaceInfo.CREATOR);
        userAdEvent = in.readParcelable(UserAdEvent.class.getClassLoader());
        userLikeBonus = in.readParcelable(UserLikeBonus.class.getClassLoader());
        topics = in.createStringArrayList();
        initCount = in.readInt();
        // Must stay the last read, matching its last place in writeToParcel; a new field has to be
        // appended at the same spot in both methods.
        encryptedPassword = in.readString();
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
        // writeString accepts null, so a null value round-trips as null rather than failing here.
        dest.writeString(encryptedPassword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<Login5Response> CREATOR = new Creator<Login5Response>() {
        @Override
        public Login5Response createFromParcel(Parcel in) {
            return new Login5Response(in);
        }

        @Override
        public Login5Response[] newArray(int size) {
            return new Login5Response[size];
        }
    };
}
