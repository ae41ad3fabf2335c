/*
 * Holds the space info, letter and comments returned for a letter opened from a notification, and
 * passes them through a Parcel. The Response base part is written first, then spaceInfo, letter
 * and commentList. The protected Parcel constructor, reached through CREATOR, must read them back
 * in exactly that order. Lombok's generated equality and toString cover only the fields declared
 * in this class.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @EqualsAndHashCode @ToString
public class GetLetterFromNotifyResponse extends Response implements android.os.Parcelable {

    @Setter
    SpaceInfo spaceInfo = null;
    @Setter
    Letter letter = null;
    @Setter
    ArrayList<Comment> commentList = null;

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

    protected GetLetterFromNotifyResponse(Parcel in) {
        super(in);

        spaceInfo = in.readParcelable(SpaceInfo.class.getClassLoader());
        letter = in.readParcelable(Letter.class.getClassLoader());
        commentList = in.createTypedArrayList(Comment.CREATOR);
    }

    public static final Creator<GetLetterFromNotifyResponse> CREATOR = new Creator<GetLetterFromNotifyResponse>() {
        @Override
        public GetLetterFromNotifyResponse createFromParcel(Parcel in) {
            return new GetLetterFromNotifyResponse(in);
        }

        @Override
        public GetLetterFromNotifyResponse[] newArray(int size) {
            return new GetLetterFromNotifyResponse[size];
        }
    };


    /**
     * An empty commentList still passes. Only a null field fails, such as one left at its default
     * or read back as null from the Parcel.
     */
    public boolean isValid() {
        return spaceInfo != null && letter != null && commentList != null;
    }
}
