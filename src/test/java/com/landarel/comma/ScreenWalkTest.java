package com.landarel.comma;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landarel.comma.utils.Preferences;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The screens on a phone of 360 by 740 dp, walked by touch from the app's start: each control they show has a size and lies on the screen. */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends AppTest {
    private final List<String> faults = new ArrayList<>();

    @Test
    public void signInThenEachTabAndTheScreensItOpens() {
        String[] account = newAccount();
        Preferences.setPermissionNotice(true);
        launch();
        Activity login = next();
        ((EditText) login.findViewById(R.id.edit_email)).setText(account[0]);
        ((EditText) login.findViewById(R.id.edit_password)).setText(account[1]);
        Activity main = open(login, login.findViewById(R.id.btn_login));
        // each tab: its button, its page, then the controls touched on it, the last one opening a screen (the pay tab shows its tutorial first)
        int[][] tabs = {{R.id.btn_tab_1, R.id.layoutTab1, R.id.btn_top_search}, {R.id.btn_tab_2, R.id.layoutTab2, R.id.btn_top_add},
                {R.id.btn_tab_3, R.id.layoutTab3, R.id.btn_1on1}, {R.id.btn_tab_4, R.id.layoutTab4},
                {R.id.btn_tab_5, R.id.layoutTab5, R.id.tutorial1_next, R.id.tutorial2_next, R.id.tutorial3_complete, R.id.btn_usage_history}};
        for (int[] tab : tabs) {
            View page = main.findViewById(tab[1]);
            tap(main, main.findViewById(tab[0]));
            waitFor(page::isShown);
            for (int i = 2; i < tab.length - 1; i++) {
                View step = page.findViewById(tab[i]);
                tap(main, step);
                assertFalse(step.isShown());
            }
            if (tab.length > 2) open(main, page.findViewById(tab[tab.length - 1])).finish();
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Touches the view and checks the screen it opens. */
    private Activity open(Activity screen, View control) {
        while (shadowOf(app).getNextStartedActivity() != null) continue; // what the last screen started on its own (speech input)
        tap(screen, control);
        Activity next = next();
        shadowOf(Looper.getMainLooper()).idle();
        noteFaults(next, next.getWindow().getDecorView());
        return next;
    }

    /** A touch at the control's centre, as a finger gives it, on a screen whose shown controls are all usable. */
    private void tap(Activity screen, View control) {
        shadowOf(Looper.getMainLooper()).idle();
        noteFaults(screen, screen.getWindow().getDecorView());
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each shown control, and each shown text with words, has a size and lies on the screen (or in a scrolling view). */
    private void noteFaults(Activity screen, View view) {
        if (!view.isShown()) return;
        if ((view.isClickable() || view instanceof TextView && ((TextView) view).length() > 0) && view.getId() != View.NO_ID) {
            String name = screen.getClass().getSimpleName() + ": " + view.getResources().getResourceEntryName(view.getId());
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add(name + " has no size");
            Rect shown = new Rect();
            if (!scrolls(view) && (!view.getGlobalVisibleRect(shown) || shown.width() < view.getWidth() || shown.height() < view.getHeight())) {
                faults.add(name + " is off the screen");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) noteFaults(screen, ((ViewGroup) view).getChildAt(i));
        }
    }

    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView || p instanceof ViewPager
                    || p instanceof RecyclerView || p instanceof AbsListView) return true;
        }
        return false;
    }
}
