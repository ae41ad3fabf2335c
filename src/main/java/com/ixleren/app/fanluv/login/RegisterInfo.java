/*
 * A Lombok @Data holder for birth date, gender, nickname, password, email, visibility flags and
 * rcmNickname.
 */
package com.ixleren.app.fanluv.login;

import lombok.Data;

@Data
public class RegisterInfo {
    int year;       // 생년
    int month;
    int day;

    int genderType;

    String nickname;
    String password;

    String email;

    boolean openYear;
    boolean openBirth;
    boolean openGender;

    String rcmNickname;
}
