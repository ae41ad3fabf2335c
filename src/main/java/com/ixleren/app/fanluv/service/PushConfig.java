/*
 * Parcelable holder for five string flags, each defaulting to an empty string. Lombok @Data
 * supplies accessors, equality and toString. The Parcel constructor and writeToParcel must move
 * the fields in one shared fixed order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class PushConfig implements Parcelable {
    private String myLetterBestLetterYn = "";
    private String myLetterCommentYn = "";
    private String letterMyCommentReplyYn = "";
    private String myBoardCommentYn = "";
    private String boardMyCommentReplyYn = "";

    /**
     * True only when all five fields are non-null. Empty strings pass, so "" is not treated as
     * missing.
     */
    public boolean isValid() {
        return !(myLetterBestLetterYn == null
                || myLetterCommentYn == null
                || letterMyCommentReplyYn == null
                || myBoardCommentYn == null
                || boardMyCommentReplyYn == null);
    }

    public PushConfig() {
    }

    /**
     * Reads the fields in the exact order that writeToParcel writes them. Because every field is a
     * string, a mismatch would not throw; it would silently put values into the wrong fields.
     */
    public PushConfig(Parcel in) {
        myLetterBestLetterYn = in.readString();
        myLetterCommentYn = in.readString();
        letterMyCommentReplyYn = in.readString();
        myBoardCommentYn = in.readString();
        boardMyCommentReplyYn = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(myLetterBestLetterYn);
        dest.writeString(myLetterCommentYn);
        dest.writeString(letterMyCommentReplyYn);
        dest.writeString(myBoardCommentYn);
        dest.writeString(boardMyCommentReplyYn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushConfig> CREATOR = new Creator<PushConfig>() {
        @Override
        public PushConfig createFromParcel(Parcel in) {
            return new PushConfig(in);
        }

        @Override
        public PushConfig[] newArray(int size) {
            return new PushConfig[size];
        }
    };
}
