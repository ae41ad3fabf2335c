/*
 * Holds the user, space, letter number and type sent when requesting letters.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetLuvLetterListRequest {
    String userId = "";
    int spaceId = 0;
    int letterNum = 0;
    int type = 0;
}
