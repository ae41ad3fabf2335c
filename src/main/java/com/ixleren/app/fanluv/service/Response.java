/*
 * Base reply model that carries a numeric result code and a message, and maps every error code
 * declared here to localized text from string resources. The static getMessage(int) looks each
 * code up through the application instance and falls back to a fixed literal for codes it does not
 * know. The instance getMessage() routes through that lookup, so callers see the resource text for
 * code rather than the stored message. Parcel support writes code and then message, and the
 * response subclasses keep that order by calling the base constructor and writeToParcel first.
 * isSuccess treats only code 0 as success.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixleren.app.fanluv.GlobalApplication;
import com.ixleren.app.fanluv.R;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates setters for both fields but a getter only for code, because getMessage() is
 * written by hand below and Lombok skips a getter that already exists. With callSuper set,
 * toString also includes the output of Object's toString.
 */
@Data
@ToString(callSuper = true)
public class Response implements Parcelable {

    // 전체 공통
    public static final int ERROR_SUCCESS = 0;
    /**
     * This code is nonzero, so isSuccess returns false for it even though getMessage maps it to
     * its own success text.
     */
    public static final int ERROR_SUCCESS_WITH_SPACE = 1;

    /**
     * General failures start at 100. No constant uses 104, so getMessage(104) returns the Unknown
     * Error literal.
     */
    public static final int ERROR_FAILED = 100;
    public static final int ERROR_FORM_FAILED = 101;
    public static final int ERROR_AWS_UPLOAD_FAILED = 102;
    public static final int ERROR_AWS_DDB_FAILED = 103;
    /**
     * Code 105 is mapped to its own text like any other failure; this class gives it no further
     * handling.
     */
    public static final int ERROR_NEED_UPDATED = 105;
    /**
     * This value sits far above every other range, but getMessage still maps it; its case is
     * simply the last one in the switch.
     */
    public static final int ERROR_DB_FAILED = 99999;

    // 유저 정보
    public static final int ERROR_NOT_FOUND_USER_ID = 1000;         // 없는 uid 입니다.
    public static final int ERROR_BAD_PARAMETER = 1001;             // 잘못된 매개변수입니다.
    public static final int ERROR_ALREADY_EXIST_NICKNAME = 1002;    // 이미 존재하는 닉네임입니다.
    public static final int ERROR_ALREADY_EXIST_EMAIL = 1003;       // 이미 존재하는 이메일입니다.
    public static final int ERROR_NOT_FOUND_USER_EMAIL = 1004;      // 없는 이메일입니다.
    public static final int ERROR_ALREADY_REQUESTED_ACTIVITY_NAME = 1005;  // 이미 신청한 활동명입니다.
    public static final int ERROR_ALREADY_ROOM_MEMBER = 1006;       // 이미 등록된 활동명입니다.
    public static final int ERROR_ALREADY_HOUSE_MEMBER = 1007;      // 이미 등록된 시설명입니다.
    public static final int ERROR_LACK_HEART = 1008;                // 하트가 부족합니다. Heart is lacked
    public static final int ERROR_INVALID_AD_EVENT = 1009;          // Error invalid ad event type
    public static final int ERROR_INVALID_AD_EVENT_BONUS = 1010;    // Error invalid ad event bonus
    public static final int ERROR_TODAY_LIMIT_EXEEDED = 1011;       // 하루 제한을 초과하였습니다
    /**
     * From here most user codes step by ten, so values in the gaps, such as 1012 through 1019,
     * have no constant and fall back to Unknown Error.
     */
    public static final int ERROR_IS_NOT_A_MEMBER = 1020;           // 멤버가 아닙니다.
    public static final int ERROR_ALREADY_LIKE = 1030;              // 좋아요가 이미되어있습니다.
    public static final int ERROR_CANNOT_DELETE = 1040;             // 삭제할수없습니다.
    public static final int ERROR_ALREADY_REPORT = 1050;            // 이미 신고되어있습니다.
    public static final int ERROR_CANNOT_REPORT = 1060;             // 신고할 수 없습니다.
    public static final int ERROR_CANNOT_LIKE = 1070;               // 좋아요 할 수 없습니다.

