/*
 * Request fields, a keyword among them, defaulting to empty strings and zeros.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetBoardSearchListRequest {

    String userId       = "";
    int  spaceId       = 0;
    int  boardNum       = 0;
    String keyword    = "";
    int type        = 0;

}
