/*
 * Base template for single-action dialogs. onCreate inflates a shared layout, then takes the
 * title, the body, the button label and the button action from four abstract hooks that subclasses
 * supply. The hooks are called from onCreate, after setContentView, so they may rely on
 * getContext().
 */
package com.landarel.comma.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.landarel.comma.R;

public abstract class CommaOneButtonDialog extends AlertDialog {

  private TextView mTitle;
  private TextView mContent;
  private TextView mButton;

  public CommaOneButtonDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_comma_one_button);

    getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    mTitle = findViewById(R.id.title);
    mContent = findViewById(R.id.content);
    mButton = findViewById(R.id.button);

    mTitle.setText(getTitleHtml());
    mContent.setText(getContentHtml());
    mButton.setText(getButtonText());
    mButton.setOnClickListener(getOnClickButtonListener());

    // A separate cancel control always dismisses, whatever action the subclass gives the main
    // button.
    findViewById(R.id.cancel).setOnClickListener(view -> dismiss());
  }

  /**
   * The hooks are package-private and abstract, so a concrete subclass has to live in this
   * package.
   */
  abstract Spanned getTitleHtml();

  abstract Spanned getContentHtml();

  abstract String getButtonText();

  abstract View.OnClickListener getOnClickButtonListener();
}
