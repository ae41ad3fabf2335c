/*
 * Parcelable reply that holds a SpaceInfo and a UserHeart on top of the base Response fields. Both
 * are written and read as nested parcelables, in the same order, after the base fields.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DonateHeartResponse extends Response implements Parcelable {
        SpaceInfo spaceInfo = null;
        UserHeart userHeart = null;

        protected DonateHeartResponse(Parcel in) {
                super(in);
                // Each class loader is passed so the Parcel can create the nested type from its
                // written class name, and a null written on the other side comes back as null.
                spaceInfo = in.readParcelable(SpaceInfo.class.getClassLoader());
                userHeart = in.readParcelable(UserHeart.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                super.writeToParcel(dest, flags);
                dest.writeParcelable(spaceInfo, flags);
                dest.writeParcelable(userHeart, flags);
        }

        @Override
        public int describeContents() {
                return 0;
        }

        public static final Creator<DonateHeartResponse> CREATOR = new Creator<DonateHeartResponse>() {
                @Override
                public DonateHeartResponse createFromParcel(Parcel in) {
                        return new DonateHeartResponse(in);
                }

                @Override
                public DonateHeartResponse[] newArray(int size) {
                        return new DonateHeartResponse[size];
                }
        };

        /**
         * Valid only when both nested objects came through the parcel as non-null.
         */
        public boolean isValid(){
                return spaceInfo != null && userHeart != null;
        }
}
