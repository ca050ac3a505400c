/*
 * Confirmation dialog whose title names the logged-in user's email. OK navigates through
 * Navigator.goWalletCertEmail and then closes; cancel only closes.
 */
package com.landarel.comma.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.landarel.comma.R;
import com.landarel.comma.data.User;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

public class CheckWalletDialog extends AlertDialog {

  public CheckWalletDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_check_wallet);
    // A transparent window background lets the layout's own shape show instead of the default
    // dialog frame.
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    // The title string is a format pattern whose placeholder receives this stored user's email.
    User loginUserInfo = Preferences.getLoginUserInfo();

    ((TextView) findViewById(R.id.titleTextView))
        .setText(String.format(getContext().getString(R.string.check_wallet_title), loginUserInfo.user_email));

    findViewById(R.id.okButton).setOnClickListener(
        view -> {
          Navigator.goWalletCertEmail(getContext());
          dismiss();
        });

    findViewById(R.id.cancelButton).setOnClickListener(
        view -> dismiss()
    );
  }
}
