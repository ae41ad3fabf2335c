/*
 * Carries the result of deleting a post, namely the number of the removed post, and parcels it
 * after the fields that Response writes.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/*
    게시물 삭제 응답 
 */
@Data
public class DelBoardHeadlineResponse extends Response implements Parcelable {

    int deletedBoardNum = 0; // 삭제된 게시글 번호

    /**
     * Base fields are read first through super, matching writeToParcel, which writes them before
     * deletedBoardNum. This Parcel constructor is the only constructor declared here.
     */
    protected DelBoardHeadlineResponse(Parcel in) {
        super( in );
        deletedBoardNum = in.readInt();
    }


    public static final Creator<DelBoardHeadlineResponse> CREATOR = new Creator<DelBoardHeadlineResponse>() {
        @Override
        public DelBoardHeadlineResponse createFromParcel(Parcel in) {
            return new DelBoardHeadlineResponse(in);
        }

        @Override
        public DelBoardHeadlineResponse[] newArray(int size) {
            return new DelBoardHeadlineResponse[size];
        }
    };


    /**
     * Accepts every instance, since the only field of its own is an int.
     */
    public boolean isValid()
    {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(deletedBoardNum);
    }
}
