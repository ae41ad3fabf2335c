/*
 * Holds a user's profile values as a Parcelable so they can be passed between Android components,
 * and Lombok's @Data supplies the accessors, equals, hashCode and toString. The Parcel constructor
 * and writeToParcel must read and write the same fields in the same order, and CREATOR rebuilds
 * instances through that constructor. isValid reports whether every string field is non-null,
 * which can fail after unparceling or setters even though the field initializers start them as
 * empty strings.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class UserInfo implements Parcelable {
    private String userId = "";
    private String photoPath = "";
    private String nickname = "";
    private String email = "";
    private String userCode = "";
    private int genderType = 0;
    private int birthYear = 0;
    private int birthMonth = 0;
    private int birthDay = 0;
    private int countryCode = 0;
    private String phoneNumber = "";
    private String emailConfirmYn = "";

    public UserInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, five ints, then two strings;
     * any reorder shifts every later value.
     */
    public UserInfo(Parcel in) {
        userId = in.readString();
        photoPath = in.readString();
        nickname = in.readString();
        email = in.readString();
        userCode = in.readString();
        genderType = in.readInt();
        birthYear = in.readInt();
        birthMonth = in.readInt();
        birthDay = in.readInt();
        countryCode = in.readInt();
        phoneNumber = in.readString();
        emailConfirmYn = in.readString();
    }

    /**
     * The int fields are not checked, since they cannot be null.
     */
    public boolean isValid() {
        return (userId != null) && (photoPath != null) && (nickname != null) &&
                (email != null) && (userCode != null) && (phoneNumber != null) && (emailConfirmYn != null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(photoPath);
        dest.writeString(nickname);
        dest.writeString(email);
        dest.writeString(userCode);
        dest.writeInt(genderType);
        dest.writeInt(birthYear);
        dest.writeInt(birthMonth);
        dest.writeInt(birthDay);
        dest.writeInt(countryCode);
        dest.writeString(phoneNumber);
        dest.writeString(emailConfirmYn);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
