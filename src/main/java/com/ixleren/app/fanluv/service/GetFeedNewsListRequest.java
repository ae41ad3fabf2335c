/*
 * Request parameters defaulting to empty string and zero; Lombok @Data generates accessors.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetFeedNewsListRequest {
    String userId = "";
    int boardNum = 0;
    int type = 0;
}
