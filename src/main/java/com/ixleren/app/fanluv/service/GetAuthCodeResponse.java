/*
 * Parcelable response holding an auth code and a remain count, written after the parent Response's
 * part in the order authCode then remain.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class GetAuthCodeResponse extends Response implements Parcelable {
    int authCode = 0;
    int remain = 0;

    /**
     * Always true, since both fields are primitives with no missing state.
     */
    public boolean isValid() {
        return true;
    }

    // parcelable
    protected GetAuthCodeResponse(Parcel in) {
        super(in);
        // Read order must match writeToParcel exactly; swapping these two lines would silently
        // exchange the two values.
        authCode = in.readInt();
        remain = in.readInt();
    }

    public static final Creator<GetAuthCodeResponse> CREATOR = new Creator<GetAuthCodeResponse>() {
        @Override
        public GetAuthCodeResponse createFromParcel(Parcel in) {
            return new GetAuthCodeResponse(in);
        }

        @Override
        public GetAuthCodeResponse[] newArray(int size) {
            return new GetAuthCodeResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(authCode);
        dest.writeInt(remain);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
