/*
 * Parcelable response combining a SpaceInfo, a LuvLetter and a comment list with the Response base
 * fields. The parcel layout is base fields, then spaceInfo, letter and commentList. The
 * constructor must consume them in that same sequence, or later reads pick up the wrong data.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class GetLuvLetterFromHistoryResponse extends Response implements Parcelable {
    SpaceInfo spaceInfo = null;
    LuvLetter letter = null;
    ArrayList<Comment> commentList = null;

    protected GetLuvLetterFromHistoryResponse(Parcel in) {
        super(in);
        // Each nested Parcelable is read with its own class's loader so its CREATOR can be
        // resolved.
        spaceInfo = in.readParcelable(SpaceInfo.class.getClassLoader());
        letter = in.readParcelable(LuvLetter.class.getClassLoader());
        commentList = in.createTypedArrayList(Comment.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(spaceInfo, flags);
        dest.writeParcelable(letter, flags);
        dest.writeTypedList(commentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLuvLetterFromHistoryResponse> CREATOR = new Creator<GetLuvLetterFromHistoryResponse>() {
        @Override
        public GetLuvLetterFromHistoryResponse createFromParcel(Parcel in) {
            return new GetLuvLetterFromHistoryResponse(in);
        }

        @Override
        public GetLuvLetterFromHistoryResponse[] newArray(int size) {
            return new GetLuvLetterFromHistoryResponse[size];
        }
    };

    /**
     * Valid only when every part came back non-null; an empty comment list still passes.
     */
    public boolean isValid() {
        return spaceInfo!=null && letter!=null && commentList!=null;
    }
}
