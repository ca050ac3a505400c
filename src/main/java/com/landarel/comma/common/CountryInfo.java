/*
 * Holds an in-memory catalogue of languages as CountryInfoData rows and answers lookups on it. One
 * shared object comes from getInstance, and init must fill mDataList before getListData,
 * getCameraTransList or findCountryInfo return anything useful; until then they see an empty list
 * and findCountryInfo returns null. init rebuilds the whole list from fixed rows each time it
 * runs, so a caller holding the list from getListData sees the new rows in place.
 * getCameraTransList and findCountryInfo only read mDataList, either filtering it into a fresh
 * list or scanning it for one code. mOCRDataList is a second list that this class creates and
 * hands out but never adds to.
 */
package com.landarel.comma.common;

import java.util.ArrayList;

/**
 * The constructor is public, so an object made with new gets its own pair of lists, separate from
 * the one getInstance hands out, and calling init on one of them does not fill the other.
 */
public class CountryInfo {

    /**
     * Stays null until the first getInstance call, which creates the object kept here and reused
     * on every later call.
     */
    private static CountryInfo instance = null;
    /**
     * Filled only by init, in the fixed order of its add calls; that order is the one
     * getCameraTransList keeps in its result and the one findCountryInfo scans.
     */
    private ArrayList<CountryInfoData> mDataList;
    /**
     * Starts empty, and init neither clears nor fills it, so its contents depend only on what
     * holders of the reference from getOCRDataList add.
     */
    private ArrayList<CountryInfoData> mOCRDataList;


    /**
     * Both lists start empty rather than null, so every getter and loop below works before init is
     * called, just over zero rows.
     */
    public CountryInfo() {
        mDataList = new ArrayList<>();
        mOCRDataList = new ArrayList<>();
    }

    /**
     * Returns the same object on every call after the first, so the rows one caller loads through
     * init are the rows every other caller of getInstance reads.
     */
    public static CountryInfo getInstance() {
        if (instance == null) {
            instance = new CountryInfo();
        }
        return instance;
    }

    /**
     * Returns the live list itself, not a copy: adding or removing through the result changes what
     * findCountryInfo and getCameraTransList see, and a later init clears and refills this same
     * object under the caller.
     */
    public ArrayList<CountryInfoData> getListData() {
        return mDataList;
    }

    /**
     * Returns the live second list, so anything one caller adds is visible to every other holder
     * of the reference; this class itself puts nothing in it.
     */
    public ArrayList<CountryInfoData> getOCRDataList() {
        return mOCRDataList;
    }

    /**
     * Builds a new list holding the rows whose isCamera_translation flag is true, in their
     * mDataList order. The result is a separate list, so adding to or removing from it leaves
     * mDataList alone, though the rows inside are the same objects. Before init, or when no row is
     * flagged, it returns an empty list, never null.
     */
    public ArrayList<CountryInfoData> getCameraTransList() {
        ArrayList<CountryInfoData> data = new ArrayList<>();
        data.clear();
        // Indexed pass over every row; after init that is 105 rows per call.
        for (int i=0;i<mDataList.size();i++)
        {
            CountryInfoData item = mDataList.get(i);
            // init passes no such flag among its six arguments, so whether a row is kept here is
            // decided inside CountryInfoData.
            if (item.isCamera_translation())
                data.add(item);
        }
        return data;
    }

    /**
     * Finds a row by code with a linear scan and returns it, or null when nothing matches or the
     * list is still empty. A null key throws NullPointerException at the first equals call, before
     * any scan. Matching uses String.equals and is case-sensitive, so "ZH-cn" is neither rewritten
     * nor matched against "zh-CN".
     */
    public CountryInfoData findCountryInfo(String key) {
        // Stays null unless some row matches; this null is what callers get for an unknown code.
        CountryInfoData terminateItem = null;
        // The bare code "zh" is turned into "zh-CN" before the scan, so both keys return the same
        // row; "zh-TW" and every other key pass through unchanged. Only the local parameter is
        // reassigned; the caller's string is untouched.
        if (key.equals("zh"))
            key = "zh-CN";

        // There is no break, so the loop always visits every row and, when several rows share a
        // code, the last one in list order wins. Example: with row A then row B both coded "xx",
        // the result is set to A, then overwritten with B, and B is returned.
        for (int i = 0; i < mDataList.size(); i++) {
            CountryInfoData item = mDataList.get(i);
            // The row's code is the receiver of equals here, so a row whose getCode returned null
            // would throw NullPointerException rather than be skipped.
            if (item.getCode().equals(key)) {
                terminateItem = item;
            }
        }
        return terminateItem;
    }

