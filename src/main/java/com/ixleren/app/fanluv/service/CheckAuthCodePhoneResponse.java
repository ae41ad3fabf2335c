/*
 * Sends back a country code and phone number, parceled after the Response base fields.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CheckAuthCodePhoneResponse extends Response implements Parcelable {
    int countryCode = 0;
    String phoneNumber = "";

    /**
     * Reads in the same order writeToParcel writes: base fields, then countryCode, then
     * phoneNumber. Swapping the two reads on one side only would read the int slot as the string.
     */
    protected CheckAuthCodePhoneResponse(Parcel in) {
        super(in);
        countryCode = in.readInt();
        phoneNumber = in.readString();
    }

    public static final Creator<CheckAuthCodePhoneResponse> CREATOR = new Creator<CheckAuthCodePhoneResponse>() {
        @Override
        public CheckAuthCodePhoneResponse createFromParcel(Parcel in) {
            return new CheckAuthCodePhoneResponse(in);
        }

        @Override
        public CheckAuthCodePhoneResponse[] newArray(int size) {
            return new CheckAuthCodePhoneResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(countryCode);
        dest.writeString(phoneNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the phone number is checked, so a countryCode of 0 still passes.
     */
    public boolean isValid() {
        return phoneNumber != null;
    }
}
