package com.ixleren.app.fanluv.base;

/**
 * Shared constants: intent and bundle key strings, preference names and numeric type codes. The
 * string or int is what gets looked up or compared, so changing a value breaks every reader still
 * using the old one.
 */
public class Constant {
	public static final String USER_PREFERENCE = "Fanluv";
	public static final String USER_PREFERENCE_REVIEW_EVENT = "Fanluv_Review_Event";
	public static final String USER_PREFERENCE_ROOM_TUTORIAL_COMPLETE = "Fanluv_Room_Tutorial";
	public static final String USER_PREFERENCE_SPACE_ORDER = "Fanluv_Space_Order";

	/**
	 * Upper bound for displayed or entered counts. 999999999 is nine digits and fits in an int
	 * (max 2147483647).
	 */
	public static final int MAX_NUM = 999999999;
	public static final int MIN_NUM = 0;

	public static final int MAX_SAVE_COUNT = 99;
	public static final int MAX_AD_VIEW_COUNT = 10;

	public static final int MAX_HERT_COUNT = 5;			//최대 하트 개수

	/**
	 * 60*60 = 3600 seconds.
	 */
	public static final int MAX_LIMIT_SECOND = 60*60;	//스페이스 리밋 최대 시간 1시간

	/**
	 * Code compares the int values, not the names, so these numbers must stay as they are.
	 */
	public static final int DEVICE_TYPE_ANDROID = 1; //장치타입(1:안드로이드, 2:iOS)
	public static final int DEVICE_TYPE_IOS = 2;

	/**
	 * The names and the existing comment differ. Go by the values: 1 and 2.
	 */
	public static final int OPEN_TYPE_NO_AFTER_BEST = 1;   //공개여부(1:비공개, 2:공개)
	public static final int OPEN_TYPE_YES_AFTER_BEST = 2;


	/**
	 * Used as lookup keys, so the writer and the reader of one value must use the same constant.
	 */
	public static final String KEY_SPACE_TYPE = "space_type";        //스페이스 타입 키
	public static final String KEY_SPACE_LIST = "space_list";        //스페이스 리스트 키
	public static final String KEY_USER_CODE = "user_code";        	//유저 코드 키
	public static final String KEY_USER_ACCOUNT = "key_user_account";        	//유저 계정 코드 키
	public static final String KEY_ROOM_INFO = "room_info";        	//방 정보 키
	public static final String KEY_BOARD_ID = "board_id";        	//게시글 아이디
	public static final String KEY_LETTER_ID = "letter_id";                //서신 아이디
	public static final String KEY_LETTER_NUM = "letter_num";                //서신 번호
	public static final String KEY_LETTER_TYPE = "letter_type";                //서신 타입
	public static final String KEY_SPACE_INFO = "space_info";        //스페이스 정보 키
	public static final String KEY_SPACE_ID = "space_id";        //스페이스 아이디
	public static final String KEY_IMAGE_URL = "image_url";        //이미지 url
	public static final String KEY_ROOM_DETAIL_INFO = "room_detail_info";        //방 상세 정보 키
	public static final String KEY_NOTICE_LIST = "notice_list";        //공지사항 리스트 키
	public static final String KEY_START_INFO = "start_info";        //시작 정보 키
	public static final String KEY_ROOM_USER_INFO = "room_user_info";    //룸 유저 정보 키
	public static final String KEY_HOUSE_USER_INFO = "house_user_info";    //유저 정보 키
	public static final String KEY_RANK_INFO = "rank_info";    //팬랭킹 정보 키
	public static final String KEY_RCM_INFO_LIST = "rcm_info_list";    //추천 랭킹 리스트 정보 키
	public static final String KEY_REWARD_INFO_LIST = "reward_info_list";    //선물 받은 랭킹 리스트 정보 키
	public static final String KEY_STAFF_INFO_LIST = "staff_info_list";    //고용 직원 정보 키
	public static final String KEY_DROP_USER_LIST = "drop_user_list";    //드랍 할 유저리스트 정보 키
	public static final String KEY_MEMBER_ACCM_RANK_INFO_LIST = "member_accm_rank_info_list";    //멤버 누적 평점 리스트 정보
	public static final String KEY_MEMBER_RANK_INFO_LIST = "member_rank_info_list";    //멤버 평점 리스트 정보
	public static final String KEY_CONTENT = "content";    //컨텐츠
	public static final String KEY_ORG_CONTENT = "org_content";    //첨부 데이터가 제거된 컨텐츠
	public static final String KEY_PREV_BOARD_NAV = "prev_board_nav";    //이전 글 네비게이션
	public static final String KEY_NEXT_BOARD_NAV = "next_board_nav";    //다음 글 네비게이션
	public static final String KEY_COMMENT_LIST = "comment_list";        	//댓글 리스트 키
	public static final String KEY_COMMENT = "comment";        	//댓글 키
	public static final String KEY_LETTER = "letter";            //서신
	public static final String KEY_LUVLETTER = "luvletter";        //러브서신
	public static final String KEY_BOARD = "board";        //게시글
	public static final String KEY_TAG_LIST_ORG_JSON = "tag_list_org_json";        //편집기 내부 상태를 저장하기 위한 키값
	public static final String KEY_TAG_LIST_JSON = "tag_list_json";        //편집기 내부 상태를 저장하기 위한 키값
	/**
	 * The string has an uppercase "ORG". Key lookup is case-sensitive, so always refer to the
	 * constant, never retype the literal.
	 */
	public static final String KEY_EDITOR_BOARD_ORG_JSON = "editor_board_ORG_json";        //편집기 내부 상태를 저장하기 위한 키값
	public static final String KEY_EDITOR_BOARD_JSON = "editor_board_json";        //편집기 내부 상태를 저장하기 위한 키값 (원래 데이터 + 업로드 데이터)
	public static final String KEY_EDITOR_MODE = "editor_mode";        //편집기 모드
	public static final String KEY_SAVE_LIST_JSON = "save_list_json";        //이미지, 동영상 리스트 데이터
	public static final String KEY_LETTER_EDITOR_ORG_JSON = "letter_editor_org_json";        //내용 키 (첨부파일 제거된 내용)
	public static final String KEY_LETTER_EDITOR_JSON = "letter_editor_json";        //이송 내용(전체)
	public static final String KEY_LETTER_MISSION_LIST = "letter_mission_list";        //서신 미션 리스트
	public static final String KEY_INPUT_MODE = "input_mode";            //"키보드, 어시스턴트"
	public static final String KEY_PRIVACY_TERM = "privacy_term";            //"개인정보" 약관
	public static final String KEY_USE_TERM = "use_term";            //"사용약관" 약관

