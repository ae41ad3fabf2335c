/*
 * Response to liking a letter, carrying a letter number, type, three like counts and the string
 * bookYn on top of the Response fields. It moves between components as a Parcelable, and the
 * Parcel constructor reads back exactly what writeToParcel writes.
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
public class LikeLetterResponse extends Response implements Parcelable {

    int letterNum = 0;
    int letterType = 0;
    int likeCount = 0;
    int bestLikeCount = 0;
    String bookYn = "";
    int bookLikeCount = 0;

    public static final Creator<LikeLetterResponse> CREATOR = new Creator<LikeLetterResponse>() {
        @Override
        public LikeLetterResponse createFromParcel(Parcel in) {
            return new LikeLetterResponse(in);
        }

        @Override
        public LikeLetterResponse[] newArray(int size) {
            return new LikeLetterResponse[size];
        }
    };

    // After the superclass fields, reads four ints, a string and one more int; bookYn sits between
    // the counts, so its position must match writeToParcel.
    protected LikeLetterResponse(Parcel in) {
        super(in);
        letterNum = in.readInt();
        letterType = in.readInt();
        likeCount = in.readInt();
        bestLikeCount = in.readInt();
        bookYn = in.readString();
        bookLikeCount = in.readInt();
    }

    // Valid unless bookYn is null, which a parcel with a null string or the setter can cause.
    public boolean isValid() {
        return bookYn != null;
    }

    public int describeContents() {
        return 0;
    }

    // Overrides Parcelable even without the annotation; the superclass part goes first, then the
    // fields in constructor order.
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(letterNum);
        dest.writeInt(letterType);
        dest.writeInt(likeCount);
        dest.writeInt(bestLikeCount);
        dest.writeString(bookYn);
        dest.writeInt(bookLikeCount);
    }
}
