/*
 * Single user-id request body; Lombok @Data generates its accessors and equality.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetHeartBoxRequest {
    String userId = "";
}
