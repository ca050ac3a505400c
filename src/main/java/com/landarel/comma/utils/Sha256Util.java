package com.landarel.comma.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Sha256Util {

    // SHA-256 해시의 16진수 문자열
    public static String encoding(String text) {
        try {
            // A null text throws inside the try and is caught, so the result is "".
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // "%02x" writes each byte as two lowercase hex digits (-1 becomes "ff"), so the
                // result is always 64 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
