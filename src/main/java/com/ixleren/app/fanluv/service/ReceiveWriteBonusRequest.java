/*
 * A single-field request carrying a user id, which is empty by default, with accessors generated
 * by @Data.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class ReceiveWriteBonusRequest {
    String userId = "";
}
