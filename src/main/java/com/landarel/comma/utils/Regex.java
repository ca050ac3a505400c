package com.landarel.comma.utils;

import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {

    /**
     * The last character class leaves out ".,;:!?", so trailing sentence punctuation is not taken
     * into the link.
     */
    private static final Pattern URL = Pattern.compile("(https?://)[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]", Pattern.CASE_INSENSITIVE);

    // 문장 안의 첫 번째 링크, 없으면 ""
    public static String UrlHtml(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    public static boolean validateEmail(String email) {
        // A null address returns false rather than throwing.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
