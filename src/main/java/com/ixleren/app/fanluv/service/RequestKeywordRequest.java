/*
 * Request body holding a user id and a keyword, both starting empty rather than null.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class RequestKeywordRequest {
    String userId;
    String keyword;

    public RequestKeywordRequest() {
        userId = "";
        keyword = "";
    }
}
