/*
 * Lombok data holder carrying a single email address for a request.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class ChangePasswordByEmail2Request {
    String email = "";
}
