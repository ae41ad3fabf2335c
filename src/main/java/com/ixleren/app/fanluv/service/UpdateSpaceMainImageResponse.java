/*
 * Response to a space main-image change that adds one image path to the Response base and moves it
 * through a Parcel. writeToParcel emits the base fields and then the path, and the Parcel
 * constructor reads them back in the same order, so any new field must sit at the same position on
 * both sides.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 스페이스 대표 이미지 변경 응답
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class UpdateSpaceMainImageResponse extends Response implements Parcelable {

    //region parcelable implement
    public static final Creator<UpdateSpaceMainImageResponse> CREATOR = new Creator<UpdateSpaceMainImageResponse>() {
        @Override
        public UpdateSpaceMainImageResponse createFromParcel(Parcel in) {
            return new UpdateSpaceMainImageResponse(in);
        }

        @Override
        public UpdateSpaceMainImageResponse[] newArray(int size) {
            return new UpdateSpaceMainImageResponse[size];
        }
    };

    protected UpdateSpaceMainImageResponse(Parcel in) {
        super(in);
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
        // Null arises only when null was parceled in or set through the setter. The default empty
        // string counts as valid.
        return mainImagePath != null;
    }
}