    public static final int ERROR_NOT_FOUND_BOARD = 1080;           // 없는 게시물입니다.
    public static final int ERROR_DELETED_BOARD = 1090;             // 삭제된 게시물입니다.
    /**
     * Codes 1091 and 1092 fill the space between 1090 and 1100, so any new board code added here
     * must not reuse 1100.
     */
    public static final int ERROR_DELETED_LETTER = 1091;            // 삭제된 쪽지입니다.
    public static final int ERROR_ALREADY_DELETED_BOARD = 1092;     // 이미 삭제된 게시물입니다.
    public static final int ERROR_NOT_EQUAL_WRITER = 1100;          // 작성자가 일치하지 않습니다.
    public static final int ERROR_CANNOT_COMMENT_REPLY = 1110;      // 이미 답글이 되어있습니다.

    /**
     * Staff and manager role codes run from 1120 to 1170 in steps of ten, and each one has its own
     * case in getMessage.
     */
    public static final int ERROR_IS_NOT_STAFF = 1120;              // 스태프가 아닙니다.
    public static final int ERROR_EXEEDED_UPDATE_MAIN_IMAGE = 1130; // 대표프로필 변경 횟수를 초과하였습니다.
    public static final int ERROR_ALREADY_STAFF = 1140;             // 이미 등록된 스태프입니다.
    public static final int ERROR_DEL_STAFF = 1150;                 // 해당 스태프는 지울수 없습니다.
    public static final int ERROR_ADD_STAFF = 1160;                 // 해당 유저는 스태프에 등록할수 없습니다.
    public static final int ERROR_IS_NOT_SUB_OR_MASTER = 1170;      // 부 관리자가 아닙니다.
    /**
     * Codes 1180 and 1181 are separate values, and each maps to its own string resource.
     */
    public static final int ERROR_DROP_USER = 1180;      // 비공개입니다.
    public static final int ERROR_DROP_LIMIT_USER = 1181;      // 휴먼계정입니다.
    public static final int ERROR_DUPLICATE_ADPOPCORN = 1190;      // 이미 팝콘이 진행되었습니다.
    public static final int ERROR_ALREADY_RECOMMEND_NICKNAME = 1200;      // 추천인 등록이 이미 되었습니다.
    public static final int ERROR_NOT_EXIST_NICKNAME = 1210;      // 추천인이 없습니다.
    public static final int ERROR_CANNOT_RECOMMEND = 1220;      // 추천인 등록이 할 수 없는 사용자입니다.
    /**
     * Codes 1230 to 1250 form one set of verification-code errors and 2050 to 2080 form another.
     * Each code has its own string resource, so the code the server sends decides which text
     * appears.
     */
    public static final int ERROR_NOT_EXIST_AUTHCODE = 1230;      // 인증코드전송을 먼저 해야됩니다.
    public static final int ERROR_AUTHCODE_TIMEOUT = 1240;      // 인증코드가 시간초과되었습니다.
    public static final int ERROR_AUTHCODE_NOT_EQUAL = 1250;      // 인증코드가 일치하지 않습니다.
    public static final int ERROR_SEND_SMS = 1260;      // 인증메시지 전송이 실패하였습니다.
    public static final int ERROR_ALREADY_EXIST_PHONE = 1270;      // 등록된 전화번호입니다.
    public static final int ERROR_ALREADY_BONUS_COMPLETE = 1280;      // 이미 인증이 완료된 사용자입니다.
    public static final int ERROR_SUB_MASTER_EXIST = 1290;      // 이 아이디는 부 관리자입니다.


    public static final int ERROR_ALREADY_DELETED_ACCOUNT = 1300;   // 이미 탈퇴된 계정입니다.

    public static final int ERROR_NOT_EQUAL_PASSWORD = 1400;        // 패스워드가 일치하지않습니다.
    public static final int ERROR_ALREADY_USED_PHONE = 1500;        // 이미 사용된 전화번호입니다.
    public static final int ERROR_CANNOT_MOVE_BOARD = 1600;         // 이 게시물은 게시판 이동이 안됩니다.
    public static final int ERROR_ALREADY_DROP_USER = 1700;         // 이미 휴먼 계정처리되어있습니다.

