/*
 * Request fields defaulting to an empty string and zeros; Lombok supplies accessors.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class GetDropUserListRequest {

    String userId       = "";
    int  spaceId       = 0;
    int  num       = 0;
    int type        = 0;

}
