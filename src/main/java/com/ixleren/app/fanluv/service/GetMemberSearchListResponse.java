/*
 * Carries a member search result, a list of MemberRankInfo entries, on top of the shared Response
 * state, and moves it across Android process or bundle boundaries as a Parcelable. The Parcel
 * constructor and writeToParcel work as a pair: the superclass portion goes first and the typed
 * list second, so both sides must keep that order. Equality, hashing and isValid look only at the
 * list; whatever Response holds plays no part in them.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetMemberSearchListResponse extends Response implements Parcelable {
    /**
     * Starts null, so isValid reports false until a parcel or setRankList supplies a list.
     */
    ArrayList<MemberRankInfo> rankList = null;

    protected GetMemberSearchListResponse(Parcel in) {
        super(in);
        // createTypedArrayList yields null when a null list was written, so a null list survives a
        // round trip as null.
        rankList = in.createTypedArrayList(MemberRankInfo.CREATOR);
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof GetMemberSearchListResponse;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetMemberSearchListResponse)) return false;
        final GetMemberSearchListResponse other = (GetMemberSearchListResponse) o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual refuse equality
        // in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$rankList = this.getRankList();
        final Object other$rankList = other.getRankList();
        if (this$rankList == null ? other$rankList != null : !this$rankList.equals(other$rankList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $rankList = this.getRankList();
        // A null list adds 43, so the hash is 59 + 43 = 102; an empty list hashes to 1, giving 60.
        result = result * PRIME + ($rankList == null ? 43 : $rankList.hashCode());
        return result;
    }

    public void setRankList(ArrayList<MemberRankInfo> rankList) {
        this.rankList = rankList;
    }

    public String toString() {
        return "GetMemberSearchListResponse(rankList=" + this.getRankList() + ")";
    }

    public ArrayList<MemberRankInfo> getRankList() {
        return this.rankList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must come after super.writeToParcel to match the read order in the Parcel constructor.
        dest.writeTypedList(rankList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetMemberSearchListResponse> CREATOR = new Creator<GetMemberSearchListResponse>() {
        @Override
        public GetMemberSearchListResponse createFromParcel(Parcel in) {
            return new GetMemberSearchListResponse(in);
        }

        @Override
        public GetMemberSearchListResponse[] newArray(int size) {
            return new GetMemberSearchListResponse[size];
        }
    };
    /**
     * An empty list still counts as valid; only null fails.
     */
    public boolean isValid() {
        if (rankList == null) {
            return false;
        } else {
            return true;
        }
    }
}
