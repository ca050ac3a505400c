/*
 * Manages one WebRTC peer connection between the local member and one target and reports its
 * results to a delegate. As caller, createOffer builds the connection and sets a local offer,
 * which goes out through onOfferSdp. setAswnerSdp then applies the remote answer and sends out the
 * local ICE candidates gathered before it arrived. As callee, createAnswer applies the remote
 * offer and sets a local answer, which goes out through onAnswerSdp. Remote candidates are held
 * back until signaling is STABLE. releaseConnection closes everything, and callbacks are forwarded
 * only while a delegate is set.
 */
package com.landarel.comma.video.rtc;

import com.landarel.comma.message.MessageConst;
import com.landarel.comma.CommaConst;
import com.landarel.comma.video.rtc.type.CallType;
import com.landarel.comma.video.rtc.type.ErrorType;

import java.util.LinkedList;

import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;

public class XPeerConnectionWrapper {
  public interface XPeerConnectionWrapperDelegate {
    void onOfferSdp(XPeerConnectionWrapper peerConnectionWrapper,
        SessionDescription sessionDescription);

    void onAnswerSdp(XPeerConnectionWrapper peerConnectionWrapper,
        SessionDescription sessionDescription);

    void onAddStream(XPeerConnectionWrapper peerConnectionWrapper, MediaStream stream);

    void onAddIceCandidate(XPeerConnectionWrapper peerConnectionWrapper,
        IceCandidate iceCandidate);

    void onError(XPeerConnectionWrapper peerConnectionWrapper, String errorType);
  }

  /**
   * The TURN host is the channel IP when CommaConst.LOCAL_SERVER is non-null and a fixed address
   * otherwise. This is fixed once when the class loads.
   */
  private static final String TURN_HOST = CommaConst.LOCAL_SERVER != null ? MessageConst.getChannelIp() : "203.0.113.10";

  /**
   * Shared by every instance: two public STUN servers, then TURN on TURN_HOST port 3478 over UDP
   * and over TCP, both with the username and password given here.
   */
  private static final LinkedList<PeerConnection.IceServer> iceServers =
      new LinkedList<PeerConnection.IceServer>() {
        {
          add(PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer());
          add(PeerConnection.IceServer.builder("stun:stun1.l.google.com:19302").createIceServer());
          add(PeerConnection.IceServer.builder("turn:" + TURN_HOST + ":3478?transport=udp")
              .setUsername("TURN_USERNAME")
              .setPassword("TURN_PASSWORD")
              .createIceServer());
          add(PeerConnection.IceServer.builder("turn:" + TURN_HOST + ":3478?transport=tcp")
              .setUsername("TURN_USERNAME")
              .setPassword("TURN_PASSWORD")
              .createIceServer());
        }
      };

  private XPeerConnectionWrapperDelegate delegate;

  private CallType callType;
  private String memberId;
  private String targetId;

  /**
   * createOffer creates this only if it is still null, while createAnswer always assigns a new
   * one.
   */
  private PeerConnection peerConnection = null;
  /**
   * Remote candidates that arrive while signaling is not STABLE or no connection exists yet;
   * drainRemoteCandidates applies them once signaling becomes STABLE.
   */
  private LinkedList<IceCandidate> remoteCandidates;
  /**
   * Local candidates gathered before a remote description exists, held until setAswnerSdp succeeds
   * and sends them.
   */
  private LinkedList<IceCandidate> localCandidates;

  private PeerConnectionFactory peerConnectionFactory;
  private MediaStream localStream;

  public XPeerConnectionWrapper(CallType callType, String me, String targetId,
      MediaStream mediaStream, PeerConnectionFactory peerConnectionFactory) {
    this.memberId = me;
    this.targetId = targetId;
    this.callType = callType;
    this.peerConnectionFactory = peerConnectionFactory;
    this.localStream = mediaStream;
  }

  public void removeStream(MediaStream mediaStream) {
    if (peerConnection != null) peerConnection.removeStream(mediaStream);
  }

  /**
   * The delegate is cleared first, so callbacks raised while the connection closes (such as a
   * CLOSED ICE state) are not forwarded.
   */
  public void releaseConnection() {
    delegate = null;
    memberId = null;
    targetId = null;

    if (localStream != null) removeStream(localStream);
    localStream = null;

    if (peerConnection != null) peerConnection.close();
    peerConnection = null;

    peerConnectionFactory = null;

    if (localCandidates != null) localCandidates.clear();
    localCandidates = null;

    if (remoteCandidates != null) remoteCandidates.clear();
    remoteCandidates = null;

    peerConnectionFactory = null;
  }

  public String getTargetId() {
    return targetId;
  }

  public String getMemberId() {
    return memberId;
  }

  public void setDelegate(XPeerConnectionWrapperDelegate delegate) {
    this.delegate = delegate;
  }

