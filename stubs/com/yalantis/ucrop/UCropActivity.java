// Stand-in for uCrop's UCropActivity: hosts a UCropFragment; the "done" menu item crops and returns the result to the caller.
package com.yalantis.ucrop;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class UCropActivity extends AppCompatActivity implements UCropFragmentCallback {

    private static final int MENU_CROP = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String title = extras.getString(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR);
        if (title != null) setTitle(title);
        ActionBar actionBar = getSupportActionBar();
        // Toolbar widget colour, cancel and crop icons, active widget colour, bottom controls and
        // free-style crop are never read here, unlike uCrop.
        if (actionBar != null && extras.containsKey(UCrop.Options.EXTRA_UCROP_COLOR_TOOLBAR)) {
            actionBar.setBackgroundDrawable(new ColorDrawable(extras.getInt(UCrop.Options.EXTRA_UCROP_COLOR_TOOLBAR)));
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, UCropFragment.newInstance(extras), UCropFragment.TAG)
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_CROP, Menu.NONE, android.R.string.ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_CROP) {
            ((UCropFragment) getSupportFragmentManager().findFragmentByTag(UCropFragment.TAG)).cropAndSaveImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadingProgress(boolean showLoader) {
    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        setResult(result.mResultCode, result.mResultData);
        finish();
    }
}
