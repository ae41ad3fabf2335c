/*
 * Holds one member's rank figures as a mutable bean that Android can pass between components
 * through a Parcel. The Parcel constructor and writeToParcel must agree on the order of the three
 * Strings and five ints, because the data is read back by position. equals, hashCode and toString
 * read the same eight fields through the getters, and isValid reports whether any String field is
 * null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberRankInfo implements Parcelable {

    /**
     * Android locates this static field by name when unparcelling. createFromParcel calls the
     * Parcel constructor, and newArray returns an array of null slots.
     */
    public static final Creator<MemberRankInfo> CREATOR = new Creator<MemberRankInfo>() {
        public MemberRankInfo createFromParcel(Parcel source) {
            return new MemberRankInfo(source);
        }

        public MemberRankInfo[] newArray(int size) {
            return new MemberRankInfo[size];
        }
    };
    /**
     * Starting values are empty strings and zeros, so the no-argument constructor yields an object
     * that passes isValid.
     */
    private String userId = "";
    private String nickname = "";
    private String photoPath = "";
    private int rank = 0;
    private int rankPercent = 0;
    private int accmRankPercent = 0;
    private int heartCount = 0;
    private int prevRank = 0;

    public MemberRankInfo() {

    }

    /**
     * Reads three Strings and then five ints, mirroring writeToParcel. A String written as null
     * reads back as null, which isValid later reports.
     */
    public MemberRankInfo(Parcel source) {
        userId = source.readString();
        nickname = source.readString();
        photoPath = source.readString();
        rank = source.readInt();
        rankPercent = source.readInt();
        accmRankPercent = source.readInt();
        heartCount = source.readInt();
        prevRank = source.readInt();
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the parcelled fields.
        return 0;
    }

    /**
     * Appending or moving a field here requires the same change in the Parcel constructor, or
     * every later read lands on the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(photoPath);
        dest.writeInt(rank);
        dest.writeInt(rankPercent);
        dest.writeInt(accmRankPercent);
        dest.writeInt(heartCount);
        dest.writeInt(prevRank);
    }

    /**
     * Returns false at the first differing field. Two null Strings count as equal, so nulls never
     * cause an exception. A MemberAccmRankInfo never matches, because the instanceof test rejects
     * it even when its first eight fields are the same.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MemberRankInfo)) return false;
        MemberRankInfo other = (MemberRankInfo) o;
        // The reverse canEqual call lets a subclass that overrides canEqual reject this comparison
        // in both directions.
        if (!other.canEqual(this)) return false;
        String this$userId = getUserId();
        String other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        String this$nickname = getNickname();
        String other$nickname = other.getNickname();
        if (this$nickname == null ? other$nickname != null : !this$nickname.equals(other$nickname)) return false;
        String this$photoPath = getPhotoPath();
        String other$photoPath = other.getPhotoPath();
        if (this$photoPath == null ? other$photoPath != null : !this$photoPath.equals(other$photoPath)) return false;
        if (getRank() != other.getRank()) return false;
        if (getRankPercent() != other.getRankPercent()) return false;
        if (getAccmRankPercent() != other.getAccmRankPercent()) return false;
        if (getHeartCount() != other.getHeartCount()) return false;
        if (getPrevRank() != other.getPrevRank()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MemberRankInfo;
    }

    /**
     * Each step multiplies the running result by 59 and adds the next field's hash, with 43 for a
     * null String. With all three Strings null, the result after them is 1*59+43 = 102, then 6061,
     * then 357642, before the ints are added.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        String $userId = getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        String $nickname = getNickname();
        result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
        String $photoPath = getPhotoPath();
        result = result * PRIME + ($photoPath == null ? 43 : $photoPath.hashCode());
        result = result * PRIME + getRank();
        result = result * PRIME + getRankPercent();
        result = result * PRIME + getAccmRankPercent();
        result = result * PRIME + getHeartCount();
        result = result * PRIME + getPrevRank();
        return result;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotoPath() {
        return this.photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRankPercent() {
        return this.rankPercent;
    }

    public void setRankPercent(int rankPercent) {
        this.rankPercent = rankPercent;
    }

    public int getAccmRankPercent() {
        return this.accmRankPercent;
    }

    public void setAccmRankPercent(int accmRankPercent) {
        this.accmRankPercent = accmRankPercent;
    }

    public int getHeartCount() {
        return this.heartCount;
    }

    public void setHeartCount(int heartCount) {
        this.heartCount = heartCount;
    }

    public int getPrevRank() {
        return this.prevRank;
    }

    public void setPrevRank(int prevRank) {
        this.prevRank = prevRank;
    }

    public String toString() {
        return "MemberRankInfo(userId=" + getUserId() + ", nickname=" + getNickname() + ", photoPath=" + getPhotoPath() + ", rank=" + getRank() + ", rankPercent=" + getRankPercent() + ", accmRankPercent=" + getAccmRankPercent() + ", heartCount=" + getHeartCount() + ", prevRank=" + getPrevRank() + ")";
    }

    /**
     * Only the String fields are tested; rank values of any size still count as valid.
     */
    public boolean isValid() {
        return userId != null
                && nickname != null
                && photoPath != null;
    }
}
