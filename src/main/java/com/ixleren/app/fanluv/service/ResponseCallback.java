/*
 * Callback pair in which onResponse delivers a typed result and onFailure delivers a message
 * string.
 */
package com.ixleren.app.fanluv.service;

public interface ResponseCallback<T> {

    void onResponse(T response);

    void onFailure(String msg);

}
