/*
 * Parcelable response carrying a status code plus user-heart and space info; the parent Response
 * writes its own part first, then these three fields follow in a fixed order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class EnterRoom3Response extends Response implements Parcelable {
    int status = 0;
    UserHeart userHeart = null;
    SpaceInfo spaceInfo = null;

    /**
     * Valid only when both nested objects arrived; status is not checked, so a nonzero status with
     * both objects present still passes.
     */
    public boolean isValid() {
        return userHeart != null && spaceInfo != null;
    }

    // parcelable
    protected EnterRoom3Response(Parcel in) {
        super(in);
        status = in.readInt();
        // Each nested object is read with its own class's loader, in the order writeToParcel
        // writes them.
        userHeart = in.readParcelable(UserHeart.class.getClassLoader());
        spaceInfo = in.readParcelable(SpaceInfo.class.getClassLoader());
    }

    public static final Creator<EnterRoom3Response> CREATOR = new Creator<EnterRoom3Response>() {
        @Override
        public EnterRoom3Response createFromParcel(Parcel in) {
            return new EnterRoom3Response(in);
        }

        @Override
        public EnterRoom3Response[] newArray(int size) {
            return new EnterRoom3Response[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(status);
        dest.writeParcelable(userHeart, flags);
        dest.writeParcelable(spaceInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
