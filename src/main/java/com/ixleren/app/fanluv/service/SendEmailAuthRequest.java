/*
 * Carries a device id and an email, both defaulting to empty.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class SendEmailAuthRequest {
    String deviceId = "";
    String email = "";
}
