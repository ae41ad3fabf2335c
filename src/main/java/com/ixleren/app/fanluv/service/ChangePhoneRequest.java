package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 휴대폰 변경 요청
 */
@Data
public class ChangePhoneRequest {
    // 유저아이디
    String userId = "";
    // 국가코드
    int countryCode = 0;
    // 휴대폰번호
    String phoneNumber = "";
}
