/*
 * Holds the user, space and nickname text sent for a member search.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetMemberSearchListRequest {
    String userId = "";
    int spaceId = 0;
    String nickname = "";
}
