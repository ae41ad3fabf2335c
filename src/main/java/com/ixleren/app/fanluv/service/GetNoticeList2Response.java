/*
 * A Parcelable response that adds no fields to Response. It parcels and unparcels only the
 * superclass state and always reports itself valid. Its equals treats all instances as equal,
 * whatever Response holds.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

public class GetNoticeList2Response extends Response implements Parcelable {

    @Override
    public String toString() {
        return "GetNoticeList2Response()";
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof GetNoticeList2Response;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetNoticeList2Response)) return false;
        final GetNoticeList2Response other = (GetNoticeList2Response) o;
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        return result;
    }

    /**
     * Reading is left entirely to Response, which matches writeToParcel writing nothing beyond the
     * superclass part.
     */
    protected GetNoticeList2Response(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object from a Parcel. It routes
     * through the protected constructor.
     */
    public static final Creator<GetNoticeList2Response> CREATOR = new Creator<GetNoticeList2Response>() {
        @Override
        public GetNoticeList2Response createFromParcel(Parcel in) {
            return new GetNoticeList2Response(in);
        }

        @Override
        public GetNoticeList2Response[] newArray(int size) {
            return new GetNoticeList2Response[size];
        }
    };
    /**
     * There is no payload to check, so every instance passes.
     */
    public boolean isValid() {
        return true;
    }
}
