/*
 * Holds the user and space identifiers sent to request a member list.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetMemberListRequest {
    String userId = "";
    int spaceId = 0;
}
