/*
 * Lombok data holder for a device id, country code and phone number.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetAuthCodeRequest {
    String deviceId = "";
    int countryCode = 0;
    String phoneNumber = "";
}
