/*
 * Plain request object holding a user id and a board number, defaulting to "" and 0, with Lombok
 * setters, equals, hashCode and toString.
 */
package com.ixleren.app.fanluv.service;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@ToString
@SuppressWarnings("WeakerAccess")
public class LikeBoardRequest {

    String userId = "";
    int boardNum = 0;

    public String getUserId() {
        return userId;
    }

    public int getBoardNum() {
        return boardNum;
    }
}
