/*
 * Holds the requesting userId and the rcmUserId for an Rcm bonus request; both default empty.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Rcm 보너스 요청
 */
@EqualsAndHashCode
@ToString
@Data
public class ReceiveRcmBonusRequest {
    String userId = "";
    String rcmUserId = "";
}
