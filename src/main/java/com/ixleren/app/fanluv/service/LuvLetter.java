/*
 * Holds one letter record as a mutable bean with value equality, and lets Android pass it between
 * components by writing its fields into a Parcel and reading them back. writeToParcel and the
 * Parcel constructor are a pair that must visit the thirteen fields in the same order and with the
 * same types, because a Parcel carries no field names. equals, hashCode and toString all read
 * through the getters and cover the same fields. isValid reports whether any String field has
 * become null, either through a setter or by unmarshalling a null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

public class LuvLetter implements Parcelable {

    /**
     * Android looks up this public static field by name to rebuild instances on the receiving
     * side. createFromParcel delegates to the Parcel constructor, and newArray only allocates an
     * array of the requested size whose slots are null.
     */
    public static final Creator<LuvLetter> CREATOR = new Creator<LuvLetter>() {
        public LuvLetter createFromParcel(Parcel source) {
            return new LuvLetter(source);
        }

        public LuvLetter[] newArray(int size) {
            return new LuvLetter[size];
        }
    };
    /**
     * Every String field starts as an empty string and every int as zero, so an object built by
     * the no-argument constructor passes isValid and writes no nulls into a Parcel.
     */
    private int letterNum = 0;
    private String userId = "";
    private String photoPath = "";
    private String nickname = "";
    private int viewCount = 0;
    private int likeCount = 0;
    private int commentCount = 0;
    private int elapsed = 0;
    private int createDt = 0;
    private String likeComplete = "";

    private String json = "";

    private String starActivityName = "";
    private int spaceId = 0;

    /**
     * Used when the fields are filled in afterwards through the setters; the field initialisers
     * supply the starting values.
     */
    public LuvLetter() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reordering, adding or
     * removing a field on only one side shifts every later read onto the wrong data. A String that
     * was written as null comes back as null.
     */
    public LuvLetter(Parcel source) {
        letterNum = source.readInt();
        userId = source.readString();
        photoPath = source.readString();
        nickname = source.readString();
        viewCount = source.readInt();
        likeCount = source.readInt();
        commentCount = source.readInt();
        elapsed = source.readInt();
        createDt = source.readInt();
        likeComplete = source.readString();

        json = source.readString();

        starActivityName = source.readString();
        spaceId = source.readInt();
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened object contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the only record of the layout, so keep it in step with the Parcel
        // constructor; a new field has to be added to both at the same position.
        dest.writeInt(letterNum);
        dest.writeString(userId);
        dest.writeString(photoPath);
        dest.writeString(nickname);
        dest.writeInt(viewCount);
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);
        dest.writeInt(elapsed);
        dest.writeInt(createDt);
        dest.writeString(likeComplete);

        dest.writeString(json);

        dest.writeString(starActivityName);
        dest.writeInt(spaceId);
    }

    /**
     * Compares field by field through the getters and returns false at the first difference. Two
     * String fields count as equal when both are null or when equals holds, so a null field never
     * throws here. A field added here must also be folded into hashCode, or equal objects could
     * hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LuvLetter)) return false;
        LuvLetter other = (LuvLetter) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain LuvLetter, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        if (getLetterNum() != other.getLetterNum()) return false;
        String this$userId = getUserId();
        String other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        String this$photoPath = getPhotoPath();
        String other$photoPath = other.getPhotoPath();
        if (this$photoPath == null ? other$photoPath != null : !this$photoPath.equals(other$photoPath)) return false;
        String this$nickname = getNickname();
        String other$nickname = other.getNickname();
        if (this$nickname == null ? other$nickname != null : !this$nickname.equals(other$nickname)) return false;
        if (getViewCount() != other.getViewCount()) return false;
        if (getLikeCount() != other.getLikeCount()) return false;
        if (getCommentCount() != other.getCommentCount()) return false;
        if (getElapsed() != other.getElapsed()) return false;
        if (getCreateDt() != other.getCreateDt()) return false;
        String this$likeComplete = getLikeComplete();
        String other$likeComplete = other.getLikeComplete();
        if (this$likeComplete == null ? other$likeComplete != null : !this$likeComplete.equals(other$likeComplete))
            return false;

        String this$json = getJson();
        String other$json = other.getJson();
        if (this$json == null ? other$json != null : !this$json.equals(other$json)) return false;

        String this$starActivityName = getStarActivityName();
        String other$starActivityName = other.getStarActivityName();
        if (this$starActivityName == null ? other$starActivityName != null : !this$starActivityName.equals(other$starActivityName))
            return false;

        if (getSpaceId() != other.getSpaceId()) return false;

        return true;
    }

    /**
     * Matters only for subclasses: one that adds state would override this to accept only its own
     * type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LuvLetter;
    }

    /**
     * Folds each field into the result in the same order as equals, multiplying by 59 and adding
     * the field's hash, with 43 for a null String; int overflow wraps silently. For example, with
     * letterNum 2 and userId null, the first two steps give 1*59+2 = 61 and then 61*59+43 = 3642.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + getLetterNum();
        String $userId = getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        String $photoPath = getPhotoPath();
        result = result * PRIME + ($photoPath == null ? 43 : $photoPath.hashCode());
        String $nickname = getNickname();
        result = result * PRIME + ($nickname == null ? 43 : $nickname.hashCode());
        result = result * PRIME + getViewCount();
        result = result * PRIME + getLikeCount();
        result = result * PRIME + getCommentCount();
        result = result * PRIME + getElapsed();
        result = result * PRIME + getCreateDt();
        String $likeComplete = getLikeComplete();
        result = result * PRIME + ($likeComplete == null ? 43 : $likeComplete.hashCode());

        String $json = getJson();
        result = result * PRIME + ($json == null ? 43 : $json.hashCode());

        String $starActivityName = getStarActivityName();
        result = result * PRIME + ($starActivityName == null ? 43 : $starActivityName.hashCode());

        result = result * PRIME + getSpaceId();

        return result;
    }

    public int getLetterNum() {
        return this.letterNum;
    }

    public void setLetterNum(int letterNum) {
        this.letterNum = letterNum;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhotoPath() {
        return this.photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getViewCount() {
        return this.viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getElapsed() {
        return this.elapsed;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public int getCreateDt() {
        return this.createDt;
    }

    public void setCreateDt(int createDt) {
        this.createDt = createDt;
    }

    public String getLikeComplete() {
        return this.likeComplete;
    }

    public void setLikeComplete(String likeComplete) {
        this.likeComplete = likeComplete;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getStarActivityName() {
        return this.starActivityName;
    }

    public void setStarActivityName(String starActivityName) {
        this.starActivityName = starActivityName;
    }

    public int getSpaceId() {
        return this.spaceId;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    /**
     * String concatenation prints a null field as the text null instead of throwing.
     */
    public String toString() {
        return "LuvLetter(letterNum=" + getLetterNum() + ", userId=" + getUserId() + ", photoPath=" + getPhotoPath() + ", nickname=" + getNickname() + ", viewCount=" + getViewCount() + ", likeCount=" + getLikeCount() + ", commentCount=" + getCommentCount() + ", elapsed=" + getElapsed() + ", createDt=" + getCreateDt() + ", likeComplete=" + getLikeComplete() + ", json=" + getJson() + ", starActivityName=" + getStarActivityName() + ", spaceId=" + getSpaceId() + ")";
    }

    /**
     * Checks only that none of the six String fields is null; it does not look at int values or
     * empty strings.
     */
    public boolean isValid() {
        return userId != null
                && photoPath != null
                && nickname != null
                && likeComplete != null
                && json != null
                && starActivityName != null;
    }
}
