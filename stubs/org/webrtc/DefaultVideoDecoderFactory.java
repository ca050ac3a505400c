// Stand-in for WebRTC's DefaultVideoDecoderFactory (no codecs: this stand-in carries no media).
package org.webrtc;

public class DefaultVideoDecoderFactory {

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
