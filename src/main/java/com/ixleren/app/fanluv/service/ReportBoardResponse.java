/*
 * Reply to a post report that adds one int, the post number, after the base Response state in the
 * parcel. CREATOR rebuilds it through the protected constructor, and isValid accepts every
 * instance.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

// 게시글의 신고
@Data
public class ReportBoardResponse extends Response implements Parcelable {
    protected ReportBoardResponse(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel appends boardNum after the base fields.
        boardNum = in.readInt();
    }

    public static final Creator<ReportBoardResponse> CREATOR = new Creator<ReportBoardResponse>() {
        @Override
        public ReportBoardResponse createFromParcel(Parcel in) {
            return new ReportBoardResponse(in);
        }

        @Override
        public ReportBoardResponse[] newArray(int size) {
            return new ReportBoardResponse[size];
        }
    };

    public boolean isValid() {
        return true;
    }

    int boardNum = 0;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(boardNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
