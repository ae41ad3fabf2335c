/*
 * Data holder for an offerwall reward request; Lombok generates accessors, equality and toString
 * from its five fields.
 */
package com.ixleren.app.fanluv.service;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class OfferwallAdPopCornRequest {

    String userId = "";
    String rewardKey = "";
    int quantity = 0;
    String campaignKey = "";
    String signedValue = "";
}