	public static final String KEY_WRITE_BONUS_INFO = "key_write_bonus_info";  // 일팬편지쓰기 보너스 정보 키



	public static final int BOARD_TYPE_NEWS_LETTER = 1;            //공지사항
	public static final int BOARD_TYPE_2 = 2;                    //해시태그 게시판
	public static final int BOARD_TYPE_3 = 3;                    //레이블 게시판
	public static final int BOARD_TYPE_GALLERY = 4;                //갤러리
	public static final int BOARD_TYPE_5 = 5;                    //중요 게시판
	public static final int BOARD_TYPE_6 = 6;                    //중요 게시판
	public static final int BOARD_TYPE_SPECIAL1 = 7;                //특별 게시판
	public static final int BOARD_TYPE_SPECIAL2 = 8;                //특별 게시판
	public static final int BOARD_TYPE_STAFF = 9;                //스탭 게시판
	public static final int BOARD_TYPE_TASK = 10;                //할일 게시판
	/**
	 * 99 lies outside the 1..10 range of single board types.
	 */
	public static final int BOARD_TYPE_ALL = 99;                //전체 게시판

	public static final String KEY_BOARD_TYPE_LIST = "board_type_list";
	public static final String KEY_BOARD_NUM = "board_num";
	public static final String KEY_BOARD_TYPE = "board_type";
	public static final String KEY_CURRENT_POSITION = "key_current_position";
	public static final String KEY_BOARD_TYPE_NAME = "board_type_name";
	public static final String KEY_HAS_MORE_BOTTOM_ITEMS = "key_has_more_bottom_items";

	public static final int LETTER_TYPE_FAN = 1;            //일팬 편지 타입
	public static final int LETTER_TYPE_LUV = 2;            //럽 편지 타입
	public static final int LETTER_TYPE_BEST = 3;            //베스트 편지 타입

