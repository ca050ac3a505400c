/*
 * Groups the callback interfaces that popups call on button taps; each extends
 * BasePopup.BaseDialogListener, and the wheel popups pass its STATE_OK or STATE_CANCEL as which.
 */
package com.landarel.comma.custom.data;

import com.landarel.comma.custom.popup.BasePopup;

public class PopupListenerFactory {

    public interface SimplePopupListener extends BasePopup.BaseDialogListener {

        void onClick(DialogInterface dialog, int which);
    }

    public interface BaseInputListener extends BasePopup.BaseDialogListener {
        void onClick(DialogInterface dialog, int which, int baseInput);
        void onClick(DialogInterface dialog, int which, int baseInput, int position);
    }

    public interface BaseInputWheelListener extends BasePopup.BaseDialogListener {
        /**
         * Variant without a dialog argument, used by BottomWheelPopup, which does not implement
         * DialogInterface.
         */
        void onClick(int which, int baseInput);
        void onClick(int which, int baseInput, int position);
    }

}
