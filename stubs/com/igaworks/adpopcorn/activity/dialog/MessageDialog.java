// Stand-in for IGAWorks AdPopcorn SDK's MessageDialog: a message with an OK button.
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.igaworks.adpopcorn.cores.common.SdkResources;

public class MessageDialog extends Dialog {

    public MessageDialog(Activity activity, int theme, boolean isLandscape, SdkResources resources, boolean isFullscreen, String message) {
        super(activity, theme);
        setContentView(DialogHelper.messageView(activity, null, message, resources.okButtonText, v -> dismiss(), null, null));
    }
}
