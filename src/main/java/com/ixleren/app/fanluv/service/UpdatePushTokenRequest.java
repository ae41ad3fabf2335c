/*
 * Lombok data holder pairing a device id with its push token.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/** 푸시토큰 갱신
 *
 */
@Data
public class UpdatePushTokenRequest {
    String deviceId = "";
    String pushToken = "";
}
