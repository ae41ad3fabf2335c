/*
 * Holds the user id, space id, board type, board number and a type code for one list request, with
 * value equality, hashing and toString over all five fields.
 */
package com.ixleren.app.fanluv.service;

//게시글 리스트
public class GetBoardListRequest {
    /**
     * Defaults to empty; a later null is still compared and hashed without throwing.
     */
    String userId = "";
    int spaceId = 0; //지정된 Space_ID
    /**
     * boardType and type are separate ints, and both take part in equals and hashCode, so requests
     * differing in only one of them are unequal.
     */
    int boardType = 0;
    int boardNum = 0;
    int type = 0;

    @java.lang.SuppressWarnings("all")
    protected boolean canEqual(final Object other) {
        return other instanceof GetBoardListRequest;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetBoardListRequest)) return false;
        final GetBoardListRequest other = (GetBoardListRequest) o;
        // Fails when the other object's canEqual rejects this one, which keeps equality symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId))
            return false;
        if (this.getSpaceId() != other.getSpaceId()) return false;
        if (this.getBoardType() != other.getBoardType()) return false;
        if (this.getBoardNum() != other.getBoardNum()) return false;
        if (this.getType() != other.getType()) return false;
        return true;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userId = this.getUserId();
        // For example, userId "" with spaceId 3 and other ints 0 gives 59, 59*59+3=3484, 205556,
        // 12127804 and 715540436.
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        result = result * PRIME + this.getSpaceId();
        result = result * PRIME + this.getBoardType();
        result = result * PRIME + this.getBoardNum();
        result = result * PRIME + this.getType();
        return result;
    }

    @java.lang.SuppressWarnings("all")
    public void setBoardNum(final int boardNum) {
        this.boardNum = boardNum;
    }

    @java.lang.SuppressWarnings("all")
    public void setBoardType(final int boardType) {
        this.boardType = boardType;
    }

    @java.lang.SuppressWarnings("all")
    public void setSpaceId(final int spaceId) {
        this.spaceId = spaceId;
    }

    @java.lang.SuppressWarnings("all")
    public void setType(final int type) {
        this.type = type;
    }

    @java.lang.SuppressWarnings("all")
    public void setUserId(final String userId) {
        this.userId = userId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public String toString() {
        // Prints all five fields in declaration order; a null userId shows as "null".
        return "GetBoardListRequest(userId=" + this.getUserId() + ", spaceId=" + this.getSpaceId() + ", boardType=" + this.getBoardType() + ", boardNum=" + this.getBoardNum() + ", type=" + this.getType() + ")";
    }

    @java.lang.SuppressWarnings("all")
    public String getUserId() {
        return this.userId;
    }

    @java.lang.SuppressWarnings("all")
    public int getSpaceId() {
        return this.spaceId;
    }

    @java.lang.SuppressWarnings("all")
    public int getBoardType() {
        return this.boardType;
    }

    @java.lang.SuppressWarnings("all")
    public int getBoardNum() {
        return this.boardNum;
    }

    @java.lang.SuppressWarnings("all")
    public int getType() {
        return this.type;
    }
}
