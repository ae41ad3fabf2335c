/*
 * Lombok data holder for a new-letter push request, with empty-string and zero defaults.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SendPushNewLetterRequest {

	String userId = "";
	int spaceId = 0;
	String starActivityName = "";
	int spaceType = 0;
	String subject = "";

}
