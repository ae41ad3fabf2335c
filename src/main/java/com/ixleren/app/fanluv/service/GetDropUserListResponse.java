/*
 * Wraps a DropUserInfo list with the Response fields for transport in an Android Parcel. Field
 * order is fixed both when writing and when reading back: superclass state first, then the typed
 * list.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetDropUserListResponse extends Response implements Parcelable {

    ArrayList<DropUserInfo> dropUsers = null;

    protected GetDropUserListResponse(Parcel in) {
        super(in);
        // Must stay after super(in), since the Parcel cursor reaches the list only once the
        // superclass has consumed its own fields.
        dropUsers = in.createTypedArrayList(DropUserInfo.CREATOR);

    }

    public static final Creator<GetDropUserListResponse> CREATOR = new Creator<GetDropUserListResponse>() {
        @Override
        public GetDropUserListResponse createFromParcel(Parcel in) {
            return new GetDropUserListResponse(in);
        }

        @Override
        public GetDropUserListResponse[] newArray(int size) {
            return new GetDropUserListResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(dropUsers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isValid() {
        if( dropUsers != null ) {
            return true;
        }
        return false;
    }
}
