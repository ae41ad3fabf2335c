/*
 * Plain request holder with Lombok-generated accessors, whose fields start at an empty string or
 * zero rather than null.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class GetLetterRequest {
    String userId = "";
    int spaceId = 0;
    int letterType = 0;
    int letterNum = 0;
}
