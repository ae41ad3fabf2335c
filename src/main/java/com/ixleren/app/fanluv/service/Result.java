/*
 * Holds a numeric status code and a message from the service layer, and can be passed through a
 * Parcel. The constants list the codes the app knows. isSuccess treats only 0 as success. The
 * static getMessage(int) turns a code into user-facing text by looking up a string resource
 * through GlobalApplication, and falls back to a fixed English string for any code without a case.
 * Parceling writes code and then message, and the Parcel constructor reads them back in that same
 * order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixleren.app.fanluv.GlobalApplication;
import com.ixleren.app.fanluv.R;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(callSuper = true)
public class Result implements Parcelable {
    /**
     * Code 1 has its own message, but isSuccess checks for 0 only, so a result with this code
     * reports false there; to accept it, callers must compare getCode() against this constant
     * directly.
     */
    public static final int ERROR_SUCCESS_WITH_SPACE = 1;

    /**
     * This is the only value isSuccess accepts.
     */
    public static final int ERROR_SUCCESS = 0;
    /**
     * Codes from 100 upward are failures. Declaration order is not numeric order: 105 sits before
     * 102 and 103. Check values, not position, before adding a code.
     */
    public static final int ERROR_FAILED = 100;
    public static final int ERROR_FORM_FAILED = 101;
    public static final int ERROR_NEED_UPDATED = 105;
    public static final int ERROR_AWS_UPLOAD_FAILED = 102;
    public static final int ERROR_AWS_DDB_FAILED = 103;

    /**
     * Each code in the thousands maps to its own resource string in getMessage. A new constant
     * needs a case there and a matching R.string entry, and that entry must exist for the case to
     * compile. Without a case, the code falls through to "Unknown Error".
     */
    public static final int ERROR_NOT_FOUND_USER_ID = 1000;
    public static final int ERROR_BAD_PARAMETER = 1001;
    public static final int ERROR_ALREADY_EXIST_NICKNAME = 1002;
    public static final int ERROR_ALREADY_EXIST_EMAIL = 1003;
    public static final int ERROR_NOT_FOUND_USER_EMAIL = 1004;
    public static final int ERROR_ALREADY_REQUESTED_ACTIVITY_NAME = 1005;
    public static final int ERROR_ALREADY_ROOM_MEMBER = 1006;
    public static final int ERROR_ALREADY_HOUSE_MEMBER = 1007;
    public static final int ERROR_LACK_HEART = 1008;
    public static final int ERROR_INVALID_AD_EVENT = 1009;
    public static final int ERROR_INVALID_AD_EVENT_BONUS = 1010;
    public static final int ERROR_TODAY_LIMIT_EXEEDED = 1011;
    public static final int ERROR_IS_NOT_A_MEMBER = 1020;
    public static final int ERROR_ALREADY_LIKE = 1030;
    public static final int ERROR_CANNOT_DELETE = 1040;
    public static final int ERROR_ALREADY_REPORT = 1050;
    public static final int ERROR_CANNOT_REPORT = 1060;
    public static final int ERROR_CANNOT_LIKE = 1070;
    public static final int ERROR_NOT_FOUND_BOARD = 1080;
    public static final int ERROR_DELETED_BOARD = 1090;
    public static final int ERROR_DELETED_LETTER = 1091;
    public static final int ERROR_ALREADY_DELETED_BOARD = 1092;
    public static final int ERROR_NOT_EQUAL_WRITER = 1100;
    public static final int ERROR_CANNOT_COMMENT_REPLY = 1110;
    public static final int ERROR_IS_NOT_STAFF = 1120;
    public static final int ERROR_EXEEDED_UPDATE_MAIN_IMAGE = 1130;
    public static final int ERROR_ALREADY_STAFF = 1140;
    public static final int ERROR_DEL_STAFF = 1150;
    public static final int ERROR_ADD_STAFF = 1160;
    public static final int ERROR_IS_NOT_SUB_OR_MASTER = 1170;
    public static final int ERROR_DROP_USER = 1180;
    public static final int ERROR_DROP_LIMIT_USER = 1181;
    public static final int ERROR_DUPLICATE_ADPOPCORN = 1190;
    public static final int ERROR_ALREADY_RECOMMEND_NICKNAME = 1200;
    public static final int ERROR_NOT_EXIST_NICKNAME = 1210;
    public static final int ERROR_CANNOT_RECOMMEND = 1220;
    public static final int ERROR_NOT_EXIST_AUTHCODE = 1230;
    public static final int ERROR_AUTHCODE_TIMEOUT = 1240;
    public static final int ERROR_AUTHCODE_NOT_EQUAL = 1250;
    public static final int ERROR_SEND_SMS = 1260;
    public static final int ERROR_ALREADY_EXIST_PHONE = 1270;
    public static final int ERROR_ALREADY_BONUS_COMPLETE = 1280;
    public static final int ERROR_SUB_MASTER_EXIST = 1290;
    public static final int ERROR_ALREADY_DELETED_ACCOUNT = 1300;
    public static final int ERROR_NOT_EQUAL_PASSWORD = 1400;
    public static final int ERROR_ALREADY_USED_PHONE = 1500;
    public static final int ERROR_CANNOT_MOVE_BOARD = 1600;
    public static final int ERROR_ALREADY_DROP_USER = 1700;
    public static final int ERROR_NOT_FOUND_TASK = 1800;
    public static final int ERROR_ALREADY_HEADLINE = 1900;
    public static final int ERROR_HEADLINE_EXEEDED = 2000;
    public static final int ERROR_DELETE_NOT_GRANTED = 2010;
    public static final int ERROR_SPACE_CHECK_STATUS = 2020;
    public static final int ERROR_SPACE_INACTIVE_STATUS = 2030;
    public static final int ERROR_ACCOUNT_REMAIN_DAY = 2040;
    public static final int ERROR_USE_AFTER_TIMEOUT = 2050;
    public static final int ERROR_NOT_FOUND_AUTHCODE = 2060;
    public static final int ERROR_INVALID_AUTHCODE = 2070;
    public static final int ERROR_ALREADY_COMPLETE_AUTHCODE = 2080;
    public static final int ERROR_NOT_FOUND_ACCOUNT = 2090;
    public static final int ERROR_MULTIPLE_ACCOUNT = 2100;
    public static final int ERROR_NOT_FOUND_SPACE = 2200;
    public static final int ERROR_ALREADY_REQUESTED_KEYWORD = 2300;
    public static final int ERROR_ALREADY_CHECKED_EMAIL = 2400;
    public static final int ERROR_NOT_CHECKED_EMAIL = 2500;
    public static final int ERROR_OLD_PASSWORD = 2600;

    /**
     * This code stands far outside the other ranges, but it still has its own case and resource
     * string in getMessage.
     */
    public static final int ERROR_DB_FAILED = 99999;

    /**
     * Android rebuilds a Result from a Parcel through this static field, which must be named
     * CREATOR. createFromParcel delegates to the protected Parcel constructor, so the read order
     * is defined in one place.
     */
    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            // Returns an array of the requested length with every slot null; Android fills it in
            // afterwards.
            return new Result[size];
        }
    };

    /**
     * Status code: 0 means success, and every other value, including 1, counts as not successful.
     */
    int code;
    /**
     * This field is stored, parceled and settable, but the instance getMessage() ignores it and
     * derives its text from code. Setting this field therefore does not change what getMessage()
     * returns.
     */
    String message;

    /**
     * Reads code as an int and then message as a string, in the order writeToParcel writes them.
     * Changing one side without the other would misread the parcel.
     */
    protected Result(Parcel in) {
        code = in.readInt();
        message = in.readString();
    }

    /**
     * 0 means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. message is written as is, so a null message is written and
     * read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(code);
        parcel.writeString(message);
    }

    /**
     * Example: code 0 gives true, while code 1 (ERROR_SUCCESS_WITH_SPACE) or code 100 gives false.
     */
    public boolean isSuccess() {
        return code == ERROR_SUCCESS;
    }

    /**
     * Returns the localized text for the current code rather than the stored message field, by
     * delegating to the static lookup below. For example, a result with code 1002 returns the
     * error_already_exist_nickname string whatever message holds.
     */
    public String getMessage() {
        return getMessage(code);
    }

    /**
     * Maps a code to user-facing text through a switch over the constants above. Each known case
     * reads a string resource from the object returned by GlobalApplication.getInstance(), so the
     * text follows that context's current resources and locale.
     */
    public static String getMessage(int code) {
        // The empty initial value never reaches the caller, because every branch, including
        // default, assigns message before the return.
        String message = "";

        // Case labels must be compile-time constants with distinct values, so two constants that
        // share a value could not both appear here.
        switch (code) {
            // Code 0 also goes through a resource lookup, so a successful result has displayable
            // text too.
            case ERROR_SUCCESS:
                message = GlobalApplication.getInstance().getString(R.string.error_success);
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
            // Cases are not in numeric order: 105 is handled after 102 and 103, as in the
            // declarations.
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
            case ERROR_ALREADY_REQUESTED_ACTIVITY_NAME:
                message = GlobalApplication.getInstance().getString(R.string.error_already_requested_activity_name);
                break;
            case ERROR_ALREADY_ROOM_MEMBER:
                message = GlobalApplication.getInstance().getString(R.string.error_already_room_member);
                break;
            case ERROR_ALREADY_HOUSE_MEMBER:
                message = GlobalApplication.getInstance().getString(R.string.error_already_house_member);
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
            case ERROR_IS_NOT_A_MEMBER:
                message = GlobalApplication.getInstance().getString(R.string.error_is_not_a_member);
                break;
            case ERROR_ALREADY_LIKE:
                message = GlobalApplication.getInstance().getString(R.string.error_already_like);
                break;
            case ERROR_CANNOT_DELETE:
                message = GlobalApplication.getInstance().getString(R.string.error_cannot_delete);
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
            // 1180 and 1181 are adjacent codes, and each has its own resource, so they show
            // different text.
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
            case ERROR_NOT_EQUAL_PASSWORD:
                message = GlobalApplication.getInstance().getString(R.string.error_not_equal_password);
                break;
            case ERROR_ALREADY_USED_PHONE:
                message = GlobalApplication.getInstance().getString(R.string.error_already_used_phone);
                break;
            case ERROR_CANNOT_MOVE_BOARD:
                message = GlobalApplication.getInstance().getString(R.string.error_cannot_move_board);
                break;
            case ERROR_ALREADY_DROP_USER:
                message = GlobalApplication.getInstance().getString(R.string.error_already_drop_user);
                break;
            case ERROR_NOT_FOUND_TASK:
                message = GlobalApplication.getInstance().getString(R.string.error_not_found_task);
                break;
            case ERROR_ALREADY_HEADLINE:
                message = GlobalApplication.getInstance().getString(R.string.error_already_headline);
                break;
            case ERROR_HEADLINE_EXEEDED:
                message = GlobalApplication.getInstance().getString(R.string.error_headline_exeeded);
                break;
            case ERROR_DELETE_NOT_GRANTED:
                message = GlobalApplication.getInstance().getString(R.string.error_delete_not_granted);
                break;
            case ERROR_SPACE_CHECK_STATUS:
                message = GlobalApplication.getInstance().getString(R.string.error_space_check_status);
                break;
            case ERROR_SPACE_INACTIVE_STATUS:
                message = GlobalApplication.getInstance().getString(R.string.error_space_inactive_status);
                break;
            case ERROR_ACCOUNT_REMAIN_DAY:
                message = GlobalApplication.getInstance().getString(R.string.error_account_remain_day);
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
            case ERROR_NOT_FOUND_SPACE:
                message = GlobalApplication.getInstance().getString(R.string.error_not_found_space);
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
            // The largest code still gets a localized resource like the others.
            case ERROR_DB_FAILED:
                message = GlobalApplication.getInstance().getString(R.string.error_db_failed);
                break;
            // Code 1 is checked last but still has its own text, even though isSuccess reports
            // false for it.
            case ERROR_SUCCESS_WITH_SPACE:
                message = GlobalApplication.getInstance().getString(R.string.error_success_with_space);
                break;
            // Any code without a case, such as 104 or a negative value, gets this fixed English
            // string instead of a localized resource.
            default:
                message = "Unknown Error";
                break;
        }

        return message;
    }
}
