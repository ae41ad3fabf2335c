/*
 * A request object with no fields. Every instance equals every other, so any two are
 * interchangeable.
 */
package com.ixleren.app.fanluv.service;

public class GetNoticeList2Request {

    public GetNoticeList2Request() {
    }

    @Override
    public String toString() {
        return "GetNoticeList2Request()";
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GetNoticeList2Request;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetNoticeList2Request)) return false;
        final GetNoticeList2Request other = (GetNoticeList2Request) o;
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
