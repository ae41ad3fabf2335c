/*
 * Holds the task and board numbers returned when a board is revoked, on top of the fields that
 * Response carries, and passes them through a Parcel. The Parcel constructor reads the Response
 * part first through super(in) and then taskNum and boardNum, mirroring the order in
 * writeToParcel.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class RevokeBoardResponse extends Response implements Parcelable {
    int taskNum = 0; /* 덕질 번호 */
    int boardNum = 0; /* 게시글 리스트번호 */

    /**
     * This is the only declared constructor, so instances come from a Parcel, usually through
     * CREATOR.
     */
    protected RevokeBoardResponse(Parcel in) {
        super(in);
        taskNum = in.readInt();
        boardNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(taskNum);
        dest.writeInt(boardNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RevokeBoardResponse> CREATOR = new Parcelable.Creator<RevokeBoardResponse>() {
        @Override
        public RevokeBoardResponse createFromParcel(Parcel in) {
            return new RevokeBoardResponse(in);
        }

        @Override
        public RevokeBoardResponse[] newArray(int size) {
            return new RevokeBoardResponse[size];
        }
    };

    /**
     * Accepts every instance; no field is checked.
     */
    public boolean isValid() {
        return true;
    }
}
