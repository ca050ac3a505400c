// Stand-in for WebRTC's MediaStreamTrack: an audio or video track with an id and an enabled flag.
package org.webrtc;

public class MediaStreamTrack {

    private final String id;
    private boolean enabled = true;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    /**
     * Empty here, while WebRTC frees the native track.
     */
    public void dispose() {
    }
}
