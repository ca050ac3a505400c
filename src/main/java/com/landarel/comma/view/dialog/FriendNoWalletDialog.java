/*
 * Configures the shared one-button dialog with the send-comp title and the no-wallet body
 * resources, both parsed as HTML, and an OK button that only dismisses.
 */
package com.landarel.comma.view.dialog;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.landarel.comma.R;

public class FriendNoWalletDialog extends CommaOneButtonDialog {

  public FriendNoWalletDialog(Context context) {
    super(context);
  }

  /**
   * Html.fromHtml lets the resource strings carry inline markup such as bold text or line breaks.
   */
  @Override
  public Spanned getTitleHtml() {
    return Html.fromHtml(getContext().getString(R.string.cmpay_send_comp));
  }

  @Override
  public Spanned getContentHtml() {
    return Html.fromHtml(getContext().getString(R.string.cmpay_no_wallet_content));
  }

  @Override
  public String getButtonText() {
    return getContext().getString(R.string.common_ok);
  }

  @Override
  public View.OnClickListener getOnClickButtonListener() {
    return view -> dismiss();
  }
}
