/*
 * Lombok data holder for a user ID and encrypted password pair.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class ChangePassword2Request {
    String userId = "";
    String encryptedPassword = "";
}
