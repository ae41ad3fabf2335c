package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * Request for revoking a board entry. Unset fields default to an empty string or 0.
 */
@Data
public class RevokeBoardRequest {
    String userId = ""; /* 회원 ID */
    int spaceId = 0; /* 공간 ID */
    int taskNum = 0; /* 덕질 번호 */
}
