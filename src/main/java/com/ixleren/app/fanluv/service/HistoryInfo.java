/*
 * Holds one record of twelve values, eight ints and four strings, and moves it between Android
 * components as a Parcel. The no-argument constructor and the setters build a record by hand, the
 * Parcel constructor rebuilds one field by field, and writeToParcel writes the same fields in the
 * same order, so the two must change together. equals and hashCode cover every field, and isValid
 * checks that none of the four strings came back null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryInfo implements Parcelable {

    private int num = 0;

    private int spaceId = 0;

    private int spaceType = 0;

    private int objectType = 0;

    /**
     * String fields start as empty strings, so a new record passes isValid; only a setter given
     * null or a parcel holding a null string leaves one of them null.
     */
    private String starActivityName = "";

    private String mainImage = "";

    private String nickname = "";

    private int objectId1 = 0;

    private int objectId2 = 0;

    private int elapsed = 0;

    private String json = "";

    private int createDt = 0;

    /**
     * Lets a subclass refuse equality: equals asks the other object, so a subclass that returns
     * false here makes the comparison fail from both sides and keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof HistoryInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o==this) return true;
        if (!(o instanceof HistoryInfo)) return false;
        HistoryInfo other = (HistoryInfo) o;
        if (!other.canEqual((Object)this)) return false;
        if (this.getNum() != other.getNum()) return false;
        if (this.getSpaceId() != other.getSpaceId()) return false;
        if (this.getSpaceType() != other.getSpaceType()) return false;
        if (this.getObjectType() != other.getObjectType()) return false;
        java.lang.String this$starActivityName = this.getStarActivityName();
        java.lang.String other$starActivityName = other.getStarActivityName();
        // Two null strings compare equal, but a null and a non-null string never do, and equals is
        // only called on a side known to be non-null.
        if (this$starActivityName == null ? other$starActivityName != null : !this$starActivityName.equals(other$starActivityName)) return false;
        java.lang.String this$mainImage = this.getMainImage();
        java.lang.String other$mainImage = other.getMainImage();
        if (this$mainImage == null ? other$mainImage != null : !this$mainImage.equals(other$mainImage)) return false;
        java.lang.String this$nickname = this.getNickname();
        java.lang.String other$nickname = other.getNickname();
        if (this$nickname == null ? other$nickname != null : !this$nickname.equals(other$nickname)) return false;
        if (this.getObjectId1() != other.getObjectId1()) return false;
        if (this.getObjectId2() != other.getObjectId2()) return false;
        if (this.getElapsed() != other.getElapsed()) return false;
        java.lang.String this$json = this.getJson();
        java.lang.String other$json = other.getJson();
        if (this$json == null ? other$json != null : !this$json.equals(other$json)) return false;
        if (this.getCreateDt() != other.getCreateDt()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into the result in declaration order with multiplier 59, adding an int
        // field as it is and a null string as 43, and letting int overflow wrap; with num 3 and
        // spaceId 5 the first two steps give (1 * 59 + 3) * 59 + 5 = 3663.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getNum();
        result = result * PRIME + this.getSpaceId();
        result = result * PRIME + this.getSpaceType();
        result = result * PRIME + this.getObjectType();
        java.lang.String $starActivityName = this.getStarActivityName();
        result = result * PRIME + ($starActivityName == null ? 43 : $starActivityName.hashCode());
        java.lang.String $mainImage = this.getMainImage();
        result = result * PRIME + ($mainImage == null ? 43 : $mainImage.hashCode());
        java.lang.String $nickname = this.getNickname();
        result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
        result = result * PRIME + this.getObjectId1();
        result = result * PRIME + this.getObjectId2();
        result = result * PRIME + this.getElapsed();
        java.lang.String $json = this.getJson();
        result = result * PRIME + ($json == null ? 43 : $json.hashCode());
        result = result * PRIME + this.getCreateDt();
        return result;
    }

    public void setCreateDt(int createDt) {
        this.createDt = createDt;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setObjectId1(int objectId1) {
        this.objectId1 = objectId1;
    }

    public void setObjectId2(int objectId2) {
        this.objectId2 = objectId2;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceType(int spaceType) {
        this.spaceType = spaceType;
    }

    public void setStarActivityName(String starActivityName) {
        this.starActivityName = starActivityName;
    }

    /**
     * A null string prints as the text null.
     */
    public String toString() {
        return "HistoryInfo(num=" + this.getNum() + ", spaceId=" + this.getSpaceId() + ", spaceType=" + this.getSpaceType() + ", objectType=" + this.getObjectType() + ", starActivityName=" + this.getStarActivityName() + ", mainImage=" + this.getMainImage() + ", nickname=" + this.getNickname() + ", objectId1=" + this.getObjectId1() + ", objectId2=" + this.getObjectId2() + ", elapsed=" + this.getElapsed() + ", json=" + this.getJson() + ", createDt=" + this.getCreateDt() + ")";
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework looks up this static field by name to rebuild instances from a Parcel
     * and to allocate arrays of them, and createFromParcel just hands the parcel to the Parcel
     * constructor.
     */
    @SuppressWarnings("unused")
    public static final Creator<HistoryInfo> CREATOR = new Creator<HistoryInfo>() {
        @Override
        public HistoryInfo createFromParcel(Parcel in) {
            return new HistoryInfo(in);
        }

        @Override
        public HistoryInfo[] newArray(int size) {
            return new HistoryInfo[size];
        }
    };

    /**
     * Leaves every field at its declared default, zero for ints and an empty string for strings,
     * for callers that fill it in with the setters.
     */
    public HistoryInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; moving one read shifts
     * every later value into the wrong field, or the wrong type, since ints and strings are
     * interleaved.
     */
    public HistoryInfo(Parcel in) {
        this.num = in.readInt();
        this.spaceId = in.readInt();
        this.spaceType = in.readInt();
        this.objectType = in.readInt();
        // readString returns null if a null string was written, which is the case isValid later
        // rejects.
        this.starActivityName = in.readString();
        this.mainImage = in.readString();
        this.nickname = in.readString();
        this.objectId1 = in.readInt();
        this.objectId2 = in.readInt();
        this.elapsed = in.readInt();
        this.json = in.readString();
        this.createDt = in.readInt();
    }

    public int getNum() {
        return this.num;
    }

    public int getSpaceId() {
        return this.spaceId;
    }

    public int getSpaceType() {
        return this.spaceType;
    }

    public int getObjectType() {
        return this.objectType;
    }

    public String getStarActivityName() {
        return this.starActivityName;
    }

    public String getMainImage() {
        return this.mainImage;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getObjectId1() {
        return this.objectId1;
    }

    public int getObjectId2() {
        return this.objectId2;
    }

    public int getElapsed() {
        return this.elapsed;
    }

    public String getJson() {
        return this.json;
    }

    public int getCreateDt() {
        return this.createDt;
    }

    /**
     * Checks only the four string fields; the ints have no invalid value here, so zero or negative
     * numbers still pass.
     */
    public boolean isValid() {
        return this.starActivityName != null && this.mainImage != null &&
                this.nickname != null && this.json != null;
    }

    /**
     * Must mirror the Parcel constructor field for field, and flags is not used, since no field is
     * itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.num);
        dest.writeInt(this.spaceId);
        dest.writeInt(this.spaceType);
        dest.writeInt(this.objectType);
        dest.writeString(this.starActivityName);
        dest.writeString(this.mainImage);
        dest.writeString(this.nickname);
        dest.writeInt(this.objectId1);
        dest.writeInt(this.objectId2);
        dest.writeInt(this.elapsed);
        dest.writeString(this.json);
        dest.writeInt(this.createDt);
    }
}
