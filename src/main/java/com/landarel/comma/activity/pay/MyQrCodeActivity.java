/*
 * Displays a QR code generated from the logged-in user's user_xid and lets the user save or share
 * it as an image. Both actions snapshot the QR image view through its drawing cache. Saving writes
 * a JPEG into a "Comma" folder under the directory FileCommon returns and asks the media scanner
 * to index it. Sharing writes a PNG to the external download path and hands its Uri to a share
 * chooser.
 */
package com.landarel.comma.activity.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityMyQrcodeBinding;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.QrCodeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyQrCodeActivity extends BaseActivity<ActivityMyQrcodeBinding> {

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        setData();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnSaveAsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves into the "Comma" subfolder with the base name my_qr_image.
                saveViewtoJpeg(mBinding.imgQrcode, "Comma", "my_qr_image");
            }
        });

        mBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = getLocalBitmapUri(mBinding.imgQrcode);

                // A null Uri means writing the PNG failed, so no chooser is shown.
                if (uri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/*");
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.dialog_share)));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    /**
     * With no stored login user, or if no bitmap comes back, the image view keeps whatever the
     * layout gives it.
     */
    private void setData() {
        User user = Preferences.getLoginUserInfo();

        if (user == null) {
            return;
        }

        Bitmap bm = QrCodeUtil.generateQRCode(user.user_xid);
        if (bm != null) {
            mBinding.imgQrcode.setImageBitmap(bm);
        }
    }

    /**
     * path is used as one folder name wrapped in slashes under the directory FileCommon returns,
     * and the file name gets the current millisecond clock appended so repeated saves do not
     * overwrite each other; for example, path "Comma" and fileName "my_qr_image" give a path
     * ending in /Comma/my_qr_image, then the clock value, then .jpg.
     */
    public void saveViewtoJpeg(View view, String path, String fileName){
        File file = FileCommon.createFile(this, null);

        String relaPath = "/" + path + "/";
        String name = fileName + System.currentTimeMillis() + ".jpg";

        File files;
        String StoragePath = file.getPath() + relaPath;
        try {
            files = new File(StoragePath);
            // Creates the folder and any missing parents on the first save.
            if (!files.isDirectory()){
                files.mkdirs();
            }

            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            FileOutputStream fos = new FileOutputStream(StoragePath+name);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            fos.close();

            Toast.makeText(this, "저장되었습니다.", Toast.LENGTH_SHORT).show();
            Log.e("@@@KYD99", "path : " + StoragePath+name);

            Uri fileUri = Uri.parse("file://"+ StoragePath+name);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
            sendBroadcast(intent);
        } catch (FileNotFoundException e){
            Log.e("FileNotFoundException", e.getMessage());
        } catch (IOException e){
            Log.e("IOException", e.getMessage());
        }
    }

    /**
     * Returns a Uri for a PNG snapshot of the view, or null when writing it throws IOException.
     */
    public Uri getLocalBitmapUri(View view) {
        // Capture the view's drawing cache as a bitmap
        Uri bmpUri = null;

        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        // Store image to the external download directory
        try {
            File file = FileCommon.createFile(this, FileCommon.getExternalDownloadPath(this, "share_image_" + System.currentTimeMillis() + ".png"));
            file.getParentFile().mkdirs(); // Don't forget to make directory

            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileUtils.getUriFromFile(this, file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmpUri;
    }
}
