/*
 * Lombok data holder pairing a user id with a space id.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class ExitSpaceRequest {
    String userId = "";
    int spaceId = 0;
}
