// Stand-in for WebRTC's VideoSink: a consumer of a video track's frames.
package org.webrtc;

/**
 * No onFrame here, unlike WebRTC's, so sinks get nothing.
 */
public interface VideoSink {
}
