/*
 * Holds the user ID and rcmUserId for a request to delete a recommendation bonus, with value
 * equality, hashing and a readable string form. Both IDs start as empty strings.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 추천 보너스 삭제 요청 정보.
 */
@Data
public class DeleteRcmBonusRequest {
    /**
     * 사용자 ID.
     */
    String userId = "";
    /**
     * 추천 사용자 ID.
     */
    String rcmUserId = "";

    protected boolean canEqual(Object other) {
        return other instanceof DeleteRcmBonusRequest;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteRcmBonusRequest)) return false;
        DeleteRcmBonusRequest other = (DeleteRcmBonusRequest) o;
        // The other object must accept this one, so a subclass that narrows canEqual never
        // compares equal to a plain instance.
        if (!other.canEqual((Object) this)) return false;
        Object this$userId = this.getUserId();
        Object other$userId = other.getUserId();
        // Each ID is compared null-safely, since the setters can store null, and two nulls are
        // equal.
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        Object this$rcmUserId = this.getRcmUserId();
        Object other$rcmUserId = other.getRcmUserId();
        // Swapping the two IDs between requests makes them unequal, because each field is compared
        // only with its counterpart.
        if (this$rcmUserId == null ? other$rcmUserId != null : !this$rcmUserId.equals(other$rcmUserId)) return false;
        return true;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        Object $rcmUserId = this.getRcmUserId();
        // Each null ID adds 43, as in equals. With both IDs null, the hash is (1*59+43)*59+43 =
        // 6061.
        result = result * PRIME + ($rcmUserId == null ? 43 : $rcmUserId.hashCode());
        return result;
    }

    public String toString() {
        // Concatenation prints a null ID as the text null.
        return "DeleteRcmBonusRequest(userId=" + this.getUserId() + ", rcmUserId=" + this.getRcmUserId() + ")";
    }
}
