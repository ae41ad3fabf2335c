/*
 * Carries the photo path sent back after a photo change, and moves it through Android parcels
 * after the fields of its Response base.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ChangePhotoResponse extends Response implements Parcelable {
    String photoPath = "";

    /**
     * The base fields are read first, then the path, matching the order writeToParcel uses;
     * changing one order without the other misreads the parcel.
     */
    protected ChangePhotoResponse(Parcel in) {
        super(in);
        photoPath = in.readString();
    }

    public static final Creator<ChangePhotoResponse> CREATOR = new Creator<ChangePhotoResponse>() {
        @Override
        public ChangePhotoResponse createFromParcel(Parcel in) {
            return new ChangePhotoResponse(in);
        }

        @Override
        public ChangePhotoResponse[] newArray(int size) {
            return new ChangePhotoResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(photoPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True unless the parcel held a null string; an empty path still counts as valid.
     */
    public boolean isValid() {
        return photoPath != null;
    }
}
