/*
 * Request with user id, starActivityName text and an int requestType, defaulting to empty strings
 * and zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

// 방 요청
@Data
public class RequestHouseRequest {
    public RequestHouseRequest() {

    }

    String userId = "";
    String starActivityName = "";
    int requestType = 0;
}
