/*
 * Parcelable reply that adds an int createDt to the base Response fields. writeToParcel writes the
 * base fields and then createDt, and the Parcel constructor reads them in that exact order, so
 * both sides must change together.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DeleteRewardResponse extends Response implements Parcelable {
        int createDt = 0;

        protected DeleteRewardResponse(Parcel in) {
                super(in);
                createDt = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                super.writeToParcel(dest, flags);
                dest.writeInt(createDt);
        }

        @Override
        public int describeContents() {
                return 0;
        }

        public static final Creator<DeleteRewardResponse> CREATOR = new Creator<DeleteRewardResponse>() {
                @Override
                public DeleteRewardResponse createFromParcel(Parcel in) {
                        return new DeleteRewardResponse(in);
                }

                @Override
                public DeleteRewardResponse[] newArray(int size) {
                        return new DeleteRewardResponse[size];
                }
        };

        /**
         * Accepts every instance, since an int field cannot be null and no other check is made.
         */
        public boolean isValid(){
                return true;
        }
}
