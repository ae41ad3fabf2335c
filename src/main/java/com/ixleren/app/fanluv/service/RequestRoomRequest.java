/*
 * Request body holding a user id and an activity name, both starting empty rather than null.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class RequestRoomRequest {
    String userId;
    String starActivityName;

    public RequestRoomRequest() {
        userId = "";
        starActivityName = "";
    }
}
