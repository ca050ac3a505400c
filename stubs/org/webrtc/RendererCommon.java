// Stand-in for WebRTC's RendererCommon: renderer scaling types and events.
package org.webrtc;

public class RendererCommon {

    /**
     * No methods here, unlike WebRTC's first-frame and resolution callbacks.
     */
    public interface RendererEvents {
    }

    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED
    }
}
