/*
 * Request holding a device id and nickname, both defaulting to empty strings.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/*
 * 추천인 검색
 *
 */
@Data
public class CheckRecommendUserRequest
{
    String deviceId = "";
    String nickname = "";

    public CheckRecommendUserRequest() {}
}
