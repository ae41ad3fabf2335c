/*
 * Holds one user's profile and heart and rank counters as a Lombok data object that Android can
 * pass between components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same nine fields in the same order, and CREATOR hands that constructor to the framework when it
 * rebuilds an object.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class HouseUserInfo implements Parcelable {

    private String userId = "";
    private String nickname = "";
    private String photoPath = "";
    private String email = "";
    private int heartCount = 0;
    private int accmHeartCount = 0;
    private int rankPercent = 0;
    private int accmRankPercent = 0;
    private int staffType = 0;

    /**
     * Only the four String fields can be null, for example after a setter call with null or after
     * reading a parcel that held a null string; the int counters need no check.
     */
    public boolean isValid() {
        return userId != null
                && nickname != null
                && photoPath != null
                && email != null;
    }

    public HouseUserInfo () {
    }

    public HouseUserInfo (Parcel in) {
        // Must read in exactly the order writeToParcel writes; a swapped line would shift values
        // into the wrong fields.
        userId = in.readString();
        nickname = in.readString();
        photoPath = in.readString();
        email = in.readString();
        heartCount = in.readInt();
        accmHeartCount = in.readInt();
        rankPercent = in.readInt();
        accmRankPercent = in.readInt();
        staffType = in.readInt();
    }

    public static final Creator<HouseUserInfo> CREATOR = new Creator<HouseUserInfo>() {
        @Override
        public HouseUserInfo createFromParcel(Parcel in) {
            return new HouseUserInfo(in);
        }

        @Override
        public HouseUserInfo[] newArray(int size) {
            return new HouseUserInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(userId);
        p.writeString(nickname);
        p.writeString(photoPath);
        p.writeString(email);
        p.writeInt(heartCount);
        p.writeInt(accmHeartCount);
        p.writeInt(rankPercent);
        p.writeInt(accmRankPercent);
        p.writeInt(staffType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
