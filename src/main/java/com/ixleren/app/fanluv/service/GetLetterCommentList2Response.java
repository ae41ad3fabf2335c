/*
 * Wraps a Comment list with the base Response fields and parcels it. The Parcel constructor
 * mirrors writeToParcel, reading the base data first and then the typed list, and CREATOR routes
 * unparcelling to it.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetLetterCommentList2Response extends Response implements Parcelable {
    ArrayList<Comment> commentList = null;

    public boolean isValid() {
        // Only a null list fails; a null written by writeTypedList reads back as null and so stays
        // invalid, while an empty list passes.
        return commentList != null;
    }

    protected GetLetterCommentList2Response(Parcel in) {
        super(in);
        commentList = in.createTypedArrayList(Comment.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(commentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLetterCommentList2Response> CREATOR = new Creator<GetLetterCommentList2Response>() {
        @Override
        public GetLetterCommentList2Response createFromParcel(Parcel in) {
            return new GetLetterCommentList2Response(in);
        }

        @Override
        public GetLetterCommentList2Response[] newArray(int size) {
            return new GetLetterCommentList2Response[size];
        }
    };
}
