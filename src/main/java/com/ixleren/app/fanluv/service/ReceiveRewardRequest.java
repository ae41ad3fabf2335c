/*
 * Holds the userId and an int createDt for a reward request, defaulting to empty and zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Data
public class ReceiveRewardRequest {
    String userId   = "";
    int    createDt = 0;
}
