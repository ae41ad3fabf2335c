/*
 * Returns a list of UserAccount entries plus a remain count from a response, and parcels them
 * after the parent's fields. isValid depends only on the list being non-null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ChangePasswordByPhoneResponse extends Response implements Parcelable {
    /**
     * Starts null, so an instance whose list was never set reports invalid.
     */
    ArrayList<UserAccount> userAccounts = null;
    int remain = 0;

    protected ChangePasswordByPhoneResponse(Parcel in) {
        super(in);
        // createTypedArrayList returns null when writeTypedList wrote a null list. Otherwise each
        // element is rebuilt through UserAccount.CREATOR.
        userAccounts = in.createTypedArrayList(UserAccount.CREATOR);
        remain = in.readInt();
    }

    public static final Creator<ChangePasswordByPhoneResponse> CREATOR = new Creator<ChangePasswordByPhoneResponse>() {
        @Override
        public ChangePasswordByPhoneResponse createFromParcel(Parcel in) {
            return new ChangePasswordByPhoneResponse(in);
        }

        @Override
        public ChangePasswordByPhoneResponse[] newArray(int size) {
            return new ChangePasswordByPhoneResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(userAccounts);
        dest.writeInt(remain);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * remain is not checked, and an empty list still counts as valid.
     */
    public boolean isValid() {
        return (null != userAccounts);
    }
}
