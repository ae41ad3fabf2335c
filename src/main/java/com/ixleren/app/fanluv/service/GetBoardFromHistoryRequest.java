/*
 * Holds the user id, space id, board number and setup version sent in one request, with no logic
 * beyond value equality, hashing and a readable toString over these four fields.
 */
package com.ixleren.app.fanluv.service;

public class GetBoardFromHistoryRequest {
    /**
     * Defaults to empty rather than null; a null set later is still handled by equals and hashCode
     * without throwing.
     */
    String userId = "";
    int spaceId = 0; //지정된 Space_ID
    int boardNum = 0; //게시판 번호
    /**
     * Takes part in equals and hashCode like the other ints, so two requests that differ only here
     * are unequal.
     */
    int setupVersion = 0;

    @java.lang.SuppressWarnings("all")
    protected boolean canEqual(final Object other) {
        return other instanceof GetBoardFromHistoryRequest;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetBoardFromHistoryRequest)) return false;
        final GetBoardFromHistoryRequest other = (GetBoardFromHistoryRequest) o;
        // Fails when the other object's canEqual rejects this one, which keeps a.equals(b) and
        // b.equals(a) in step.
        if (!other.canEqual((Object) this)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId))
            return false;
        // The int fields are compared by value, in declaration order, after userId.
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
        // With all defaults, userId "" hashes to 0, giving 1*59=59, 59*59=3481, 3481*59=205379,
        // and 205379*59=12117361; int overflow wraps silently on larger values.
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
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
        // Prints every field as is, so a null userId shows as "null".
        return "GetBoardFromHistoryRequest(userId=" + this.getUserId() + ", spaceId=" + this.getSpaceId() + ", boardNum=" + this.getBoardNum() + ", setupVersion=" + this.getSetupVersion() + ")";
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
    public int getBoardNum() {
        return this.boardNum;
    }

    @java.lang.SuppressWarnings("all")
    public int getSetupVersion() {
        return this.setupVersion;
    }
}
