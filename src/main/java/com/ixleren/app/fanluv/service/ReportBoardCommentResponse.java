/*
 * Reply to a comment report, parcelled as the base Response state followed by three ints: comment
 * number, parent comment number and status. The protected constructor reads them in the same order
 * that writeToParcel writes them, and CREATOR uses it to rebuild instances.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

// 게시글 덧글의 신고
@Data
public class ReportBoardCommentResponse extends Response implements Parcelable {
    protected ReportBoardCommentResponse(Parcel in) {
        super(in);
        // These reads must stay in step with writeToParcel: base fields first, then commentNum,
        // parentCommentNum and status. Reordering either side would shift every value.
        commentNum = in.readInt();
        parentCommentNum = in.readInt();
        status = in.readInt();
    }

    public static final Creator<ReportBoardCommentResponse> CREATOR = new Creator<ReportBoardCommentResponse>() {
        @Override
        public ReportBoardCommentResponse createFromParcel(Parcel in) {
            return new ReportBoardCommentResponse(in);
        }

        @Override
        public ReportBoardCommentResponse[] newArray(int size) {
            return new ReportBoardCommentResponse[size];
        }
    };

    public boolean isValid() {
        return true;
    }

    int commentNum = 0;
    int parentCommentNum = 0;
    int status = 0;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(commentNum);
        dest.writeInt(parentCommentNum);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
