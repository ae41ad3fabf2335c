/*
 * Holds a user's country as a code plus Korean, English and native names, and passes it between
 * Android components as a Parcel. The Parcel constructor and writeToParcel must keep the same
 * four-string order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/*
    유저의 국적 정보 
 */
@Data
public class CountryInfo  implements Parcelable {
    private String code = ""; // 국가코드(kr, jp)
    private String hanName = ""; // 국가 한글명
    private String engName = ""; // 국가 영문명
    private String orgName = ""; // 국가 원어명

    public CountryInfo() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. A null written there comes back as
     * null and replaces the empty-string default.
     */
    public CountryInfo(Parcel in) {
        code = in.readString();
        hanName = in.readString();
        engName = in.readString();
        orgName = in.readString();
    }

    public static final Creator<CountryInfo> CREATOR = new Creator<CountryInfo>() {
        @Override
        public CountryInfo createFromParcel(Parcel in) {
            return new CountryInfo(in);
        }

        @Override
        public CountryInfo[] newArray(int size) {
            return new CountryInfo[size];
        }
    };

    public boolean isValid()
    {
        // Every field starts as an empty string, so this is false only when a setter or an
        // incoming parcel supplied null.
        return ( code != null &&
                hanName != null &&
                engName != null &&
                orgName != null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(hanName);
        dest.writeString(engName);
        dest.writeString(orgName);
    }
}
