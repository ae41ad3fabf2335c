/*
 * Carries a single user id string, defaulting to empty.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class SendChangeEmail2Request {
    String userId = "";
}
