/*
 * Holds one record of ten ints and two strings and moves it between Android components through a
 * Parcel. The setters and the no-argument constructor build a record by hand, the Parcel
 * constructor rebuilds one, and writeToParcel writes the fields in the order it reads them: a
 * string first, then ten ints, then a string. Equality and hashing cover all twelve fields, and
 * isValid only checks that the two strings are not null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseDetailInfo implements Parcelable {

    private String masterNickname = "";

    private int houseCount = 0;

    private int todayVisit = 0;

    private int accmVisit = 0;

    private int memberCount = 0;

    private int accmHeart = 0;

    private int accmRank = 0;

    private int prevRank = 0;

    private int prevHeart = 0;

    private int curHeart = 0;

    private int baseReportCount = 0;

    /**
     * Kept as a string and written with writeString, so the parcel layout ends with a string
     * rather than an int.
     */
    private String createDt = "";

    /**
     * equals calls this on the other object, so a subclass that returns false here makes the
     * comparison fail from both sides and keeps equality symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof HouseDetailInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o==this) return true;
        if (!(o instanceof HouseDetailInfo)) return false;
        HouseDetailInfo other = (HouseDetailInfo) o;
        if (!other.canEqual((Object)this)) return false;
        java.lang.String this$masterNickname = this.getMasterNickname();
        java.lang.String other$masterNickname = other.getMasterNickname();
        // Two null nicknames count as equal, while a null against a non-null value never does.
        if (this$masterNickname == null ? other$masterNickname != null : !this$masterNickname.equals(other$masterNickname)) return false;
        if (this.getHouseCount() != other.getHouseCount()) return false;
        if (this.getTodayVisit() != other.getTodayVisit()) return false;
        if (this.getAccmVisit() != other.getAccmVisit()) return false;
        if (this.getMemberCount() != other.getMemberCount()) return false;
        if (this.getAccmHeart() != other.getAccmHeart()) return false;
        if (this.getAccmRank() != other.getAccmRank()) return false;
        if (this.getPrevRank() != other.getPrevRank()) return false;
        if (this.getPrevHeart() != other.getPrevHeart()) return false;
        if (this.getCurHeart() != other.getCurHeart()) return false;
        if (this.getBaseReportCount() != other.getBaseReportCount()) return false;
        java.lang.String this$createDt = this.getCreateDt();
        java.lang.String other$createDt = other.getCreateDt();
        if (this$createDt == null ? other$createDt != null : !this$createDt.equals(other$createDt)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in declaration order, multiplying by 59 at each step; an int adds its
        // value and a string adds its hashCode, or 43 when null, so with masterNickname null and
        // houseCount 4 the first two steps give (1 * 59 + 43) * 59 + 4 = 6022, and int overflow
        // simply wraps.
        final int PRIME = 59;
        int result = 1;
        java.lang.String $masterNickname = this.getMasterNickname();
        result = result * PRIME + ($masterNickname == null ? 43 : $masterNickname.hashCode());
        result = result * PRIME + this.getHouseCount();
        result = result * PRIME + this.getTodayVisit();
        result = result * PRIME + this.getAccmVisit();
        result = result * PRIME + this.getMemberCount();
        result = result * PRIME + this.getAccmHeart();
        result = result * PRIME + this.getAccmRank();
        result = result * PRIME + this.getPrevRank();
        result = result * PRIME + this.getPrevHeart();
        result = result * PRIME + this.getCurHeart();
        result = result * PRIME + this.getBaseReportCount();
        java.lang.String $createDt = this.getCreateDt();
        result = result * PRIME + ($createDt == null ? 43 : $createDt.hashCode());
        return result;
    }

    public void setAccmHeart(int accmHeart) {
        this.accmHeart = accmHeart;
    }

    public void setAccmRank(int accmRank) {
        this.accmRank = accmRank;
    }

    public void setAccmVisit(int accmVisit) {
        this.accmVisit = accmVisit;
    }

    public void setBaseReportCount(int baseReportCount) {
        this.baseReportCount = baseReportCount;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setCurHeart(int curHeart) {
        this.curHeart = curHeart;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    public void setMasterNickname(String masterNickname) {
        this.masterNickname = masterNickname;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setPrevHeart(int prevHeart) {
        this.prevHeart = prevHeart;
    }

    public void setPrevRank(int prevRank) {
        this.prevRank = prevRank;
    }

    public void setTodayVisit(int todayVisit) {
        this.todayVisit = todayVisit;
    }

    public String toString() {
        return "HouseDetailInfo(masterNickname=" + this.getMasterNickname() + ", houseCount=" + this.getHouseCount() + ", todayVisit=" + this.getTodayVisit() + ", accmVisit=" + this.getAccmVisit() + ", memberCount=" + this.getMemberCount() + ", accmHeart=" + this.getAccmHeart() + ", accmRank=" + this.getAccmRank() + ", prevRank=" + this.getPrevRank() + ", prevHeart=" + this.getPrevHeart() + ", curHeart=" + this.getCurHeart() + ", baseReportCount=" + this.getBaseReportCount() + ", createDt=" + this.getCreateDt() + ")";
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework reads this static field by name to rebuild instances from a Parcel and
     * to allocate arrays of them, and createFromParcel only forwards to the Parcel constructor.
     */
    @SuppressWarnings("unused")
    public static final Creator<HouseDetailInfo> CREATOR = new Creator<HouseDetailInfo>() {
        @Override
        public HouseDetailInfo createFromParcel(Parcel in) {
            return new HouseDetailInfo(in);
        }

        @Override
        public HouseDetailInfo[] newArray(int size) {
            return new HouseDetailInfo[size];
        }
    };

    /**
     * Leaves the counters at zero and both strings empty, which already passes isValid.
     */
    public HouseDetailInfo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; since the first and last values are
     * strings and the rest are ints, swapping any two reads puts values into the wrong fields or
     * makes the parcel be read as the wrong type.
     */
    public HouseDetailInfo(Parcel in) {
        // readString gives back null when a null string was written, which isValid rejects.
        this.masterNickname = in.readString();
        this.houseCount = in.readInt();
        this.todayVisit = in.readInt();
        this.accmVisit = in.readInt();
        this.memberCount = in.readInt();
        this.accmHeart = in.readInt();
        this.accmRank = in.readInt();
        this.prevRank = in.readInt();
        this.prevHeart = in.readInt();
        this.curHeart = in.readInt();
        this.baseReportCount = in.readInt();
        this.createDt = in.readString();
    }

    public String getMasterNickname() {
        return this.masterNickname;
    }

    public int getHouseCount() {
        return this.houseCount;
    }

    public int getTodayVisit() {
        return this.todayVisit;
    }

    public int getAccmVisit() {
        return this.accmVisit;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public int getAccmHeart() {
        return this.accmHeart;
    }

    public int getAccmRank() {
        return this.accmRank;
    }

    public int getPrevRank() {
        return this.prevRank;
    }

    public int getPrevHeart() {
        return this.prevHeart;
    }

    public int getCurHeart() {
        return this.curHeart;
    }

    public int getBaseReportCount() {
        return this.baseReportCount;
    }

    public String getCreateDt() {
        return this.createDt;
    }

    /**
     * None of the ten ints is checked, so zero or negative counts still pass.
     */
    public boolean isValid() {
        return this.masterNickname != null && this.createDt != null;
    }

    /**
     * Mirrors the Parcel constructor field for field, and flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.masterNickname);
        dest.writeInt(this.houseCount);
        dest.writeInt(this.todayVisit);
        dest.writeInt(this.accmVisit);
        dest.writeInt(this.memberCount);
        dest.writeInt(this.accmHeart);
        dest.writeInt(this.accmRank);
        dest.writeInt(this.prevRank);
        dest.writeInt(this.prevHeart);
        dest.writeInt(this.curHeart);
        dest.writeInt(this.baseReportCount);
        dest.writeString(this.createDt);
    }
}
