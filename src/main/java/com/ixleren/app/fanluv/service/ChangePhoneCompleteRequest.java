package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 휴대폰 변경 요청
 */
@Data
public class ChangePhoneCompleteRequest {
    // 유저아이디
    String userId = "";
    // 인증코드
    int authCode = 0;
    // 국가코드
    int countryCode = 0;
    // 휴대폰번호
    String phoneNumber = "";
}
