/*
 * Request data holder with Lombok accessors and a no-argument constructor, where keyword starts
 * empty and the numeric fields start at zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class GetLetterSearchListRequest {
    String userId = "";
    int spaceId = 0;
    int letterNum = 0;
    String keyword = "";
    int type = 0;
}
