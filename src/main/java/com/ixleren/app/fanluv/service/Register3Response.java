/*
 * Carries the result of a registration call as a Parcelable: seven user parts and an encrypted
 * password string on top of Response's own data. The parcel constructor mirrors writeToParcel
 * field by field, with Response's data first. Adding or reordering a field means changing both
 * methods together, or later values are read from the wrong positions. isValid reports whether
 * every part came back.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * callSuper = false limits equals and hashCode to the fields declared here and leaves out
 * Response's data.
 */
@EqualsAndHashCode(callSuper = false)
@Setter
@ToString
public class Register3Response extends Response implements Parcelable {
    @Getter
    UserInfo userInfo = null;
    @Getter
    UserHeart userHeart = null;
    @Getter
    UserConfig userConfig = null;
    @Getter
    UserLogin userLogin = null;
    @Getter
    ArrayList<SpaceInfo> userSpace = null;
    @Getter
    UserAdEvent userAdEvent = null;
    @Getter
    UserLikeBonus userLikeBonus = null;
    /**
     * Defaults to an empty string, but a parcel that carried null restores it as null, which
     * isValid rejects.
     */
    @Getter
    String encryptedPassword = "";

    protected Register3Response(Parcel in) {
        super(in);

        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.userHeart = in.readParcelable(UserHeart.class.getClassLoader());
        this.userConfig = in.readParcelable(UserConfig.class.getClassLoader());
        this.userLogin = in.readParcelable(UserLogin.class.getClassLoader());
        // A null list written by writeTypedList is restored as null rather than as an empty list.
        this.userSpace = in.createTypedArrayList(SpaceInfo.CREATOR);
        this.userAdEvent = in.readParcelable(UserAdEvent.class.getClassLoader());
        this.userLikeBonus = in.readParcelable(UserLikeBonus.class.getClassLoader());
        // Read last because writeToParcel writes it last.
        this.encryptedPassword = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.userHeart, flags);
        dest.writeParcelable(this.userConfig, flags);
        dest.writeParcelable(this.userLogin, flags);
        dest.writeTypedList(this.userSpace);
        dest.writeParcelable(this.userAdEvent, flags);
        dest.writeParcelable(this.userLikeBonus, flags);
        dest.writeString(this.encryptedPassword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Register3Response> CREATOR = new Creator<Register3Response>() {
        @Override
        public Register3Response createFromParcel(Parcel source) {
            return new Register3Response(source);
        }

        @Override
        public Register3Response[] newArray(int size) {
            return new Register3Response[size];
        }
    };

    /**
     * Every field must be non-null; an empty string or an empty list still passes.
     */
    public boolean isValid() {
        return userInfo != null &&
                userHeart != null &&
                userConfig != null &&
                userLogin != null &&
                userSpace != null &&
                userAdEvent != null &&
                userLikeBonus != null &&
                encryptedPassword != null;
    }
}
