/*
 * Request object for liking a letter, holding a user id, a space id and a letter number that
 * default to "" and 0; Lombok adds setters, equals, hashCode and toString.
 */
package com.ixleren.app.fanluv.service;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@ToString
@SuppressWarnings("WeakerAccess")
public class LikeLetterRequest {

    String userId = "";
    int spaceId = 0;
    int letterNum = 0;

    public String getUserId() {
        return userId;
    }

    public int getSpaceId() {
        return spaceId;
    }

    public int getLetterNum() {
        return letterNum;
    }
}