    public static final int ERROR_NOT_FOUND_TASK = 1800;            // 작업을 찾을 수 없습니다.

    public static final int ERROR_ALREADY_HEADLINE = 1900;          // 이미 헤드라인에 등록되었습니다.
    public static final int ERROR_HEADLINE_EXEEDED = 2000;          // 이미 헤드라인에 등록이 초과되었습니다.
    /**
     * Code 2010 breaks the step of one hundred used from 1300 up to 2000, and it has its own case
     * like the others.
     */
    public static final int ERROR_DELETE_NOT_GRANTED = 2010;        // 삭제 권한이 없습니다.


    // 스페이스 정보
    public static final int ERROR_SPACE_CHECK_STATUS = 2020;        // 공간 체크상태가 아닙니다.
    public static final int ERROR_SPACE_INACTIVE_STATUS = 2030;        // 공간이 비활성 상태입니다.

    // 결제 정보
    public static final int ERROR_ACCOUNT_REMAIN_DAY = 2040;        // 결제 만료 전입니다.

    // 인증
    public static final int ERROR_USE_AFTER_TIMEOUT = 2050;      // 알림통지타임 초과되었습니다.
    public static final int ERROR_NOT_FOUND_AUTHCODE = 2060;      // authcode 를 찾을수 없습니다.
    public static final int ERROR_INVALID_AUTHCODE = 2070;      // 인증코드가 일치하지 않습니다.
    public static final int ERROR_ALREADY_COMPLETE_AUTHCODE = 2080;      // 이미 인증이 완료되었습니다.
    public static final int ERROR_NOT_FOUND_ACCOUNT = 2090;      // account_id 를 찾을수 없습니다.
    public static final int ERROR_MULTIPLE_ACCOUNT = 2100;      // 여러 개의 아이디를 생성할 수 없습니다.

    /**
     * Code 2200 stands alone between the account codes ending at 2100 and the keyword code 2300.
     */
    public static final int ERROR_NOT_FOUND_SPACE = 2200;      // 공간을 찾을수 없습니다.

    // 키워드 알림
    public static final int ERROR_ALREADY_REQUESTED_KEYWORD = 2300;             // 이미 등록된 키워드입니다.

    // 이메일 정보
    public static final int ERROR_ALREADY_CHECKED_EMAIL = 2400;             //  이미 이메일 인증이 완료된 사용자입니다.
    /**
     * Codes 2400 to 2600 step by one hundred, and each is mapped in getMessage.
     */
    public static final int ERROR_NOT_CHECKED_EMAIL = 2500;             // 이메일 인증이 완료되지 않았습니다.
    public static final int ERROR_OLD_PASSWORD = 2600;             //  이전비밀번호로 변경할 수 없습니다.

