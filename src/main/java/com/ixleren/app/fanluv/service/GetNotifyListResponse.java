/*
 * Carries a list of NotifyInfo entries on top of the shared Response state and sends it through
 * Android Parcels. The Parcel constructor and writeToParcel mirror each other: superclass data
 * first, then the typed list. Equality, hashing and isValid consider only notifyInfos; Response's
 * state is not compared.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetNotifyListResponse extends Response implements Parcelable {
    /**
     * Starts null, so isValid stays false until a parcel or setNotifyInfos fills it.
     */
    ArrayList<NotifyInfo> notifyInfos = null;

    protected GetNotifyListResponse(Parcel in) {
        super(in);
        // createTypedArrayList gives back null when a null list was written, so null survives the
        // round trip.
        notifyInfos = in.createTypedArrayList(NotifyInfo.CREATOR);
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof GetNotifyListResponse;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetNotifyListResponse)) return false;
        final GetNotifyListResponse other = (GetNotifyListResponse) o;
        // Deferring to the other object's canEqual keeps equality symmetric when a subclass
        // narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$notifyInfos = this.getNotifyInfos();
        final Object other$notifyInfos = other.getNotifyInfos();
        if (this$notifyInfos == null ? other$notifyInfos != null : !this$notifyInfos.equals(other$notifyInfos))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $notifyInfos = this.getNotifyInfos();
        // A null list contributes 43, giving 59 + 43 = 102; an empty list's hash of 1 gives 60.
        result = result * PRIME + ($notifyInfos == null ? 43 : $notifyInfos.hashCode());
        return result;
    }

    public void setNotifyInfos(ArrayList<NotifyInfo> notifyInfos) {
        this.notifyInfos = notifyInfos;
    }

    public String toString() {
        return "GetNotifyListResponse(notifyInfos=" + this.getNotifyInfos() + ")";
    }

    public ArrayList<NotifyInfo> getNotifyInfos() {
        return this.notifyInfos;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass data, matching the order in which the Parcel constructor
        // reads.
        dest.writeTypedList(notifyInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetNotifyListResponse> CREATOR = new Creator<GetNotifyListResponse>() {
        @Override
        public GetNotifyListResponse createFromParcel(Parcel in) {
            return new GetNotifyListResponse(in);
        }

        @Override
        public GetNotifyListResponse[] newArray(int size) {
            return new GetNotifyListResponse[size];
        }
    };
    /**
     * Valid whenever a list is present, even an empty one.
     */
    public boolean isValid() {
        if (notifyInfos == null) {
            return false;
        } else {
            return true;
        }
    }
}
