// Stand-in for WebRTC's AudioSource: a local audio source (no capture: this stand-in carries no media).
package org.webrtc;

public class AudioSource {

    AudioSource() {
    }

    public void dispose() {
    }
}
