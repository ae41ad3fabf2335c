/*
 * Package-private counterpart of the public two-term response, parcelled the same way: base
 * Response fields first, then useTerm, then privacyTerm.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class GetEulaResponse extends Response implements Parcelable {
    String useTerm = "";
    String privacyTerm = "";

    protected GetEulaResponse(Parcel in) {
        super(in);
        useTerm = in.readString();
        privacyTerm = in.readString();
    }

    public static final Creator<GetEulaResponse> CREATOR = new Creator<GetEulaResponse>() {
        @Override
        public GetEulaResponse createFromParcel(Parcel in) {
            return new GetEulaResponse(in);
        }

        @Override
        public GetEulaResponse[] newArray(int size) {
            return new GetEulaResponse[size];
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

    /**
     * A term can be null after unparcelling, because readString returns null when null was
     * written, which replaces the empty-string default.
     */
    public boolean isValid(){
        return useTerm != null && privacyTerm != null;
    }
}
