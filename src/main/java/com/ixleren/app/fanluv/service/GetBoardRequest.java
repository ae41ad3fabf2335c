/*
 * Request fields defaulting to an empty string and zeros; Lombok generates the accessors.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetBoardRequest {

    String userId           = "";
    int  spaceId            = 0;
    int  boardType          = 0;
    int  boardNum           = 0;
    int  setupVersion       = 0;

}
