/*
 * Mutable request holding a userId and five int fields for space, letter type, letter number, type
 * and filter, all starting at zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @EqualsAndHashCode
@Setter @ToString
public class GetLetterList4Request {
	String userId = "";
	int spaceId = 0;
	int letterType = 0;
	int letterNum = 0;
	int type = 0;
	int filter = 0;
}
