// Stand-in for IGAWorks AdPopcorn SDK's DialogHelper: the SDK's dialog theme, permission dialog and loading dialog.
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.DimensionUtil;

public class DialogHelper {

    public static int getDialogTheme(Context context) {
        boolean fullscreen = context instanceof Activity
                && (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        return fullscreen ? android.R.style.Theme_Translucent_NoTitleBar_Fullscreen : android.R.style.Theme_Translucent_NoTitleBar;
    }

    // A white panel with an optional title, the message and up to two buttons.
    static View messageView(Context context, String title, String message,
                            String firstText, View.OnClickListener first, String secondText, View.OnClickListener second) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = DimensionUtil.dpToPx(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        for (String text : new String[]{title, message}) {
            if (text != null) {
                TextView textView = new TextView(context);
                textView.setText(text);
                textView.setTextColor(Color.BLACK);
                layout.addView(textView);
            }
        }
        for (int i = 0; i < 2; i++) {
            String text = i == 0 ? firstText : secondText;
            if (text != null) {
                Button button = new Button(context);
                button.setText(text);
                button.setOnClickListener(i == 0 ? first : second);
                layout.addView(button);
            }
        }
        return layout;
    }

    public static class AccountPermissionDialog extends Dialog {

        public AccountPermissionDialog(Context context, int theme, String title, String message, int iconResId,
                                       String firstText, View.OnClickListener first, String secondText, View.OnClickListener second,
                                       boolean isLandscape) {
            super(context, theme);
            setContentView(messageView(context, title, message, firstText, first, secondText, second));
        }

        public AccountPermissionDialog(Context context, int theme, String title, String message, int iconResId,
                                       String okText, View.OnClickListener ok, boolean isLandscape, boolean unused) {
            this(context, theme, title, message, iconResId, okText, ok, null, null, isLandscape);
        }
    }

    public static class LoadingDialog extends Dialog {

        public LoadingDialog(Context context, int theme) {
            super(context, theme);
            setContentView(new ProgressBar(context));
        }
    }
}
