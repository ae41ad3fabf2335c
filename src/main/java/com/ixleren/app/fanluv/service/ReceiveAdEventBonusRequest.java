/*
 * Request body that carries only a user id, with Lombok-generated accessors, equality and
 * toString.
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
public class ReceiveAdEventBonusRequest {

    String userId = "";

}
