/*
 * Wraps a list of SpaceInfo entries on top of the base Response so the result can move between
 * Android components as a Parcel. The base fields are written and read first, then the list, and
 * both sides must keep that order or the list will be read from the wrong bytes.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class SearchSpaceHouseResponse extends Response implements Parcelable {

    ArrayList<SpaceInfo> houses = null;

    public boolean isValid() {
        if(houses == null) {
            return false;
        }

        return true;
    }

    protected SearchSpaceHouseResponse(Parcel in) {
        super(in);

        // A list written as null by writeTypedList is read back as null here, so isValid stays
        // false after the round trip.
        houses = in.createTypedArrayList(SpaceInfo.CREATOR);
    }

    public static final Creator<SearchSpaceHouseResponse> CREATOR = new Creator<SearchSpaceHouseResponse>() {
        @Override
        public SearchSpaceHouseResponse createFromParcel(Parcel in) {
            return new SearchSpaceHouseResponse(in);
        }

        @Override
        public SearchSpaceHouseResponse[] newArray(int size) {
            return new SearchSpaceHouseResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeTypedList(houses);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
