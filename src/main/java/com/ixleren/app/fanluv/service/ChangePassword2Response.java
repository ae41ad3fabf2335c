/*
 * Holds the encrypted password from a response and parcels it after the parent's fields. Lombok
 * @Data supplies accessors, equals, hashCode and toString.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ChangePassword2Response extends Response implements Parcelable {
    String encryptedPassword = "";

    /**
     * Must read in the same order writeToParcel writes: the parent's fields through super, then
     * encryptedPassword.
     */
    protected ChangePassword2Response(Parcel in) {
        super(in);
        encryptedPassword = in.readString();
    }

    public static final Creator<ChangePassword2Response> CREATOR = new Creator<ChangePassword2Response>() {
        @Override
        public ChangePassword2Response createFromParcel(Parcel in) {
            return new ChangePassword2Response(in);
        }

        @Override
        public ChangePassword2Response[] newArray(int size) {
            return new ChangePassword2Response[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(encryptedPassword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True whenever encryptedPassword is non-null, even if it is blank.
     */
    public boolean isValid() { return null != encryptedPassword; }
}
