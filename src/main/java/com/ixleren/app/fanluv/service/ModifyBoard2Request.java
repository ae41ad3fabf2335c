/*
 * Request fields for modifying a board, including a JSON string.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class ModifyBoard2Request {
    String userId = "";

    int spaceId = 0;
    int boardNum = 0;
    int boardType = 0;
    String json = "";
}
