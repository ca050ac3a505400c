package com.landarel.comma.message.util;

import java.text.DecimalFormat;

public class StringUtil {
    /**
     * 문자열이 20자를 넘으면 앞 20자에 "..."를 붙인 미리보기 텍스트가 반환 됩니다.
     */
    public static String getPreviewText(String text) {
        if (20 < text.length()) {
            return text.substring(0, 20) + "...";
        } else {
            return text;
        }
    }

    /**
     * 파일의 용량을 알려줍니다.
     */
    public static String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Picks the unit index, e.g. 1536 bytes gives 1, so the result is "1.5KB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + units[digitGroups];
    }
}
