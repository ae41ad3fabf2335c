/*
 * Returns a status value and the deleted post's number after a combined post-delete and staff-drop
 * request, serialised as a Parcel after the Response base fields.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/*
    게시글 삭제 및 스태프 강퇴 응답 
 */
@Data
public class DeleteBoardAndDropStaffResponse extends Response implements Parcelable{

    int status = 0; // 결과값
    int boardNum = 0; // 삭제된 게시글 번호

    /**
     * Reads super's fields, then status, then boardNum, the same order writeToParcel uses;
     * swapping the two reads would silently exchange their values.
     */
    protected DeleteBoardAndDropStaffResponse(Parcel in) {
        super( in );
        status = in.readInt();
        boardNum = in.readInt();
    }

    public static final Creator<DeleteBoardAndDropStaffResponse> CREATOR = new Creator<DeleteBoardAndDropStaffResponse>() {
        @Override
        public DeleteBoardAndDropStaffResponse createFromParcel(Parcel in) {
            return new DeleteBoardAndDropStaffResponse(in);
        }

        @Override
        public DeleteBoardAndDropStaffResponse[] newArray(int size) {
            return new DeleteBoardAndDropStaffResponse[size];
        }
    };


    public boolean isValid()
    {
        // No field is checked, so every instance counts as valid.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(status);
        dest.writeInt(boardNum);
    }
}
