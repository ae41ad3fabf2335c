/*
 * Shows a single-choice list dialog built with Material Dialogs and reports the tapped row to a
 * caller-supplied listener, and separately supplies a table of country dialing codes sorted by
 * English name. A caller constructs the dialog with a Context, then calls setItems and
 * setOnSelectListener, then show(). show() reads all three fields only at the moment it builds the
 * dialog, so setters called afterwards do not affect a dialog already on screen. The dialog only
 * lists whatever strings it was given. CountryCode and getCountryCodes are a self-contained data
 * source; CountryCode.toString yields display text such as "82 - KOREA, REPUBLIC OF(한국)".
 */
package com.ixleren.app.fanluv.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.AppResource;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 국가 코드 선택 다이얼로그
 */
public class SelectCountryDialog {
	/**
	 * 아이템 선택 리스너
	 */
	private OnSelectListener listener;

	/**
	 * 아이템 항목
	 */
	private ArrayList<String> items = null;

	/**
	 * Context
	 */
	private Context context;

	/**
	 * 생성자
	 * @param context Context
	 */
	public SelectCountryDialog(Context context) {
		// The context is kept for the life of this object and handed to the builder on every
		// show() call. Android generally needs an Activity context to show a dialog window, so an
		// application context is unlikely to work here.
		this.context = context;
	}

	/**
	 * 아이템 선택 리스너
	 * @param listener OnSelectListener
	 */
	public void setOnSelectListener(OnSelectListener listener){
		// The listener is read only when a row is tapped, not when show() runs. Replacing it after
		// show() but before a tap therefore changes which listener receives that tap, and setting
		// null makes taps do nothing.
		this.listener = listener;
	}

	/**
	 * 아이템 항목 설정
	 * @param items ArrayList&lt;String&gt;
	 */
	public void setItems(ArrayList<String> items){
		// The list reference is stored as given and passed to the builder inside show(). Any
		// change the caller makes to the same list before show() appears in the dialog. If this is
		// never called, items stays null until show() passes it on.
		this.items = items;
	}

