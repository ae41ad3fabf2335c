/*
 * Request pairing a device id with an email, both starting as empty strings.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class CheckUniqueEmail2Request
{
    String deviceId = "";
    String email = "";

    public CheckUniqueEmail2Request() {}
}
