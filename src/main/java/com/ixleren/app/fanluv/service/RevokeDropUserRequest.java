package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * Request for revoking a dropped user. Unset fields default to an empty string or 0.
 */
@Data
public class RevokeDropUserRequest {
    String userId = ""; /* 회원 ID */
    int spaceId = 0; /* 공간 ID */
    int taskNum = 0; /* 덕질번호 */
}