	public static final int SCHEDULE_TYPE_ANNIVERSARY = 1;            //기념일
	public static final int SCHEDULE_TYPE_AUTOGRAPH = 2;            //팬사인회
	public static final int SCHEDULE_TYPE_BIRTHDAY = 3;                //생일
	public static final int SCHEDULE_TYPE_CONCERT = 4;                //콘서트
	public static final int SCHEDULE_TYPE_EVENT = 5;                    //이벤트
	public static final int SCHEDULE_TYPE_FILM = 6;                //영화
	public static final int SCHEDULE_TYPE_MEETING = 7;                //미팅
	public static final int SCHEDULE_TYPE_RADIO = 8;                //라디오 방송
	public static final int SCHEDULE_TYPE_TICKET = 9;                //티켓
	public static final int SCHEDULE_TYPE_TV = 10;                    //TV 방송
	/**
	 * 99 lies outside the 1..10 range of specific schedule types.
	 */
	public static final int SCHEDULE_TYPE_ETC = 99;                //기타

	public static final String KEY_LINK_TITLE = "link_title";
	public static final String KEY_LINK_URL = "link_url";
	public static final String KEY_LINK_IMAGE_URL = "link_image_url";
	public static final String KEY_LINK_DESC = "link_desc";
	public static final String KEY_THUMB_URL = "key_thumb_url";
	public static final String KEY_VIDEO_URL = "key_video_url";

	public static final int EDITOR_MODE_INSERT = 1;        //입력
	public static final int EDITOR_MODE_MODIFY = 2;        //수정

	public static final int LOGIN_TYPE_AUTO = 1;        //로그인타입(1:자동, 2:수동)
	public static final int LOGIN_TYPE_MANUAL = 2;

	/**
	 * MenuController maps these to list indices 0..3 (value minus one). Adding a value also needs
	 * a case in MenuController.click.
	 */
	public static final int MENU_SPACE = 1;            //메뉴 & 바텀바
	public static final int MENU_FEED = 2;
	public static final int MENU_NOTIFY = 3;
	public static final int MENU_MORE = 4;

	/**
	 * This group reuses the ints 1..4 of the MENU_SPACE group. Only the context tells them apart.
	 * VIEW_VIDEO is 2 and VIEW_IMAGE is 3.
	 */
	public static final int MENU_DOWNLOAD = 1;        //이미지, 동영상 다운로드
	public static final int MENU_VIEW_IMAGE = 3;        //이미지 열때
	public static final int MENU_VIEW_VIDEO = 2;        //동영상 열때
	public static final int MENU_DELETE = 4;        	//삭제

	public static final int NOTIFY_TYPE_BESTLETTER = 1;            //서신 알림
	public static final int NOTIFY_TYPE_BOARD_COMMENT = 2;        //게시글 댓글 알림
	public static final int NOTIFY_TYPE_BOARD_COMMENT_REPLY = 3;        //게시글 대댓글 알림
	public static final int NOTIFY_TYPE_LETTER_COMMENT = 4;        //서신 코멘트 알림
	public static final int NOTIFY_TYPE_LETTER_COMMENT_REPLY = 5;        //서신 대댓글 알림

	public static final int NOTIFY_TYPE_DELETE_BOARD = 10;           //게시물 삭제 알림
	public static final int NOTIFY_TYPE_REVOKE_BOARD = 11;			//게시물 복구 알림
	public static final int NOTIFY_TYPE_DROP = 12;					//드랍 알림
	public static final int NOTIFY_TYPE_REVOKE_DROP = 13;			//드랍 취소 알림

	public static final int NOTIFY_TYPE_LUV_LETTER_COMMENT = 14;	//런레터 댓글 알림
	public static final int NOTIFY_TYPE_LUV_LETTER_COMMENT_REPLY = 15;	//런레터 대댓글 알림


	public static final int BOARD_VIEW_MODE_NORMAL = 1;            //일반 게시판 보기
	public static final int BOARD_VIEW_MODE_MANAGE = 2;            //관리모드 보기
	public static final int BOARD_VIEW_MODE_SEARCH = 3;            //검색 모드 보기
	public static final int BOARD_VIEW_MODE_HISTORY = 4;        //히스토리 보기

