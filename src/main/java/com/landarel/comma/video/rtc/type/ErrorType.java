/*
 * Plain string constants that name failure kinds for the signalling server, ICE server, target
 * stream and local or remote SDP create and set steps. Each constant's value equals its field
 * name, so the text can be logged or compared directly.
 */
package com.landarel.comma.video.rtc.type;

public class ErrorType {
	public  static  String  SIGNAL_SERVER_DISCONNECT        = "SIGNAL_SERVER_DISCONNECT";
	public  static  String  ICESERVER_CONNECT_FAILED        = "ICESERVER_CONNECT_FAILED";
	public  static  String  ICESERVER_CONNECT_CLOSE         = "ICESERVER_CONNECT_CLOSE";
    public  static  String  SIANGL_SERVER_ERROR             = "SIANGL_SERVER_ERROR";
    public  static  String  TARGET_STREAM_ERROR             = "TARGET_STREAM_ERROR";
    public  static  String  LOCAL_SDP_CREATE_ERROR          = "LOCAL_SDP_CREATE_ERROR";
    public  static  String  LOCAL_SDP_SET_ERROR             = "LOCAL_SDP_SET_ERROR";
    public  static  String  REMOTE_SDP_CREATE_ERROR         = "REMOTE_SDP_CREATE_ERROR";
    public  static  String  REMOTE_SDP_SET_ERROR            = "REMOTE_SDP_SET_ERROR";
}
