/*
 * Mutable request naming a user, a num value, a space and a letter number; each field starts as an
 * empty string or zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @EqualsAndHashCode
@Setter @ToString
public class GetLetterFromNotifyRequest {
	String userId = "";
	int num = 0;
	int spaceId = 0;
	int letterNum = 0;
}
