/*
 * Request body of user id and password, both defaulting to empty strings rather than null.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

// 회원탈퇴
@Data
class RemoveAccountRequest {
    public RemoveAccountRequest() {

    }

    String userId = "";
    String password = "";
}
