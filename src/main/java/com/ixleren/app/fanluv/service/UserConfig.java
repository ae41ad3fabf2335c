/*
 * Holds a user's settings as four String flags: auto login, and whether birthday, birth year and
 * gender are shown. They are parceled as four strings in a fixed order and read back by the Parcel
 * constructor in that same order. isValid requires all four to be non-null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 유저의 설정
 */
@Data
public class UserConfig implements Parcelable {

    //region parcelable implement
    public static final Creator<UserConfig> CREATOR = new Creator<UserConfig>() {
        @Override
        public UserConfig createFromParcel(Parcel in) {
            return new UserConfig(in);
        }

        @Override
        public UserConfig[] newArray(int size) {
            return new UserConfig[size];
        }
    };
    //endregion


    /**
     * 자동 로그인 여부
     */
    private String autoLoginYn = "";

    /**
     * 생년월일 공개 여부
     */
    private String birthDayOpenYn = "";

    /**
     * 출생연도 공개 여부
     */
    private String birthYearOpenYn = "";

    /**
     * 성별 공개 여부
     */
    private String genderOpenYn = "";


    public UserConfig() {
    }

    public UserConfig(Parcel in) {
        // The read order matches writeToParcel. Shifting one read would give each flag another
        // flag's value.
        autoLoginYn = in.readString();
        birthDayOpenYn = in.readString();
        birthYearOpenYn = in.readString();
        genderOpenYn = in.readString();
    }

    public boolean isValid() {
        // The defaults are empty strings, so a new instance is valid. Only a null that was set or
        // parceled in makes this false.
        return autoLoginYn != null
                && birthDayOpenYn != null
                && birthYearOpenYn != null
                && genderOpenYn != null;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeString(autoLoginYn);
        p.writeString(birthDayOpenYn);
        p.writeString(birthYearOpenYn);
        p.writeString(genderOpenYn);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
