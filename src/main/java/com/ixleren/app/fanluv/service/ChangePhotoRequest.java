package com.ixleren.app.fanluv.service;

import lombok.Data;

/**
 * 프로필 사진 변경 요청
 */
@Data
public class ChangePhotoRequest {
    // 유저아이디
    String userId = "";
}
