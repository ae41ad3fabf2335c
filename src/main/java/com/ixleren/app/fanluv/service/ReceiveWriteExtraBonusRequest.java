/*
 * A request with a user id and an int ymd, which default to empty and zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class ReceiveWriteExtraBonusRequest {
    String userId = "";
    int ymd = 0;
}
