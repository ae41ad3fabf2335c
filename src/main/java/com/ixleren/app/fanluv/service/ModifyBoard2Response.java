/*
 * Extends Response with a board object and two board type numbers, moving them through Parcels
 * after the superclass fields.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ModifyBoard2Response extends Response implements Parcelable {
    Board board = null;
    int fromBoardType = 0;
    int toBoardType = 0;

    protected ModifyBoard2Response(Parcel in) {
        super(in);
        // Board's class loader is passed so its creator can be found; a null written board reads
        // back as null, which isValid treats as invalid.
        board = in.readParcelable(Board.class.getClassLoader());
        fromBoardType = in.readInt();
        toBoardType = in.readInt();
    }

    public static final Creator<ModifyBoard2Response> CREATOR = new Creator<ModifyBoard2Response>() {
        @Override
        public ModifyBoard2Response createFromParcel(Parcel in) {
            return new ModifyBoard2Response(in);
        }

        @Override
        public ModifyBoard2Response[] newArray(int size) {
            return new ModifyBoard2Response[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isValid() {
        return board != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The board, then the from type, then the to type must mirror the constructor's reads, or
        // the ints land in the wrong fields.
        dest.writeParcelable(board, flags);
        dest.writeInt(fromBoardType);
        dest.writeInt(toBoardType);
    }
}
