package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * All fields default to empty strings or zero, never null.
 */
@Data
public class DropUserRequest {
    String userId = "";              // 로그인 유저 아이디
    int spaceId = 0;                // 스페이스 아이디
    String dropUserId = "";          // 대상 유저 아이디
    int dropPeriodType = 0;
    String dropReason = "";

}
