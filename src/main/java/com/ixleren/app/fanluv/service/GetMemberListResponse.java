/*
 * Carries a RankInfo summary plus two member lists, one of MemberRankInfo and one of
 * MemberAccmRankInfo, and parcels them after the base Response fields. The Parcel constructor
 * reads the same three values in the same order, so adding or reordering a field means changing
 * writeToParcel and the constructor together.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetMemberListResponse  extends Response implements Parcelable {
    RankInfo rankInfo = null;
    ArrayList<MemberRankInfo> rankList= null;
    ArrayList<MemberAccmRankInfo> accmRankList= null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.rankInfo, flags);
        dest.writeTypedList(this.rankList);
        dest.writeTypedList(this.accmRankList);
    }

    protected GetMemberListResponse(Parcel in) {
        super(in);
        this.rankInfo = in.readParcelable(RankInfo.class.getClassLoader());
        this.rankList = in.createTypedArrayList(MemberRankInfo.CREATOR);
        // Each list is rebuilt through its element type's CREATOR, so swapping these two lines
        // would read each list with the other type's creator.
        this.accmRankList = in.createTypedArrayList(MemberAccmRankInfo.CREATOR);
    }

    public static final Parcelable.Creator<GetMemberListResponse> CREATOR = new Parcelable.Creator<GetMemberListResponse>() {
        @Override
        public GetMemberListResponse createFromParcel(Parcel source) {
            return new GetMemberListResponse(source);
        }

        @Override
        public GetMemberListResponse[] newArray(int size) {
            return new GetMemberListResponse[size];
        }
    };

    public boolean isValid() {
        return rankInfo != null && rankList != null && accmRankList != null;
    }
}
