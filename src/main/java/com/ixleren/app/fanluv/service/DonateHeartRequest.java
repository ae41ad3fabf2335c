/*
 * Request data of user id, space id and heart count.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class DonateHeartRequest {
        String userId = "";
        int spaceId = 0;
        int heartCount = 0;
}
