/*
 * Carries one ProfileInfo on top of the shared Response state and moves it through Android
 * Parcels. The Parcel constructor reads the superclass part and then the nested Parcelable, in the
 * same order writeToParcel writes them. Equality, hashing and isValid depend only on profileInfo,
 * not on Response's state.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

public class GetProfileInfo2Response extends Response implements Parcelable {
    /**
     * Null until unparcelled or set, which makes isValid false.
     */
    ProfileInfo profileInfo = null;

    protected GetProfileInfo2Response(Parcel in) {
        super(in);
        // Passing ProfileInfo's class loader lets the Parcel find that class when it rebuilds the
        // nested object. A null written by writeParcelable reads back as null.
        profileInfo = in.readParcelable(ProfileInfo.class.getClassLoader());
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof GetProfileInfo2Response;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetProfileInfo2Response)) return false;
        final GetProfileInfo2Response other = (GetProfileInfo2Response) o;
        // Asking the other side's canEqual keeps equality symmetric if a subclass narrows
        // canEqual.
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
        // A null profile contributes 43, so the hash is 102; otherwise it is 59 plus ProfileInfo's
        // own hash.
        result = result * PRIME + ($profileInfo == null ? 43 : $profileInfo.hashCode());
        return result;
    }

    public void setProfileInfo(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }

    public String toString() {
        return "GetProfileInfo2Response(profileInfo=" + this.getProfileInfo() + ")";
    }

    public ProfileInfo getProfileInfo() {
        return this.profileInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name ahead of the contents, which readParcelable needs
        // to pick the right CREATOR. It must stay after the superclass data.
        dest.writeParcelable(profileInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetProfileInfo2Response> CREATOR = new Creator<GetProfileInfo2Response>() {
        @Override
        public GetProfileInfo2Response createFromParcel(Parcel in) {
            return new GetProfileInfo2Response(in);
        }

        @Override
        public GetProfileInfo2Response[] newArray(int size) {
            return new GetProfileInfo2Response[size];
        }
    };
    /**
     * Only a missing profile makes the response invalid.
     */
    public boolean isValid() {
        if (profileInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
