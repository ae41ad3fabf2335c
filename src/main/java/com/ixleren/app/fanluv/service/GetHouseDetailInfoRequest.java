/*
 * Holds a user id and space id, defaulting to empty and zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetHouseDetailInfoRequest {
    String userId = "";
    int spaceId = 0;
}
