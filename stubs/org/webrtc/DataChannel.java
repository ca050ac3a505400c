// Stand-in for WebRTC's DataChannel: named in PeerConnection.Observer; this stand-in opens none.
package org.webrtc;

public class DataChannel {
}