	/**
	 * 다이얼로그 출력
	 */
	public void show(){
		// Both labels are looked up from resources on each show() call rather than cached, so each
		// new dialog uses whatever text the resources hold at that time.
		String label_select_country = AppResource.getString(R.string.label_select_nation);
		String label_close = AppResource.getString(R.string.label_close);

		// A new builder, and so a new dialog, is created on every call. Calling show() twice opens
		// two separate dialogs that share the same listener and item list.
		MaterialDialog.Builder b = new MaterialDialog.Builder(context);
		// With this off, a tap outside the dialog does not close it, so the user leaves through a
		// row or the close button.
		b.canceledOnTouchOutside(false);
		// These are font asset file names for the library to load. The first is the medium weight
		// and the second the regular weight.
		b.typeface("NotoSansKR-Medium.otf", "NotoSansKR-Regular.otf");
		b.title(label_select_country);
		// The builder only records this callback, so setting it before items() is fine. The actual
		// list is bound when b.show() builds the dialog.
		b.itemsCallback(new MaterialDialog.ListCallback() {
			@Override
			public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
				// With no listener the tap is dropped silently and nothing is logged. The null
				// check matters because the listener field starts as null and may still be null
				// here.
				if(listener != null){
					// which is the zero-based position in the items list, and text is that row's
					// label converted from CharSequence. For items ["A", "B", "C"], tapping the
					// second row calls OnSelectedItem(1, "B").
					listener.OnSelectedItem(which, text.toString());
					// The log line runs after the listener returns. If the listener throws,
					// nothing is logged for that tap.
					Logger.d("which " + which + " " + text.toString());
				}
			}
		});
		// The caller's list is passed straight to the builder, so row positions match list indexes
		// exactly. This is what lets the listener use which to look up the matching entry in its
		// own copy of the data.
		b.items(items);
		// The close label becomes the text of the positive button. No neutral or negative buttons
		// are set.
		b.positiveText(label_close);
		// Its handler runs nothing. Pressing this button never calls the selection listener, so
		// callers cannot tell a close from any other way the dialog goes away.
		b.onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

			}
		});
		// This builds and displays the dialog. The returned dialog is not stored, so this class
		// keeps no handle with which to dismiss or update it later.
		b.show();
	}

	/**
	 * 국가코드 정보
	 */
	public static class CountryCode implements Comparable<CountryCode> {
		/**
		 * 국가코드, 예. KR(대한민국)
		 */
		public String code;

		/**
		 * 숫자로 이루어진 전화번호 국가 참조번호, 예. 82
		 */
		public int number;

		/**
		 * 한글 국가 명, 예. 대한민국
		 */
		public String hanName;

		/**
		 * 영문 국가 명, 예. KOREA, REPUBLIC OF
		 */
		public String engName;

		/**
		 * 원어 국가명, 예. 한국
		 */
		public String orgName;

		/**
		 * 생성자
		 * @param code 국가코드 KR
		 * @param number 전화번호 국가코드 82
		 * @param hanName 한글 국가 명
		 * @param engName 영문 국가 명
		 * @param orgName 원어 국가 명 한국
		 */
		public CountryCode(String code, int number, String hanName, String engName, String orgName){
			// All five values are stored as given, with no checks. engName must not be null
			// because compareTo calls a method on it, and orgName is only used when building
			// display text.
			this.code = code;
			this.number = number;
			this.hanName = hanName;
			this.engName = engName;
			this.orgName = orgName;
		}

		/**
		 * 사용자 문자열
		 * @return 문자열
		 */
		@Override
		public String toString() {
			// The number is printed as a plain integer, with no plus sign and no grouping. Name
			// fields that are null print as "null". For example, number 1 with engName "CANADA"
			// and orgName "Canada" gives "1 - CANADA(Canada)".
			return String.format("%d - %s(%s)",number, engName, orgName);
		}

		/**
		 * Ordering uses only engName, via String.compareTo, which compares UTF-16 code units and
		 * is case-sensitive. Two entries with the same engName compare as 0 even when their other
		 * fields differ, so this ordering says nothing about equality of the other fields.
		 */
		@Override
		public int compareTo(@NonNull CountryCode o) {
			// The comparison stops at the first differing character, or at the end of the shorter
			// string. "KOREA, DEMOCRATIC PEOPLE'S REPUBLIC OF" comes before "KOREA, REPUBLIC OF"
			// because 'D' is less than 'R' at index 7. "GUINEA" comes before "GUINEA-BISSAU"
			// because it is a prefix of it. Space, comma, period and hyphen all sort before
			// capital letters.
			return engName.compareTo(o.engName);
		}
	}

	/**
	 * 국가코드 선택 리스너
	 */
	public interface OnSelectListener {
		/**
		 * 항목 선택 시 호출
		 * @param which  몆번째 항목인지
		 * @param text 항목 Text
		 */
		void OnSelectedItem(int which, String text);
	}

	/**
	 * 국가코드 아이템 반환 (영문 국가 명 순으로 정렬)
	 * @return ArrayList<CountryCode>
	 */
	public static ArrayList<CountryCode> getCountryCodes(){
		// A new list and new CountryCode objects are built on every call. Each caller owns its
		// result and can reorder or edit it without affecting other callers. The cost is
		// rebuilding all 237 entries each time.
		ArrayList<CountryCode> items = new ArrayList<>();

		// Entries are added roughly in Korean-name order, but the sort at the end replaces that
		// order. Insertion order matters only between entries whose engName values are equal.
		items.add(new CountryCode("GH" , 233 , "가나"              , "GHANA"                          , "Ghana" ));
		items.add(new CountryCode("GA" , 241 , "가봉"              , "GABO"                           , "Gabo" ));
		items.add(new CountryCode("GY" , 592 , "가이아나"         , "GUYANA"                         , "Guyana" ));
		items.add(new CountryCode("GM" , 220 , "감비아"           , "GAMBIA"                         , "Gambia" ));
		items.add(new CountryCode("GG" ,  44 , "건지 섬"           , "GUERNSEY"                       , "Guernsey" ));
		items.add(new CountryCode("GP" , 590 , "과들루프"         , "GUADELOUPE"                     , "Guadeloupe" ));
		items.add(new CountryCode("GT" , 502 , "과테말라"         , "GUATEMALA"                      , "Guatemala" ));
		// Many entries share the number 1 and other numbers repeat, such as 44, 7, 61 and 262. A
		// dialing number therefore cannot identify a single entry; code or position in the sorted
		// list is needed for that.
		items.add(new CountryCode("GU" ,   1 , "괌"               , "GUAM"                           , "Guam" ));
		items.add(new CountryCode("GD" ,   1 , "그레나다"         , "GRENADA"                        , "Grenada" ));
		items.add(new CountryCode("GR" ,  30 , "그리스"           , "GREECE"                         , "Ελλάς" ));
		items.add(new CountryCode("GL" , 299 , "그린란드"         , "GREENLAND"                      , "Greenland" ));
		items.add(new CountryCode("GN" , 224 , "기니"             , "GUINEA"                         , "Guinée" ));
		items.add(new CountryCode("GW" , 245 , "기니비사우"       , "GUINEA-BISSAU"                  , "Guiné-Bissau" ));
		items.add(new CountryCode("NA" , 264 , "나미비아"         , "NAMIBIA"                        , "Namibia" ));
		items.add(new CountryCode("NR" , 674 , "나우루"           , "NAURU"                          , "Naoero" ));
		items.add(new CountryCode("NG" , 234 , "나이지리아"       , "NIGERIA"                        , "Nigeria" ));
		items.add(new CountryCode("SS" , 211 , "남수단"           , "REPUBLIC OF SOUTH SUDA"         , "South Suda" ));
		items.add(new CountryCode("ZA" ,  27 , "남아프리카 공화국", "SOUTH AFRICA"                  , "South Africa" ));
		items.add(new CountryCode("NL" ,  31 , "네덜란드"         , "NETHERLANDS"                    , "Nederland" ));
		items.add(new CountryCode("NP" , 977 , "네팔"             , "NEPAL"                          , "नेपाल" ));
		items.add(new CountryCode("NO" ,  47 , "노르웨이"         , "NORWAY"                         , "Norge" ));
		items.add(new CountryCode("NF" , 672 , "노퍽 섬"           , "NORFOLK ISLAND"                 , "Norfolk Island" ));
		items.add(new CountryCode("NC" , 687 , "누벨칼레도니"     , "NEW CALEDONIA"                  , "New Caledonia" ));
		items.add(new CountryCode("NZ" ,  64 , "뉴질랜드"         , "NEW ZEALAND"                    , "New Zealand" ));
		items.add(new CountryCode("NU" , 683 , "니우에"           , "NIUE"                           , "Niue" ));
		items.add(new CountryCode("NE" , 227 , "니제르"           , "NIGER"                          , "Niger" ));
		items.add(new CountryCode("NI" , 505 , "니카라과"         , "NICARAGUA"                      , "Nicaragua" ));
		// This entry shows how the fields line up: code "KR", number 82, hanName "대한민국", engName
		// "KOREA, REPUBLIC OF", orgName "한국". toString renders it as "82 - KOREA, REPUBLIC
		// OF(한국)".
		items.add(new CountryCode("KR" ,  82 , "대한민국"         , "KOREA, REPUBLIC OF"             , "한국" ));
		items.add(new CountryCode("DK" ,  45 , "덴마크"           , "DENMARK"                        , "Danmark" ));
		items.add(new CountryCode("DO" ,   1 , "도미니카 공화국"  , "DOMINICAN REPUBLIC"            , "Dominican Republic" ));
		items.add(new CountryCode("DM" ,   1 , "도미니카 연방"     , "DOMINICA"                       , "Dominica" ));
		items.add(new CountryCode("DE" ,  49 , "독일"             , "GERMANY"                        , "Deutschland" ));
		items.add(new CountryCode("TL" , 670 , "동티모르"         , "EAST TIMOR"                     , "Timor-Leste" ));
		items.add(new CountryCode("LA" , 856 , "라오스"           , "LAO PEOPLE'S DEMOCRATIC REPUBLIC", "ນລາວ" ));
		items.add(new CountryCode("LR" , 231 , "라이베리아"       , "LIBERIA"                        , "Liberia" ));
		items.add(new CountryCode("LV" , 371 , "라트비아"         , "LATVIA"                         , "Latvija" ));
		items.add(new CountryCode("RU" ,   7 , "러시아"           , "RUSSIAN FEDERATIO"              , "Россия" ));
		items.add(new CountryCode("LB" , 961 , "레바논"           , "LEBANO"                         , "لبنان" ));
		items.add(new CountryCode("LS" , 266 , "레소토"           , "LESOTHO"                        , "Lesotho" ));
		items.add(new CountryCode("RE" , 262 , "레위니옹"         , "REUNIO"                         , "Reunio" ));
		items.add(new CountryCode("RO" ,  40 , "루마니아"         , "ROMANIA"                        , "România" ));
		items.add(new CountryCode("LU" , 352 , "룩셈부르크"       , "LUXEMBOURG"                     , "Lëtzebuerg" ));
		items.add(new CountryCode("RW" , 250 , "르완다"           , "RWANDA"                         , "Rwanda" ));
		items.add(new CountryCode("LY" , 218 , "리비아"           , "LIBYAN ARAB JAMAHIRIYA"         , "ليبيا" ));
		items.add(new CountryCode("LT" , 370 , "리투아니아"       , "LITHUANIA"                      , "Lietuva" ));
		items.add(new CountryCode("LI" , 423 , "리히텐슈타인"     , "LIECHTENSTEI"                   , "Liechtenstei" ));
		items.add(new CountryCode("MG" , 261 , "마다가스카르"     , "MADAGASCAR"                     , "Madagasikara" ));
		items.add(new CountryCode("MQ" , 596 , "마르티니크"       , "MARTINIQUE"                     , "Martinique" ));
		items.add(new CountryCode("MH" , 692 , "마셜 제도"         , "MARSHALL ISLANDS"               , "Marshall Islands" ));
		items.add(new CountryCode("YT" , 262 , "마요트"           , "MAYOTTE"                        , "Mayotte" ));
		items.add(new CountryCode("MO" , 853 , "마카오"           , "MACAU"                          , "Macao" ));
		items.add(new CountryCode("MK" , 389 , "마케도니아 공화국", "REPUBLIC OF MACEDONIA"         , "Македонија" ));
		items.add(new CountryCode("MW" , 265 , "말라위"           , "MALAWI"                         , "Malawi" ));
		items.add(new CountryCode("MY" ,  60 , "말레이시아"       , "MALAYSIA"                       , "Malaysia" ));
		items.add(new CountryCode("ML" , 223 , "말리"             , "MALI"                           , "Mali" ));
		items.add(new CountryCode("IM" ,  44 , "맨 섬"             , "ISLE OF MA"                     , "Isle of Ma" ));
		items.add(new CountryCode("MX" ,  52 , "멕시코"           , "MEXICO"                         , "México" ));
		items.add(new CountryCode("MC" , 377 , "모나코"           , "MONACO"                         , "Monaco" ));
		items.add(new CountryCode("MA" , 212 , "모로코"           , "MOROCCO"                        , "المغرب" ));
		items.add(new CountryCode("MU" , 230 , "모리셔스"         , "MAURITIUS"                      , "Mauritius" ));
		items.add(new CountryCode("MR" , 222 , "모리타니"         , "MAURITANIA"                     , "موريتانيا" ));
		items.add(new CountryCode("MZ" , 258 , "모잠비크"         , "MOZAMBIQUE"                     , "Moçambique" ));
		items.add(new CountryCode("ME" , 382 , "몬테네그로"       , "MONTENEGRO"                     , "Црна Гора" ));
		items.add(new CountryCode("MS" ,   1 , "몬트세랫"         , "MONTSERRAT"                     , "Montserrat" ));
		items.add(new CountryCode("MD" , 373 , "몰도바"           , "MOLDOVA, REPUBLIC OF"           , "Moldova" ));
		items.add(new CountryCode("MV" , 960 , "몰디브"           , "MALDIVES"                       , "\u078e\u07aa\u0796\u07ad\u0787\u07b0\u0783\u07a7 \u0794\u07a7\u0787\u07b0\u0783\u07a8\u0780\u07ab\u0789\u07b0\u0796" ));
		items.add(new CountryCode("MT" , 356 , "몰타"             , "MALTA"                          , "Malta" ));
		items.add(new CountryCode("MN" , 976 , "몽골"             , "MONGOLIA"                       , "Монгол Улс" ));
		items.add(new CountryCode("US" ,   1 , "미국"             , "UNITED STATES"                  , "United States" ));
		// The engName contains a comma and a period. Because the comma sorts below letters,
		// "VIRGIN ISLANDS, BRITISH" and "VIRGIN ISLANDS, U.S." are ordered by the character after
		// ", " ('B' before 'U'), and both sort after "VIETNAM"-style names starting "VI" followed
		// by a lower letter.
		items.add(new CountryCode("VI" ,   1 , "미국령 버진아일랜드", "VIRGIN ISLANDS, U.S."         , "Virgin Islands, U.S." ));
		items.add(new CountryCode("MM" ,  95 , "미얀마"           , "MYANMAR"                        , "Myanmar(Burma)" ));
		items.add(new CountryCode("FM" , 691 , "미크로네시아 연방", "MICRONESIA"                     , "Micronesia" ));
		items.add(new CountryCode("VU" , 678 , "바누아투"         , "VANUATU"                        , "Vanuatu" ));
		items.add(new CountryCode("BH" , 973 , "바레인"           , "BAHRAI"                         , "البحرين" ));
		items.add(new CountryCode("BB" ,   1 , "바베이도스"       , "BARBADOS"                       , "Barbados" ));
		items.add(new CountryCode("VA" ,  39 , "바티칸 시국"      , "VATICAN CITY STATE"             , "Città del Vaticano" ));
		items.add(new CountryCode("BS" ,   1 , "바하마"           , "BAHAMAS"                        , "Bahamas" ));
		items.add(new CountryCode("BD" , 880 , "방글라데시"       , "BANGLADESH"                     , "বাংলাদেশ" ));
		items.add(new CountryCode("BM" ,   1 , "버뮤다"           , "BERMUDA"                        , "Bermuda" ));
		items.add(new CountryCode("BJ" , 229 , "베냉"             , "BENI"                           , "Béni" ));
		items.add(new CountryCode("VE" ,  58 , "베네수엘라"       , "VENEZUELA"                      , "Venezuela" ));
		items.add(new CountryCode("VN" ,  84 , "베트남"           , "VIET NAM"                       , "Việt Nam" ));
		items.add(new CountryCode("BE" ,  32 , "벨기에"           , "BELGIUM"                        , "België" ));
		items.add(new CountryCode("BY" , 375 , "벨라루스"         , "BELARUS"                        , "\u0411\u0435\u043b\u0430\u0440\u0443\u0301\u0441\u044c" ));
		items.add(new CountryCode("BZ" , 501 , "벨리즈"           , "BELIZE"                         , "Belize" ));
		items.add(new CountryCode("BA" , 387 , "보스니아 헤르체고비나", "BOSNIA HERCEGOVINA"        , "Bosna i Hercegovina" ));
		items.add(new CountryCode("BW" , 267 , "보츠와나"         , "BOTSWANA"                       , "Botswana" ));
		items.add(new CountryCode("BO" , 591 , "볼리비아"         , "BOLIVIA"                        , "Bolivia" ));
		items.add(new CountryCode("BI" , 257 , "부룬디"           , "BURUNDI"                        , "Uburundi" ));
		items.add(new CountryCode("BF" , 226 , "부르키나파소"     , "BURKINA FASO"                   , "Burkina Faso" ));
		items.add(new CountryCode("BT" , 975 , "부탄"             , "BHUTA"                          , "འབྲུག་ཡུལ" ));
		items.add(new CountryCode("MP" ,   1 , "북마리아나 제도"  , "NORTHERN MARIANA ISLANDS"      , "Northern Mariana Islands" ));
		items.add(new CountryCode("BG" , 359 , "불가리아"         , "BULGARIA"                       , "България" ));
		items.add(new CountryCode("BR" ,  55 , "브라질"           , "BRAZIL"                         , "Brasil" ));
		items.add(new CountryCode("BN" , 673 , "브루나이"         , "BRUNEI DARUSSALAM"              , "Brunei Darussalam" ));
		items.add(new CountryCode("WS" , 685 , "사모아"           , "SAMOA"                          , "Samoa" ));
		items.add(new CountryCode("SA" , 966 , "사우디아라비아"   , "SAUDI ARABIA"                  , "المملكة العربية السعودية" ));
		items.add(new CountryCode("SM" , 378 , "산마리노"         , "SAN MARINO"                     , "San Marino" ));
		items.add(new CountryCode("ST" , 239 , "상투메 프린시페"  , "SAO TOME AND PRINCIPE"         , "São Tomé and Príncipe" ));
		items.add(new CountryCode("PM" , 508 , "생피에르 미클롱"  , "ST. PIERRE AND MIQUELO"         , "Saint Pierre and Miquelo" ));
		items.add(new CountryCode("EH" , 212 , "서사하라"         , "WESTERN SAHARA"                 , "الصحراء الغربية" ));
		items.add(new CountryCode("SN" , 221 , "세네갈"           , "SENEGAL"                        , "Sénégal" ));
		items.add(new CountryCode("RS" , 381 , "세르비아"         , "SERBIA"                         , "Србија" ));
		items.add(new CountryCode("SC" , 248 , "세이셸"           , "SEYCHELLES"                     , "Seychelles" ));
		items.add(new CountryCode("LC" ,   1 , "세인트루시아"     , "SAINT LUCIA"                    , "Saint Lucia" ));
		items.add(new CountryCode("VC" ,   1 , "세인트빈센트 그레나딘", "SAINT VINCENT AND THE GRENADINES", "Saint Vincent and the Grenadines" ));
		items.add(new CountryCode("KN" ,   1 , "세인트키츠 네비스", "SAINT KITTS AND NEVIS"         , "Saint Kitts and Nevis" ));
		items.add(new CountryCode("SH" , 290 , "세인트헬레나"     , "ST. HELENA"                     , "Saint Helena" ));
		items.add(new CountryCode("SO" , 252 , "소말리아"         , "SOMALIA"                        , "Soomaaliya" ));
		items.add(new CountryCode("SB" , 677 , "솔로몬 제도"      , "SOLOMON ISLANDS"                , "Solomon Islands" ));
		items.add(new CountryCode("SD" , 249 , "수단"             , "SUDA"                           , "السودان" ));
		items.add(new CountryCode("SR" , 597 , "수리남"           , "SURINAME"                       , "Suriname" ));
		items.add(new CountryCode("LK" ,  94 , "스리랑카"         , "SRI LANKA"                      , "Sri Lanka" ));
		// engName begins "SVALBARD", so it sorts among the "SV…" names. Entries starting "ST. ",
		// such as ST. HELENA, fall before it because 'T' is less than 'V'.
		items.add(new CountryCode("SJ" ,  47 , "스발바르 얀마옌"  , "SVALBARD AND JAN MAYEN ISLANDS", "Svalbard and Jan Maye" ));
		items.add(new CountryCode("SZ" , 268 , "스와질랜드"       , "SWAZILAND"                      , "Swaziland" ));
		items.add(new CountryCode("SE" ,  46 , "스웨덴"           , "SWEDE"                          , "Sverige" ));
		items.add(new CountryCode("CH" ,  41 , "스위스"           , "SWITZERLAND"                    , "Schweiz" ));
		items.add(new CountryCode("ES" ,  34 , "스페인"           , "SPAI"                           , "España" ));
		items.add(new CountryCode("SK" , 421 , "슬로바키아"       , "SLOVAKIA"                       , "Slovensko" ));
		items.add(new CountryCode("SI" , 386 , "슬로베니아"       , "SLOVENIA"                       , "Slovenija" ));
		items.add(new CountryCode("SY" , 963 , "시리아"           , "SYRIAN ARAB REPUBLIC"           , "سوريا" ));
		items.add(new CountryCode("SL" , 232 , "시에라리온"       , "SIERRA LEONE"                   , "Sierra Leone" ));
		items.add(new CountryCode("SG" ,  65 , "싱가포르"         , "SINGAPORE"                      , "Singapura" ));
		items.add(new CountryCode("AE" , 971 , "아랍에미리트"     , "UNITED ARAB EMIRATES"           , "الإمارات العربيّة المتّحدة" ));
		items.add(new CountryCode("AW" , 297 , "아루바"           , "ARUBA"                          , "Aruba" ));
		items.add(new CountryCode("AM" , 374 , "아르메니아"       , "ARMENIA"                        , "Հայաստան" ));
		items.add(new CountryCode("AR" ,  54 , "아르헨티나"       , "ARGENTINA"                      , "Argentina" ));
		items.add(new CountryCode("AS" ,   1 , "아메리칸사모아"   , "AMERICAN SAMOA"                , "American Samoa" ));
		items.add(new CountryCode("IS" , 354 , "아이슬란드"       , "ICELAND"                        , "Ísland" ));
		items.add(new CountryCode("HT" , 509 , "아이티"           , "HAITI"                          , "Haïti" ));
		items.add(new CountryCode("IE" , 353 , "아일랜드"         , "IRELAND"                        , "Ireland" ));
		items.add(new CountryCode("AZ" , 994 , "아제르바이잔"     , "AZERBAIJA"                      , "Azərbayca" ));
		items.add(new CountryCode("AF" ,  93 , "아프가니스탄"     , "AFGHANISTA"                     , "افغانستان" ));
		items.add(new CountryCode("AD" , 376 , "안도라"           , "ANDORRA"                        , "Andorra" ));
		items.add(new CountryCode("AL" , 355 , "알바니아"         , "ALBANIA"                        , "Shqipëria" ));
		items.add(new CountryCode("DZ" , 213 , "알제리"           , "ALGERIA"                        , "الجزائر" ));
		items.add(new CountryCode("AO" , 244 , "앙골라"           , "ANGOLA"                         , "Angola" ));
		items.add(new CountryCode("AG" ,   1 , "앤티가 바부다"    , "ANTIGUA AND BARBUDA"            , "Antigua and Barbuda" ));
		items.add(new CountryCode("AI" ,   1 , "앵귈라"           , "ANGUILLA"                       , "Anguilla" ));
		items.add(new CountryCode("ER" , 291 , "에리트레아"       , "ERITREA"                        , "Ertra" ));
		items.add(new CountryCode("EE" , 372 , "에스토니아"       , "ESTONIA"                        , "Eesti" ));
		items.add(new CountryCode("EC" , 593 , "에콰도르"         , "ECUADOR"                        , "Ecuador" ));
		items.add(new CountryCode("ET" , 251 , "에티오피아"       , "ETHIOPIA"                       , "Ityop'iya" ));
		items.add(new CountryCode("SV" , 503 , "엘살바도르"       , "EL SALVADOR"                    , "El Salvador" ));
		items.add(new CountryCode("GB" ,  44 , "영국"             , "UNITED KINGDOM"                 , "United Kingdom" ));
		items.add(new CountryCode("VG" ,   1 , "영국령 버진아일랜드" , "VIRGIN ISLANDS, BRITISH"       , "Virgin Islands, British" ));
		items.add(new CountryCode("IO" , 246 , "영국령 인도양 지역", "BRITISH INDIAN OCEAN TERRITORY", "British Indian Ocean Territory" ));
		items.add(new CountryCode("YE" , 967 , "예멘"             , "YEMEN, REPUBLIC OF"             , "اليمن" ));
		items.add(new CountryCode("OM" , 968 , "오만"             , "OMA"                            , "عمان" ));
		items.add(new CountryCode("AU" ,  61 , "오스트레일리아"   , "AUSTRALIA"                      , "Australia" ));
		items.add(new CountryCode("AT" ,  43 , "오스트리아"       , "AUSTRIA"                        , "Österreich" ));
		items.add(new CountryCode("HN" , 504 , "온두라스"         , "HONDURAS"                       , "Honduras" ));
		items.add(new CountryCode("AX" , 358 , "올란드 제도"       , "ALAND ISLANDS"                  , "Aland Islands" ));
		items.add(new CountryCode("WF" , 681 , "왈리스 퓌튀나"    , "WALLIS AND FUTUNA ISLANDS"      , "Wallis and Futuna" ));
		items.add(new CountryCode("JO" , 962 , "요르단"           , "JORDA"                          , "الاردن" ));
		items.add(new CountryCode("UG" , 256 , "우간다"           , "UGANDA"                         , "Uganda" ));
		items.add(new CountryCode("UY" , 598 , "우루과이"         , "URUGUAY"                        , "Uruguay" ));
		items.add(new CountryCode("UZ" , 998 , "우즈베키스탄"     , "UZBEKISTA"                      , "O'zbekisto" ));
		items.add(new CountryCode("UA" , 380 , "우크라이나"       , "UKRAINE"                        , "Україна" ));
		items.add(new CountryCode("IQ" , 964 , "이라크"           , "IRAQ"                           , "العراق" ));
		items.add(new CountryCode("IR" ,  98 , "이란"             , "IRA"                            , "ایران" ));
		items.add(new CountryCode("IL" , 972 , "이스라엘"         , "ISRAEL"                         , "ישראל" ));
		items.add(new CountryCode("EG" ,  20 , "이집트"           , "EGYPT"                          , "مصر" ));
		items.add(new CountryCode("IT" ,  39 , "이탈리아"         , "ITALY"                          , "Italia" ));
		items.add(new CountryCode("IN" ,  91 , "인도"             , "INDIA"                          , "India" ));
		items.add(new CountryCode("ID" ,  62 , "인도네시아"       , "INDONESIA"                      , "Indonesia" ));
		items.add(new CountryCode("JP" ,  81 , "일본"             , "JAPA"                           , "日本" ));
		items.add(new CountryCode("JM" ,   1 , "자메이카"         , "JAMAICA"                        , "Jamaica" ));
		items.add(new CountryCode("ZM" , 260 , "잠비아"           , "ZAMBIA"                         , "Zambia" ));
		items.add(new CountryCode("JE" ,  44 , "저지 섬"           , "JERSEY"                         , "Jersey" ));
		items.add(new CountryCode("GQ" , 240 , "적도 기니"        , "EQUATORIAL GUINEA"              , "Guinea Ecuatorial" ));
		// After sorting, this entry lands directly before the KR entry, since both share the
		// prefix "KOREA, " and differ first at 'D' versus 'R'.
		items.add(new CountryCode("KP" , 850 , "조선민주주의인민공화국", "KOREA, DEMOCRATIC PEOPLE'S REPUBLIC OF", "조선" ));
		items.add(new CountryCode("GE" , 995 , "조지아"           , "GEORGIA"                        , "საქართველო" ));
		items.add(new CountryCode("CF" , 236 , "중앙아프리카 공화국", "CENTRAL AFRICAN REPUBLIC"     , "République Centrafricaine" ));
		// Sorting uses engName only, so this entry's place depends on "TAIWAN, PROVINCE OF CHINA".
		// The hanName and orgName do not affect where it appears in the returned list.
		items.add(new CountryCode("TW" , 886 , "중화민국"         , "TAIWAN, PROVINCE OF CHINA"      , "台灣" ));
		items.add(new CountryCode("CN" ,  86 , "중화인민공화국"   , "CHINA"                          , "中国" ));
		items.add(new CountryCode("DJ" , 253 , "지부티"           , "DJIBOUTI"                       , "Djibouti" ));
		items.add(new CountryCode("GI" , 350 , "지브롤터"         , "GIBRALTAR"                      , "Gibraltar" ));
		items.add(new CountryCode("ZW" , 263 , "짐바브웨"         , "ZIMBABWE"                       , "Zimbabwe" ));
		items.add(new CountryCode("TD" , 235 , "차드"             , "CHAD"                           , "Tchad" ));
		items.add(new CountryCode("CZ" , 420 , "체코"             , "CZECH REPUBLIC"                 , "Česko" ));
		items.add(new CountryCode("CL" ,  56 , "칠레"             , "CHILE"                          , "Chile" ));
		items.add(new CountryCode("CM" , 237 , "카메룬"           , "CAMEROO"                        , "Camerou" ));
		items.add(new CountryCode("CV" , 238 , "카보베르데"       , "CAPE VERDE"                     , "Cabo Verde" ));
		items.add(new CountryCode("KZ" ,   7 , "카자흐스탄"       , "KAZAKHSTA"                      , "Қазақстан" ));
		items.add(new CountryCode("QA" , 974 , "카타르"           , "QATAR"                          , "قطر" ));
		items.add(new CountryCode("KH" , 855 , "캄보디아"         , "CAMBODIA"                       , "Kampuchea" ));
		items.add(new CountryCode("CA" ,   1 , "캐나다"           , "CANADA"                         , "Canada" ));
		items.add(new CountryCode("KE" , 254 , "케냐"             , "KENYA"                          , "Kenya" ));
		items.add(new CountryCode("KY" ,   1 , "케이맨 제도"      , "CAYMAN ISLANDS"                 , "Cayman Islands" ));
		items.add(new CountryCode("KM" , 269 , "코모로"           , "COMOROS"                        , "Comores" ));
		items.add(new CountryCode("CR" , 506 , "코스타리카"       , "COSTA RICA"                     , "Costa Rica" ));
		items.add(new CountryCode("CC" ,  61 , "코코스 제도"      , "COCOS ISLANDS"                  , "Cocos Islands" ));
		items.add(new CountryCode("CI" , 225 , "코트디부아르"     , "COTE D'IVOIRE"                  , "Côte d'Ivoire" ));
		items.add(new CountryCode("CO" ,  57 , "콜롬비아"         , "COLOMBIA"                       , "Colombia" ));
		items.add(new CountryCode("CG" , 242 , "콩고 공화국"      , "CONGO"                          , "Congo" ));
		items.add(new CountryCode("CD" , 243 , "콩고 민주 공화국" , "DEMOCRATIC REPUBLIC OF THE CONGO", "Congo, Democratic Republic of the" ));
		items.add(new CountryCode("CU" ,  53 , "쿠바"             , "CUBA"                           , "Cuba" ));
		items.add(new CountryCode("KW" , 965 , "쿠웨이트"         , "KUWAIT"                         , "الكويت" ));
		items.add(new CountryCode("CK" , 682 , "쿡 제도"           , "COOK ISLANDS"                   , "Cook Islands" ));
		items.add(new CountryCode("HR" , 385 , "크로아티아"       , "CROATIA"                        , "Hrvatska" ));
		items.add(new CountryCode("CX" ,  61 , "크리스마스 섬"    , "CHRISTMAS ISLAND"               , "Christmas Island" ));
		items.add(new CountryCode("KG" , 996 , "키르기스스탄"     , "KYRGYZSTA"                      , "Кыргызстан" ));
		items.add(new CountryCode("KI" , 686 , "키리바시"         , "KIRIBATI"                       , "Kiribati" ));
		items.add(new CountryCode("CY" , 357 , "키프로스"         , "CYPRUS"                         , "Κυπρος" ));
		items.add(new CountryCode("TH" ,  66 , "타이"             , "THAILAND"                       , "ราชอาณาจักรไทย" ));
		items.add(new CountryCode("TJ" , 992 , "타지키스탄"       , "TAJIKISTA"                      , "Тоҷикистон" ));
		items.add(new CountryCode("TZ" , 255 , "탄자니아"         , "TANZANIA, UNITED REPUBLIC OF"   , "Tanzania" ));
		items.add(new CountryCode("TC" ,   1 , "터크스 케이커스 제도", "TURKS AND CAICOS ISLANDS"     , "Turks and Caicos Islands" ));
		items.add(new CountryCode("TR" ,  90 , "터키"             , "TURKEY"                         , "Türkiye" ));
		items.add(new CountryCode("TG" , 228 , "토고"             , "TOGO"                           , "Togo" ));
		items.add(new CountryCode("TK" , 690 , "토켈라우"         , "TOKELAU"                        , "Tokelau" ));
		items.add(new CountryCode("TO" , 676 , "통가"             , "TONGA"                          , "Tonga" ));
		items.add(new CountryCode("TM" , 993 , "투르크메니스탄"   , "TURKMENISTA"                    , "Türkmenista" ));
		items.add(new CountryCode("TV" , 688 , "투발루"           , "TUVALU"                         , "Tuvalu" ));
		items.add(new CountryCode("TN" , 216 , "튀니지"           , "TUNISIA"                        , "تونس" ));
		items.add(new CountryCode("TT" ,   1 , "트리니다드 토바고", "TRINIDAD AND TOBAGO"           , "Trinidad and Tobago" ));
		items.add(new CountryCode("PA" , 507 , "파나마"           , "PANAMA"                         , "Panamá" ));
		items.add(new CountryCode("PY" , 595 , "파라과이"         , "PARAGUAY"                       , "Paraguay" ));
		items.add(new CountryCode("PK" ,  92 , "파키스탄"         , "PAKISTA"                        , "پاکستان" ));
		items.add(new CountryCode("PG" , 675 , "파푸아 뉴기니"    , "PAPUA NEW GUINEA"               , "Papua New Guinea" ));
		items.add(new CountryCode("PW" , 680 , "팔라우"           , "PALAU"                          , "Belau" ));
		items.add(new CountryCode("PS" , 970 , "팔레스타인"       , "PALESTINE"                      , "Palestinian Territories" ));
		items.add(new CountryCode("FO" , 298 , "페로 제도"         , "FAROE ISLANDS"                  , "Faroe Islands" ));
		items.add(new CountryCode("PE" ,  51 , "페루"             , "PERU"                           , "Perú" ));
		items.add(new CountryCode("PT" , 351 , "포르투갈"         , "PORTUGAL"                       , "Portugal" ));
		items.add(new CountryCode("FK" , 500 , "포클랜드 제도"    , "FALKLAND ISLANDS"               , "Falkland Islands" ));
		items.add(new CountryCode("PL" ,  48 , "폴란드"           , "POLAND"                         , "Polska" ));
		items.add(new CountryCode("PR" ,   1 , "푸에르토리코"     , "PUERTO RICO"                    , "Puerto Rico" ));
		items.add(new CountryCode("FR" ,  33 , "프랑스"           , "FRANCE"                         , "France" ));
		items.add(new CountryCode("GF" , 594 , "프랑스령 기아나"  , "FRENCH GUIANA"                  , "French Guiana" ));
		items.add(new CountryCode("PF" , 689 , "프랑스령 폴리네시아", "FRENCH POLYNESIA"              , "French Polynesia" ));
		items.add(new CountryCode("FJ" , 679 , "피지"             , "FIJI"                           , "Fiji" ));
		items.add(new CountryCode("FI" , 358 , "핀란드"           , "FINLAND"                        , "Suomi" ));
		items.add(new CountryCode("PH" ,  63 , "필리핀"           , "PHILIPPINES"                    , "Pilipinas" ));
		items.add(new CountryCode("HU" ,  36 , "헝가리"           , "HUNGARY"                        , "Magyarország" ));
		// This is the last entry added. Its final position depends only on "HONG KONG" after
		// sorting, not on where it appears in this list.
		items.add(new CountryCode("HK" , 852 , "홍콩"             , "HONG KONG"                      , "Hong Kong" ));

		// Collections.sort is a stable sort that uses CountryCode.compareTo. Entries end in
		// English-name code-unit order, and any entries with equal engName keep their insertion
		// order. A null engName anywhere would make the sort throw a NullPointerException.
		Collections.sort(items);
		// The returned ArrayList is mutable and not shared with any other caller.
		return items;
	}
}
