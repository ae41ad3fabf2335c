/*
 * Callback contract for one plain request event and one event that carries a number string.
 */
package com.ixleren.app.fanluv.login;

public interface AuthCheckListener {
    void onClick_ReqAuth();
    void onClick_ReqNum(String number);
}
