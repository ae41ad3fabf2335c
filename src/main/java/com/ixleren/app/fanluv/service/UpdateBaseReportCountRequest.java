/*
 * Lombok data holder for a user, a space and the new base report count.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

/** 기본신고건수 갱신
 *
 */
@Data
public class UpdateBaseReportCountRequest {
    String userId = "";
    int spaceId = 0;
    int baseReportCount = 0;
}
