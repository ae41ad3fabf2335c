/*
 * Holds the user id parameter of this user-list request. Equality and hashing are based solely on
 * that id.
 */
package com.ixleren.app.fanluv.service;

public class GetRcmUserListRequest {
    /**
     * Empty string by default, not null. setUserId can still store null, which equals and hashCode
     * handle.
     */
    String userId = "";

    @Override
    public String toString() {
        return "GetRcmUserListRequest(userId=" + this.getUserId() + ")";
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GetRcmUserListRequest;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetRcmUserListRequest)) return false;
        final GetRcmUserListRequest other = (GetRcmUserListRequest) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userId = this.getUserId();
        // The default "" hashes to 0, giving 1*59 + 0 = 59; a null id gives 59 + 43 = 102.
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        return result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public GetRcmUserListRequest() {
    }

    public String getUserId() {
        return this.userId;
    }
}
