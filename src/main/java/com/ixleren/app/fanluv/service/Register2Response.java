/*
 * Carries the result of a registration call: seven user-related parts on top of what Response
 * holds, passed between Android components as a Parcelable. A Parcel has no field names, so the
 * parcel constructor and writeToParcel must handle the fields in the same order, with the parent's
 * data first. isValid then tells callers whether every part arrived.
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
 * callSuper = false makes equals and hashCode compare only the seven fields declared here and
 * ignore anything Response holds.
 */
@EqualsAndHashCode(callSuper = false)
@Setter
@ToString
class Register2Response extends Response implements Parcelable {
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

    protected Register2Response(Parcel in) {
        super(in);

        // readParcelable restores null when null was written, so a missing part stays null here
        // and is caught by isValid.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.userHeart = in.readParcelable(UserHeart.class.getClassLoader());
        this.userConfig = in.readParcelable(UserConfig.class.getClassLoader());
        this.userLogin = in.readParcelable(UserLogin.class.getClassLoader());
        // A null list written by writeTypedList comes back as null, not as an empty list.
        this.userSpace = in.createTypedArrayList(SpaceInfo.CREATOR);
        this.userAdEvent = in.readParcelable(UserAdEvent.class.getClassLoader());
        this.userLikeBonus = in.readParcelable(UserLikeBonus.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state is written first because the parcel constructor calls super(in) before it
        // reads any field here.
        super.writeToParcel(dest, flags);

        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.userHeart, flags);
        dest.writeParcelable(this.userConfig, flags);
        dest.writeParcelable(this.userLogin, flags);
        dest.writeTypedList(this.userSpace);
        dest.writeParcelable(this.userAdEvent, flags);
        dest.writeParcelable(this.userLikeBonus, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Register2Response> CREATOR = new Creator<Register2Response>() {
        @Override
        public Register2Response createFromParcel(Parcel source) {
            return new Register2Response(source);
        }

        @Override
        public Register2Response[] newArray(int size) {
            return new Register2Response[size];
        }
    };

    /**
     * True only when all seven parts are non-null; an empty userSpace list still counts as
     * present.
     */
    public boolean isValid() {
        return userInfo != null &&
                userHeart != null &&
                userConfig != null &&
                userLogin != null &&
                userSpace != null &&
                userAdEvent != null &&
                userLikeBonus != null;
    }
}
