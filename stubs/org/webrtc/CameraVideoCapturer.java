// Stand-in for WebRTC's CameraVideoCapturer: a capturer for one camera device.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {

    interface CameraEventsHandler {
    }
}
