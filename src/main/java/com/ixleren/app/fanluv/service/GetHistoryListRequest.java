/*
 * Request filter fields, each defaulting to empty string or zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetHistoryListRequest {
    String userId = "";

    int num = 0;

    int type = 0;

    int spaceType =0 ;

    int objectType = 0;
}
