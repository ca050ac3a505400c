package com.landarel.comma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Pay and wallet jobs, each from the app's start against the stand-in server. */
public class PayTest extends AppTest {

    @Test
    public void createWallet() {
        Activity main = loggedInMain();
        String email = ((android.widget.TextView) main.findViewById(R.id.text_email)).getText().toString();
        main.findViewById(R.id.btn_tab_5).performClick();
        waitFor(() -> main.findViewById(R.id.create_wallet) != null && main.findViewById(R.id.create_wallet_container).isShown());
        main.findViewById(R.id.create_wallet).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.agree).performClick();
        Activity terms = next();
        terms.findViewById(R.id.btn_agree).performClick();
        Activity pwd = next();
        ((EditText) pwd.findViewById(R.id.password_edit)).setText("stock#123");
        ((EditText) pwd.findViewById(R.id.password_confirm_edit)).setText("stock#123");
        pwd.findViewById(R.id.btn_confirm).performClick();
        State.Account me = server.state.account(email);
        waitFor(() -> !me.wallet.isEmpty());
        assertEquals("stock#123", me.stockPass);
        waitFor(pwd::isFinishing);
    }
}
