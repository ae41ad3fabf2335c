/*
 * Pairs an int houseId with two Strings in a small mutable bean that Android can pass through a
 * Parcel. The Parcel constructor reads back the int and then the two Strings, in the order
 * writeToParcel wrote them. equals and hashCode cover those same three fields, and isValid reports
 * whether either String is null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberHouse implements Parcelable {

    /**
     * Android reads this static field by name to recreate instances. createFromParcel delegates to
     * the Parcel constructor, and newArray sizes an empty array.
     */
    public static final Creator<MemberHouse> CREATOR = new Creator<MemberHouse>() {
        public MemberHouse createFromParcel(Parcel source) {
            return new MemberHouse(source);
        }

        public MemberHouse[] newArray(int size) {
            return new MemberHouse[size];
        }
    };
    private int houseId = 0;
    private String starActivityName = "";
    private String photoPath = "";

    public MemberHouse() {
    }

    /**
     * Must read int, String, String, in the same order writeToParcel writes them; a mismatch would
     * misread every later field.
     */
    public MemberHouse(Parcel source) {
        houseId = source.readInt();
        starActivityName = source.readString();
        photoPath = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout; the Parcel constructor depends on this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(houseId);
        dest.writeString(starActivityName);
        dest.writeString(photoPath);
    }

    /**
     * Fields are compared in declaration order. Null Strings match only other nulls, and the
     * canEqual call keeps the comparison symmetric for subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MemberHouse)) return false;
        MemberHouse other = (MemberHouse) o;
        if (!other.canEqual(this)) return false;
        if (getHouseId() != other.getHouseId()) return false;
        String this$starActivityName = getStarActivityName();
        String other$starActivityName = other.getStarActivityName();
        if (this$starActivityName == null ? other$starActivityName != null : !this$starActivityName.equals(other$starActivityName))
            return false;
        String this$photoPath = getPhotoPath();
        String other$photoPath = other.getPhotoPath();
        if (this$photoPath == null ? other$photoPath != null : !this$photoPath.equals(other$photoPath)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MemberHouse;
    }

    /**
     * With houseId 2 and both Strings null, the result is 1*59+2 = 61, then 61*59+43 = 3642, then
     * 3642*59+43 = 214921.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + getHouseId();
        String $starActivityName = getStarActivityName();
        result = result * PRIME + ($starActivityName == null ? 43 : $starActivityName.hashCode());
        String $photoPath = getPhotoPath();
        result = result * PRIME + ($photoPath == null ? 43 : $photoPath.hashCode());
        return result;
    }

    public int getHouseId() {
        return this.houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getStarActivityName() {
        return this.starActivityName;
    }

    public void setStarActivityName(String starActivityName) {
        this.starActivityName = starActivityName;
    }

    public String getPhotoPath() {
        return this.photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String toString() {
        return "MemberHouse(houseId=" + getHouseId() + ", starActivityName=" + getStarActivityName() + ", photoPath=" + getPhotoPath() + ")";
    }

    /**
     * houseId is not checked, so only a null String makes this false.
     */
    public boolean isValid() {
        return starActivityName != null && photoPath != null;
    }
}
