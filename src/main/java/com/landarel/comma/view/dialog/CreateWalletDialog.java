/*
 * Consent dialog for starting the wallet service. Disagree closes it and shows a toast. Agree
 * closes it and asks the server whether the user is already registered with the exchange: if
 * registered it opens CheckWalletDialog, and if not it opens the privacy-and-usage screen with
 * argument 1. An underlined label opens the same screen with argument 0.
 */
package com.landarel.comma.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.widget.TextView;
import android.widget.Toast;

import com.landarel.comma.R;
import com.landarel.comma.network.request.CheckWalletRequest;
import com.landarel.comma.network.response.CheckWalletResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.Navigator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateWalletDialog extends AlertDialog {

  private TextView mViewPrivacyUsage;

  public CreateWalletDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_create_wallet);

    getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    mViewPrivacyUsage = findViewById(R.id.view);
    findViewById(R.id.disagree).setOnClickListener(
        view -> {
          dismiss();
          Toast.makeText(getContext(), "You cannot use the wallet service.", Toast.LENGTH_SHORT).show();
        }
    );

    findViewById(R.id.agree).setOnClickListener(
        view -> {
          // The network result arrives after this dialog is gone, so its callbacks only show
          // toasts or open new screens.
          dismiss();
          fetchExchangeRegistered();
        }
    );

    setSpannableOnViewText();

    mViewPrivacyUsage.setOnClickListener(
        view -> {
          Navigator.goPrivacyAndUsage(getContext(), 0);
        });
  }

  /**
   * Wraps the label's current text in an underline span running from index 0 to its full length.
   */
  private void setSpannableOnViewText() {
    SpannableStringBuilder spanStringBuilder = new
        SpannableStringBuilder(mViewPrivacyUsage.getText());

    spanStringBuilder.setSpan(new UnderlineSpan(),
        0, mViewPrivacyUsage.getText().length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    mViewPrivacyUsage.setText(spanStringBuilder);
  }

  private void fetchExchangeRegistered() {
    CheckWalletRequest request = new CheckWalletRequest();

    WalletQuery.getExchangeRegistered(request, new Callback<CheckWalletResponse>() {
      @Override
      public void onResponse(Call<CheckWalletResponse> call, Response<CheckWalletResponse> response) {

        if (response.isSuccessful()) {
          CheckWalletResponse result = response.body();
          // A successful reply with an empty body returns silently and shows the user nothing.
          if (result == null) {
            return;
          } else {
            // True leads to CheckWalletDialog and false to the registration path, so each outcome
            // opens a different screen.
            boolean isRegistered = result.getResponse();
            // result 가 true 거래소에 등록이되었을 때
            if (isRegistered) {
              new CheckWalletDialog(getContext()).show();
            } else {
              // result 가 false 거래소에 등록하기
              Navigator.goPrivacyAndUsage(getContext(), 1);
            }
          }
        } else {
          // A non-success HTTP reply shows the server's error message, parsed from the error body.
          Toast.makeText(getContext(), WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
        }
      }

      @Override
      public void onFailure(Call<CheckWalletResponse> call, Throwable t) {
        // Transport failures, such as no connection, show a generic network error instead.
        Toast.makeText(getContext(), getContext().getString(R.string.network_error), Toast.LENGTH_LONG).show();
      }
    });
  }
}