	public static final String KEY_BOARD_VIEW_MODE = "board_view_mode";
	public static final String KEY_COMMENT_COUNT = "comment_count";            //comment 수정 또는 입력 결과
	public static final String KEY_IDENTIFIER = "identifier";                //게시판 관리모드, 서신관리 컨버터용 아이디값
	public static final String KEY_KEYWORD = "keyword";            //검색 키워드
	public static final String KEY_POSITION = "position";            //커서

	public static final int LETTER_VIEW_MODE_NORMAL = 1;        //서신 일반 게시판 보기
	public static final int LETTER_VIEW_MODE_HISTORY = 2;        //서신 히스토리 게시판 보기

	public static final String KEY_LETTER_VIEW_MODE = "letter_view_mode";            //리스트를 보여주는 모드

	public static final int OBJECT_TYPE_CONTENT = 1;        //객체 종류(1:작성글, 2:리플, 3:서신)
	public static final int OBJECT_TYPE_COMMENT = 2;
	public static final int OBJECT_TYPE_LUV_COMMENT = 3;

	public static final int PREV = 1;            //이전글
	public static final int NEXT = 2;            //다음글

	public static final int STEP1 = 1;
	public static final int STEP2 = 2;

	public static final String KEY_HOUSE_DETAIL_INFO = "house_detail_info";            //하우스 정보
	public static final String KEY_HOUSE_INFO = "house_info";            //하우스 정보
	public static final String KEY_PHONE_INFO = "key_phone_info";
	public static final String KEY_REMAIN = "key_remain";    //하우스 나머지 정보 (평점 정보)

	public static final String KEY_PUSH_CONFIG = "push_config";    //푸시 설정값
	public static final String KEY_PHONE = "key_phone";    //전화번호

	public static final String KEY_AUTO_PLAY = "auto_play";
	public static final String KEY_CONTINUE_PLAY = "continue_play";


	public static final int IMAGE_TYPE_JPG = 1;    //이미지 종류(1:JPG, 2:GIF, 3:PNG)
	public static final int IMAGE_TYPE_GIF = 2;
	public static final int IMAGE_TYPE_PNG = 3;

	public static final int STAFF_TYPE_MASTER = 1;    //팬페이지 직원구분(1:마스터, 2:부마스터, 3:스탭)
	public static final int STAFF_TYPE_SUB_MASTER = 2;
	public static final int STAFF_TYPE_STEP = 3;


	public static final int DROP_PERIOD_TYPE_3DAY = 1;    //드랍주기 타입(1:3일, 2:1주, 3:1개월, 4:무제한)
	public static final int DROP_PERIOD_TYPE_WEEK = 2;
	public static final int DROP_PERIOD_TYPE_MONTH = 3;
	public static final int DROP_PERIOD_TYPE_INFINITE = 4;


	/**
	 * No value 4 exists in this group. 98 and 99 below are view actions, not processing types.
	 */
	public static final int TASK_TYPE_CLEAR = 1;            //할일 처리
	public static final int TASK_TYPE_DELETE = 2;            //글 삭제
	public static final int TASK_TYPE_DELETE_AND_DROP = 3;            //글 삭제 및 드랍
	public static final int TASK_TYPE_DELETE_COMMENT = 5;            //댓글 삭제
	public static final int TASK_TYPE_MOVE_TYPE = 6;        //글 타입 이동
	public static final int TASK_TYPE_DROP = 7;            	//글 드랍
	public static final int TASK_TYPE_REVOKE = 8;            //글 복구

	public static final int TASK_TYPE_VIEW_REASON = 98;            //신고 보기
	public static final int TASK_TYPE_VIEW_BOARD = 99;            //게시글 보기

	public static final int START_ACTIVITY_MAIN = 1;        //시작 액티비티가 메인
	public static final int START_ACTIVITY_NOTIFY = 2;        //시작 액티비티가 알림
	public static final int START_ACTIVITY_NEWS_LETTER = 3;        //시작 액티비티가 공지사항

	/**
	 * 300 seconds = 5 * 60.
	 */
	public static final int AUTH_TIMEOUT_SECOND = 300;    //인증번호 입력 기본 시간 (5분)

	/**
	 * The stored key string is "key_category_type", not "filter". Readers must use this constant.
	 */
	public static final String KEY_FILTER_TYPE = "key_category_type";        //필터값

}
