/*
 * Carries two term texts in a response that Android can pass as a Parcel. The Parcel constructor
 * and writeToParcel handle the base Response fields first, then useTerm, then privacyTerm. isValid
 * only checks that both texts are non-null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class GetEula2Response extends Response implements Parcelable {
    String useTerm = "";
    String privacyTerm = "";

    /**
     * The read order must mirror writeToParcel exactly, or every later field shifts and receives
     * the wrong value.
     */
    protected GetEula2Response(Parcel in) {
        super(in);
        useTerm = in.readString();
        privacyTerm = in.readString();
    }

    public static final Creator<GetEula2Response> CREATOR = new Creator<GetEula2Response>() {
        @Override
        public GetEula2Response createFromParcel(Parcel in) {
            return new GetEula2Response(in);
        }

        @Override
        public GetEula2Response[] newArray(int size) {
            return new GetEula2Response[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(useTerm);
        dest.writeString(privacyTerm);
    }

    public boolean isValid(){
        return useTerm != null && privacyTerm != null;
    }
}
