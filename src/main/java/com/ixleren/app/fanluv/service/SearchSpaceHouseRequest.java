/*
 * Pairs a userId with a keyword; Lombok's @Data generates the accessors.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class SearchSpaceHouseRequest {
    String userId = "";
    String keyword = "";

}
