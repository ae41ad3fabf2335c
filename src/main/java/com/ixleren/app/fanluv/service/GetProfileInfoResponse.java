/*
 * A package-private response, visible only inside this package, that carries one ProfileInfo on
 * top of the shared Response state and sends it through Android Parcels. The Parcel constructor
 * reads superclass data, then the nested Parcelable, in the same order writeToParcel writes them.
 * Equality, hashing and isValid consider only profileInfo.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

class GetProfileInfoResponse extends Response implements Parcelable {
    /**
     * Null until unparcelled or set, which keeps isValid false.
     */
    ProfileInfo profileInfo = null;

    protected GetProfileInfoResponse(Parcel in) {
        super(in);
        // ProfileInfo's class loader lets the Parcel locate that class when rebuilding the nested
        // object. A null that was written reads back as null.
        profileInfo = in.readParcelable(ProfileInfo.class.getClassLoader());
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof GetProfileInfoResponse;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetProfileInfoResponse)) return false;
        final GetProfileInfoResponse other = (GetProfileInfoResponse) o;
        // Deferring to the other object's canEqual keeps equality symmetric when a subclass
        // narrows it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$profileInfo = this.getProfileInfo();
        final Object other$profileInfo = other.getProfileInfo();
        if (this$profileInfo == null ? other$profileInfo != null : !this$profileInfo.equals(other$profileInfo))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $profileInfo = this.getProfileInfo();
        // A null profile adds 43, so the hash is 102; otherwise it is 59 plus ProfileInfo's hash.
        result = result * PRIME + ($profileInfo == null ? 43 : $profileInfo.hashCode());
        return result;
    }

    public void setProfileInfo(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }

    public String toString() {
        return "GetProfileInfoResponse(profileInfo=" + this.getProfileInfo() + ")";
    }

    public ProfileInfo getProfileInfo() {
        return this.profileInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name before the contents so readParcelable can find the
        // matching CREATOR. It comes after the superclass data to mirror the read order.
        dest.writeParcelable(profileInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetProfileInfoResponse> CREATOR = new Creator<GetProfileInfoResponse>() {
        @Override
        public GetProfileInfoResponse createFromParcel(Parcel in) {
            return new GetProfileInfoResponse(in);
        }

        @Override
        public GetProfileInfoResponse[] newArray(int size) {
            return new GetProfileInfoResponse[size];
        }
    };
    /**
     * Invalid only when no profile is present.
     */
    public boolean isValid() {
        if (profileInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
