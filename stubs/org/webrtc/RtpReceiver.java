// Stand-in for WebRTC's RtpReceiver: named in PeerConnection.Observer; this stand-in creates none.
package org.webrtc;

public class RtpReceiver {
}
