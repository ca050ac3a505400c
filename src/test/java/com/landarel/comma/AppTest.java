package com.landarel.comma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.landarel.comma.database.FriendManager;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.utils.Preferences;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Runs the app on Robolectric against the stand-in server, as its host here: starts activities as Android would and prints each one that comes to the front. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    static {
        try {
            // Port 0 lets the system pick a free port. The server is started once and shared by
            // every test in the JVM.
            server = StandInServer.start(0);
        } catch (java.io.IOException e) {
            // A static initializer can't throw IOException, so it is wrapped.
            throw new ExceptionInInitializerError(e);
        }
        // Set before any test starts the app.
        System.setProperty("comma.server", server.address());
    }

    protected Application app;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        // each test is a fresh install in a new process: the app's local databases start again with this app
        FriendManager.getInstance().release();
        MessageThreadManager.getInstance().release();
        try {
            for (Class<?> c : new Class<?>[]{FriendManager.class, MessageThreadManager.class}) {
                java.lang.reflect.Field single = c.getDeclaredField("singletonInstance");
                single.setAccessible(true);
                single.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        FriendManager.init(app);
        MessageThreadManager.init(app);
        // Android starts the manifest's content providers with the app; Robolectric leaves that to its host
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.landarel.comma.firebaseinitprovider");
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Prints each activity's simple name as it comes to the front.
            public void onActivityResumed(Activity a) { System.out.println("front: " + a.getClass().getSimpleName()); }
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    /** Lets the server calls still on their way end while this test's app is in place, before Robolectric resets it. */
    @After
    public void settleHost() {
        // For 500 ms the main looper keeps running, so callbacks that arrive late still find this
        // test's app.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Registers a member through the server's sign-up API, as another phone would: {email, password, phone}. */
    protected static String[] newAccount() {
        String n = String.valueOf(System.nanoTime() % 100000000L), phone = "010" + n;
        String[] account = {"user" + n + "@example.com", "pw" + n, phone};
        post("/api/common/request_sms_number_regist", "{\"nation_number\":\"82\",\"user_phone\":\"" + phone + "\"}");
        // post reads the whole response before returning, so the code is already on the server
        // when sentTo is read.
        post("/api/common/check_sms_number", "{\"nation_number\":\"82\",\"user_phone\":\"" + phone + "\",\"auth_number\":\"" + server.state.sentTo(phone) + "\"}");
        post("/api/user/regist_v2", "{\"user_join\":\"A\",\"user_email\":\"" + account[0] + "\",\"user_pwd\":\"" + account[1]
                + "\",\"nation_number\":\"82\",\"user_phone\":\"" + phone + "\",\"user_name\":\"Member " + n + "\"}");
        return account;
    }

    protected static String post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + server.address() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            // Reading the response sends the request. An error status throws IOException here,
            // which fails the test.
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A page of the servers as the app's web views load it: its HTML. */
    protected static String page(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // Fails unless the page is served as UTF-8 HTML.
            assertEquals("text/html; charset=UTF-8", c.getContentType());
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app (permissions already consented to) and logs in on the login screen with e-mail and password. */
    protected Activity login(String email, String password) {
        Preferences.setPermissionNotice(true);
        launch();
        Activity login = next();
        ((EditText) login.findViewById(R.id.edit_email)).setText(email);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** A new member, logged in from the app's start: the MainActivity it reaches. */
    protected Activity loggedInMain() {
        String[] account = newAccount();
        login(account[0], account[1]);
        return next();
    }

    /** Starts the activity that the manifest's launcher intent resolves to. */
    protected Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume, as Android would when
            // showing it.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start its next activity, and starts it. */
    protected Activity next() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call takes the following
        // one.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Runs the main looper while background work (server calls) goes on, until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds. Each pass runs the main-thread tasks that are due, then
        // sleeps 20 ms so background calls can progress.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
