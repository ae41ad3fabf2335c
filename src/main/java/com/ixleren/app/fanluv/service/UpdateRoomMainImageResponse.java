/*
 * Response to a room main-image change that carries the new image path on top of the Response base
 * fields. The Parcel constructor and writeToParcel use the same order: base fields first, then
 * mainImagePath.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 방 대표 이미지 변경 응답
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class UpdateRoomMainImageResponse extends Response implements Parcelable {

    //region parcelable implement
    public static final Creator<UpdateRoomMainImageResponse> CREATOR = new Creator<UpdateRoomMainImageResponse>() {
        @Override
        public UpdateRoomMainImageResponse createFromParcel(Parcel in) {
            return new UpdateRoomMainImageResponse(in);
        }

        @Override
        public UpdateRoomMainImageResponse[] newArray(int size) {
            return new UpdateRoomMainImageResponse[size];
        }
    };

    protected UpdateRoomMainImageResponse(Parcel in) {
        super(in);
        // This read comes after super(in) because writeToParcel writes the path after the base
        // data. readString gives null if null was written, and isValid then reports false.
        mainImagePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mainImagePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    //endregion


    /**
     * 대표 이미지 경로
     */
    String mainImagePath = "";


    public boolean isValid() {
        // An empty string passes this check; only null fails.
        return mainImagePath != null;
    }
}
