/*
 * Carries a list of NoticeInfo entries on top of the shared Response state and moves it through
 * Android Parcels. The Parcel constructor reads the superclass part and then the list, in the same
 * order writeToParcel writes them. Equality, hashing and isValid depend only on the notices list,
 * not on Response's state.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetNoticeListResponse extends Response implements Parcelable {
    /**
     * Starts null, so isValid is false until unparcelling or setNotices provides a list.
     */
    ArrayList<NoticeInfo> notices = null;

    protected GetNoticeListResponse(Parcel in) {
        super(in);
        // createTypedArrayList returns null when a null list was written, so null is preserved
        // across a round trip.
        notices = in.createTypedArrayList(NoticeInfo.CREATOR);
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof GetNoticeListResponse;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetNoticeListResponse)) return false;
        final GetNoticeListResponse other = (GetNoticeListResponse) o;
        // Calling the other side's canEqual lets a subclass that narrows canEqual refuse equality
        // symmetrically.
        if (!other.canEqual((Object) this)) return false;
        final Object this$notices = this.getNotices();
        final Object other$notices = other.getNotices();
        if (this$notices == null ? other$notices != null : !this$notices.equals(other$notices)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $notices = this.getNotices();
        // A null list contributes 43, giving 102; an empty list hashes to 1, giving 60.
        result = result * PRIME + ($notices == null ? 43 : $notices.hashCode());
        return result;
    }

    public void setNotices(ArrayList<NoticeInfo> notices) {
        this.notices = notices;
    }

    public String toString() {
        return "GetNoticeListResponse(notices=" + this.getNotices() + ")";
    }

    public ArrayList<NoticeInfo> getNotices() {
        return this.notices;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must follow super.writeToParcel, or the constructor would read the fields out of order.
        dest.writeTypedList(notices);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetNoticeListResponse> CREATOR = new Creator<GetNoticeListResponse>() {
        @Override
        public GetNoticeListResponse createFromParcel(Parcel in) {
            return new GetNoticeListResponse(in);
        }

        @Override
        public GetNoticeListResponse[] newArray(int size) {
            return new GetNoticeListResponse[size];
        }
    };
    /**
     * An empty list is still valid; only null is rejected.
     */
    public boolean isValid() {
        if (notices == null) {
            return false;
        } else {
            return true;
        }
    }
}
