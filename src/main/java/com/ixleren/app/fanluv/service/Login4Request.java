/*
 * Login request of six device and account fields; @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
@SuppressWarnings("WeakerAccess")
class Login4Request {

    String deviceId = "";
    int deviceType = 0;
    String pushToken = "";
    String email = "";
    String password = "";
    int setupVersion = 0;

    public Login4Request() {
    }
}
