package com.ixleren.app.fanluv.base;

import com.ixleren.app.fanluv.util.VersionUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import junit.framework.Assert;

/**
 * 설정
 *
 */
public class Config {

    // 버전에 대한 로그를 출력할 것인가
    public static final boolean DEBUG = false;

    public static final int SERVER_LOCAL = 1;
    public static final int SERVER_TEST = 2;

    // Develop 단계 정의
    public static final boolean DEV_SCHEDULE = false;

    // 버전 관련 데이터
    public static int VERSION = 20171222;   // 기준일
    public static String VERSION_STR = "v.1.9.9";

    // 관리자용 계정 여부
    public static final boolean SUPER_USER = false;

    // SERVER
    public static String AES_KEY = "00000000000000000000000000000000";
    public static String AES_IV = "0000000000000000";
    static public String BOARD_BASE_URL = "https://files.example/test/board/";
    static public String LETTER_BASE_URL = "https://files.example/test/letter/";
    static public String HTTP_SERVER;

    static  {
        final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // 빌드 시각
        final long timestamp = 1547692247939L;
        final String timestampStr = format.format(new Date(timestamp));

        VERSION = Integer.parseInt(timestampStr);
        VERSION_STR = VersionUtils.getVersionStr();

        // 빌드 환경은 "real"
        if("real".equals("local")) {
            BOARD_BASE_URL = "https://files.example/local/board/";
            LETTER_BASE_URL = "https://files.example/local/letter/";
            HTTP_SERVER = "http://192.168.1.101:3000";

        } else if("real".equals("test")) {
            BOARD_BASE_URL = "https://files.example/test2/board/";
            LETTER_BASE_URL = "https://files.example/test2/letter/";
            HTTP_SERVER = "http://203.0.113.10:3000";

        } else if("real".equals("real")) {
            BOARD_BASE_URL = "https://files.example/real/board/";
            LETTER_BASE_URL = "https://files.example/real/letter/";
            HTTP_SERVER = "http://api-real.example:2020";
            Assert.assertTrue(true);
        }

        // The setting "fanluv.server" (a system property) points the app at another server, such as
        // the local stand-in, which serves uploaded files under /files/board/ and /files/letter/.
        final String server = System.getProperty("fanluv.server");
        if(server != null) {
            HTTP_SERVER = server;
            BOARD_BASE_URL = server + "/files/board/";
            LETTER_BASE_URL = server + "/files/letter/";
        }
    }

}
