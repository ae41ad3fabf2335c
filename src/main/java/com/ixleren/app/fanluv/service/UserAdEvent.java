/*
 * Holds a user's ad event counts for views and hearts and passes them through a Parcel as two
 * ints. Lombok @Data supplies the accessors, equals and toString.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 유저의 광고 이벤트카운트
 */
@Data
public class UserAdEvent implements Parcelable {

    //region parcelable implement
    public static final Creator<UserAdEvent> CREATOR = new Creator<UserAdEvent>() {
        @Override
        public UserAdEvent createFromParcel(Parcel in) {
            return new UserAdEvent(in);
        }

        @Override
        public UserAdEvent[] newArray(int size) {
            return new UserAdEvent[size];
        }
    };
    //endregion


    /**
     * 조회이벤트카운트
     */
    private int viewCount = 0;

    /**
     * 하트이벤트카운트
     */
    private int heartCount = 0;


    public UserAdEvent() {
    }

    public UserAdEvent(Parcel in) {
        // The read order must mirror writeToParcel: viewCount first, then heartCount. Otherwise
        // the two counts swap.
        viewCount = in.readInt();
        heartCount = in.readInt();
    }

    public boolean isValid() {
        // Both fields are primitives and cannot be null, so every instance is reported valid.
        return true;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeInt(viewCount);
        p.writeInt(heartCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
