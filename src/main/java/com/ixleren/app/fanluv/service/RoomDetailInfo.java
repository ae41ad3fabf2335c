/*
 * Holds a room's counters, ten ints, and a creation string, and passes them through an Android
 * Parcel. The Parcel constructor reads the values back in exactly the sequence writeToParcel
 * writes them, ten ints then one string, so adding or moving a field means changing both methods
 * together.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.Getter;

@Data
public class RoomDetailInfo implements Parcelable {

    @Getter private int baseLikeCount = 0;
    @Getter private int roomCount = 0;
    @Getter private int todayVisit = 0;
    @Getter private int accmVisit = 0;
    @Getter private int memberCount = 0;
    @Getter private int accmHeart = 0;
    @Getter private int accmRank = 0;
    @Getter private int prevRank = 0;
    @Getter private int prevHeart = 0;
    @Getter private int curHeart = 0;
    @Getter private String createDt = "";

    public RoomDetailInfo() {
    }

    /**
     * Only createDt is checked because it is the sole reference field; the counters are primitives
     * and default to 0 rather than null.
     */
    public boolean isValid(){
        return createDt != null;
    }

    public RoomDetailInfo(Parcel in) {
        baseLikeCount = in.readInt();
        roomCount = in.readInt();
        todayVisit = in.readInt();
        accmVisit = in.readInt();
        memberCount = in.readInt();
        accmHeart = in.readInt();
        accmRank = in.readInt();
        prevRank = in.readInt();
        prevHeart = in.readInt();
        curHeart = in.readInt();
        createDt = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray lets a Parcel
     * restore typed arrays of this class.
     */
    public static final Creator<RoomDetailInfo> CREATOR = new Creator<RoomDetailInfo>() {
        @Override
        public RoomDetailInfo createFromParcel(Parcel in) {
            return new RoomDetailInfo(in);
        }

        @Override
        public RoomDetailInfo[] newArray(int size) {
            return new RoomDetailInfo[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(baseLikeCount);
        dest.writeInt(roomCount);
        dest.writeInt(todayVisit);
        dest.writeInt(accmVisit);
        dest.writeInt(memberCount);
        dest.writeInt(accmHeart);
        dest.writeInt(accmRank);
        dest.writeInt(prevRank);
        dest.writeInt(prevHeart);
        dest.writeInt(curHeart);
        dest.writeString(createDt);
    }

}
