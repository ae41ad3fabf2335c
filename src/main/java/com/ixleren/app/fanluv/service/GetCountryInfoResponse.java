/*
 * Carries a list of CountryInfo entries alongside the Response fields and passes them through an
 * Android Parcel. The constructor reads in the same order writeToParcel writes, superclass fields
 * first.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetCountryInfoResponse extends Response implements Parcelable {

    ArrayList<CountryInfo> countryInfos = null;

    protected GetCountryInfoResponse(Parcel in) {
        super(in);
        countryInfos = in.createTypedArrayList(CountryInfo.CREATOR);
    }

    public static final Creator<GetCountryInfoResponse> CREATOR = new Creator<GetCountryInfoResponse>() {
        @Override
        public GetCountryInfoResponse createFromParcel(Parcel in) {
            return new GetCountryInfoResponse(in);
        }

        @Override
        public GetCountryInfoResponse[] newArray(int size) {
            return new GetCountryInfoResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(countryInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True whenever the list exists, even when empty; only a list left null, or written as null
     * and read back, gives false.
     */
    public boolean isValid() {
        if( countryInfos != null ) {
            return true;
        }
        return false;
    }
}
