/*
 * Carries the space info, a letter and a comment list returned for a notification, and moves them
 * across Android Parcels. writeToParcel stores the base Response fields first and then each field
 * in a fixed order, and the Parcel constructor reads them back in that same order. isValid reports
 * whether all three parts arrived.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetLuvLetterFromNotifyResponse extends Response implements Parcelable {
    SpaceInfo spaceInfo = null;
    LuvLetter letter = null;
    ArrayList<Comment> commentList = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.spaceInfo, flags);
        dest.writeParcelable(this.letter, flags);
        // A null list is written as a marker and read back as null, which isValid then rejects.
        dest.writeTypedList(this.commentList);
    }

    protected GetLuvLetterFromNotifyResponse(Parcel in) {
        super(in);
        this.spaceInfo = in.readParcelable(SpaceInfo.class.getClassLoader());
        this.letter = in.readParcelable(LuvLetter.class.getClassLoader());
        this.commentList = in.createTypedArrayList(Comment.CREATOR);
    }

    public static final Parcelable.Creator<GetLuvLetterFromNotifyResponse> CREATOR = new Parcelable.Creator<GetLuvLetterFromNotifyResponse>() {
        @Override
        public GetLuvLetterFromNotifyResponse createFromParcel(Parcel source) {
            return new GetLuvLetterFromNotifyResponse(source);
        }

        @Override
        public GetLuvLetterFromNotifyResponse[] newArray(int size) {
            return new GetLuvLetterFromNotifyResponse[size];
        }
    };

    public boolean isValid() {
        return spaceInfo != null && letter != null && commentList != null;
    }
}
