package com.landarel.comma.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.landarel.comma.R;

import java.text.DecimalFormat;

public class Utils {

    public static String makeNumberFormat(long number) {
        return new DecimalFormat("#,##0").format(number);
    }

    public static String makeNumberFormat(String number) {
        // Unparsable input prints "0"; at most two decimals, trailing zeros dropped: "1234.50"
        // gives "1,234.5".
        return new DecimalFormat("#,##0.##").format(getDoubleFromString(number));
    }

    public static String makeNumberFormatDP6(double number) {
        return new DecimalFormat("#,##0.######").format(number);
    }

    public static String makeNumberFormatDP8(double number) {
        return new DecimalFormat("#,##0.########").format(number);
    }

    public static String deleteNumberFormat(String number) {
        return number == null ? "" : number.replace(",", "");
    }

    /**
     * Commas are removed before parsing, so "1,234.5" gives 1234.5; null, empty or unparsable
     * input gives 0.
     */
    public static double getDoubleFromString(String number) {
        try {
            return Double.parseDouble(deleteNumberFormat(number).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The cast truncates toward zero: "2.9" gives 2 and "-2.9" gives -2.
     */
    public static long getLongFromString(String number) {
        return (long) getDoubleFromString(number);
    }

    /**
     * Values beyond the int range are clamped to Integer.MIN_VALUE or MAX_VALUE by the cast.
     */
    public static int getIntFromString(String number) {
        return (int) getDoubleFromString(number);
    }

    // 미터 단위 거리를 표시용 문자열로 (1km 이상은 km)
    public static String makeMeterToKm(String meter) {
        // "950" gives "950m", "1500" gives "1.5km", "12345" gives "12.3km".
        double m = getDoubleFromString(meter);
        if (m < 1000) {
            return new DecimalFormat("#,##0").format(m) + "m";
        }
        return new DecimalFormat("#,##0.#").format(m / 1000) + "km";
    }

    public static int getResourceImage(Context context, String name) {
        // Returns 0 when no drawable has this name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getResourceImageToFileName(Context context, String fileName) {
        // The extension is cut only at a dot after the first character: "icon.png" gives "icon",
        // ".png" stays as is.
        int dot = fileName.lastIndexOf('.');
        return getResourceImage(context, dot > 0 ? fileName.substring(0, dot) : fileName);
    }

    // 원문과 번역문을 말풍선에 넣고, 두 말풍선의 폭을 긴 쪽에 맞춘다
    public static void setTextViewSameWidth(TextView first, TextView second, String firstText, String secondText) {
        first.setText(firstText);
        second.setText(secondText);
        int width = Math.max(textWidth(first, firstText), textWidth(second, secondText));
        // getMaxWidth is not positive when a view has no pixel max width; then neither view's max
        // caps the width.
        int maxWidth = Math.min(first.getMaxWidth(), second.getMaxWidth());
        if (maxWidth > 0) {
            width = Math.min(width, maxWidth);
        }
        first.setMinWidth(width);
        second.setMinWidth(width);
    }

    private static int textWidth(TextView view, String text) {
        float width = 0;
        if (text != null) {
            // Each line is measured separately, so the widest line decides the width.
            for (String line : text.split("\n")) {
                width = Math.max(width, view.getPaint().measureText(line));
            }
        }
        // Rounded up so a fractional text width does not end up one pixel short and wrap.
        return (int) Math.ceil(width) + view.getCompoundPaddingLeft() + view.getCompoundPaddingRight();
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        // ORIENTATION_NORMAL and unknown values return the same instance; every other case returns
        // a new bitmap.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // 긴 변이 maxResolution 이하가 되도록 줄인다
    public static Bitmap resizeBitmapImageFn(Bitmap bitmap, int maxResolution) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The same instance is returned when it already fits.
        if (Math.max(width, height) <= maxResolution) {
            return bitmap;
        }
        // 4000x3000 with maxResolution 1000: rate 0.25, result 1000x750.
        float rate = (float) maxResolution / Math.max(width, height);
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * rate), Math.round(height * rate), true);
    }

    public static void copyClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copy_text", text));
        Toast.makeText(context, context.getString(R.string.text_copy_complete), Toast.LENGTH_LONG).show();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view so the keyboard can still be hidden when nothing has
            // focus.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
