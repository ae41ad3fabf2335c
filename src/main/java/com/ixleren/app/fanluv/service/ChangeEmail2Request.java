/*
 * Request body carrying a user id and a new email address.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class ChangeEmail2Request {
    String userId = "";
    String email = "";
}
