package com.landarel.comma.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;

// 바코드 이미지를 백그라운드에서 만들어 delegate 로 돌려준다
public class BarcodeGenerator extends AsyncTask<String, Void, Bitmap> {

    public interface BarcodeResponse {
        void postResult(BarcodeFormat type, Bitmap bitmap);
    }

    public BarcodeResponse delegate;
    /**
     * CODE_128 unless setBarcodeType is called before execute.
     */
    private BarcodeFormat barcodeType = BarcodeFormat.CODE_128;
    private int imageWidth;
    private int imageHeight;

    public void setBarcodeType(BarcodeFormat barcodeType) {
        this.barcodeType = barcodeType;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeigth(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    @Override
    protected Bitmap doInBackground(String... values) {
        try {
            // Only values[0] is encoded. Any encoding or conversion failure yields a null bitmap
            // instead of an exception.
            return QrCodeUtil.toBitmap(new MultiFormatWriter().encode(values[0], barcodeType, imageWidth, imageHeight));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Runs on the main thread. The delegate gets the format that was used, and a null bitmap
        // on failure.
        if (delegate != null) {
            delegate.postResult(barcodeType, bitmap);
        }
    }
}
