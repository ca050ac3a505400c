// Stand-in for Google Analytics v4's Tracker: the app only keeps it; no hits are sent.
package com.google.android.gms.analytics;

public class Tracker {
}
