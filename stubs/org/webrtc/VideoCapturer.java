// Stand-in for WebRTC's VideoCapturer: a frame source that can be started, stopped and disposed.
package org.webrtc;

public interface VideoCapturer {

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();
}
