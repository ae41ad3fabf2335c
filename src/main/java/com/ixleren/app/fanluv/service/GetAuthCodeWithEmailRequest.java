/*
 * Lombok data holder for device id, email, country code and phone number.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetAuthCodeWithEmailRequest {
    String deviceId = "";
    String email = "";
    int countryCode = 0;
    String phoneNumber = "";
}
