/*
 * A request object with no fields. All instances compare equal and hash to 1, so any two are
 * interchangeable.
 */
package com.ixleren.app.fanluv.service;

public class GetNoticeListRequest {

    public GetNoticeListRequest() {
    }

    @Override
    public String toString() {
        return "GetNoticeListRequest()";
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GetNoticeListRequest;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetNoticeListRequest)) return false;
        final GetNoticeListRequest other = (GetNoticeListRequest) o;
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals, which holds for every pair of instances.
        int result = 1;
        return result;
    }
}
