package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 비밀번호 변경 요청
 */
@Data
class ChangePasswordRequest {
    // 유저아이디
    String userId = "";
    // 바꾸려는 패스워드
    String newPassword = "";
}
