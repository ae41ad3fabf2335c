/*
 * Request data of a user id and an int createDt, with Lombok accessors.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class DeleteRewardRequest {
        String userId = "";
        int createDt = 0;
}
