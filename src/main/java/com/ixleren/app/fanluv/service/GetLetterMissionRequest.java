/*
 * Mutable request naming a user and a space, starting as an empty string and zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @EqualsAndHashCode
@Setter @ToString
public class GetLetterMissionRequest {
	String userId = "";
	int spaceId = 0;
}
