/*
 * Holds a letter read from history together with its space info and comment list, and carries them
 * through a Parcel. writeToParcel writes the Response base part, then spaceInfo, letter and
 * commentList. The Parcel constructor reads them in that same order after super(in), so adding or
 * moving a field means editing both methods alike. isValid needs all three fields non-null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @EqualsAndHashCode @ToString
public class GetLetterFromHistoryResponse extends Response implements android.os.Parcelable {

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

    protected GetLetterFromHistoryResponse(Parcel in) {
        super(in);

        // readParcelable uses the class loader of the expected type to resolve the class name
        // stored by writeParcelable; a null that was written comes back as null.
        spaceInfo = in.readParcelable(SpaceInfo.class.getClassLoader());
        letter = in.readParcelable(Letter.class.getClassLoader());
        commentList = in.createTypedArrayList(Comment.CREATOR);
    }

    public static final Creator<GetLetterFromHistoryResponse> CREATOR = new Creator<GetLetterFromHistoryResponse>() {
        @Override
        public GetLetterFromHistoryResponse createFromParcel(Parcel in) {
            return new GetLetterFromHistoryResponse(in);
        }

        @Override
        public GetLetterFromHistoryResponse[] newArray(int size) {
            return new GetLetterFromHistoryResponse[size];
        }
    };


    public boolean isValid() {
        return spaceInfo != null && letter != null && commentList != null;
    }
}
