/*
 * Lombok data holder for an auth-code check by user, device and phone number.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class CheckAuthCodePasswordRequest {
    String userId = "";
    String deviceId = "";
    int authCode = 0;
    int countryCode = 0;
    String phoneNumber = "";
}
