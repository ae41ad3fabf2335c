/*
 * Adds a status code, a UserHeart and a SpaceInfo to the base Response and moves them through a
 * Parcel. Base fields go first, then status, heart and space info, in the same order on read and
 * write.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class EnterHouse3Response extends Response implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    int status = 0;
    UserHeart userHeart = null;
    SpaceInfo spaceInfo = null;

    protected EnterHouse3Response(Parcel p) {
        super(p);
        // status is read before the two parcelables because writeToParcel writes it first, and
        // swapping either side would misread the stream.
        status = p.readInt();
        userHeart = (UserHeart)p.readParcelable(UserHeart.class.getClassLoader());
        spaceInfo = (SpaceInfo)p.readParcelable(SpaceInfo.class.getClassLoader());
    }
    public static final Creator<EnterHouse3Response> CREATOR = new Creator<EnterHouse3Response>() {
        @Override
        public EnterHouse3Response createFromParcel(Parcel in) {
            return new EnterHouse3Response(in);
        }

        @Override
        public EnterHouse3Response[] newArray(int size) {
            return new EnterHouse3Response[size];
        }
    };

    /**
     * status is not checked, so any value, zero included, passes as long as both objects are
     * present.
     */
    public boolean isValid() {
        return userHeart != null && spaceInfo != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(status);
        dest.writeParcelable(userHeart, flags);
        dest.writeParcelable(spaceInfo, flags);
    }
}
