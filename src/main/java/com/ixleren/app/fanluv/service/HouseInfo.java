/*
 * Holds one record of three strings and two ints and moves it through an Android Parcel.
 * writeToParcel writes the fields as string, string, int, int, string, and the Parcel constructor
 * reads them back in that order, so both must change together. equals and hashCode cover all five
 * fields, and isValid rejects a record with any null string.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseInfo implements Parcelable {

    /**
     * Kept as a string rather than a boolean, and equals compares it by exact text, so values that
     * differ only in case do not match.
     */
    private String isMember = "";

    private String starActivityName = "";

    private int heartCount = 0;

    private int memberCount = 0;

    private String mainImage = "";

    /**
     * equals calls this on the other object, so a subclass returning false here makes equality
     * fail both ways.
     */
    protected boolean canEqual(Object other) {
        return other instanceof HouseInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o==this) return true;
        if (!(o instanceof HouseInfo)) return false;
        HouseInfo other = (HouseInfo) o;
        if (!other.canEqual((Object)this)) return false;
        java.lang.String this$isMember = this.getIsMember();
        java.lang.String other$isMember = other.getIsMember();
        if (this$isMember == null ? other$isMember != null : !this$isMember.equals(other$isMember)) return false;
        java.lang.String this$starActivityName = this.getStarActivityName();
        java.lang.String other$starActivityName = other.getStarActivityName();
        if (this$starActivityName == null ? other$starActivityName != null : !this$starActivityName.equals(other$starActivityName)) return false;
        if (this.getHeartCount() != other.getHeartCount()) return false;
        if (this.getMemberCount() != other.getMemberCount()) return false;
        java.lang.String this$mainImage = this.getMainImage();
        java.lang.String other$mainImage = other.getMainImage();
        if (this$mainImage == null ? other$mainImage != null : !this$mainImage.equals(other$mainImage)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and for each field multiplies by 59 and adds its value, with 43 for a null
        // string; with both leading strings null and heartCount 1: 1 * 59 + 43 = 102, 102 * 59 +
        // 43 = 6061, 6061 * 59 + 1 = 357600.
        final int PRIME = 59;
        int result = 1;
        java.lang.String $isMember = this.getIsMember();
        result = result * PRIME + ($isMember == null ? 43 : $isMember.hashCode());
        java.lang.String $starActivityName = this.getStarActivityName();
        result = result * PRIME + ($starActivityName == null ? 43 : $starActivityName.hashCode());
        result = result * PRIME + this.getHeartCount();
        result = result * PRIME + this.getMemberCount();
        java.lang.String $mainImage = this.getMainImage();
        result = result * PRIME + ($mainImage == null ? 43 : $mainImage.hashCode());
        return result;
    }

    public void setHeartCount(int heartCount) {
        this.heartCount = heartCount;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setStarActivityName(String starActivityName) {
        this.starActivityName = starActivityName;
    }

    public String toString() {
        return "HouseInfo(isMember=" + this.getIsMember() + ", starActivityName=" + this.getStarActivityName() + ", heartCount=" + this.getHeartCount() + ", memberCount=" + this.getMemberCount() + ", mainImage=" + this.getMainImage() + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this static field by name when rebuilding a HouseInfo from a Parcel.
     */
    @SuppressWarnings("unused")
    public static final Creator<HouseInfo> CREATOR = new Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel in) {
            return new HouseInfo(in);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };

    /**
     * Starts with empty strings and zero counts, so a new record passes isValid before any setter
     * runs.
     */
    public HouseInfo() {
    }

    /**
     * The reads follow writeToParcel's string, string, int, int, string order; a string field is
     * null here if null was written.
     */
    public HouseInfo(Parcel in) {
        this.isMember = in.readString();
        this.starActivityName = in.readString();
        this.heartCount = in.readInt();
        this.memberCount = in.readInt();
        this.mainImage = in.readString();
    }

    public String getIsMember() {
        return this.isMember;
    }

    public String getStarActivityName() {
        return this.starActivityName;
    }

    public int getHeartCount() {
        return this.heartCount;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public String getMainImage() {
        return this.mainImage;
    }

    /**
     * heartCount and memberCount are not checked, so negative values still pass.
     */
    public boolean isValid() {
        return this.isMember != null && this.starActivityName != null &&  this.mainImage != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isMember);
        dest.writeString(this.starActivityName);
        dest.writeInt(this.heartCount);
        dest.writeInt(this.memberCount);
        dest.writeString(this.mainImage);
    }
}
