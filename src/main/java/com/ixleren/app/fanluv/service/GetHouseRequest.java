/*
 * Holds a space id and user id, defaulting to zero and empty.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetHouseRequest {
    int spaceId = 0;
    String userId = "";
}
