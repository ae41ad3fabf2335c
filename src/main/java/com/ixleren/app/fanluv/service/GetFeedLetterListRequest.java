/*
 * Request parameters defaulting to empty string and zero; Lombok @Data generates accessors.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetFeedLetterListRequest {
    String userId = "";
    int bestNum = 0;
    int type = 0;
}
