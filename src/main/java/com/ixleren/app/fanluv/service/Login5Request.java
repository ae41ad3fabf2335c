/*
 * Plain login input fields with Lombok accessors; strings start empty and numbers at zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class Login5Request {
    int     loginType = 0;
    String  deviceId = "";
    int     deviceType = 0;
    String  pushToken = "";
    String  email = "";
    String  encryptedPassword = "";
    int     setupVersion = 0;
}
