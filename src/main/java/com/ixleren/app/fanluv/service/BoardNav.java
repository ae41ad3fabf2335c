/*
 * Pairs a board number with a JSON string as a small Parcelable with Lombok accessors. It is
 * written and read the same way as Board, boardNum first and then json.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 *     BoardNav {
 *     - boardNum: number;
 *     ?? json: string;
 * }
 */
@Data
public class BoardNav implements Parcelable {
    private int boardNum       = 0;
    private String json  = "";

    public static final Creator<BoardNav> CREATOR =
            new Creator<BoardNav>() {
                public BoardNav createFromParcel(Parcel in) {
                    return new BoardNav(in);
                }

                public BoardNav[] newArray(int size) {
                    return new BoardNav[size];
                }
            };

    public BoardNav() {
    }

    /**
     * Reads in the same order writeToParcel writes, so the two must change together.
     */
    public BoardNav(Parcel in) {
        boardNum = in.readInt();
        json = in.readString();
    }

    /**
     * Only json can be null here; boardNum is a primitive.
     */
    public boolean isValid() {
        return json != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(boardNum);
        dest.writeString(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
