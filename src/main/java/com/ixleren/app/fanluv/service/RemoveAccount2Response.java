/*
 * Carries the reply to an account-removal call with no fields beyond the base Response. CREATOR
 * rebuilds it from a Parcel through the protected constructor, and writeToParcel hands everything
 * to the base class.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class RemoveAccount2Response extends Response implements Parcelable {
    protected RemoveAccount2Response(Parcel in) {
        super(in);
    }

    /**
     * Returns true unconditionally, since there is no own field to check.
     */
    public boolean isValid() {
        return true;
    }

    public static final Creator<RemoveAccount2Response> CREATOR = new Creator<RemoveAccount2Response>() {
        @Override
        public RemoveAccount2Response createFromParcel(Parcel in) {
            return new RemoveAccount2Response(in);
        }

        @Override
        public RemoveAccount2Response[] newArray(int size) {
            return new RemoveAccount2Response[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
