/*
 * Holds the userId of the user receiving an ad event; empty by default.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Data
public class ReceiveAdEventRequest {
    String userId = "";
}
