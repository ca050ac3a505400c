/*
 * Holds one language entry: English and Korean names, an image file name, a language code, a voice
 * code and an optional nation name. Both constructors derive camera_translation from the code. The
 * name getters add the nation name in parentheses when it is present. The Korean-name getter
 * returns the plain English name unless the app language is "ko".
 */
package com.landarel.comma.common;

import android.text.TextUtils;

import com.landarel.comma.utils.Preferences;

public class CountryInfoData {


    private String nationName = "";
    private String countryNameEn = "";
    private String countryNameKr = "";
    private String imageFileName = "";
    private String code = "";
    private String voice_code = "";

    private boolean camera_translation = false;



    public CountryInfoData(String countryNameEn, String countryNameKr, String imageFileName, String code, String voice_code) {
        this.countryNameEn = countryNameEn;
        this.countryNameKr = countryNameKr;
        this.imageFileName = imageFileName;
        this.code = code;
        this.voice_code = voice_code;

        // Only these five exact, case-sensitive codes enable camera translation. "zh-CN" uses a
        // hyphen and "zh_TW" an underscore, so "zh-TW" gives false. A null code throws
        // NullPointerException here.
        if(code.equals("ko") || code.equals("en") || code.equals("zh-CN") || code.equals("zh_TW") || code.equals("ja")){
            this.camera_translation = true;
        } else {
            this.camera_translation = false;
        }
    }


    /**
     * Same as the five-argument constructor, but it also sets nationName, which both name getters
     * append.
     */
    public CountryInfoData(String nationName, String countryNameEn, String countryNameKr, String imageFileName, String code, String voice_code) {
        this.nationName = nationName;
        this.countryNameEn = countryNameEn;
        this.countryNameKr = countryNameKr;
        this.imageFileName = imageFileName;
        this.code = code;
        this.voice_code = voice_code;

        if(code.equals("ko") || code.equals("en") || code.equals("zh-CN") || code.equals("zh_TW") || code.equals("ja")){
            this.camera_translation = true;
        } else {
            this.camera_translation = false;
        }
    }





    public String getCountryNameEn() {

        // For example, "Chinese" with nation "Taiwan" gives "Chinese(Taiwan)". A null or empty
        // nation name returns only the English name.
        if(!TextUtils.isEmpty(nationName)){
            return countryNameEn + "(" + nationName +")";
        }
        return countryNameEn;
    }

    public void setCountryNameEn(String countryNameEn) {
        this.countryNameEn = countryNameEn;
    }

    public String getCountryNameKr() {

        if(Preferences.getAppLanguage().equals("ko")){
            if(!TextUtils.isEmpty(nationName)){
                return countryNameKr + "(" + nationName +")";
            }

            return countryNameKr;
        } else {
            // Returns the English field as it is, so unlike getCountryNameEn no nation name is
            // appended in this branch.
            return countryNameEn;
        }


    }

    public void setCountryNameKr(String countryNameKr) {
        this.countryNameKr = countryNameKr;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getCode() {
        return code;
    }

    /**
     * Changing the code does not recompute camera_translation. Call setCamera_translation
     * separately if needed.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public boolean isCamera_translation() {
        return camera_translation;
    }

    public void setCamera_translation(boolean camera_translation) {
        this.camera_translation = camera_translation;
    }


    public String getVoice_code() {
        return voice_code;
    }

    public void setVoice_code(String voice_code) {
        this.voice_code = voice_code;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }
}
