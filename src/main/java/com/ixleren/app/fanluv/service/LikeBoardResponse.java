/*
 * Response carrying a board number and a like count on top of the fields of Response, transferable
 * as a Parcelable. The only constructor takes a Parcel, so instances come from CREATOR or
 * subclasses. Lombok equality ignores the superclass fields.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@Getter
@Setter
@ToString
@SuppressWarnings({ "WeakerAccess", "unused" })
public class LikeBoardResponse extends Response implements Parcelable {

    int boardNum = 0;
    int likeCount = 0;

    public static final Creator<LikeBoardResponse> CREATOR = new Creator<LikeBoardResponse>() {
        @Override
        public LikeBoardResponse createFromParcel(Parcel in) {
            return new LikeBoardResponse(in);
        }

        @Override
        public LikeBoardResponse[] newArray(int size) {
            return new LikeBoardResponse[size];
        }
    };

    // The superclass reads its own fields first, so the parcel must hold the Response data before
    // boardNum and likeCount.
    protected LikeBoardResponse(Parcel in) {
        super(in);
        boardNum = in.readInt();
        likeCount = in.readInt();
    }

    // Always true, since neither field is a reference that could be null.
    public boolean isValid() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data is written first, matching the read order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(boardNum);
        dest.writeInt(likeCount);
    }
}
