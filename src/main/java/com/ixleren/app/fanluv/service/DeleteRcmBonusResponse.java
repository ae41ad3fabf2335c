/*
 * Carries the reply to a bonus deletion as a Parcelable. It extends Response and adds one user id
 * string. writeToParcel writes the base fields first and then the id, and the Parcel constructor
 * reads them back in that same order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DeleteRcmBonusResponse extends Response implements Parcelable {
        /**
         * Defaults to empty, so isValid fails only when a null string was read back from the
         * parcel.
         */
        String rcmUserId = "";

        protected DeleteRcmBonusResponse(Parcel in) {
                super(in);
                rcmUserId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                super.writeToParcel(dest, flags);
                dest.writeString(rcmUserId);
        }

        @Override
        public int describeContents() {
                return 0;
        }

        public static final Creator<DeleteRcmBonusResponse> CREATOR = new Creator<DeleteRcmBonusResponse>() {
                @Override
                public DeleteRcmBonusResponse createFromParcel(Parcel in) {
                        return new DeleteRcmBonusResponse(in);
                }

                @Override
                public DeleteRcmBonusResponse[] newArray(int size) {
                        return new DeleteRcmBonusResponse[size];
                }
        };

        public boolean isValid(){
                return rcmUserId != null;
        }
}
