/*
 * Carries one letter, a date-time string and a comment list, parcelled after the base Response
 * fields in the order letter, string, comments. The Parcel constructor must read them back in
 * exactly that order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetLuvLetterResponse extends Response implements Parcelable {
    LuvLetter letter = null;
    String nowDt = "";
    ArrayList<Comment> commentList = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.letter, flags);
        dest.writeString(this.nowDt);
        dest.writeTypedList(this.commentList);
    }

    protected GetLuvLetterResponse(Parcel in) {
        super(in);
        this.letter = in.readParcelable(LuvLetter.class.getClassLoader());
        // Although nowDt defaults to an empty string, a null written here comes back as null, so
        // isValid checks it.
        this.nowDt = in.readString();
        this.commentList = in.createTypedArrayList(Comment.CREATOR);
    }

    public static final Parcelable.Creator<GetLuvLetterResponse> CREATOR = new Parcelable.Creator<GetLuvLetterResponse>() {
        @Override
        public GetLuvLetterResponse createFromParcel(Parcel source) {
            return new GetLuvLetterResponse(source);
        }

        @Override
        public GetLuvLetterResponse[] newArray(int size) {
            return new GetLuvLetterResponse[size];
        }
    };

    public boolean isValid() {
        // All three fields must be non-null, while empty strings and empty lists still pass.
        return letter != null && nowDt  != null && commentList != null;
    }
}
