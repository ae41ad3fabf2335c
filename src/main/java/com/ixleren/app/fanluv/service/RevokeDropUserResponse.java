/*
 * Holds the task number and nickname returned when a dropped user is revoked, on top of the fields
 * that Response carries, and passes them through a Parcel. Reading and writing both handle the
 * Response part first, then taskNum, then nickname, so the two orders must stay matched.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class RevokeDropUserResponse extends Response implements Parcelable {
    int taskNum = 0; /* 덕질 번호 */
    String nickname = ""; /* 닉네임 */

    protected RevokeDropUserResponse(Parcel in) {
        super(in);
        taskNum = in.readInt();
        nickname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(taskNum);
        dest.writeString(nickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RevokeDropUserResponse> CREATOR = new Parcelable.Creator<RevokeDropUserResponse>() {
        @Override
        public RevokeDropUserResponse createFromParcel(Parcel in) {
            return new RevokeDropUserResponse(in);
        }

        @Override
        public RevokeDropUserResponse[] newArray(int size) {
            return new RevokeDropUserResponse[size];
        }
    };

    /**
     * nickname starts as an empty string, so it is null only after a null was parceled in or set.
     */
    public boolean isValid() {
        return nickname != null;
    }
}
