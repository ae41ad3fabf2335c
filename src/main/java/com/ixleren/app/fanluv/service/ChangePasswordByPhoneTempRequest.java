package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 비밀번호 변경 휴대폰 인증 요청
 */
@Data
class ChangePasswordByPhoneTempRequest {
    // 유저아이디
    String userId = "";
    // 인증코드
    int authCode = 0;
    // 국가코드
    int countryCode = 0;
    // 휴대폰번호
    String phoneNumber = "";
}
