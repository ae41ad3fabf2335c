/*
 * Response to a special-board change that holds a list of house board types after the Response
 * base data. The list is written as a typed list and rebuilt with HouseBoardType.CREATOR, in the
 * same order on both sides. isValid treats the response as usable only once the list is non-null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 스페셜 보드 변경 응답
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class UpdateSpecialBoardResponse extends Response implements Parcelable {

    //region parcelable implement
    public static final Creator<UpdateSpecialBoardResponse> CREATOR = new Creator<UpdateSpecialBoardResponse>() {
        @Override
        public UpdateSpecialBoardResponse createFromParcel(Parcel in) {
            return new UpdateSpecialBoardResponse(in);
        }

        @Override
        public UpdateSpecialBoardResponse[] newArray(int size) {
            return new UpdateSpecialBoardResponse[size];
        }
    };

    protected UpdateSpecialBoardResponse(Parcel in) {
        super(in);
        // createTypedArrayList returns null when writeTypedList was given a null list, so a
        // missing list survives the round trip as null.
        boardTypeList = in.createTypedArrayList(HouseBoardType.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(boardTypeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    //endregion


    /**
     * 하우스 보드 타입 목록
     */
    ArrayList<HouseBoardType> boardTypeList = null;


    public boolean isValid() {
        return boardTypeList != null;
    }
}
