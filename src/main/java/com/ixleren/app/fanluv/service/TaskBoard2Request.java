/*
 * Lombok data holder of request fields; unlike the responses, it has no Parcel support.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class TaskBoard2Request {
    String userId = "";
    int spaceId = 0;
    int boardNum = 0;
    int taskType = 0;
    int dropPeriodType = 0;
    String dropReason = "";

}
