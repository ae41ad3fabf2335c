/*
 * Carries a user id and keyword, both defaulting to empty strings.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class SearchSpaceRoomRequest {
    String userId = "";
    String keyword = "";
}
