/*
 * Parcelable phone number made of a country code and a national number. Lombok generates the
 * accessors and the no-argument constructor.
 */
package com.ixleren.app.fanluv;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PhoneInfo implements Parcelable {
    int countryCode;
    long nationalNumber;

    /**
     * Reads the int first and then the long, which is the same order writeToParcel writes them in.
     * Changing one side without the other would corrupt both fields.
     */
    protected PhoneInfo(Parcel in) {
        countryCode = in.readInt();
        nationalNumber = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(countryCode);
        dest.writeLong(nationalNumber);
    }

    /**
     * Used by Android to rebuild instances from a parcel; newArray only allocates an array of null
     * slots.
     */
    public static final Creator<PhoneInfo> CREATOR = new Creator<PhoneInfo>() {
        @Override
        public PhoneInfo createFromParcel(Parcel in) {
            return new PhoneInfo(in);
        }

        @Override
        public PhoneInfo[] newArray(int size) {
            return new PhoneInfo[size];
        }
    };
}
