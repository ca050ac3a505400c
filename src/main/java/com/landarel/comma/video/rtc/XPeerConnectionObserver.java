package com.landarel.comma.video.rtc;

import android.util.Log;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

/**
 * Logs every callback and does nothing else; subclasses override only the callbacks they act on.
 */
public class XPeerConnectionObserver implements PeerConnection.Observer {

  /**
   * Uses the runtime class, so subclasses log under their own name; an anonymous subclass has no
   * canonical name and gets a null tag.
   */
  private final String logTag = this.getClass().getCanonicalName();

  @Override
  public void onSignalingChange(PeerConnection.SignalingState signalingState) {
    Log.d(logTag, "onSignalingChange() signalingState = [" + signalingState + "]");
  }

  @Override
  public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
    Log.d(logTag, "onIceConnectionChange() iceConnectionState = [" + iceConnectionState + "]");
  }

  @Override
  public void onIceConnectionReceivingChange(boolean receiving) {
    Log.d(logTag, "onIceConnectionReceivingChange() receiving = [" + receiving + "]");
  }

  @Override
  public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
    Log.d(logTag, "onIceGatheringChange() iceGatheringState = [" + iceGatheringState + "]");
  }

  @Override
  public void onIceCandidate(IceCandidate iceCandidate) {
    Log.d(logTag, "onIceCandidate() iceCandidate = [" + iceCandidate + "]");
  }

  @Override
  public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
    Log.d(logTag, "onIceCandidatesRemoved() count = " + iceCandidates.length);
  }

  @Override
  public void onAddStream(MediaStream mediaStream) {
    Log.d(logTag, "onAddStream() mediaStream = [" + mediaStream + "]");
  }

  @Override
  public void onRemoveStream(MediaStream mediaStream) {
    Log.d(logTag, "onRemoveStream() mediaStream = [" + mediaStream + "]");
  }

  @Override
  public void onDataChannel(DataChannel dataChannel) {
    Log.d(logTag, "onDataChannel() dataChannel = [" + dataChannel + "]");
  }

  @Override
  public void onRenegotiationNeeded() {
    Log.d(logTag, "onRenegotiationNeeded()");
  }
}
