/*
 * Lombok data holder for a user-info change; strings default to empty and numbers to zero.
 */
package com.ixleren.app.fanluv.service;

import lombok.Data;

@Data
public class ChangeUserInfoRequest {
    String userId = "";
    String nickname = "";
    int year = 0;
    int month = 0;
    int day = 0;
    int genderType = 0;
    String yearOpenYn = "";
    String birthOpenYn = "";
    String genderOpenYn = "";
}
