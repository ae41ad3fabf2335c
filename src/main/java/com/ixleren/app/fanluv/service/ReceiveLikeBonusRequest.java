/*
 * Holds only the userId for a like-bonus request; empty by default.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 좋아요 보너스 요청
 */
@EqualsAndHashCode
@ToString
@Data
public class ReceiveLikeBonusRequest {
    String userId = "";
}
