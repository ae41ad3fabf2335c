/*
 * Reply to a letter report that appends one int, boardNum, after the base Response state. The
 * protected constructor reads it back in the same order for CREATOR, and isValid returns true for
 * any instance.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

// 편지글의 신고
@Data
public class ReportLetterResponse extends Response implements Parcelable {
    protected ReportLetterResponse(Parcel in) {
        super(in);
        boardNum = in.readInt();
    }

    public static final Creator<ReportLetterResponse> CREATOR = new Creator<ReportLetterResponse>() {
        @Override
        public ReportLetterResponse createFromParcel(Parcel in) {
            return new ReportLetterResponse(in);
        }

        @Override
        public ReportLetterResponse[] newArray(int size) {
            return new ReportLetterResponse[size];
        }
    };

    public boolean isValid() {
        return true;
    }

    int boardNum = 0;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first so the constructor's super(in) consumes it before reading
        // boardNum.
        super.writeToParcel(dest, flags);
        dest.writeInt(boardNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
