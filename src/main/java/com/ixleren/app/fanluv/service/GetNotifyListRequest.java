/*
 * Holds the parameters of a notify list request: a user id plus two integers named num and type.
 * They are set through setters after the no-argument constructor. Equality compares all three
 * fields, and hashCode mixes them in that same order.
 */
package com.ixleren.app.fanluv.service;

public class GetNotifyListRequest {
    /**
     * Defaults to the empty string rather than null. setUserId still accepts null, and equals and
     * hashCode handle that case.
     */
    String userId = "";
    int num = 0;
    int type = 0;

    @Override
    public String toString() {
        return "GetNotifyListRequest(userId=" + this.getUserId() + ", num=" + this.getNum() + ", type=" + this.getType() + ")";
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GetNotifyListRequest;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetNotifyListRequest)) return false;
        final GetNotifyListRequest other = (GetNotifyListRequest) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        if (this.getNum() != other.getNum()) return false;
        if (this.getType() != other.getType()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $userId = this.getUserId();
        // With the defaults, "" hashes to 0, giving 59. num then gives 59*59 + 0 = 3481, and type
        // gives 3481*59 + 0 = 205379. Larger values wrap silently on int overflow.
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        result = result * PRIME + this.getNum();
        result = result * PRIME + this.getType();
        return result;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public GetNotifyListRequest() {
    }

    public String getUserId() {
        return this.userId;
    }

    public int getNum() {
        return this.num;
    }

    public int getType() {
        return this.type;
    }
}
