/*
 * Lombok data holder pairing a device id with an auth code.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class CheckAuthCodeRequest {
    String deviceId = "";
    int authCode = 0;
}
