/*
 * Describes one saved board entry (id, subject, creation time and checked flag) that can be passed
 * between Android components as a Parcelable or stored as a JSON list through Gson.
 */
package com.ixleren.app.fanluv.editor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;
import lombok.Data;

@Data
public class BoardSaveItem implements Parcelable {

    /**
     * Starts at -1 unless a constructor or the parcel sets it.
     */
    int boardId = -1;
    boolean checked;
    String subject;
    String createDt;

    public BoardSaveItem() {

    }

    public BoardSaveItem(int boardId, String subject, String createDt, boolean checked) {
        this.boardId = boardId;
        this.subject = subject;
        this.createDt = createDt;
        this.checked = checked;
    }

    public static String toJson(List<BoardSaveItem> items) {

        // A null list fails the junit assertion instead of being serialized.
        Assert.assertNotNull(items);

        Gson gson = new Gson();
        String json = gson.toJson(items);
        return json;
    }

    public static ArrayList<BoardSaveItem> fromJson(String json) {

        Gson gson = new Gson();
        // The anonymous TypeToken keeps the element type, so Gson builds BoardSaveItem objects
        // rather than generic maps.
        ArrayList<BoardSaveItem> list = gson.fromJson(json, new TypeToken<ArrayList<BoardSaveItem>>() {
        }.getType());

        return list;

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(boardId);
        // checked travels as byte 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte((byte) (checked ? 1 : 0));
        parcel.writeString(subject);
        parcel.writeString(createDt);

    }

    public static final Parcelable.Creator<BoardSaveItem> CREATOR = new Parcelable.Creator<BoardSaveItem>() {

            @Override
            public BoardSaveItem createFromParcel(Parcel in) {
                return new BoardSaveItem(in);
            }

            @Override
            public BoardSaveItem[] newArray(int size) {
                return new BoardSaveItem[size];
            }
        };

    /**
     * Must read in exactly the order writeToParcel writes: int, byte, then subject and createDt.
     */
    protected BoardSaveItem(Parcel in) {

        boardId = in.readInt();
        checked = in.readByte() != 0;
        subject = in.readString();
        createDt = in.readString();
    }

}
