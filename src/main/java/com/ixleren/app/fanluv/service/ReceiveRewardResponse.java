/*
 * Carries a reward reply that Android can pass between components as a Parcel: the base Response
 * fields, then an int createDt and a UserHeart, rebuilt through CREATOR in the same order
 * writeToParcel wrote them.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ReceiveRewardResponse extends Response implements Parcelable {
    int createDt = 0;
    UserHeart userHeart = null;

    protected ReceiveRewardResponse(Parcel in) {
        super(in);
        // Reads must follow the write order in writeToParcel, since swapping the int and the
        // parcelable would misread the stream.
        createDt = in.readInt();
        userHeart = in.readParcelable(UserHeart.class.getClassLoader());
    }

    public static final Creator<ReceiveRewardResponse> CREATOR = new Creator<ReceiveRewardResponse>() {
        @Override
        public ReceiveRewardResponse createFromParcel(Parcel in) {
            return new ReceiveRewardResponse(in);
        }

        @Override
        public ReceiveRewardResponse[] newArray(int size) {
            return new ReceiveRewardResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(createDt);
        dest.writeParcelable(userHeart, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isValid() {
        return userHeart != null;
    }
}
