// Stand-in for WebRTC's VideoSource: a local video source fed by a capturer (no frames: this stand-in carries no media).
package org.webrtc;

public class VideoSource {

    VideoSource() {
    }

    public void dispose() {
    }
}
