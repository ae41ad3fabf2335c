/*
 * Lombok data holder pairing a numeric country code with a phone number.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class ChangePasswordByPhoneRequest {
    int countryCode = 0;
    String phoneNumber = "";
}
