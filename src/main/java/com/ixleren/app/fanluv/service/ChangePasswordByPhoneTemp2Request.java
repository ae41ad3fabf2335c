/*
 * Lombok holder for a user ID, numeric auth code, country code and phone number.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class ChangePasswordByPhoneTemp2Request {
    String userId = "";
    int authCode = 0;
    int countryCode = 0;
    String phoneNumber = "";
}
