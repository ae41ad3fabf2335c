/*
 * Sends back a user info and a user config as nested parcelables, written and read after the
 * Response base fields in one fixed order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ChangeUserInfoResponse extends Response implements Parcelable {
    UserInfo userInfo = null;
    UserConfig userConfig = null;

    /**
     * Each nested object is read with its own class's loader, in the order writeToParcel wrote
     * them: base, then userInfo, then userConfig.
     */
    protected ChangeUserInfoResponse(Parcel in) {
        super(in);
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        userConfig = in.readParcelable(UserConfig.class.getClassLoader());
    }

    public static final Creator<ChangeUserInfoResponse> CREATOR = new Creator<ChangeUserInfoResponse>() {
        @Override
        public ChangeUserInfoResponse createFromParcel(Parcel in) {
            return new ChangeUserInfoResponse(in);
        }

        @Override
        public ChangeUserInfoResponse[] newArray(int size) {
            return new ChangeUserInfoResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(userConfig, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both nested objects must be present; either one being null, from the field defaults or from
     * a null in the parcel, makes the response invalid.
     */
    public boolean isValid() {
        return userInfo != null && userConfig != null;
    }
}
