/*
 * Parcelable response holding one Letter, a nowDt string and a comment list on top of the Response
 * base fields. The constructor reads back field by field in the order writeToParcel wrote, so a
 * new field must go at the same position in both.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class GetLetterResponse extends Response implements Parcelable {
    Letter letter = null;
    String nowDt = "";
    ArrayList<Comment> commentList = null;

    protected GetLetterResponse(Parcel in) {
        super(in);
        // Letter's class loader lets the parcel find its CREATOR; a null written by
        // writeParcelable is read back as null.
        letter = in.readParcelable(Letter.class.getClassLoader());
        nowDt = in.readString();
        commentList = in.createTypedArrayList(Comment.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(letter, flags);
        dest.writeString(nowDt);
        dest.writeTypedList(commentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLetterResponse> CREATOR = new Creator<GetLetterResponse>() {
        @Override
        public GetLetterResponse createFromParcel(Parcel in) {
            return new GetLetterResponse(in);
        }

        @Override
        public GetLetterResponse[] newArray(int size) {
            return new GetLetterResponse[size];
        }
    };

    /**
     * All three parts must be non-null; nowDt is checked because readString returns null if null
     * was written, despite the "" default.
     */
    public boolean isValid() {
        return letter!=null && nowDt!=null && commentList!=null;
    }
}