    /**
     * Returns the display text for a server code. Each known code resolves its string resource
     * through GlobalApplication.getInstance(), so that instance must exist whenever this runs, and
     * the text follows the resources of the current configuration. For example, 1008 yields
     * R.string.error_lack_heart, while 1012 matches no case and yields the default literal.
     */
    public static String getMessage(int error_code) {
        // This default is kept for any code without a case. It is a fixed English literal rather
        // than a resource, so it is never translated.
        String message = "Unknown Error";

        // Case order is not numeric and does not matter, because every case ends in break. Java
        // rejects duplicate case labels, so two constants sharing a value would stop compilation
        // here. A new constant needs its own case added here, or it will show Unknown Error.
        switch (error_code) {
            case ERROR_SUCCESS:
                // Each case calls getInstance() again, but only the matched case runs, so each
                // call makes one lookup.
                message = GlobalApplication.getInstance().getString(R.string.error_success);
                break;
            case ERROR_SUCCESS_WITH_SPACE:
                message = GlobalApplication.getInstance().getString(R.string.error_success_with_space);
                break;
            case ERROR_FAILED:
                message = GlobalApplication.getInstance().getString(R.string.error_failed);
                break;
            case ERROR_FORM_FAILED:
                message = GlobalApplication.getInstance().getString(R.string.error_form_failed);
                break;
            case ERROR_AWS_UPLOAD_FAILED:
                message = GlobalApplication.getInstance().getString(R.string.error_aws_upload_failed);
                break;
            case ERROR_AWS_DDB_FAILED:
                message = GlobalApplication.getInstance().getString(R.string.error_aws_ddb_failed);
                break;
            case ERROR_NEED_UPDATED:
                message = GlobalApplication.getInstance().getString(R.string.error_need_updated);
                break;
            case ERROR_NOT_FOUND_USER_ID:
                message = GlobalApplication.getInstance().getString(R.string.error_not_found_user_id);
                break;
            case ERROR_BAD_PARAMETER:
                message = GlobalApplication.getInstance().getString(R.string.error_bad_parameter);
                break;
            case ERROR_ALREADY_EXIST_NICKNAME:
                message = GlobalApplication.getInstance().getString(R.string.error_already_exist_nickname);
                break;
            case ERROR_ALREADY_EXIST_EMAIL:
                message = GlobalApplication.getInstance().getString(R.string.error_already_exist_email);
                break;
            case ERROR_NOT_FOUND_USER_EMAIL:
                message = GlobalApplication.getInstance().getString(R.string.error_not_found_user_email);
                break;
            case ERROR_LACK_HEART:
                message = GlobalApplication.getInstance().getString(R.string.error_lack_heart);
                break;
            case ERROR_INVALID_AD_EVENT:
                message = GlobalApplication.getInstance().getString(R.string.error_invalid_ad_event);
                break;
            case ERROR_INVALID_AD_EVENT_BONUS:
                message = GlobalApplication.getInstance().getString(R.string.error_invalid_ad_event_bonus);
                break;
            case ERROR_TODAY_LIMIT_EXEEDED:
                message = GlobalApplication.getInstance().getString(R.string.error_today_limit_exeeded);
                break;
            case ERROR_DROP_USER:
                message = GlobalApplication.getInstance().getString(R.string.error_drop_user);
                break;
            case ERROR_DROP_LIMIT_USER:
                message = GlobalApplication.getInstance().getString(R.string.error_drop_limit_user);
                break;
            case ERROR_DUPLICATE_ADPOPCORN:
                message = GlobalApplication.getInstance().getString(R.string.error_duplicate_adpopcorn);
                break;
            case ERROR_ALREADY_RECOMMEND_NICKNAME:
                message = GlobalApplication.getInstance().getString(R.string.error_already_recommend_nickname);
                break;
            case ERROR_NOT_EXIST_NICKNAME:
                message = GlobalApplication.getInstance().getString(R.string.error_not_exist_nickname);
                break;
            case ERROR_CANNOT_RECOMMEND:
                message = GlobalApplication.getInstance().getString(R.string.error_cannot_recommend);
                break;
            case ERROR_NOT_EXIST_AUTHCODE:
                message = GlobalApplication.getInstance().getString(R.string.error_not_exist_authcode);
                break;
            case ERROR_AUTHCODE_TIMEOUT:
                message = GlobalApplication.getInstance().getString(R.string.error_authcode_timeout);
                break;
            case ERROR_AUTHCODE_NOT_EQUAL:
                message = GlobalApplication.getInstance().getString(R.string.error_authcode_not_equal);
                break;
            case ERROR_SEND_SMS:
                message = GlobalApplication.getInstance().getString(R.string.error_send_sms);
                break;
            case ERROR_ALREADY_EXIST_PHONE:
                message = GlobalApplication.getInstance().getString(R.string.error_already_exist_phone);
                break;
            case ERROR_ALREADY_BONUS_COMPLETE:
                message = GlobalApplication.getInstance().getString(R.string.error_already_bonus_complete);
                break;
            case ERROR_SUB_MASTER_EXIST:
                message = GlobalApplication.getInstance().getString(R.string.error_sub_master_exist);
                break;
            case ERROR_ALREADY_DELETED_ACCOUNT:
                message = GlobalApplication.getInstance().getString(R.string.error_already_deleted_account);
                break;
            case ERROR_ALREADY_ROOM_MEMBER:
                message = GlobalApplication.getInstance().getString(R.string.error_already_room_member);
                break;
            case ERROR_ALREADY_HOUSE_MEMBER:
                message = GlobalApplication.getInstance().getString(R.string.error_already_house_member);
                break;
            case ERROR_ALREADY_REQUESTED_ACTIVITY_NAME:
                message = GlobalApplication.getInstance().getString(R.string.error_already_requested_activity_name);
                break;
            case ERROR_IS_NOT_A_MEMBER:
                message = GlobalApplication.getInstance().getString(R.string.error_is_not_a_member);
                break;
            case ERROR_NOT_EQUAL_PASSWORD:
                message = GlobalApplication.getInstance().getString(R.string.error_not_equal_password);
                break;
            case ERROR_ALREADY_USED_PHONE:
                message = GlobalApplication.getInstance().getString(R.string.error_already_used_phone);
                break;
            case ERROR_ALREADY_DROP_USER:
                message = GlobalApplication.getInstance().getString(R.string.error_already_drop_user);
                break;
            case ERROR_ALREADY_HEADLINE:
                message = GlobalApplication.getInstance().getString(R.string.error_already_headline);
                break;
            case ERROR_NOT_FOUND_TASK:
                message = GlobalApplication.getInstance().getString(R.string.error_not_found_task);
                break;
            case ERROR_HEADLINE_EXEEDED:
                message = GlobalApplication.getInstance().getString(R.string.error_headline_exeeded);
                break;
            case ERROR_DELETE_NOT_GRANTED:
                message = GlobalApplication.getInstance().getString(R.string.error_delete_not_granted);
                break;
            case ERROR_ACCOUNT_REMAIN_DAY:
                message = GlobalApplication.getInstance().getString(R.string.error_account_remain_day);
                break;
            case ERROR_ALREADY_LIKE:
                message = GlobalApplication.getInstance().getString(R.string.error_already_like);
                break;
            case ERROR_ALREADY_REPORT:
                message = GlobalApplication.getInstance().getString(R.string.error_already_report);
                break;
            case ERROR_CANNOT_REPORT:
                message = GlobalApplication.getInstance().getString(R.string.error_cannot_report);
                break;
            case ERROR_CANNOT_LIKE:
                message = GlobalApplication.getInstance().getString(R.string.error_cannot_like);
                break;
            case ERROR_NOT_FOUND_BOARD:
                message = GlobalApplication.getInstance().getString(R.string.error_not_found_board);
                break;
            case ERROR_CANNOT_DELETE:
                message = GlobalApplication.getInstance().getString(R.string.error_cannot_delete);
                break;
            case ERROR_DELETED_BOARD:
                message = GlobalApplication.getInstance().getString(R.string.error_deleted_board);
                break;
            case ERROR_DELETED_LETTER:
                message = GlobalApplication.getInstance().getString(R.string.error_deleted_letter);
                break;
            case ERROR_ALREADY_DELETED_BOARD:
                message = GlobalApplication.getInstance().getString(R.string.error_already_deleted_board);
                break;
            case ERROR_NOT_EQUAL_WRITER:
                message = GlobalApplication.getInstance().getString(R.string.error_not_equal_writer);
                break;
            case ERROR_CANNOT_COMMENT_REPLY:
                message = GlobalApplication.getInstance().getString(R.string.error_cannot_comment_reply);
                break;
            case ERROR_CANNOT_MOVE_BOARD:
                message = GlobalApplication.getInstance().getString(R.string.error_cannot_move_board);
                break;
            case ERROR_IS_NOT_STAFF:
                message = GlobalApplication.getInstance().getString(R.string.error_is_not_staff);
                break;
            case ERROR_EXEEDED_UPDATE_MAIN_IMAGE:
                message = GlobalApplication.getInstance().getString(R.string.error_exeeded_update_main_image);
                break;
            case ERROR_ALREADY_STAFF:
                message = GlobalApplication.getInstance().getString(R.string.error_already_staff);
                break;
            case ERROR_DEL_STAFF:
                message = GlobalApplication.getInstance().getString(R.string.error_del_staff);
                break;
            case ERROR_ADD_STAFF:
                message = GlobalApplication.getInstance().getString(R.string.error_add_staff);
                break;
            case ERROR_IS_NOT_SUB_OR_MASTER:
                message = GlobalApplication.getInstance().getString(R.string.error_is_not_sub_or_master);
                break;
            case ERROR_NOT_FOUND_SPACE:
                message = GlobalApplication.getInstance().getString(R.string.error_not_found_space);
                break;
            case ERROR_SPACE_CHECK_STATUS:
                message = GlobalApplication.getInstance().getString(R.string.error_space_check_status);
                break;
            case ERROR_SPACE_INACTIVE_STATUS:
                message = GlobalApplication.getInstance().getString(R.string.error_space_inactive_status);
                break;
            case ERROR_USE_AFTER_TIMEOUT:
                message = GlobalApplication.getInstance().getString(R.string.error_use_after_timeout);
                break;
            case ERROR_NOT_FOUND_AUTHCODE:
                message = GlobalApplication.getInstance().getString(R.string.error_not_found_authcode);
                break;
            case ERROR_INVALID_AUTHCODE:
                message = GlobalApplication.getInstance().getString(R.string.error_invalid_authcode);
                break;
            case ERROR_ALREADY_COMPLETE_AUTHCODE:
                message = GlobalApplication.getInstance().getString(R.string.error_already_complete_authcode);
                break;
            case ERROR_NOT_FOUND_ACCOUNT:
                message = GlobalApplication.getInstance().getString(R.string.error_not_found_account);
                break;
            case ERROR_MULTIPLE_ACCOUNT:
                message = GlobalApplication.getInstance().getString(R.string.error_multiple_account);
                break;
            case ERROR_ALREADY_REQUESTED_KEYWORD:
                message = GlobalApplication.getInstance().getString(R.string.error_already_requested_keyword);
                break;
            case ERROR_ALREADY_CHECKED_EMAIL:
                message = GlobalApplication.getInstance().getString(R.string.error_already_checked_email);
                break;
            case ERROR_NOT_CHECKED_EMAIL:
                message = GlobalApplication.getInstance().getString(R.string.error_not_checked_email);
                break;
            case ERROR_OLD_PASSWORD:
                message = GlobalApplication.getInstance().getString(R.string.error_old_password);
                break;
            case ERROR_DB_FAILED:
                message = GlobalApplication.getInstance().getString(R.string.error_db_failed);
                break;
        }

        // The result is either the default literal or a string read from resources.
        return message;
    }

