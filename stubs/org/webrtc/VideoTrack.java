// Stand-in for WebRTC's VideoTrack: sinks can be attached, but no frames are produced in this stand-in.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {

    VideoTrack(String id) {
        super(id);
    }

    /**
     * Sinks are not kept here, while WebRTC passes each frame to them.
     */
    public void addSink(VideoSink sink) {
    }

    public void removeSink(VideoSink sink) {
    }
}
