/*
 * Carries a response's email-confirmation flag across Android components as a Parcelable, and
 * Lombok generates its accessors. The parent's fields are written and read first, then
 * emailConfirmYn, so the constructor and writeToParcel must keep the same order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class ChangeEmailResponse extends Response implements Parcelable {
    String emailConfirmYn = "";

    protected ChangeEmailResponse(Parcel in) {
        super(in);
        emailConfirmYn = in.readString();
    }

    public static final Creator<ChangeEmailResponse> CREATOR = new Creator<ChangeEmailResponse>() {
        @Override
        public ChangeEmailResponse createFromParcel(Parcel in) {
            return new ChangeEmailResponse(in);
        }

        @Override
        public ChangeEmailResponse[] newArray(int size) {
            return new ChangeEmailResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(emailConfirmYn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only null counts as invalid. A string read back from a parcel that held null yields null
     * here.
     */
    public boolean isValid() { return null != emailConfirmYn; }
}
