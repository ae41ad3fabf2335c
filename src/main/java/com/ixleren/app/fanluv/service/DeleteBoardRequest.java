/*
 * Holds the user ID and post number for a post-delete request, with value equality, hashing and a
 * readable string form. Fields start as an empty user ID and zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 게시판 게시물 삭제 요청 정보.
 */
@Data
public class DeleteBoardRequest {
    /**
     * 사용자 ID.
     */
    String userId = "";
    /**
     * 게시물 번호.
     */
    int boardNum = 0;

    protected boolean canEqual(Object other) {
        return other instanceof DeleteBoardRequest;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteBoardRequest)) return false;
        DeleteBoardRequest other = (DeleteBoardRequest) o;
        // Asks the other object to accept this one, so subclasses that narrow canEqual never
        // compare equal to a plain instance.
        if (!other.canEqual((Object) this)) return false;
        Object this$userId = this.getUserId();
        Object other$userId = other.getUserId();
        // Null-safe: two null user IDs are equal, and a null matches nothing else.
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        if (this.getBoardNum() != other.getBoardNum()) return false;
        return true;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $userId = this.getUserId();
        // A null userId adds 43. With a null userId and boardNum 5, the hash is (1*59+43)*59+5 =
        // 6023.
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        result = result * PRIME + this.getBoardNum();
        return result;
    }

    public String toString() {
        return "DeleteBoardRequest(userId=" + this.getUserId() + ", boardNum=" + this.getBoardNum() + ")";
    }
}
