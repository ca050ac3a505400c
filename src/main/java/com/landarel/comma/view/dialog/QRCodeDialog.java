/*
 * Shows the user's wallet address as text together with a QR code, and a tap copies that address.
 * The address is read from preferences at construction. onCreate finds the views, then renders the
 * QR image on a background AsyncTask from the login user's xid, not from the address. The progress
 * bar stays visible until a bitmap arrives.
 */
package com.landarel.comma.view.dialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.landarel.comma.R;
import com.landarel.comma.data.User;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.QrCodeUtil;

import javax.annotation.Nullable;

public class QRCodeDialog extends AlertDialog {

  private String mMyAddress;

  private ImageView mQrCode;

  private TextView mAddress;

  private ProgressBar mProgressBar;

  public QRCodeDialog(Context context) {
    super(context);
    // Read once at construction, so a later change in preferences does not show while this dialog
    // instance lives.
    mMyAddress = Preferences.getWalletAddress();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_qr_code);

    getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    mQrCode = findViewById(R.id.qr_code);
    mAddress = findViewById(R.id.wallet_address);
    mProgressBar = findViewById(R.id.progress_bar);

    mAddress.setText(mMyAddress);

    // A null or empty xid makes the task return null, so no image is set and the spinner keeps
    // showing.
    String xid = getUserXid();
    new QRCodeAsyncTask().execute(xid);

    findViewById(R.id.address_container).setOnClickListener(
        view -> copyToClipboard(mMyAddress));

    findViewById(R.id.cancel).setOnClickListener(view -> dismiss());
  }

  @Nullable
  private String getUserXid() {
    User userInfo = Preferences.getLoginUserInfo();
    String xid = null;

    if (userInfo != null) {
      xid = userInfo.user_xid;
    }

    return xid;
  }

  /**
   * As an inner class it holds the dialog, and it writes to the dialog's views in onPostExecute on
   * the main thread.
   */
  private class QRCodeAsyncTask extends AsyncTask<String, Void, Bitmap> {

    @Override
    protected Bitmap doInBackground(String... strings) {
      String data = strings[0];
      if (TextUtils.isEmpty(data)) {
        return null;
      }
      return QrCodeUtil.generateQRCode(data);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
      super.onPostExecute(bitmap);
      if (bitmap != null) {
        mQrCode.setImageBitmap(bitmap);
        mProgressBar.setVisibility(View.GONE);
      }
    }
  }

  private void copyToClipboard(String address) {
    ClipboardManager clipboard = (ClipboardManager)
        getContext().getSystemService(Context.CLIPBOARD_SERVICE);

    // The clip label is only metadata; the copied text is the address read at construction.
    ClipData clip = ClipData.newPlainText("usdt_address", address);

    clipboard.setPrimaryClip(clip);
    Toast.makeText(getContext(), "복사되었습니다.", Toast.LENGTH_SHORT).show();
  }
}
