/*
 * Lombok data holder with the same fields and defaults as CheckAuthCodePasswordRequest.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class CheckAuthCodePhoneRequest {
    String userId = "";
    String deviceId = "";
    int authCode = 0;
    int countryCode = 0;
    String phoneNumber = "";
}
