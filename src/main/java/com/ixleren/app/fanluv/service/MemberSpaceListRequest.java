/*
 * Request body carrying one user id, empty by default.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class MemberSpaceListRequest {
    String userId = "";
}
