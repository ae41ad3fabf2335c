/*
 * Parcelable response adding a user id to the auth code and remain count, serialized after the
 * parent Response's fields.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class GetAuthCodeWithEmailResponse extends Response implements Parcelable {
    String userId = "";
    int authCode = 0;
    int remain = 0;

    /**
     * Fails only when userId is null; a new instance starts with an empty string and passes, but a
     * parcel that carried a null string restores null and fails.
     */
    public boolean isValid() {
        return userId != null;
    }

    // parcelable
    protected GetAuthCodeWithEmailResponse(Parcel in) {
        super(in);
        // Values come back in the write order: userId, then authCode, then remain.
        userId = in.readString();
        authCode = in.readInt();
        remain = in.readInt();
    }

    public static final Creator<GetAuthCodeWithEmailResponse> CREATOR = new Creator<GetAuthCodeWithEmailResponse>() {
        @Override
        public GetAuthCodeWithEmailResponse createFromParcel(Parcel in) {
            return new GetAuthCodeWithEmailResponse(in);
        }

        @Override
        public GetAuthCodeWithEmailResponse[] newArray(int size) {
            return new GetAuthCodeWithEmailResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
        dest.writeInt(authCode);
        dest.writeInt(remain);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
