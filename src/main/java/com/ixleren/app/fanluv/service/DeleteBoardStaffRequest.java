/*
 * Holds the user ID, home ID and post number for a post-delete request, with value equality,
 * hashing and a readable string form. Fields start as an empty user ID and zeros.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 게시판 게시물 삭제 요청 정보.
 */
@Data
public class DeleteBoardStaffRequest {
    /**
     * 사용자 ID.
     */
    String userId = "";
    /**
     * 홈 ID.
     */
    int spaceId = 0;
    /**
     * 게시물 번호.
     */
    int boardNum = 0;

    protected boolean canEqual(Object other) {
        return other instanceof DeleteBoardStaffRequest;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteBoardStaffRequest)) return false;
        DeleteBoardStaffRequest other = (DeleteBoardStaffRequest) o;
        // Lets a subclass that narrows canEqual refuse equality, keeping equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$userId = this.getUserId();
        Object other$userId = other.getUserId();
        // userId may be null through the setter, so it is compared null-safely, and two nulls are
        // equal.
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        if (this.getSpaceId() != other.getSpaceId()) return false;
        if (this.getBoardNum() != other.getBoardNum()) return false;
        return true;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $userId = this.getUserId();
        // A null userId adds 43. With a null userId, spaceId 2 and boardNum 3, the hash is
        // ((1*59+43)*59+2)*59+3 = 355183.
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        result = result * PRIME + this.getSpaceId();
        result = result * PRIME + this.getBoardNum();
        return result;
    }

    public String toString() {
        return "DeleteBoardStaffRequest(userId=" + this.getUserId() + ", spaceId=" + this.getSpaceId() + ", boardNum=" + this.getBoardNum() + ")";
    }
}
