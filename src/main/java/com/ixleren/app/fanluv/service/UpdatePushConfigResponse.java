/*
 * Reports the result of a push-settings change through the Response base alone. It declares no
 * fields of its own, so parcelling carries only what the base class writes and reads.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/** Push 설정 변경
 *
 */
@Data
public class UpdatePushConfigResponse extends Response implements Parcelable {
    public boolean isValid(){
        return true;
    }

    /**
     * Only the base fields are read, which keeps this in step with writeToParcel below.
     */
    protected UpdatePushConfigResponse(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base fields are written, so any new field must be added here and in the
        // constructor in the same order.
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdatePushConfigResponse> CREATOR = new Creator<UpdatePushConfigResponse>() {
        @Override
        public UpdatePushConfigResponse createFromParcel(Parcel in) {
            return new UpdatePushConfigResponse(in);
        }

        @Override
        public UpdatePushConfigResponse[] newArray(int size) {
            return new UpdatePushConfigResponse[size];
        }
    };
}