  /**
   * Success path: createOffer, then setLocalDescription, then onOfferSdp with the same
   * description. A create failure reports LOCAL_SDP_CREATE_ERROR and a set failure reports
   * LOCAL_SDP_SET_ERROR.
   */
  public void createOffer() {
    if (localCandidates != null) {
      localCandidates.clear();
      localCandidates = null;
    }
    // The list must exist before the connection gathers candidates, because onIceCandidate adds to
    // it while no remote description is set.
    localCandidates = new LinkedList<>();

    if (peerConnection == null) peerConnection = createPeerConnection();
    MediaConstraints mediaConstraints = new MediaConstraints();
    mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
    // Audio is always requested and video only for CallType.VIDEO; DTLS-SRTP is an optional
    // constraint.
    if (callType.equals(CallType.VIDEO)) {
      mediaConstraints.mandatory.add(
          new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
    }
    mediaConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

    // The local stream is added before createOffer so the offer describes its tracks.
    peerConnection.addStream(localStream);

    peerConnection.createOffer(new XPeerSDPObserver("localOffer") {
      @Override
      public void onCreateSuccess(final SessionDescription sessionDescription) {
        super.onCreateSuccess(sessionDescription);
        peerConnection.setLocalDescription(new XPeerSDPObserver("localOffer") {
          @Override
          public void onSetSuccess() {
            super.onSetSuccess();
            if (delegate != null) delegate.onOfferSdp(XPeerConnectionWrapper.this, sessionDescription);
          }

          @Override
          public void onSetFailure(String error) {
            super.onSetFailure(error);
            if (delegate != null) delegate.onError(XPeerConnectionWrapper.this, ErrorType.LOCAL_SDP_SET_ERROR);
          }
        }, sessionDescription);
      }

      @Override
      public void onSetFailure(String error) {
        super.onSetFailure(error);
        if (delegate != null) delegate.onError(XPeerConnectionWrapper.this, ErrorType.LOCAL_SDP_SET_ERROR);
      }

      @Override
      public void onCreateFailure(String error) {
        super.onCreateFailure(error);
        if (delegate != null) delegate.onError(XPeerConnectionWrapper.this, ErrorType.LOCAL_SDP_CREATE_ERROR);
      }
    }, mediaConstraints);
  }

  /**
   * Any remote candidates queued before this call are dropped, and a new connection is created.
   * Here the remote description is set before gathering starts, so each local candidate goes
   * straight to the delegate instead of being buffered.
   */
  public void createAnswer(String remoteSdp) {
    if (remoteCandidates != null) {
      remoteCandidates.clear();
      remoteCandidates = null;
    }

    MediaConstraints sdpMediaConstraints = new MediaConstraints();
    sdpMediaConstraints.mandatory.add(
        new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
    if (callType.equals(CallType.VIDEO)) {
      sdpMediaConstraints.mandatory.add(
          new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
    }
    sdpMediaConstraints.optional.add(
        new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

    remoteCandidates = new LinkedList<>();

    peerConnection = createPeerConnection();
    peerConnection.addStream(localStream);

    // Success path: remote offer set, then createAnswer, then setLocalDescription, then
    // onAnswerSdp. Every failure here is reported as a REMOTE_SDP error type. The remote text is
    // wrapped as an OFFER.
    peerConnection.setRemoteDescription(new XPeerSDPObserver("remoteAnswer") {
      @Override
      public void onSetSuccess() {
        super.onSetSuccess();
        peerConnection.createAnswer(new XPeerSDPObserver("remoteAnswer") {
          @Override
          public void onCreateSuccess(final SessionDescription sessionDescription) {
            super.onCreateSuccess(sessionDescription);
            peerConnection.setLocalDescription(
                new XPeerSDPObserver("remoteAnswer") {
                  @Override
                  public void onSetSuccess() {
                    super.onSetSuccess();
                    if (delegate != null) {
                      delegate.onAnswerSdp(XPeerConnectionWrapper.this, sessionDescription);
                    }
                  }

                  @Override
                  public void onSetFailure(String error) {
                    super.onSetFailure(error);
                    if (delegate != null) {
                      delegate.onError(XPeerConnectionWrapper.this, ErrorType.REMOTE_SDP_SET_ERROR);
                    }
                  }
                }, sessionDescription);
          }

          @Override
          public void onSetFailure(String error) {
            super.onSetFailure(error);
            if (delegate != null) {
              delegate.onError(XPeerConnectionWrapper.this, ErrorType.REMOTE_SDP_SET_ERROR);
            }
          }

          @Override
          public void onCreateFailure(String error) {
            super.onCreateFailure(error);
            if (delegate != null) {
              delegate.onError(XPeerConnectionWrapper.this, ErrorType.REMOTE_SDP_CREATE_ERROR);
            }
          }
        }, sdpMediaConstraints);
      }

      @Override
      public void onSetFailure(String error) {
        super.onSetFailure(error);
        if (delegate != null) {
          delegate.onError(XPeerConnectionWrapper.this, ErrorType.REMOTE_SDP_SET_ERROR);
        }
      }
    }, new SessionDescription(SessionDescription.Type.OFFER, remoteSdp));
  }

  /**
   * Relies on an earlier createOffer, which leaves peerConnection and localCandidates non-null.
   * The text is wrapped as an ANSWER. On success, the buffered candidates go to the delegate in
   * gathering order. The list is not cleared afterwards.
   */
  public void setAswnerSdp(String remoteAnswerSdp) {
    peerConnection.setRemoteDescription(new XPeerSDPObserver("remoteSDP") {
      @Override
      public void onSetSuccess() {
        super.onSetSuccess();
        for (IceCandidate iceCandidate : localCandidates) {
          if (delegate != null) {
            delegate.onAddIceCandidate(XPeerConnectionWrapper.this, iceCandidate);
          }
        }
      }

      @Override
      public void onSetFailure(String error) {
        super.onSetFailure(error);
        if (delegate != null) {
          delegate.onError(XPeerConnectionWrapper.this, ErrorType.REMOTE_SDP_SET_ERROR);
        }
      }
    }, new SessionDescription(SessionDescription.Type.ANSWER, remoteAnswerSdp));
  }

  /**
   * Candidates are queued while there is no connection or signaling is not STABLE. Example: the
   * caller is in HAVE_LOCAL_OFFER until the answer is applied, so candidates queue up. When
   * applying the answer moves signaling to STABLE, onSignalingChange drains them.
   */
  public void addIceCandidate(IceCandidate remoteIceCandidate) {
    boolean queueCandidates =
        peerConnection == null || peerConnection.signalingState() != PeerConnection.SignalingState.STABLE;
    if (queueCandidates) {
      if (remoteCandidates == null) remoteCandidates = new LinkedList<>();
      remoteCandidates.add(remoteIceCandidate);
    } else {
      peerConnection.addIceCandidate(remoteIceCandidate);
    }
  }

  /**
   * Applies queued candidates in arrival order, then empties the list so none is added twice. Its
   * only caller is onSignalingChange.
   */
  private void drainRemoteCandidates() {
    if (remoteCandidates != null && remoteCandidates.size() > 0) {
      for (IceCandidate candidate : remoteCandidates) {
        peerConnection.addIceCandidate(candidate);
      }
      remoteCandidates.clear();
    }
  }

  private PeerConnection createPeerConnection() {
    PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);

    // The observer forwards connection events to whichever delegate is set when each event fires.
    return peerConnectionFactory.createPeerConnection(rtcConfig, new XPeerConnectionObserver() {
      @Override
      public void onIceCandidate(IceCandidate candidate) {
        super.onIceCandidate(candidate);
        // On the caller side this holds candidates between the local offer and the remote answer.
        // The delegate may not yet have anything to send them with.
        if (peerConnection.getRemoteDescription() == null) {
          localCandidates.add(candidate);
        } else if (delegate != null) {
          delegate.onAddIceCandidate(XPeerConnectionWrapper.this, candidate);
        }
      }

      @Override
      public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        super.onIceCandidatesRemoved(candidates);
        // Candidates withdrawn during gathering are also removed from this connection.
        peerConnection.removeIceCandidates(candidates);
      }

      @Override
      public void onSignalingChange(PeerConnection.SignalingState state) {
        super.onSignalingChange(state);
        if (state == PeerConnection.SignalingState.STABLE) drainRemoteCandidates();
      }

      @Override
      public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        super.onIceConnectionChange(state);
        // Only FAILED and CLOSED ICE states are reported, as ICESERVER_CONNECT_FAILED and
        // ICESERVER_CONNECT_CLOSE; other states are only logged by the base observer.
        if (state.equals(PeerConnection.IceConnectionState.FAILED)) {
          if (delegate != null) delegate.onError(XPeerConnectionWrapper.this, ErrorType.ICESERVER_CONNECT_FAILED);
        } else if (state.equals(PeerConnection.IceConnectionState.CLOSED)) {
          if (delegate != null) delegate.onError(XPeerConnectionWrapper.this, ErrorType.ICESERVER_CONNECT_CLOSE);
        }
      }

      @Override
      public void onIceConnectionReceivingChange(boolean receiving) {
        super.onIceConnectionReceivingChange(receiving);
      }

      @Override
      public void onAddStream(MediaStream mediaStream) {
        super.onAddStream(mediaStream);
        if (delegate != null) delegate.onAddStream(XPeerConnectionWrapper.this, mediaStream);
      }
    });
  }
}