    /**
     * Replaces the contents of mDataList with a fixed set of rows. dispLanguage picks a branch by
     * exact, case-sensitive match against "ko"; any other value, including "" and "KO", takes the
     * else branch. A null argument throws NullPointerException only after the list has been
     * cleared, leaving it empty.
     */
    public void init(String dispLanguage) {
        // Clearing first makes init repeatable: two calls leave 105 rows, not 210. Because the
        // list object itself is kept, references returned earlier by getListData stay valid and
        // show the new rows.
        mDataList.clear();

        // Both branches add the same 105 rows in the same order, so at present the chosen branch
        // makes no difference to the list; a row added to only one branch would make the result
        // depend on dispLanguage.
        if (dispLanguage.equals("ko")) {
            mDataList.add(new CountryInfoData("한국", "Korean", "한국어", "flag_kor", "ko", "ko-KR"));
            mDataList.add(new CountryInfoData("미국", "English", "영어", "flag_eng", "en", "en-US"));
            // The fifth argument here is "zh-CN", the same string findCountryInfo turns a "zh" key
            // into, while the sixth argument is the bare "zh".
            mDataList.add(new CountryInfoData("중국", "Chinese(CN)", "중국어(간체)", "flag_chn", "zh-CN", "zh"));
            mDataList.add(new CountryInfoData("중국", "Chinese(TW)", "중국어(번체)", "flag_tpe", "zh-TW", "zh-TW"));
            mDataList.add(new CountryInfoData("일본", "Japanese", "일본어", "flag_jpn", "ja", "ja-JP"));
            mDataList.add(new CountryInfoData("베트남", "Vietnamese", "베트남어", "flag_vnm", "vi", "vi-VN"));
            mDataList.add(new CountryInfoData("스페인", "Galician", "갈리시아어", "flag_gal", "gl", "gl-ES"));
            mDataList.add(new CountryInfoData("인도 구자라트 주", "Gujarati", "구자라트어", "flag_guj", "gu", "gu-IN"));
            mDataList.add(new CountryInfoData("그리스", "Greek", "그리스어", "flag_grc", "el", "el-GR"));
            mDataList.add(new CountryInfoData("네덜란드", "Dutch", "네덜란드어", "flag_nld", "nl", "nl-NL"));
            mDataList.add(new CountryInfoData("네팔", "Nepali", "네팔어", "flag_nep", "ne", "ne-NP"));
            mDataList.add(new CountryInfoData("노르웨이", "Norwegian", "노르웨이어", "flag_nor", "no", "nb-NO"));
            mDataList.add(new CountryInfoData("덴마크", "Danish", "덴마크어", "flag_dnk", "da", "da-DK"));
            mDataList.add(new CountryInfoData("독일", "German", "독일어", "flag_deu", "de", "de-DE"));
            mDataList.add(new CountryInfoData("라오스", "Lao", "라오어", "flag_lao", "lo", "lo-LA"));
            mDataList.add(new CountryInfoData("라트비아", "Latvian", "라트비아어", "flag_lva", "lv", "lv-LV"));
            // Like this one, several rows pass an empty string as the sixth argument where most
            // pass a form such as "ko-KR", so code reading that value has to allow for the empty
            // case.
            mDataList.add(new CountryInfoData("바티칸 시국", "Latin", "라틴어", "flag_lat", "la", ""));
            mDataList.add(new CountryInfoData("러시아", "Russian", "러시아어", "flag_rus", "ru", "ru-RU"));
            mDataList.add(new CountryInfoData("루마니아", "Romanian", "루마니아어", "flag_rou", "ro", "ro-RO"));
            mDataList.add(new CountryInfoData("리투아니아", "Lithuanian", "리투아니아어", "flag_ltu", "lt", "lt-LT"));
            mDataList.add(new CountryInfoData("인도 마하라슈트라주", "Marathi", "마라티어", "flag_mar", "mr", "mr-IN"));
            mDataList.add(new CountryInfoData("뉴질랜드", "Maori", "마오리어", "flag_mao", "mi", ""));
            mDataList.add(new CountryInfoData("마케도니아", "Macedonian", "마케도니아어", "flag_mkd", "mk", ""));
            mDataList.add(new CountryInfoData("말레이시아", "Malay", "말레이어", "flag_mys", "ms", "ms-MY"));
            mDataList.add(new CountryInfoData("몰타", "Maltese", "몰타어", "flag_mal", "mt", "mt-MT"));
            mDataList.add(new CountryInfoData("몽골", "Mongolian", "몽골어", "flag_mon", "mn", ""));
            mDataList.add(new CountryInfoData("중국", "Hmong", "몽어", "flag_hmo", "hmn", ""));
            // This row and the Burmese row further down both pass "my" as the fifth argument; if
            // that is the value getCode returns, findCountryInfo("my") yields the later Burmese
            // row, because the scan keeps the last match.
            mDataList.add(new CountryInfoData("미얀마", "Myanmar", "미얀마어", "flag_mya", "my", ""));
            mDataList.add(new CountryInfoData("스페인", "Basque", "바스크어", "flag_bas", "eu", "eu-ES"));
            mDataList.add(new CountryInfoData("벨라루스", "Belarusian", "벨라루스어", "flag_bel", "be", ""));
            mDataList.add(new CountryInfoData("방글라데시아", "Bengali", "벵골어", "flag_ben", "bn", "bn-BD"));
            mDataList.add(new CountryInfoData("보스니아", "Bosnian", "보스니아어", "flag_bos", "bs", ""));
            mDataList.add(new CountryInfoData("불가리아", "Bulgarian", "불가리아어", "flag_bgr", "bg", "bg-BG"));
            mDataList.add(new CountryInfoData("세르비아", "Serbian", "세르비아어", "flag_seb", "sr", "sr-RS"));
            mDataList.add(new CountryInfoData("세부", "Cebuano", "세부어", "flag_ceb", "ceb", ""));
            mDataList.add(new CountryInfoData("소말리아", "Somali", "소말리어", "flag_som", "so", ""));
            mDataList.add(new CountryInfoData("탄자니아", "Swahili", "스와힐리어", "flag_swa", "sw", "sw-TZ"));
            mDataList.add(new CountryInfoData("스웨덴", "Swedish", "스웨덴어", "flag_swe", "sv", "sv-SE"));
            mDataList.add(new CountryInfoData("스페인", "Spanish", "스페인어", "flag_esp", "es", "es-ES"));
            mDataList.add(new CountryInfoData("슬로바키아", "Slovak", "슬로바키아어", "flag_svk", "sk", "sk-SK"));
            mDataList.add(new CountryInfoData("슬로베니아", "Slovenian", "슬로베니아어", "flag_slo", "sl", "sl-SI"));
            mDataList.add(new CountryInfoData("사우디아라비아", "Arabic", "아랍어", "flag_ara", "ar", ""));
            mDataList.add(new CountryInfoData("아르메니아", "Armenian", "아르메니아어", "flag_arm", "hy", "hy-AM"));
            mDataList.add(new CountryInfoData("아이슬란드", "Icelandic", "아이슬란드어", "flag_ice", "is", "is-IS"));
            mDataList.add(new CountryInfoData("아일랜드", "Irish", "아일랜드어", "flag_irl", "ga", ""));
            mDataList.add(new CountryInfoData("아제르바이잔", "Azerbaijani", "아제르바이잔어", "flag_aze", "az", "az-AZ"));
            mDataList.add(new CountryInfoData("남아프리카공화국", "Afrikaans", "아프리칸스어", "flag_afr", "af", "af-ZA"));
            mDataList.add(new CountryInfoData("알비니아", "Albanian", "알바니아어", "flag_alb", "sq", ""));
            mDataList.add(new CountryInfoData("에스토니아", "Estonian", "에스토니아어", "flag_est", "et", ""));
            // The first argument is empty here, as it is in the Haitian row, unlike the rows
            // around it.
            mDataList.add(new CountryInfoData("", "Esperanto", "에스페란토", "flag_epo", "eo", ""));
            mDataList.add(new CountryInfoData("나이지리아", "Yoruba", "요루바어", "flag_yor", "yo", ""));
            mDataList.add(new CountryInfoData("파키스탄", "Urdu", "우르두어", "flag_urd", "ur", "ur-PK"));
            mDataList.add(new CountryInfoData("우크라이나", "Ukrainian", "우크라이나어", "flag_ukr", "uk", "uk-UA"));
            mDataList.add(new CountryInfoData("웨일스", "Welsh", "웨일스어", "flag_wel", "cy", ""));
            mDataList.add(new CountryInfoData("이보족", "Igbo", "이그보어", "flag_igb", "ig", ""));
            mDataList.add(new CountryInfoData("러시아 유대인 자치주", "Yiddish", "이디시어", "flag_yid", "yi", ""));
            mDataList.add(new CountryInfoData("이탈리아", "Italian", "이탈리아어", "flag_ita", "it", "it-IT"));
            mDataList.add(new CountryInfoData("인도네시아", "Indonesian", "인도네시아어", "flag_idn", "id", "id-ID"));
            mDataList.add(new CountryInfoData("인도네시아", "Javanese", "자바어", "flag_jav", "jw", "jv-ID"));
            mDataList.add(new CountryInfoData("조지아", "Georgian", "조지아어", "flag_geo", "ka", "ka-GE"));
            mDataList.add(new CountryInfoData("남아프리카공화국", "Zulu", "줄루어", "flag_zul", "zu", "zu-ZA"));
            mDataList.add(new CountryInfoData("체코", "Czech", "체코어", "flag_cze", "cs", "cs-CZ"));
            mDataList.add(new CountryInfoData("안도라", "Catalan", "카탈루냐어", "flag_cat", "ca", "ca-ES"));
            mDataList.add(new CountryInfoData("인도카르나타카주", "Kannada", "칸나다어", "flag_kan", "kn", "kn-IN"));
            mDataList.add(new CountryInfoData("크로아티아", "Croatian", "크로아티아어", "flag_hrv", "hr", "hr-HR"));
            mDataList.add(new CountryInfoData("캄보디아", "Khmer", "크메르어", "flag_khm", "km", "km-KH"));
            mDataList.add(new CountryInfoData("드라비다어족", "Tamil", "타밀어", "flag_tam", "ta", ""));
            mDataList.add(new CountryInfoData("태국", "Thai", "타이어", "flag_tha", "th", "th-TH"));
            mDataList.add(new CountryInfoData("터키", "Turkish", "터키어", "flag_tur", "tr", "tr-TR"));
            mDataList.add(new CountryInfoData("인도 안드라프라데시 주", "Telugu", "텔루구어", "flag_tel", "te", "te-IN"));
            mDataList.add(new CountryInfoData("파키스탄", "Punjabi", "펀자브어", "flag_pun", "pa", "pa-IN"));
            mDataList.add(new CountryInfoData("이란", "Persian", "페르시아어", "flag_per", "fa", "fa-IR"));
            mDataList.add(new CountryInfoData("포르투갈", "Portuguese", "포르투갈어", "flag_prt", "pt", "pt-PT"));
            mDataList.add(new CountryInfoData("폴란드", "Polish", "폴란드어", "flag_pol", "pl", "pl-PL"));
            mDataList.add(new CountryInfoData("프랑스", "French", "프랑스어", "flag_fra", "fr", "fr-FR"));
            mDataList.add(new CountryInfoData("핀란드", "Finnish", "핀란드어", "flag_fin", "fi", "fi-FI"));
            mDataList.add(new CountryInfoData("니제르", "Hausa", "하우사어", "flag_hau", "ha", ""));
            mDataList.add(new CountryInfoData("헝가리", "Hungarian", "헝가리어", "flag_hun", "hu", "hu-HU"));
            mDataList.add(new CountryInfoData("이스라엘", "Hebrew", "히브리어", "flag_heb", "iw", "he-IL"));
            mDataList.add(new CountryInfoData("인도", "Hindi", "힌디어", "flag_hin", "hi", "hi-IN"));
            mDataList.add(new CountryInfoData("", "Haitian", "Creole 이티 크리올어", "flag_hai", "ht", ""));

            // From here to the end of the branch, each of the 24 rows passes the same fourth
            // argument, "flag_empty", instead of a value of its own.
            mDataList.add(new CountryInfoData("에티오피아", "Amharic", "암하라어", "flag_empty", "am", ""));
            mDataList.add(new CountryInfoData("프랑스", "Corsu", "코르시카어", "flag_empty", "co", ""));
            mDataList.add(new CountryInfoData("네덜란드", "Frysk", "프리지아어", "flag_empty", "fy", ""));
            mDataList.add(new CountryInfoData("하와이", "Hawaiian", "하와이어", "flag_empty", "haw", ""));
            mDataList.add(new CountryInfoData("카자흐스탄", "Kazakh", "카자흐어", "flag_empty", "kk", ""));
            mDataList.add(new CountryInfoData("터키", "Kurdish", "쿠르드어", "flag_empty", "ku", ""));
            mDataList.add(new CountryInfoData("키르기스스탄", "Kyrgyz", "키르기스어", "flag_empty", "ky", ""));
            mDataList.add(new CountryInfoData("룩셈부르크", "Luxembourgish", "룩셈부르크어", "flag_empty", "lb", ""));
            mDataList.add(new CountryInfoData("마다가스카르", "Malagasy", "코르시카어", "flag_empty", "mg", ""));
            mDataList.add(new CountryInfoData("인도 케랄라 주", "Malayalam", "말라얄람어", "flag_empty", "ml", ""));
            mDataList.add(new CountryInfoData("미얀마", "Burmese", "미얀마어", "flag_empty", "my", ""));
            mDataList.add(new CountryInfoData("말라위", "Chewa", "니안자어", "flag_empty", "ny", ""));
            mDataList.add(new CountryInfoData("아프가니스탄", "Pashto", "파슈토어", "flag_empty", "ps", ""));
            mDataList.add(new CountryInfoData("사모아", "Samoan", "사모아어", "flag_empty", "sm", ""));
            mDataList.add(new CountryInfoData("스코틀랜드", "Scottish Gaelic", "스코틀랜드 게일어", "flag_empty", "gd", ""));
            mDataList.add(new CountryInfoData("레소토", "Sotho", "세소토어", "flag_empty", "st", ""));
            mDataList.add(new CountryInfoData("짐바브웨", "Shona", "쇼나어", "flag_empty", "sn", ""));
            mDataList.add(new CountryInfoData("파키스탄", "Sindhi", "신드어", "flag_empty", "sd", ""));
            mDataList.add(new CountryInfoData("스리랑카", "Sinhala", "싱할라어", "flag_empty", "si", ""));
            mDataList.add(new CountryInfoData("인도네시아", "Sundanese", "순다어", "flag_empty", "su", ""));
            mDataList.add(new CountryInfoData("필리핀", "Tagalog", "타갈로그", "flag_empty", "tl", ""));
            mDataList.add(new CountryInfoData("타지키스탄", "Tajik", "타지크어", "flag_empty", "tg", ""));
            mDataList.add(new CountryInfoData("우즈베크", "Uzbek", "우즈베크어", "flag_empty", "uz", ""));
            mDataList.add(new CountryInfoData("남아프리카 공화국", "Xhosa", "코사어", "flag_empty", "xh", ""));
        }
        else {
            // Repeats the 105 rows of the "ko" branch one for one, in the same order.
            mDataList.add(new CountryInfoData("한국", "Korean", "한국어", "flag_kor", "ko", "ko-KR"));
            mDataList.add(new CountryInfoData("미국", "English", "영어", "flag_eng", "en", "en-US"));
            mDataList.add(new CountryInfoData("중국", "Chinese(CN)", "중국어(간체)", "flag_chn", "zh-CN", "zh"));
            mDataList.add(new CountryInfoData("중국", "Chinese(TW)", "중국어(번체)", "flag_tpe", "zh-TW", "zh-TW"));
            mDataList.add(new CountryInfoData("일본", "Japanese", "일본어", "flag_jpn", "ja", "ja-JP"));
            mDataList.add(new CountryInfoData("베트남", "Vietnamese", "베트남어", "flag_vnm", "vi", "vi-VN"));
            mDataList.add(new CountryInfoData("스페인", "Galician", "갈리시아어", "flag_gal", "gl", "gl-ES"));
            mDataList.add(new CountryInfoData("인도 구자라트 주", "Gujarati", "구자라트어", "flag_guj", "gu", "gu-IN"));
            mDataList.add(new CountryInfoData("그리스", "Greek", "그리스어", "flag_grc", "el", "el-GR"));
            mDataList.add(new CountryInfoData("네덜란드", "Dutch", "네덜란드어", "flag_nld", "nl", "nl-NL"));
            mDataList.add(new CountryInfoData("네팔", "Nepali", "네팔어", "flag_nep", "ne", "ne-NP"));
            mDataList.add(new CountryInfoData("노르웨이", "Norwegian", "노르웨이어", "flag_nor", "no", "nb-NO"));
            mDataList.add(new CountryInfoData("덴마크", "Danish", "덴마크어", "flag_dnk", "da", "da-DK"));
            mDataList.add(new CountryInfoData("독일", "German", "독일어", "flag_deu", "de", "de-DE"));
            mDataList.add(new CountryInfoData("라오스", "Lao", "라오어", "flag_lao", "lo", "lo-LA"));
            mDataList.add(new CountryInfoData("라트비아", "Latvian", "라트비아어", "flag_lva", "lv", "lv-LV"));
            mDataList.add(new CountryInfoData("바티칸 시국", "Latin", "라틴어", "flag_lat", "la", ""));
            mDataList.add(new CountryInfoData("러시아", "Russian", "러시아어", "flag_rus", "ru", "ru-RU"));
            mDataList.add(new CountryInfoData("루마니아", "Romanian", "루마니아어", "flag_rou", "ro", "ro-RO"));
            mDataList.add(new CountryInfoData("리투아니아", "Lithuanian", "리투아니아어", "flag_ltu", "lt", "lt-LT"));
            mDataList.add(new CountryInfoData("인도 마하라슈트라주", "Marathi", "마라티어", "flag_mar", "mr", "mr-IN"));
            mDataList.add(new CountryInfoData("뉴질랜드", "Maori", "마오리어", "flag_mao", "mi", ""));
            mDataList.add(new CountryInfoData("마케도니아", "Macedonian", "마케도니아어", "flag_mkd", "mk", ""));
            mDataList.add(new CountryInfoData("말레이시아", "Malay", "말레이어", "flag_mys", "ms", "ms-MY"));
            mDataList.add(new CountryInfoData("몰타", "Maltese", "몰타어", "flag_mal", "mt", "mt-MT"));
            mDataList.add(new CountryInfoData("몽골", "Mongolian", "몽골어", "flag_mon", "mn", ""));
            mDataList.add(new CountryInfoData("중국", "Hmong", "몽어", "flag_hmo", "hmn", ""));
            mDataList.add(new CountryInfoData("미얀마", "Myanmar", "미얀마어", "flag_mya", "my", ""));
            mDataList.add(new CountryInfoData("스페인", "Basque", "바스크어", "flag_bas", "eu", "eu-ES"));
            mDataList.add(new CountryInfoData("벨라루스", "Belarusian", "벨라루스어", "flag_bel", "be", ""));
            mDataList.add(new CountryInfoData("방글라데시아", "Bengali", "벵골어", "flag_ben", "bn", "bn-BD"));
            mDataList.add(new CountryInfoData("보스니아", "Bosnian", "보스니아어", "flag_bos", "bs", ""));
            mDataList.add(new CountryInfoData("불가리아", "Bulgarian", "불가리아어", "flag_bgr", "bg", "bg-BG"));
            mDataList.add(new CountryInfoData("세르비아", "Serbian", "세르비아어", "flag_seb", "sr", "sr-RS"));
            mDataList.add(new CountryInfoData("세부", "Cebuano", "세부어", "flag_ceb", "ceb", ""));
            mDataList.add(new CountryInfoData("소말리아", "Somali", "소말리어", "flag_som", "so", ""));
            mDataList.add(new CountryInfoData("탄자니아", "Swahili", "스와힐리어", "flag_swa", "sw", "sw-TZ"));
            mDataList.add(new CountryInfoData("스웨덴", "Swedish", "스웨덴어", "flag_swe", "sv", "sv-SE"));
            mDataList.add(new CountryInfoData("스페인", "Spanish", "스페인어", "flag_esp", "es", "es-ES"));
            mDataList.add(new CountryInfoData("슬로바키아", "Slovak", "슬로바키아어", "flag_svk", "sk", "sk-SK"));
            mDataList.add(new CountryInfoData("슬로베니아", "Slovenian", "슬로베니아어", "flag_slo", "sl", "sl-SI"));
            mDataList.add(new CountryInfoData("사우디아라비아", "Arabic", "아랍어", "flag_ara", "ar", ""));
            mDataList.add(new CountryInfoData("아르메니아", "Armenian", "아르메니아어", "flag_arm", "hy", "hy-AM"));
            mDataList.add(new CountryInfoData("아이슬란드", "Icelandic", "아이슬란드어", "flag_ice", "is", "is-IS"));
            mDataList.add(new CountryInfoData("아일랜드", "Irish", "아일랜드어", "flag_irl", "ga", ""));
            mDataList.add(new CountryInfoData("아제르바이잔", "Azerbaijani", "아제르바이잔어", "flag_aze", "az", "az-AZ"));
            mDataList.add(new CountryInfoData("남아프리카공화국", "Afrikaans", "아프리칸스어", "flag_afr", "af", "af-ZA"));
            mDataList.add(new CountryInfoData("알비니아", "Albanian", "알바니아어", "flag_alb", "sq", ""));
            mDataList.add(new CountryInfoData("에스토니아", "Estonian", "에스토니아어", "flag_est", "et", ""));
            mDataList.add(new CountryInfoData("", "Esperanto", "에스페란토", "flag_epo", "eo", ""));
            mDataList.add(new CountryInfoData("나이지리아", "Yoruba", "요루바어", "flag_yor", "yo", ""));
            mDataList.add(new CountryInfoData("파키스탄", "Urdu", "우르두어", "flag_urd", "ur", "ur-PK"));
            mDataList.add(new CountryInfoData("우크라이나", "Ukrainian", "우크라이나어", "flag_ukr", "uk", "uk-UA"));
            mDataList.add(new CountryInfoData("웨일스", "Welsh", "웨일스어", "flag_wel", "cy", ""));
            mDataList.add(new CountryInfoData("이보족", "Igbo", "이그보어", "flag_igb", "ig", ""));
            mDataList.add(new CountryInfoData("러시아 유대인 자치주", "Yiddish", "이디시어", "flag_yid", "yi", ""));
            mDataList.add(new CountryInfoData("이탈리아", "Italian", "이탈리아어", "flag_ita", "it", "it-IT"));
            mDataList.add(new CountryInfoData("인도네시아", "Indonesian", "인도네시아어", "flag_idn", "id", "id-ID"));
            mDataList.add(new CountryInfoData("인도네시아", "Javanese", "자바어", "flag_jav", "jw", "jv-ID"));
            mDataList.add(new CountryInfoData("조지아", "Georgian", "조지아어", "flag_geo", "ka", "ka-GE"));
            mDataList.add(new CountryInfoData("남아프리카공화국", "Zulu", "줄루어", "flag_zul", "zu", "zu-ZA"));
            mDataList.add(new CountryInfoData("체코", "Czech", "체코어", "flag_cze", "cs", "cs-CZ"));
            mDataList.add(new CountryInfoData("안도라", "Catalan", "카탈루냐어", "flag_cat", "ca", "ca-ES"));
            mDataList.add(new CountryInfoData("인도카르나타카주", "Kannada", "칸나다어", "flag_kan", "kn", "kn-IN"));
            mDataList.add(new CountryInfoData("크로아티아", "Croatian", "크로아티아어", "flag_hrv", "hr", "hr-HR"));
            mDataList.add(new CountryInfoData("캄보디아", "Khmer", "크메르어", "flag_khm", "km", "km-KH"));
            mDataList.add(new CountryInfoData("드라비다어족", "Tamil", "타밀어", "flag_tam", "ta", ""));
            mDataList.add(new CountryInfoData("태국", "Thai", "타이어", "flag_tha", "th", "th-TH"));
            mDataList.add(new CountryInfoData("터키", "Turkish", "터키어", "flag_tur", "tr", "tr-TR"));
            mDataList.add(new CountryInfoData("인도 안드라프라데시 주", "Telugu", "텔루구어", "flag_tel", "te", "te-IN"));
            mDataList.add(new CountryInfoData("파키스탄", "Punjabi", "펀자브어", "flag_pun", "pa", "pa-IN"));
            mDataList.add(new CountryInfoData("이란", "Persian", "페르시아어", "flag_per", "fa", "fa-IR"));
            mDataList.add(new CountryInfoData("포르투갈", "Portuguese", "포르투갈어", "flag_prt", "pt", "pt-PT"));
            mDataList.add(new CountryInfoData("폴란드", "Polish", "폴란드어", "flag_pol", "pl", "pl-PL"));
            mDataList.add(new CountryInfoData("프랑스", "French", "프랑스어", "flag_fra", "fr", "fr-FR"));
            mDataList.add(new CountryInfoData("핀란드", "Finnish", "핀란드어", "flag_fin", "fi", "fi-FI"));
            mDataList.add(new CountryInfoData("니제르", "Hausa", "하우사어", "flag_hau", "ha", ""));
            mDataList.add(new CountryInfoData("헝가리", "Hungarian", "헝가리어", "flag_hun", "hu", "hu-HU"));
            mDataList.add(new CountryInfoData("이스라엘", "Hebrew", "히브리어", "flag_heb", "iw", "he-IL"));
            mDataList.add(new CountryInfoData("인도", "Hindi", "힌디어", "flag_hin", "hi", "hi-IN"));
            mDataList.add(new CountryInfoData("", "Haitian", "Creole 이티 크리올어", "flag_hai", "ht", ""));

            // As in the first branch, the last 24 rows all share "flag_empty" as the fourth
            // argument.
            mDataList.add(new CountryInfoData("에티오피아", "Amharic", "암하라어", "flag_empty", "am", ""));
            mDataList.add(new CountryInfoData("프랑스", "Corsu", "코르시카어", "flag_empty", "co", ""));
            mDataList.add(new CountryInfoData("네덜란드", "Frysk", "프리지아어", "flag_empty", "fy", ""));
            mDataList.add(new CountryInfoData("하와이", "Hawaiian", "하와이어", "flag_empty", "haw", ""));
            mDataList.add(new CountryInfoData("카자흐스탄", "Kazakh", "카자흐어", "flag_empty", "kk", ""));
            mDataList.add(new CountryInfoData("터키", "Kurdish", "쿠르드어", "flag_empty", "ku", ""));
            mDataList.add(new CountryInfoData("키르기스스탄", "Kyrgyz", "키르기스어", "flag_empty", "ky", ""));
            mDataList.add(new CountryInfoData("룩셈부르크", "Luxembourgish", "룩셈부르크어", "flag_empty", "lb", ""));
            mDataList.add(new CountryInfoData("마다가스카르", "Malagasy", "코르시카어", "flag_empty", "mg", ""));
            mDataList.add(new CountryInfoData("인도 케랄라 주", "Malayalam", "말라얄람어", "flag_empty", "ml", ""));
            // Second row in this branch with "my" as its fifth argument, placed after the Myanmar
            // row, so a last-match lookup returns this one if getCode reads that argument.
            mDataList.add(new CountryInfoData("미얀마", "Burmese", "미얀마어", "flag_empty", "my", ""));
            mDataList.add(new CountryInfoData("말라위", "Chewa", "니안자어", "flag_empty", "ny", ""));
            mDataList.add(new CountryInfoData("아프가니스탄", "Pashto", "파슈토어", "flag_empty", "ps", ""));
            mDataList.add(new CountryInfoData("사모아", "Samoan", "사모아어", "flag_empty", "sm", ""));
            mDataList.add(new CountryInfoData("스코틀랜드", "Scottish Gaelic", "스코틀랜드 게일어", "flag_empty", "gd", ""));
            mDataList.add(new CountryInfoData("레소토", "Sotho", "세소토어", "flag_empty", "st", ""));
            mDataList.add(new CountryInfoData("짐바브웨", "Shona", "쇼나어", "flag_empty", "sn", ""));
            mDataList.add(new CountryInfoData("파키스탄", "Sindhi", "신드어", "flag_empty", "sd", ""));
            mDataList.add(new CountryInfoData("스리랑카", "Sinhala", "싱할라어", "flag_empty", "si", ""));
            mDataList.add(new CountryInfoData("인도네시아", "Sundanese", "순다어", "flag_empty", "su", ""));
            mDataList.add(new CountryInfoData("필리핀", "Tagalog", "타갈로그", "flag_empty", "tl", ""));
            mDataList.add(new CountryInfoData("타지키스탄", "Tajik", "타지크어", "flag_empty", "tg", ""));
            mDataList.add(new CountryInfoData("우즈베크", "Uzbek", "우즈베크어", "flag_empty", "uz", ""));
            mDataList.add(new CountryInfoData("남아프리카 공화국", "Xhosa", "코사어", "flag_empty", "xh", ""));
        }
    }

}
