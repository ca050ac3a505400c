/*
 * Configures the shared one-button dialog to explain sending USDT, with a button that opens a
 * fixed external web page in whatever app handles ACTION_VIEW and then dismisses.
 */
package com.landarel.comma.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.landarel.comma.R;

public class SendUSDTDialog extends CommaOneButtonDialog {

  /**
   * Parsed once as a static constant and reused for every click.
   */
  private static final Uri BITBANG_URI =
      Uri.parse("https://www.bitbangex.com/");

  public SendUSDTDialog(Context context) {
    super(context);
  }

  @Override
  public Spanned getTitleHtml() {
    return Html.fromHtml(getContext().getString(R.string.cmpay_send_usdt));
  }

  @Override
  public Spanned getContentHtml() {
    return Html.fromHtml(getContext().getString(R.string.cmpay_send_usdt_content));
  }

  @Override
  public String getButtonText() {
    return getContext().getString(R.string.cmpay_move_bitbang_exchange);
  }

  @Override
  public View.OnClickListener getOnClickButtonListener() {
    return view -> {
      // The dialog's context starts the activity, and dismiss follows so the dialog is gone when
      // the user returns.
      getContext().startActivity(new Intent(Intent.ACTION_VIEW, BITBANG_URI));
      dismiss();
    };
  }
}
