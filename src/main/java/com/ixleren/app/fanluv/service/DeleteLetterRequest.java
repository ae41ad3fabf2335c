/*
 * Holds the user ID and letter number for a letter-delete request, with value equality, hashing
 * and a readable string form. Fields start as an empty user ID and zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 편지 삭제 요청 정보
 */
@Data
public class DeleteLetterRequest {
    /**
     * 사용자 ID.
     */
    String userId = "";
    /**
     * 편지 번호.
     */
    int letterNum = 0;

    protected boolean canEqual(Object other) {
        return other instanceof DeleteLetterRequest;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteLetterRequest)) return false;
        DeleteLetterRequest other = (DeleteLetterRequest) o;
        // A subclass that narrows canEqual is rejected here, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$userId = this.getUserId();
        Object other$userId = other.getUserId();
        // Null-safe: two null user IDs are equal.
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        if (this.getLetterNum() != other.getLetterNum()) return false;
        return true;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $userId = this.getUserId();
        // A null userId adds 43. With a null userId and letterNum 10, the hash is (1*59+43)*59+10
        // = 6028.
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        result = result * PRIME + this.getLetterNum();
        return result;
    }

    public String toString() {
        return "DeleteLetterRequest(userId=" + this.getUserId() + ", letterNum=" + this.getLetterNum() + ")";
    }
}
