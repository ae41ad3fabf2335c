/*
 * Carries a space id and the logged-in user id, zero and empty by default.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class EnterHouse3Request {

    int spaceId = 0;
    String userId = "";              // 로그인 유저 아이디
}
