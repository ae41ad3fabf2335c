/*
 * Holds the user, space and letter number sent to fetch one letter.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetLuvLetterRequest {
    String userId = "";
    int spaceId = 0;
    int letterNum = 0;
}
