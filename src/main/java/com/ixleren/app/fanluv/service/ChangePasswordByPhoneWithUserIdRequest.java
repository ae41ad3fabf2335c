package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 비밀번호 변경 휴대폰 인증 요청 (아이디 있음)
 */
@Data
public class ChangePasswordByPhoneWithUserIdRequest {
    // 유저아이디
    String userId = "";
    // 국가코드
    int countryCode = 0;
    // 휴대폰번호
    String phoneNumber = "";
}
