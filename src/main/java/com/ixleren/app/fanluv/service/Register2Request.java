/*
 * A package-private registration payload of device, account, version, push and activity-name
 * fields, where strings default to empty and ints to zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
class Register2Request {
    String deviceId = "";
    String nickname = "";
    String password = "";
    String email = "";
    int setupVersion = 0;
    String osVersion = "";
    int sdkVersion = 0;
    String pushToken = "";
    String starActivityName = "";
    String starActivityNameForRequest = "";

    public Register2Request() {}
}