    /**
     * Result code taken from the server or a parcel. isSuccess treats 0 as success and any other
     * value, including 1, as not.
     */
    int code;
    /**
     * Raw message text that is written to and read from the parcel. getMessage() below returns the
     * text for code instead, so it does not return this value.
     */
    String message;

    /**
     * Rebuilds the object from a parcel by reading code and then message, the same order
     * writeToParcel writes them. Subclasses call this first, so any fields they add must be read
     * after these two.
     */
    protected Response(Parcel in) {
        code = in.readInt();
        // A null written by writeString comes back as null here.
        message = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code and then message, an order that must match the Parcel constructor. Subclasses
     * call this before writing anything of their own, so the base fields come first in the parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(code);
        parcel.writeString(message);
    }

    /**
     * Android uses this to rebuild a plain Response. Subclasses declare their own CREATOR so they
     * come back as their own type.
     */
    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the fields in the order they
            // were written.
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    /**
     * Compares code to the literal 0, which equals ERROR_SUCCESS. For example, code 1
     * (ERROR_SUCCESS_WITH_SPACE) gives false.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    /**
     * Stands in place of a field getter and ignores the message field, mapping code through the
     * static lookup instead. A parcelled message with any text therefore still yields the resource
     * text for code; for example, code 1002 gives R.string.error_already_exist_nickname.
     */
    public String getMessage() {
        return Response.getMessage(code);
    }
}
