package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 광고 참여 종료
 */
@Data
public class OfferwallAdPopCornEndRequest {

    /**
     * Defaults to an empty string, not null, when never set.
     */
    String userId = "";             // 사용자아이디
}
