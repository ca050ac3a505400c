/*
 * SdpObserver that only logs each callback under a tag built from the runtime class's canonical
 * name and a caller-given label. Subclasses override the callbacks and call super to keep the log
 * line.
 */
package com.landarel.comma.video.rtc;

import android.util.Log;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class XPeerSDPObserver implements SdpObserver {

  private String logTag = this.getClass().getCanonicalName();

  public XPeerSDPObserver(String tag) {
    // For an anonymous subclass, getCanonicalName returns null, so a label of "localOffer" gives
    // the tag "null localOffer".
    this.logTag = logTag + " " + tag;
  }

  @Override
  public void onCreateSuccess(SessionDescription sessionDescription) {
    Log.d(logTag, "onCreateSuccess() called with: sessionDescription = [" + sessionDescription + "]");
  }

  @Override
  public void onSetSuccess() {
    Log.d(logTag, "onSetSuccess()");
  }

  @Override
  public void onCreateFailure(String error) {
    Log.d(logTag, "onCreateFailure() message = " + error);
  }

  @Override
  public void onSetFailure(String error) {
    Log.d(logTag, "onSetFailure() message = " + error);
  }
}
