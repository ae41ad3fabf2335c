/*
 * Holds the user ID, home ID, post number and comment number for a request to delete one comment
 * on a post, with value equality, hashing and a readable string form. Fields start as an empty
 * user ID and zeros, so an unset request still compares and hashes.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 게시판 톡톡(코멘트) 삭제 요청 정보.
 */
@Data
public class DeleteBoardCommentStaffRequest {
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
    /**
     * 톡톡 번호.
     */
    int commentNum = 0;

    protected boolean canEqual(Object other) {
        return other instanceof DeleteBoardCommentStaffRequest;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteBoardCommentStaffRequest)) return false;
        DeleteBoardCommentStaffRequest other = (DeleteBoardCommentStaffRequest) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // is never equal to a plain instance and equality stays symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$userId = this.getUserId();
        Object other$userId = other.getUserId();
        // userId is compared null-safely because the setter can store null, and two nulls count as
        // equal.
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        if (this.getSpaceId() != other.getSpaceId()) return false;
        if (this.getBoardNum() != other.getBoardNum()) return false;
        if (this.getCommentNum() != other.getCommentNum()) return false;
        return true;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $userId = this.getUserId();
        // A null userId adds 43, matching equals. With a null userId, spaceId 1, boardNum 2 and
        // commentNum 3, the hash is ((((1*59+43)*59+1)*59+2)*59+3) = 20952260.
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        result = result * PRIME + this.getSpaceId();
        result = result * PRIME + this.getBoardNum();
        result = result * PRIME + this.getCommentNum();
        return result;
    }

    public String toString() {
        return "DeleteBoardCommentStaffRequest(userId=" + this.getUserId() + ", spaceId=" + this.getSpaceId() + ", boardNum=" + this.getBoardNum() + ", commentNum=" + this.getCommentNum() + ")";
    }
}
