/*
 * Request payload pairing a user id with a JSON string.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * Letter 작성 Request
 */
@Data
public class AddLetter2Request {
	String userId = "";
	String json = "";
}
