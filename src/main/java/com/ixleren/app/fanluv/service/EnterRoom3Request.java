/*
 * Lombok data holder carrying a user id and space id.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class EnterRoom3Request {
    int spaceId = 0;
    String userId = "";
}
