// Stand-in for IGAWorks AdPopcorn SDK's ApVideoAdActivity: the video ad player; no video ads are served, so it closes at once.
package com.igaworks.adpopcorn.activity;

import android.app.Activity;
import android.os.Bundle;

public class ApVideoAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
