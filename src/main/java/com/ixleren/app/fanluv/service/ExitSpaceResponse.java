/*
 * Parcelable response whose only own field is a space id, serialized after whatever the parent
 * Response writes.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ExitSpaceResponse extends Response implements Parcelable {
    int spaceId = 0;

    /**
     * Always true, because no field here can be missing in a way that makes the response unusable.
     */
    public boolean isValid() {
        return true;
    }

    // parcelable
    protected ExitSpaceResponse(Parcel in) {
        // The parent's fields must be read first so this int lines up with the order writeToParcel
        // uses.
        super(in);
        spaceId = in.readInt();
    }

    public static final Creator<ExitSpaceResponse> CREATOR = new Creator<ExitSpaceResponse>() {
        @Override
        public ExitSpaceResponse createFromParcel(Parcel in) {
            return new ExitSpaceResponse(in);
        }

        @Override
        public ExitSpaceResponse[] newArray(int size) {
            return new ExitSpaceResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(spaceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
