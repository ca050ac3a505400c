package com.landarel.comma.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.landarel.comma.network.request.ContactRequest;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class CommonUtils {

    // 로그인 인증값: Base64(id:password), 헤더에는 "Basic " 을 붙여 보낸다.
    public static String makeAuthorization(String id, String password) {
        // Example: id "a" and password "b" give "a:b", which encodes to "YTpi". NO_WRAP keeps the
        // value on one line so it stays a valid header value.
        return Base64.encodeToString((id + ":" + password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void showKeypad(Context context, View view) {
        // The view takes focus first, because the keyboard attaches to the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeypad(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // 천 단위 콤마 표시
    public static String comma_won(String amount) {
        // Example: "1234567.8" gives "1,234,568". The fraction is rounded away by DecimalFormat's
        // default half-even mode. A null argument throws NullPointerException, and a non-numeric
        // one throws NumberFormatException.
        return new DecimalFormat("#,###").format(Double.parseDouble(amount));
    }

    public static int getBitmapOfWidth(String path) {
        return decodeBounds(path).outWidth;
    }

    public static int getBitmapOfHeight(String path) {
        return decodeBounds(path).outHeight;
    }

    private static BitmapFactory.Options decodeBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the size is read and no pixels are allocated. If the file cannot be decoded,
        // outWidth and outHeight come back as -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    // EXIF orientation 값에 맞게 이미지를 회전/반전한다.
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        return Utils.rotateBitmap(bitmap, orientation);
    }

    public static String getMediaType(Context context, Uri uri) {
        return context.getContentResolver().getType(uri);
    }

    // 갤러리(MediaStore) Uri 의 실제 파일 경로
    public static String getImageMediaPath(Context context, Uri uri) {
        // file: Uris already hold the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            // When the resolver returns no cursor, the Uri's own path is used as a best effort.
            return uri.getPath();
        }
        try {
            // Returns null when the query has no rows. The DATA column itself may also be null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    // 단말 주소록의 전화번호 목록 (번호는 숫자만 남긴다)
    public static ArrayList<ContactRequest> getContactList(Context context) {
        ArrayList<ContactRequest> list = new ArrayList<>();
        // The query returns one row per phone number, so a contact with several numbers appears
        // several times.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                ContactRequest contact = new ContactRequest();
                contact.contact_id = cursor.getString(0);
                contact.contact_name = cursor.getString(1);
                // Example: "(02) 555-0100" becomes "025550100". A leading "+" is dropped as well.
                contact.phone_number = cursor.getString(2).replaceAll("[^0-9]", "");
                list.add(contact);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // 전화번호 -> 주소록 이름
    public static HashMap<String, String> getContactMap(Context context) {
        HashMap<String, String> map = new HashMap<>();
        for (ContactRequest contact : getContactList(context)) {
            // When two contacts share a number, the later row's name overwrites the earlier one.
            map.put(contact.phone_number, contact.contact_name);
        }
        return map;
    }
}
