/*
 * A Parcelable reply holding the base Response fields, a WriteBonusInfo and a UserHeart.
 * writeToParcel and the Parcel constructor handle these three parts in the same order, and CREATOR
 * lets Android rebuild the object.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ReceiveWriteBonusResponse extends Response implements Parcelable {
    WriteBonusInfo writeBonusInfo = null;
    UserHeart userHeart = null;

    protected ReceiveWriteBonusResponse(Parcel in) {
        super(in);
        // The read order mirrors writeToParcel: base fields first, then the bonus info, then the
        // user heart.
        writeBonusInfo  = in.readParcelable(WriteBonusInfo.class.getClassLoader());
        userHeart = in.readParcelable(UserHeart.class.getClassLoader());
    }

    public static final Creator<ReceiveWriteBonusResponse> CREATOR = new Creator<ReceiveWriteBonusResponse>() {
        @Override
        public ReceiveWriteBonusResponse createFromParcel(Parcel in) {
            return new ReceiveWriteBonusResponse(in);
        }

        @Override
        public ReceiveWriteBonusResponse[] newArray(int size) {
            return new ReceiveWriteBonusResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(writeBonusInfo, flags);
        dest.writeParcelable(userHeart, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both parts are required, so a reply with bonus info but a null userHeart returns false.
     */
    public boolean isValid() {
        return writeBonusInfo != null && userHeart != null;
    }
}
