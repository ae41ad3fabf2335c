/*
 * Holds the user ID, letter number and comment number for a request to delete a comment on a
 * letter, with value equality, hashing and a readable string form. Fields start as an empty user
 * ID and zeros.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 편지 톡톡(코멘트) 삭제 요청 정보.
 */
@Data
public class DeleteLetterCommentRequest {
    /**
     * 사용자 ID.
     */
    String userId = "";
    /**
     * 편지 번호.
     */
    int letterNum = 0;
    /**
     * 톡톡 번호.
     */
    int commentNum = 0;

    protected boolean canEqual(Object other) {
        return other instanceof DeleteLetterCommentRequest;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteLetterCommentRequest)) return false;
        DeleteLetterCommentRequest other = (DeleteLetterCommentRequest) o;
        // The other object must accept this one, so a subclass that narrows canEqual never equals
        // a plain instance.
        if (!other.canEqual((Object) this)) return false;
        Object this$userId = this.getUserId();
        Object other$userId = other.getUserId();
        // Null-safe: two null user IDs are equal.
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        if (this.getLetterNum() != other.getLetterNum()) return false;
        if (this.getCommentNum() != other.getCommentNum()) return false;
        return true;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $userId = this.getUserId();
        // A null userId adds 43. With a null userId, letterNum 4 and commentNum 9, the hash is
        // ((1*59+43)*59+4)*59+9 = 355307.
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        result = result * PRIME + this.getLetterNum();
        result = result * PRIME + this.getCommentNum();
        return result;
    }

    public String toString() {
        // Concatenation prints a null userId as the text null.
        return "DeleteLetterCommentRequest(userId=" + this.getUserId() + ", letterNum=" + this.getLetterNum() + ", commentNum=" + this.getCommentNum() + ")";
    }
}
