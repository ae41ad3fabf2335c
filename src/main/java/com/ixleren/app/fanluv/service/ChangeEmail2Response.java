/*
 * Extends Response with an emailConfirmYn string and keeps the object Parcelable. The parent's
 * fields go first in the Parcel and emailConfirmYn follows them, so both super calls must stay
 * ahead of this class's own read and write.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * - emailConfirmYn: string;
 */

@Data
public class ChangeEmail2Response extends Response implements Parcelable {
    String emailConfirmYn = "";

    public static final Creator<ChangeEmail2Response> CREATOR =
            new Creator<ChangeEmail2Response>() {
                public ChangeEmail2Response createFromParcel(Parcel in) {
                    return new ChangeEmail2Response(in);
                }

                public ChangeEmail2Response[] newArray(int size) {
                    return new ChangeEmail2Response[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super(in) consumes the parent's part of the Parcel before emailConfirmYn is read.
     */
    protected ChangeEmail2Response(Parcel in) {
        super(in);
        emailConfirmYn = in.readString();
    }

    /**
     * Checks only this class's own field, not the inherited ones.
     */
    public boolean isValid() {
        return emailConfirmYn != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(emailConfirmYn);
    }
}
