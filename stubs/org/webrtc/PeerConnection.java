// Stand-in for WebRTC's PeerConnection (Plan B): offer/answer on minimal SDP texts, signalling states, one host candidate per media
// section for the local description, and a remote MediaStream built from the remote description's media sections. No media flows.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class PeerConnection {

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public static class IceServer {

        public static Builder builder(String uri) {
            return new Builder();
        }

        public static class Builder {

            public Builder setUsername(String username) {
                return this;
            }

            public Builder setPassword(String password) {
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer();
            }
        }
    }

    public static class RTCConfiguration {

        public RTCConfiguration(List<IceServer> iceServers) {
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();
    }

    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final long sessionId = System.currentTimeMillis();
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    public void removeStream(MediaStream stream) {
        localStreams.remove(stream);
    }

    /**
     * Calls back before it returns and always offers audio, while WebRTC calls back later on its
     * signalling thread.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        List<String> kinds = new ArrayList<>();
        kinds.add("audio");
        boolean video = false;
        for (MediaStream stream : localStreams) video |= !stream.videoTracks.isEmpty();
        for (MediaConstraints.KeyValuePair pair : constraints.mandatory) {
            video |= pair.getKey().equals("OfferToReceiveVideo") && pair.getValue().equals("true");
        }
        if (video) kinds.add("video");
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, buildSdp(kinds)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription with an offer.");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, buildSdp(mediaKinds(remoteDescription.description))));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
        // Fixed loopback candidates, one per media section, all sent before this returns, while
        // WebRTC gathers real candidates over time.
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        List<String> kinds = mediaKinds(sdp.description);
        for (int i = 0; i < kinds.size(); i++) {
            observer.onIceCandidate(new IceCandidate(kinds.get(i), i, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host generation 0"));
        }
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    /**
     * Never calls onSetFailure, even on malformed SDP, which WebRTC rejects.
     */
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
        MediaStream stream = null;
        for (String line : sdp.description.split("\r?\n")) {
            if (line.startsWith("a=msid-semantic:")) {
                String[] ids = line.substring("a=msid-semantic:".length()).trim().split(" ");
                stream = new MediaStream(ids.length > 1 ? ids[1] : "default");
            } else if (stream != null && line.startsWith("m=audio")) {
                stream.addTrack(new AudioTrack(stream.getId() + "_audio"));
            } else if (stream != null && line.startsWith("m=video")) {
                stream.addTrack(new VideoTrack(stream.getId() + "_video"));
            }
        }
        if (stream != null && !(stream.audioTracks.isEmpty() && stream.videoTracks.isEmpty())) observer.onAddStream(stream);
        sdpObserver.onSetSuccess();
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        // Accepts any candidate once a remote description is set, while WebRTC also checks the
        // candidate itself.
        return remoteDescription != null;
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        return true;
    }

    public void close() {
        setSignalingState(SignalingState.CLOSED);
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
    }

    private void setSignalingState(SignalingState state) {
        signalingState = state;
        observer.onSignalingChange(state);
    }

    private String buildSdp(List<String> kinds) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + sessionId + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=msid-semantic: WMS");
        for (MediaStream stream : localStreams) sdp.append(' ').append(stream.getId());
        sdp.append("\r\n");
        for (String kind : kinds) {
            boolean audio = kind.equals("audio");
            sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(audio ? "111" : "96")
                    .append("\r\nc=IN IP4 0.0.0.0\r\na=mid:").append(kind)
                    .append("\r\na=sendrecv\r\na=rtpmap:").append(audio ? "111 opus/48000/2" : "96 VP8/90000").append("\r\n");
            for (MediaStream stream : localStreams) {
                for (MediaStreamTrack track : audio ? stream.audioTracks : stream.videoTracks) {
                    sdp.append("a=ssrc:").append(track.id().hashCode() & 0x7fffffff).append(" msid:")
                            .append(stream.getId()).append(' ').append(track.id()).append("\r\n");
                }
            }
        }
        return sdp.toString();
    }

    private static List<String> mediaKinds(String sdp) {
        List<String> kinds = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) kinds.add(line.substring(2, line.indexOf(' ')));
        }
        return kinds;
    }
}
