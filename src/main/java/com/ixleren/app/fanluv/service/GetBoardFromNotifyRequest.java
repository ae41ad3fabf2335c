/*
 * Holds the user id, a num value, space id, board number and setup version for one request, with
 * value equality, hashing and toString over these five fields and nothing else.
 */
package com.ixleren.app.fanluv.service;

public class GetBoardFromNotifyRequest {
    /**
     * Defaults to empty; if set to null, equals and hashCode still handle it without throwing.
     */
    String userId = "";
    /**
     * Compared and hashed between userId and spaceId, so requests that differ only in num are
     * unequal.
     */
    int num = 0;
    int spaceId = 0;//space_ID
    int boardNum = 0;//게시글 번호
    int setupVersion = 0;//setup 버전

    @java.lang.SuppressWarnings("all")
    protected boolean canEqual(final Object other) {
        return other instanceof GetBoardFromNotifyRequest;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetBoardFromNotifyRequest)) return false;
        final GetBoardFromNotifyRequest other = (GetBoardFromNotifyRequest) o;
        // Fails when the other object's canEqual rejects this one, which keeps equality symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId))
            return false;
        // Each int is compared by value, and the method stops at the first mismatch.
        if (this.getNum() != other.getNum()) return false;
        if (this.getSpaceId() != other.getSpaceId()) return false;
        if (this.getBoardNum() != other.getBoardNum()) return false;
        if (this.getSetupVersion() != other.getSetupVersion()) return false;
        return true;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userId = this.getUserId();
        // With all defaults, the steps are 59, 3481, 205379, 12117361 and 714924299, since userId
        // "" hashes to 0 and every int is 0.
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        result = result * PRIME + this.getNum();
        result = result * PRIME + this.getSpaceId();
        result = result * PRIME + this.getBoardNum();
        result = result * PRIME + this.getSetupVersion();
        return result;
    }

    @java.lang.SuppressWarnings("all")
    public void setBoardNum(final int boardNum) {
        this.boardNum = boardNum;
    }

    @java.lang.SuppressWarnings("all")
    public void setNum(final int num) {
        this.num = num;
    }

    @java.lang.SuppressWarnings("all")
    public void setSetupVersion(final int setupVersion) {
        this.setupVersion = setupVersion;
    }

    @java.lang.SuppressWarnings("all")
    public void setSpaceId(final int spaceId) {
        this.spaceId = spaceId;
    }

    @java.lang.SuppressWarnings("all")
    public void setUserId(final String userId) {
        this.userId = userId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public String toString() {
        // Prints all five fields in declaration order; a null userId shows as "null".
        return "GetBoardFromNotifyRequest(userId=" + this.getUserId() + ", num=" + this.getNum() + ", spaceId=" + this.getSpaceId() + ", boardNum=" + this.getBoardNum() + ", setupVersion=" + this.getSetupVersion() + ")";
    }

    @java.lang.SuppressWarnings("all")
    public String getUserId() {
        return this.userId;
    }

    @java.lang.SuppressWarnings("all")
    public int getNum() {
        return this.num;
    }

    @java.lang.SuppressWarnings("all")
    public int getSpaceId() {
        return this.spaceId;
    }

    @java.lang.SuppressWarnings("all")
    public int getBoardNum() {
        return this.boardNum;
    }

    @java.lang.SuppressWarnings("all")
    public int getSetupVersion() {
        return this.setupVersion;
    }
}
