// Stand-in for WebRTC's DefaultVideoEncoderFactory (no codecs: this stand-in carries no media).
package org.webrtc;

public class DefaultVideoEncoderFactory {

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
