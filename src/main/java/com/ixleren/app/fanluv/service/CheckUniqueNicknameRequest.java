/*
 * Request carrying a single nickname, empty by default, for a uniqueness check.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class CheckUniqueNicknameRequest
{
    String nickname = "";

    public CheckUniqueNicknameRequest() {}
}
