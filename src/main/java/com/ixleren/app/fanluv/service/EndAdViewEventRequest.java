/*
 * Carries the logged-in user id and an ad number, empty and zero by default.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class EndAdViewEventRequest {
    String userId = "";              // 로그인 유저 아이디
    int adNum = 0;
}
