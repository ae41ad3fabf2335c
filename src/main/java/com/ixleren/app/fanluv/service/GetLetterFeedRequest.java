/*
 * Mutable request holding one userId, which starts as an empty string rather than null.
 */
package com.ixleren.app.fanluv.service;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @EqualsAndHashCode
@Setter @ToString
public class GetLetterFeedRequest {
	String userId = "";
}
