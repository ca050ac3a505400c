// Stand-in for Google Analytics v4's GoogleAnalytics (the served AAR is empty): hands out trackers that send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The tracking id is ignored.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
