/*
 * Holds a list of HistoryInfo entries on top of the base Response and moves it across an Android
 * Parcel. The Parcel constructor reads in exactly the order writeToParcel writes (base fields
 * first, then the list), and CREATOR sends unparcelling to that constructor.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetHistoryListResponse extends Response implements Parcelable {
    ArrayList<HistoryInfo> historyInfos = null;

    public boolean isValid() {
        // A null list, whether never set or parcelled as null, makes the response invalid; an
        // empty list still counts as valid.
        return historyInfos != null;
    }

    protected GetHistoryListResponse(Parcel in) {
        super(in);
        historyInfos = in.createTypedArrayList(HistoryInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(historyInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetHistoryListResponse> CREATOR = new Creator<GetHistoryListResponse>() {
        @Override
        public GetHistoryListResponse createFromParcel(Parcel in) {
            return new GetHistoryListResponse(in);
        }

        @Override
        public GetHistoryListResponse[] newArray(int size) {
            return new GetHistoryListResponse[size];
        }
    };
}
