// Stand-in for IGAWorks AdPopcorn SDK's TextStyler: styles the SDK's text views and campaign badges.
package com.igaworks.adpopcorn.cores.common;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class TextStyler {

    public static void applyTextStyle(TextView view, String text, int sizeDp, int color, Typeface typeface,
                                      int style, int maxLines, TextUtils.TruncateAt truncateAt, boolean bold) {
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTextColor(color);
        view.setTypeface(typeface, bold ? Typeface.BOLD : style);
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
            view.setEllipsize(truncateAt);
        }
    }

    public static void apply(TextView view, String text, int sizeDp, int color, Typeface typeface,
                             int style, int maxLines, TextUtils.TruncateAt truncateAt, boolean bold) {
        applyTextStyle(view, text, sizeDp, color, typeface, style, maxLines, truncateAt, bold);
    }

    public static void applyStyle(TextView view, String text, int sizeDp, int color, Typeface typeface,
                                  int style, int maxLines, TextUtils.TruncateAt truncateAt, boolean bold) {
        applyTextStyle(view, text, sizeDp, color, typeface, style, maxLines, truncateAt, bold);
    }

    // The darker shade of a colour as "#rrggbb", darkened by the given percent.
    public static String darkenColor(int color, int percent) {
        float factor = (100 - percent) / 100f;
        return String.format("#%02x%02x%02x", (int) (Color.red(color) * factor),
                (int) (Color.green(color) * factor), (int) (Color.blue(color) * factor));
    }

    // Campaign-type badges: no type labels are served, so every badge is a plain white-on-grey one.
    public static int getBadgeTextColor(int campaignType) {
        return Color.WHITE;
    }

    public static int getBadgeBackgroundColor(int campaignType) {
        return Color.GRAY;
    }

    public static String getBadgeText(CampaignStrings strings, int campaignType) {
        return "";
    }

    public static int textColorFor(int campaignType) {
        return getBadgeTextColor(campaignType);
    }

    public static int backgroundColorFor(int campaignType) {
        return getBadgeBackgroundColor(campaignType);
    }

    public static String labelFor(CampaignStrings strings, int campaignType) {
        return getBadgeText(strings, campaignType);
    }
}
