/*
 * Bundles an ad event, a like bonus count, two typed lists and a write bonus into one parcelable
 * response. After the base Response fields, the values go through the Parcel in a fixed order:
 * userAdEvent, likeBonusCount, rcmInfos, rewardInfos, writeBonusInfo. The constructor must read
 * them in exactly that order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetHeartBoxResponse extends Response implements Parcelable {
    UserAdEvent userAdEvent = null;
    int likeBonusCount = 0;
    ArrayList<RcmInfo> rcmInfos = null;
    ArrayList<RewardInfo> rewardInfos = null;
    WriteBonusInfo writeBonusInfo = null;

    protected GetHeartBoxResponse(Parcel in) {
        super(in);
        // readParcelable takes the nested type's class loader so it can locate that type's
        // CREATOR.
        userAdEvent = in.readParcelable(UserAdEvent.class.getClassLoader());
        likeBonusCount = in.readInt();
        rcmInfos = in.createTypedArrayList(RcmInfo.CREATOR);
        rewardInfos = in.createTypedArrayList(RewardInfo.CREATOR);
        writeBonusInfo= in.readParcelable(WriteBonusInfo.class.getClassLoader());
    }

    public static final Creator<GetHeartBoxResponse> CREATOR = new Creator<GetHeartBoxResponse>() {
        @Override
        public GetHeartBoxResponse createFromParcel(Parcel in) {
            return new GetHeartBoxResponse(in);
        }

        @Override
        public GetHeartBoxResponse[] newArray(int size) {
            return new GetHeartBoxResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(userAdEvent, flags);
        dest.writeInt(likeBonusCount);
        dest.writeTypedList(rcmInfos);
        dest.writeTypedList(rewardInfos);
        dest.writeParcelable(writeBonusInfo, flags);

    }

    /**
     * likeBonusCount is not checked, so zero passes; any null object or list makes the whole
     * response invalid.
     */
    public boolean isValid(){
        return userAdEvent != null && rcmInfos != null && rewardInfos != null && writeBonusInfo != null;
    }
}
