/*
 * Carries two SpaceInfo lists, onrooms and offrooms, after the base Response fields and moves them
 * through a Parcel. The constructor reads the base fields, then onrooms, then offrooms, matching
 * the order writeToParcel uses, so adding a field means changing both methods the same way.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class SearchSpaceRoomResponse extends Response implements Parcelable {

    ArrayList<SpaceInfo> onrooms = null;
    ArrayList<SpaceInfo> offrooms = null;

    /**
     * Both lists must be non-null; empty lists pass, so a response with no entries in either list
     * is still valid.
     */
    public boolean isValid() {
        if (onrooms == null) {
            return false;
        }
        if (offrooms == null) {
            return false;
        }

        return true;
    }

    protected SearchSpaceRoomResponse(Parcel in) {
        super(in);

        // A null list written by writeTypedList comes back as null, which keeps isValid false
        // after the round trip.
        onrooms = in.createTypedArrayList(SpaceInfo.CREATOR);
        offrooms = in.createTypedArrayList(SpaceInfo.CREATOR);
    }

    public static final Creator<SearchSpaceRoomResponse> CREATOR = new Creator<SearchSpaceRoomResponse>() {
        @Override
        public SearchSpaceRoomResponse createFromParcel(Parcel in) {
            return new SearchSpaceRoomResponse(in);
        }

        @Override
        public SearchSpaceRoomResponse[] newArray(int size) {
            return new SearchSpaceRoomResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeTypedList(onrooms);
        dest.writeTypedList(offrooms);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
