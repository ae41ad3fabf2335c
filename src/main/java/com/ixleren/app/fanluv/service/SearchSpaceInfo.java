/*
 * Holds an int id and two strings and flattens them to a Parcel as int, string, string, with
 * lombok supplying accessors, equals, hashCode and toString.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class SearchSpaceInfo implements Parcelable{

    private int spaceId = 0;
    private String starActivityName = "";
    private String photoPath = "";

    /**
     * Leaves every field at its default, spaceId 0 and both strings empty, so a new instance
     * already passes isValid.
     */
    public SearchSpaceInfo() {
    }

    /**
     * Only the two strings are checked; spaceId is a primitive and cannot be null, and empty
     * strings still count as valid.
     */
    public boolean isValid() {
        if (starActivityName == null) {
            return false;
        }
        if (photoPath == null) {
            return false;
        }

        return true;
    }

    public SearchSpaceInfo(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them; swapping the two
        // strings would silently exchange their values.
        spaceId = in.readInt();
        starActivityName = in.readString();
        photoPath = in.readString();
    }

    public static final Creator<SearchSpaceInfo> CREATOR = new Creator<SearchSpaceInfo>() {
        @Override
        public SearchSpaceInfo createFromParcel(Parcel in) {
            return new SearchSpaceInfo(in);
        }

        @Override
        public SearchSpaceInfo[] newArray(int size) {
            return new SearchSpaceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(spaceId);
        p.writeString(starActivityName);
        p.writeString(photoPath);
    }
}
