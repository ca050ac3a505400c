package com.landarel.comma;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

/** The app's start: from the launcher intent through the splash's server check and version gate to the first screen. */
public class StartApp extends AppTest {

    @Test
    public void firstLaunchReachesLoginScreen() {
        // next() gives the screen the splash opens once its server check and version gate pass.
        Activity splash = launch();
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        assertEquals("LoginCombineActivity", next().getClass().getSimpleName());
    }
}
