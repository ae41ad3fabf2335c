/*
 * Response holding a letter number and a like count after the Response fields, passed between
 * components as a Parcelable. The Parcel constructor is the only constructor, and Lombok equality
 * leaves out the superclass fields.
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
public class LikeLuvLetterResponse extends Response implements Parcelable {
    int letterNum = 0;
    int likeCount = 0;

    public static final Creator<LikeLuvLetterResponse> CREATOR = new Creator<LikeLuvLetterResponse>() {
        @Override
        public LikeLuvLetterResponse createFromParcel(Parcel in) {
            return new LikeLuvLetterResponse(in);
        }

        @Override
        public LikeLuvLetterResponse[] newArray(int size) {
            return new LikeLuvLetterResponse[size];
        }
    };

    // Calls the superclass first so the parcel cursor sits past the Response data before the two
    // ints are read.
    protected LikeLuvLetterResponse(Parcel in) {
        super(in);
        letterNum = in.readInt();
        likeCount = in.readInt();   
    }

    // Always true, because both fields are primitives.
    public boolean isValid() {
        return true;
    }

    public int describeContents() {
        return 0;
    }

    // Writes the superclass data, then letterNum and likeCount, in the order the constructor reads
    // them.
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(letterNum);
        dest.writeInt(likeCount);
    }
}
