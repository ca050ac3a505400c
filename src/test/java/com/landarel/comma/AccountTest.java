package com.landarel.comma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Account and access jobs, each from the app's start against the stand-in server. */
public class AccountTest extends AppTest {

    @Test
    public void logInWithEmailAndPassword() {
        assertEquals("MainActivity", loggedInMain().getClass().getSimpleName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        String[] account = newAccount();
        login(account[0], "not" + account[1]);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
