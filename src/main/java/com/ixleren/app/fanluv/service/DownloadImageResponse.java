/*
 * Parcelable reply that adds no fields to Response, so parceling only delegates to the base
 * constructor and to writeToParcel. The Creator rebuilds an instance from a Parcel by calling that
 * constructor.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DownloadImageResponse extends Response implements Parcelable {
        protected DownloadImageResponse(Parcel in) {
                super(in);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                super.writeToParcel(dest, flags);
        }

        @Override
        public int describeContents() {
                return 0;
        }

        public static final Creator<DownloadImageResponse> CREATOR = new Creator<DownloadImageResponse>() {
                @Override
                public DownloadImageResponse createFromParcel(Parcel in) {
                        return new DownloadImageResponse(in);
                }

                @Override
                public DownloadImageResponse[] newArray(int size) {
                        return new DownloadImageResponse[size];
                }
        };

        /**
         * Returns true unconditionally, since there are no fields of its own to check.
         */
        public boolean isValid(){
                return true;
        }
}
