package com.landarel.comma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.landarel.comma.activity.intro.SignUpAgreementActivity;
import com.landarel.comma.custom.dialog.ForceUpdateDialog;
import com.landarel.comma.custom.dialog.UpdateDialog;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Preferences;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import server.State;

/** Account and access jobs, each from the app's start against the stand-in server. */
public class AccountTest extends AppTest {

    /**
     * The order matches the five results passed to onRequestPermissionsResult in
     * firstRunAsksForPermissions. The same list is granted before reaching the main screen.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};

    /**
     * server is static and shared by every test in the run, so the fields the maintenance and
     * update tests change are put back after each test.
     */
    @After
    public void reopenServer() {
        server.state.maintenance = false;
        server.state.checkTime = "";
        server.state.appVersion = "4.7.9";
        server.state.forceUpdate = false;
    }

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
        // The login is refused, so no screen has been started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void firstRunAsksForPermissions() {
        // A fixed GPS fix, so the granted path can be checked to store 37.5,127.0 in
        // CommaApplication.LAT and LNG.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.5);
        here.setLongitude(127.0);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.simulateLocation(here);
        // refused: the screen closes unconsented, and the next start asks again
        Activity permission = permissionScreen();
        click(permission, R.id.agree_next_button);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextIntent().getAction());
        // Each -1 is PackageManager.PERMISSION_DENIED, one for each entry of PERMISSIONS.
        permission.onRequestPermissionsResult(shadowOf(permission).getLastRequestedPermission().requestCode, PERMISSIONS,
                new int[]{-1, -1, -1, -1, -1});
        assertTrue(permission.isFinishing());
        assertFalse(Preferences.getPermissionNotice());

        permission = permissionScreen();
        // This time the permissions are granted before the click, so the screen goes on to the
        // login screen without asking.
        shadowOf(app).grantPermissions(PERMISSIONS);
        click(permission, R.id.agree_next_button);
        assertEquals("LoginCombineActivity", name(next()));
        assertTrue(Preferences.getPermissionNotice());
        assertEquals("37.5,127.0", CommaApplication.LAT + "," + CommaApplication.LNG);
    }

    @Test
    public void signUpWithPhoneNumber() {
        Activity login = loginScreen();
        // A number and e-mail from nanoTime, so every run registers an unused account.
        String phone = phone(), email = "new" + phone + "@example.com";
        click(login, R.id.btn_join);
        Activity register = verifyPhone(agree(login), phone);
        assertEquals(View.VISIBLE, register.findViewById(R.id.layout_password).getVisibility());
        // The check password starts "pv" rather than "pw", so the first register is refused.
        type(register, R.id.edit_nickname, "New member", R.id.edit_email, email, R.id.edit_password, "pw" + phone, R.id.edit_password_check, "pv" + phone);
        click(register, R.id.img_agree_service, R.id.img_agree_info, R.id.img_agree_location, R.id.btn_register);
        // Closes the refusal alert.
        ok();
        assertNull("a password unlike its check is refused", server.state.account(email));
        // With the check now equal to the password, the same form registers.
        type(register, R.id.edit_password_check, "pw" + phone);
        click(register, R.id.btn_register);
        Activity main = next();
        click(main, R.id.btn_tab_5);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutTab5).getVisibility());
        click(main, R.id.btn_tab_1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutTab1).getVisibility());
        assertEquals("New member", server.state.account(email).user_name);
        assertEquals(phone, server.state.account(email).user_phone);
        // The stored authorization is built from the e-mail and password just registered.
        assertEquals(CommonUtils.makeAuthorization(email, "pw" + phone), Preferences.getAuthorization());
    }

    @Test
    public void phoneCheckRefusesWrongCodeAndSendsKnownNumberToItsAccount() {
        String[] account = newAccount();
        Activity login = loginScreen();
        click(login, R.id.btn_join);
        Activity phoneAuth = agree(login);
        // The code is asked for with a number that already has an account.
        String code = smsCode(phoneAuth, account[2]);
        type(phoneAuth, R.id.edit_cert_num, "0000000");
        click(phoneAuth, R.id.btn_auth_confirm);
        ok();
        // A wrong code keeps the phone check open.
        assertFalse(phoneAuth.isFinishing());
        type(phoneAuth, R.id.edit_cert_num, code);
        click(phoneAuth, R.id.btn_auth_confirm);
        // A known number leads to LoginResultActivity, not the sign-up form.
        assertEquals("LoginResultActivity", name(next()));
    }

    @Test
    public void signUpWithKakao() {
        Activity login = loginScreen();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        click(login, R.id.btn_kakao);
        // The Kakao screen is a separate activity, and its result is handed back to the login
        // screen.
        returnResult(login, next());
        String phone = phone();
        Activity register = verifyPhone(agree(login), phone);
        // An SNS sign-up has no password, so the password fields are hidden.
        assertEquals(View.GONE, register.findViewById(R.id.layout_password).getVisibility());
        String name = text(register, R.id.edit_nickname), email = text(register, R.id.edit_email);
        assertTrue(name.startsWith("Kakao"));
        assertEquals("MainActivity", name(register(register)));
        State.Account account = server.state.account(email);
        // The account records "K" as its join kind.
        assertEquals("K", account.join);
        assertEquals(name + " " + phone, account.user_name + " " + account.user_phone);
    }

    @Test
    public void signInWithNaverFacebookAndGoogle() {
        Activity login = loginScreen();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // not members yet: on to the sign-up terms
        click(login, R.id.btn_naver);
        // Naver goes to the terms screen at once, while Facebook does so only once its own screen
        // hands back a result.
        assertEquals(SignUpAgreementActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(login, R.id.btn_facebook);
        returnResult(login, next());
        assertEquals(SignUpAgreementActivity.class.getName(), nextIntent().getComponent().getClassName());
        // a Google member: Google's sign-in screen (Play services) is not here, so its answer is handed back as it sends it
        String googleId = String.valueOf(System.nanoTime());
        String email = snsAccount("G", googleId);
        click(login, R.id.btn_google);
        Intent signIn = nextIntent();
        // The intent the login screen started is answered itself, so the result matches its
        // request.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", googleAccount(googleId, email)));
        assertEquals("MainActivity", name(next()));
        assertEquals(email, Preferences.getLoginUserInfo().user_email);
        // A Google member's authorization is built from the Google id and an empty password.
        assertEquals(CommonUtils.makeAuthorization(googleId, ""), Preferences.getAuthorization());
    }

    @Test
    public void staysLoggedInOnNextLaunch() {
        // The second launch finds the stored login and goes from the splash straight to the main
        // screen.
        loggedIn(newAccount());
        launch();
        assertEquals("MainActivity", name(next()));
    }

    @Test
    public void findMyId() {
        String[] account = newAccount();
        click(loginScreen(), R.id.text_find_id);
        Activity find = next();
        type(find, R.id.edit_cert_num, smsCode(find, account[2]));
        click(find, R.id.btn_auth_confirm);
        // The alert shows the phone number, and the server has sent the account's e-mail to that
        // number.
        assertTrue(alert().getContentView().getText().toString().contains(account[2]));
        assertEquals(account[0], server.state.sentTo(account[2]));
    }

    @Test
    public void resetPasswordByEmailThenLogIn() {
        String[] account = newAccount();
        Activity login = loginScreen();
        click(login, R.id.text_find_password);
        Activity find = next();
        type(find, R.id.edit_email, account[0]);
        click(find, R.id.text_next);
        ok();
        // After the alert, the find screen closes.
        assertTrue(find.isFinishing());
        String temporary = server.state.sentTo(account[0]);
        // The password the server sent is now the account's password, so logging in with it must
        // succeed.
        assertEquals(temporary, server.state.account(account[0]).password);
        type(login, R.id.edit_email, account[0], R.id.edit_password, temporary);
        click(login, R.id.btn_login);
        assertEquals("MainActivity", name(next()));
    }

    @Test
    public void unverifiedAccountSendsItsIdForReview() throws IOException {
        String[] account = newAccount();
        // Status "N" makes the login lead, after an alert, to the ID check.
        server.state.account(account[0]).user_status = "N";
        login(account[0], account[1]);
        ok();
        Activity kyc = next();
        assertEquals("PersonalAuthActivity", name(kyc));
        click(kyc, R.id.text_user_country);
        // Confirms the country picker as it opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_confirm).performClick();
        type(kyc, R.id.et_user_name, "Hong Gildong", R.id.et_user_idcard_number, "900101-1234567", R.id.edit_reason, "Opening my wallet");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first row's add button opens the picker. The three photos come back as one
        // multi-item ClipData.
        item(kyc.findViewById(R.id.recycler_view), 0).findViewById(R.id.layout_image_add).performClick();
        ClipData photos = ClipData.newRawUri("", photo("front"));
        photos.addItem(new ClipData.Item(photo("back")));
        photos.addItem(new ClipData.Item(photo("selfie")));
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(kyc).receiveResult(nextIntent(), Activity.RESULT_OK, picked);
        click(kyc, R.id.btn_request);
        Activity review = next();
        assertEquals("AccountErrorActivity", name(review));
        assertEquals(app.getString(R.string.account_auth_waitting), text(review, R.id.text_error_msg));
        // After the request, the status becomes "R", the same status whose waiting message
        // accountsUnderReviewRejectedOrDeletedSeeTheirStatus checks.
        assertEquals("R", server.state.account(account[0]).user_status);
        assertEquals("Hong Gildong", server.state.account(account[0]).kycName);
    }

    @Test
    public void accountsUnderReviewRejectedOrDeletedSeeTheirStatus() {
        // Each case is the status set on the server and the screen its button leads to. messages
        // is matched to cases by index.
        String[][] cases = {{"R", "LoginCombineActivity"}, {"D", "LoginCombineActivity"}, {"F", "PersonalAuthActivity"}};
        int[] messages = {R.string.account_auth_waitting, R.string.account_auth_delete_title, R.string.account_error_text_title};
        for (int i = 0; i < cases.length; i++) {
            String[] account = newAccount();
            server.state.account(account[0]).user_status = cases[i][0];
            login(account[0], account[1]);
            Activity error = next();
            assertEquals("AccountErrorActivity", name(error));
            assertEquals(app.getString(messages[i]), text(error, R.id.text_error_msg));
            // The id is spelled as it stands in the layout.
            click(error, R.id.btn_reqeust);
            assertEquals(cases[i][1], name(next()));
        }
    }

    @Test
    public void registerAndConfirmEmail() throws IOException {
        String[] account = newAccount();
        // With the e-mail unconfirmed, charging leads through a screen and an alert to the e-mail
        // form.
        server.state.account(account[0]).user_email_confirm = "N";
        loggedIn(account).findViewById(R.id.fragmentCommapay).findViewById(R.id.btn_charge).performClick();
        next();
        ok();
        Activity edit = next();
        assertEquals("EditUserEmailActivity", name(edit));
        String email = "confirmed" + account[2] + "@example.com";
        type(edit, R.id.edit_user_email, email);
        click(edit, R.id.btn_request);
        ok();
        assertTrue(edit.isFinishing());
        // the member opens the link in the mail
        new URL(server.state.sentTo(email)).openStream().close();
        assertEquals(account[2], server.state.account(email).user_phone);
        assertEquals("Y", server.state.account(email).user_email_confirm);
    }

    @Test
    public void changeLoginPassword() {
        String[] account = newAccount();
        click(settings(loggedIn(account)), R.id.text_password);
        Activity change = next();
        // A wrong current password is refused, and the stored password is unchanged.
        type(change, R.id.edit_current_password, "wrong", R.id.edit_new_password, "new" + account[1], R.id.edit_check_password, "new" + account[1]);
        click(change, R.id.text_ok);
        ok();
        assertEquals(account[1], server.state.account(account[0]).password);
        type(change, R.id.edit_current_password, account[1]);
        click(change, R.id.text_ok);
        // The change waits on the server call, so this waits for the screen to close.
        waitFor(change::isFinishing);
        assertEquals("new" + account[1], server.state.account(account[0]).password);
        // the session goes on with the new password
        assertEquals(CommonUtils.makeAuthorization(account[0], "new" + account[1]), Preferences.getAuthorization());
    }

    @Test
    public void logOut() {
        click(settings(loggedIn(newAccount())), R.id.text_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        assertEquals("LoginCombineActivity", name(next()));
        // Logging out leaves an empty authorization and no user info.
        assertEquals("", Preferences.getAuthorization());
        assertNull(Preferences.getLoginUserInfo());
    }

    @Test
    public void deleteAccount() {
        String[] account = newAccount();
        click(settings(loggedIn(account)), R.id.text_account_setting);
        click(next(), R.id.text_quit);
        Activity quit = next();
        // not without ticking the consent
        click(quit, R.id.btn_request);
        // The status is still "Y" because nothing was sent.
        assertEquals("Y", server.state.account(account[0]).user_status);
        click(quit, R.id.btn_check, R.id.btn_request);
        assertEquals("LoginCombineActivity", name(next()));
        assertEquals("D", server.state.account(account[0]).user_status);
        assertEquals("", Preferences.getAuthorization());
    }

    @Test
    public void maintenanceNoticeStopsTheStart() {
        server.state.maintenance = true;
        // The time text is shown on the splash exactly as the server gives it.
        server.state.checkTime = "02:00 - 04:00 (UTC)";
        Activity splash = launch();
        waitFor(() -> splash.findViewById(R.id.ll_service_notice).getVisibility() == View.VISIBLE);
        assertEquals("02:00 - 04:00 (UTC)", text(splash, R.id.tv_time_info));
        // The notice stops the start: no further screen is opened.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newerVersionForcesOrOffersUpdate() {
        server.state.appVersion = "4.8.0";
        server.state.forceUpdate = true;
        Activity splash = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ForceUpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.updateButton).performClick();
        // The update button opens this package's market page and closes the splash.
        assertEquals("market://details?id=" + app.getPackageName(), nextIntent().getDataString());
        assertTrue(splash.isFinishing());

        // Without forcing, the optional dialog appears, and "no" carries on to login.
        server.state.forceUpdate = false;
        launch();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.no_button).performClick();
        assertEquals("LoginCombineActivity", name(next()));
    }

    // --- the app's own navigation ---

    /** The permission screen a start without consent goes to, past the splash and the login screen. */
    private Activity permissionScreen() {
        launch();
        // The login screen, which opens the permission screen because no consent is stored.
        next();
        return next();
    }

    /** The login screen of an app whose permissions were consented to. */
    private Activity loginScreen() {
        // Stored consent skips the permission screen.
        Preferences.setPermissionNotice(true);
        launch();
        return next();
    }

    /** Logs in from the app's start, the main screen's permissions granted: the main screen. */
    private Activity loggedIn(String[] account) {
        // Granted before the login so the main screen doesn't stop to ask.
        shadowOf(app).grantPermissions(PERMISSIONS);
        login(account[0], account[1]);
        return next();
    }

    /** Agrees to all sign-up terms and hands the consent back to the login screen: the phone check it opens. */
    private Activity agree(Activity login) {
        Activity terms = next();
        click(terms, R.id.agreeAllButton, R.id.agreeNextButton);
        // The login screen started the terms for a result, and it opens the phone check once the
        // result is handed back.
        returnResult(login, terms);
        return next();
    }

    /** Asks a phone screen for a code to the number: the code the server texts. */
    private String smsCode(Activity screen, String phone) {
        type(screen, R.id.edit_phone, phone);
        click(screen, R.id.btn_sms_request);
        // The array lets the lambda hand the code out. sentTo stays null until the SMS is sent.
        String[] code = new String[1];
        waitFor(() -> (code[0] = server.state.sentTo(phone)) != null);
        return code[0];
    }

    /** Verifies a phone number on the phone check: the sign-up form it opens. */
    private Activity verifyPhone(Activity phoneAuth, String phone) {
        type(phoneAuth, R.id.edit_cert_num, smsCode(phoneAuth, phone));
        click(phoneAuth, R.id.btn_auth_confirm);
        return next();
    }

    /** Accepts the sign-up form's terms and registers: the screen it goes to. */
    private Activity register(Activity register) {
        click(register, R.id.img_agree_service, R.id.img_agree_info, R.id.img_agree_location, R.id.btn_register);
        return next();
    }

    /** Friends tab, settings button: the menu's settings entry. */
    private Activity settings(Activity main) {
        main.findViewById(R.id.fragmentFriend).findViewById(R.id.btn_top_set).performClick();
        // Row 1 of the menu dialog is the settings entry.
        item(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1).performClick();
        return next();
    }

    /** Registers an SNS member through the server's sign-up API, as another phone would: its e-mail. */
    private static String snsAccount(String join, String snsId) {
        String phone = phone(), email = join + snsId + "@example.com";
        // These are the same three calls as newAccount, but with an SNS id and no password.
        post("/api/common/request_sms_number_regist", "{\"nation_number\":\"82\",\"user_phone\":\"" + phone + "\"}");
        post("/api/common/check_sms_number", "{\"nation_number\":\"82\",\"user_phone\":\"" + phone + "\",\"auth_number\":\"" + server.state.sentTo(phone) + "\"}");
        post("/api/user/regist_v2", "{\"user_join\":\"" + join + "\",\"user_sns_id\":\"" + snsId + "\",\"user_email\":\"" + email
                + "\",\"nation_number\":\"82\",\"user_phone\":\"" + phone + "\",\"user_name\":\"SNS member\"}");
        return email;
    }

    /** A Google account as Google's sign-in screen hands it back: its parcel. */
    private static GoogleSignInAccount googleAccount(String id, String email) {
        Parcel parcel = Parcel.obtain();
        // The fields are written by number with SafeParcelWriter and read back through
        // GoogleSignInAccount.CREATOR, so each number must be the one that field is read under.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 2, id, false);
        SafeParcelWriter.writeString(parcel, 4, email, false);
        SafeParcelWriter.writeString(parcel, 5, "Google member", false);
        // Seconds since the epoch, one hour ahead of now.
        SafeParcelWriter.writeLong(parcel, 8, System.currentTimeMillis() / 1000 + 3600);
        SafeParcelWriter.writeString(parcel, 9, id, false);
        SafeParcelWriter.writeTypedList(parcel, 10, new ArrayList<Scope>(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds to the start before reading. The parcel is recycled only after the account has
        // been read from it.
        parcel.setDataPosition(0);
        GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return account;
    }

    private static String phone() {
        // "010" and the last 8 digits of nanoTime, zero-padded: 42 gives "01000000042".
        return "010" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    private Uri photo(String name) throws IOException {
        File file = new File(app.getCacheDir(), name + ".jpg");
        // The content is plain text; it only has to be a file the picker result can point to.
        Files.write(file.toPath(), ("photo of " + name).getBytes());
        return Uri.fromFile(file);
    }

    /** The intent of the next activity the app starts, without starting it. */
    private Intent nextIntent() {
        Intent[] next = new Intent[1];
        // Takes the intent like next() does, but without building the activity.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Hands a finished screen's result back to the one that started it for a result. */
    private void returnResult(Activity caller, Activity called) {
        waitFor(called::isFinishing);
        // The called screen's own intent is passed as the request being answered, with the result
        // code and data it set.
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    /** The app's alert, once showing. */
    private MaterialDialog alert() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private void ok() {
        alert().getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** A list row, once the list has laid it out. */
    private View item(RecyclerView list, int position) {
        waitFor(() -> {
            // The list lays out no rows until measured, so it is measured and laid out at a fixed
            // 1080 by 4000 pixels on every try.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity screen, int... ids) {
        for (int id : ids) screen.findViewById(id).performClick();
    }

    /** Types texts in fields: id, text, id, text ... */
    private static void type(Activity screen, Object... fieldsAndTexts) {
        // The arguments are read in pairs: an Integer id, then a String.
        for (int i = 0; i < fieldsAndTexts.length; i += 2) {
            ((EditText) screen.findViewById((Integer) fieldsAndTexts[i])).setText((String) fieldsAndTexts[i + 1]);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String name(Activity screen) {
        return screen.getClass().getSimpleName();
    }
}
