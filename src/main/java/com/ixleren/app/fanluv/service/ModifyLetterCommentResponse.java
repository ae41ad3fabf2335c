/*
 * Extends Response with a letter number and a comment number, parcelled as two ints after the
 * superclass fields.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ModifyLetterCommentResponse extends Response implements Parcelable {
    int letterNum = 0;
    int commentNum = 0;

    protected ModifyLetterCommentResponse(Parcel in) {
        super(in);
        letterNum = in.readInt();
        commentNum = in.readInt();
    }

    public static final Creator<ModifyLetterCommentResponse> CREATOR = new Creator<ModifyLetterCommentResponse>() {
        @Override
        public ModifyLetterCommentResponse createFromParcel(Parcel in) {
            return new ModifyLetterCommentResponse(in);
        }

        @Override
        public ModifyLetterCommentResponse[] newArray(int size) {
            return new ModifyLetterCommentResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Always true: neither int can be null, so every response passes, even with both numbers at
     * zero.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Same order the constructor reads: letter number first, then comment number.
        dest.writeInt(letterNum);
        dest.writeInt(commentNum);
    }
}
