/*
 * Holds three values, an int and two strings, and carries them through an Android Parcel. The
 * Parcel constructor reads them in the order writeToParcel writes them, equals and hashCode use
 * all three, and isValid rejects a record whose strings came back null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseBoardType implements Parcelable {

    private int boardType = 0;

    private String boardName = "";

    private String activeYn = "";

    /**
     * Called on the other object by equals, so a subclass returning false here makes the
     * comparison fail in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof HouseBoardType;
    }

    @Override
    public boolean equals(Object o) {
        if (o==this) return true;
        if (!(o instanceof HouseBoardType)) return false;
        HouseBoardType other = (HouseBoardType) o;
        if (!other.canEqual((Object)this)) return false;
        if (this.getBoardType() != other.getBoardType()) return false;
        java.lang.String this$boardName = this.getBoardName();
        java.lang.String other$boardName = other.getBoardName();
        if (this$boardName == null ? other$boardName != null : !this$boardName.equals(other$boardName)) return false;
        java.lang.String this$activeYn = this.getActiveYn();
        java.lang.String other$activeYn = other.getActiveYn();
        if (this$activeYn == null ? other$activeYn != null : !this$activeYn.equals(other$activeYn)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and for each field multiplies by 59 and adds the value, or 43 for a null
        // string; for boardType 2 with both strings null: 1 * 59 + 2 = 61, 61 * 59 + 43 = 3642,
        // 3642 * 59 + 43 = 214921.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getBoardType();
        java.lang.String $boardName = this.getBoardName();
        result = result * PRIME + ($boardName == null ? 43 : $boardName.hashCode());
        java.lang.String $activeYn = this.getActiveYn();
        result = result * PRIME + ($activeYn == null ? 43 : $activeYn.hashCode());
        return result;
    }

    public void setActiveYn(String activeYn) {
        this.activeYn = activeYn;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public String toString() {
        return "HouseBoardType(boardType=" + this.getBoardType() + ", boardName=" + this.getBoardName() + ", activeYn=" + this.getActiveYn() + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this static field by name when it unparcels a HouseBoardType.
     */
    @SuppressWarnings("unused")
    public static final Creator<HouseBoardType> CREATOR = new Creator<HouseBoardType>() {
        @Override
        public HouseBoardType createFromParcel(Parcel in) {
            return new HouseBoardType(in);
        }

        @Override
        public HouseBoardType[] newArray(int size) {
            return new HouseBoardType[size];
        }
    };

    public HouseBoardType() {
    }

    /**
     * Read order must match writeToParcel, since a Parcel carries no field names, only values in
     * sequence.
     */
    public HouseBoardType(Parcel in) {
        this.boardType = in.readInt();
        this.boardName = in.readString();
        this.activeYn = in.readString();
    }

    public int getBoardType() {
        return this.boardType;
    }

    public String getBoardName() {
        return this.boardName;
    }

    public String getActiveYn() {
        return this.activeYn;
    }

    /**
     * boardType is not checked, so any number, zero included, passes.
     */
    public boolean isValid() {
        return this.boardName != null && this.activeYn != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.boardType);
        dest.writeString(this.boardName);
        dest.writeString(this.activeYn);
    }
}
