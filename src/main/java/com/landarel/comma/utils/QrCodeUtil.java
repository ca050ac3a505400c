package com.landarel.comma.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeUtil {

    private static final int SIZE = 512;

    /**
     * Returns null instead of throwing when encoding fails, so callers must handle a null bitmap.
     */
    public static Bitmap generateQRCode(String contents) {
        try {
            return toBitmap(new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, SIZE, SIZE));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout: module (x, y) goes to index y * width + x, and set bits become
                // black.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // RGB_565 has no alpha channel, which is enough because only black and white are drawn.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
    }
}
