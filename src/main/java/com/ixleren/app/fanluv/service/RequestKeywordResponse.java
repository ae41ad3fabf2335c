/*
 * Parcelable reply to a keyword request that adds no data of its own. Response writes and reads
 * the inherited code and message, and isValid always returns true. Equality ignores those
 * inherited fields, because callSuper is false and this class declares none.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class RequestKeywordResponse extends Response implements Parcelable {
    public boolean isValid() {
        return true;
    }

    protected RequestKeywordResponse(Parcel in) {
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
     * This class needs its own CREATOR so that unparcelling rebuilds this subclass and not a plain
     * Response.
     */
    public static final Creator<RequestKeywordResponse> CREATOR = new Creator<RequestKeywordResponse>() {
        @Override
        public RequestKeywordResponse createFromParcel(Parcel in) {
            return new RequestKeywordResponse(in);
        }

        @Override
        public RequestKeywordResponse[] newArray(int size) {
            return new RequestKeywordResponse[size];
        }
    };
}
