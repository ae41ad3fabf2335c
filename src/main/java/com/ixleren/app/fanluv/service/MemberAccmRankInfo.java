/*
 * Carries one member's ranking figures as a mutable bean that Android can pass between components
 * through a Parcel. Its first eight fields match MemberRankInfo in name, type and parcel order,
 * and accmRank and accmHeartCount follow them. The Parcel constructor and writeToParcel must
 * handle all ten fields in the same order and types, because the Parcel is read back only by
 * position. equals and hashCode walk the same fields, so they agree on which objects match, and
 * isValid checks only the three String fields for null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberAccmRankInfo implements Parcelable {

    /**
     * Android finds this static field by name when unparcelling. createFromParcel hands the Parcel
     * to the matching constructor, and newArray returns an array of null slots of the given size.
     */
    public static final Creator<MemberAccmRankInfo> CREATOR = new Creator<MemberAccmRankInfo>() {
        public MemberAccmRankInfo createFromParcel(Parcel source) {
            return new MemberAccmRankInfo(source);
        }

        public MemberAccmRankInfo[] newArray(int size) {
            return new MemberAccmRankInfo[size];
        }
    };
    /**
     * Defaults are empty strings and zeros, so a freshly constructed object is valid and parcels
     * without nulls.
     */
    private String userId = "";
    private String nickname = "";
    private String photoPath = "";
    private int rank = 0;
    private int rankPercent = 0;
    private int accmRankPercent = 0;
    private int heartCount = 0;
    private int prevRank = 0;
    private int accmRank = 0;
    private int accmHeartCount = 0;

    public MemberAccmRankInfo() {
    }

    /**
     * Read order mirrors writeToParcel exactly: three Strings, then seven ints. Because of that
     * order, a Parcel written by MemberRankInfo cannot be read here, since the last two reads
     * would run past its data.
     */
    public MemberAccmRankInfo(Parcel source) {
        userId = source.readString();
        nickname = source.readString();
        photoPath = source.readString();
        rank = source.readInt();
        rankPercent = source.readInt();
        accmRankPercent = source.readInt();
        heartCount = source.readInt();
        prevRank = source.readInt();
        accmRank = source.readInt();
        accmHeartCount = source.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this sequence has to be made in the Parcel constructor too, at the same
        // position.
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(photoPath);
        dest.writeInt(rank);
        dest.writeInt(rankPercent);
        dest.writeInt(accmRankPercent);
        dest.writeInt(heartCount);
        dest.writeInt(prevRank);
        dest.writeInt(accmRank);
        dest.writeInt(accmHeartCount);

    }

    /**
     * Returns false at the first field that differs. String fields that are null on both sides
     * count as equal, and a null on only one side counts as a difference. A MemberRankInfo with
     * the same values is never equal to this, because the instanceof test rejects it.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MemberAccmRankInfo)) return false;
        MemberAccmRankInfo other = (MemberAccmRankInfo) o;
        // The reverse canEqual check lets a subclass that overrides canEqual decline equality, so
        // that a.equals(b) and b.equals(a) give the same answer.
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
        if (getAccmRank() != other.getAccmRank()) return false;
        if (getAccmHeartCount() != other.getAccmHeartCount()) return false;
        return true;
    }

    /**
     * A subclass that adds fields would override this to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof MemberAccmRankInfo;
    }

    /**
     * Multiplies the running result by 59 and adds each field's hash in equals order, using 43 for
     * a null String; overflow wraps. For example, with userId and nickname both null, the first
     * two steps give 1*59+43 = 102 and then 102*59+43 = 6061.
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
        result = result * PRIME + getAccmRank();
        result = result * PRIME + getAccmHeartCount();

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

    public int getAccmRank() {
        return this.accmRank;
    }

    public void setAccmRank(int accmRank) {
        this.accmRank = accmRank;
    }

    public int getAccmHeartCount() {
        return this.accmHeartCount;
    }

    public void setAccmHeartCount(int accmHeartCount) {
        this.accmHeartCount = accmHeartCount;
    }

    public String toString() {
        return "MemberAccmRankInfo(userId=" + getUserId() + ", nickname=" + getNickname() + ", photoPath=" + getPhotoPath() + ", rank=" + getRank() + ", rankPercent=" + getRankPercent() + ", accmRankPercent=" + getAccmRankPercent() + ", heartCount=" + getHeartCount() + ", prevRank=" + getPrevRank() + ", accmRank=" + getAccmRank() + ", accmHeartCount=" + getAccmHeartCount() + ")";
    }

    /**
     * The seven int fields are not checked, so a zero or negative rank still counts as valid.
     */
    public boolean isValid() {
        return userId != null
                && nickname != null
                && photoPath != null;
    }
}
