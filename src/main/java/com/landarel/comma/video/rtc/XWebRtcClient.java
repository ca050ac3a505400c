/*
 * Sets up a WebRTC peer-connection factory with local microphone and, for video calls, camera
 * tracks, then links a signalling socket to one connection wrapper per remote member. The
 * constructor runs init() to build the EGL context, factory, capturer and tracks, then creates the
 * socket client; connect() opens it, and onConnected builds the local stream before telling the
 * server. Join, offer, answer and candidate messages go through XSignalEventHandler to wrappers in
 * peerConnectionMap, keyed by member id. Each wrapper reports back through one shared
 * XPeerConectionEventHandler, which sends OFFER, ANSWER and CANDIDATE messages over the socket.
 * disconnect() tears everything down in dependency order.
 */
package com.landarel.comma.video.rtc;

import android.app.Activity;

import com.landarel.comma.video.rtc.type.CallType;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class XWebRtcClient {
    private static final String LOGTAG = "XWebRtcClient";

    private XSignalSocketClient client;
    private final Activity context;

    //自定义的peer会话连接类型
    //key : peerId
    private HashMap<String, XPeerConnectionWrapper> peerConnectionMap;

    /**
     * One handler instance serves every wrapper; callbacks tell peers apart by the wrapper passed
     * in and its getTargetId().
     */
    private XPeerConectionEventHandler connectionEventHandler;

    /**
     * May stay null; every callback checks it before use.
     */
    private XWebRtcClientDelegate delegate;

    /**
     * EGL context shared by the video encoder and decoder factories; released last in
     * disconnect().
     */
    private EglBase rootEglBase;
    private PeerConnectionFactory peerConnectionFactory;
    private VideoTrack localVideoTrack;
    private AudioTrack localAudioTrack;
    private MediaStream localMedia;
    private VideoCapturer localVideoCapture;

    private AudioSource audioSource;
    private VideoSource videoSource;

    /**
     * These flags mirror the inverse of each local track's enabled state and are unboxed by
     * isAudioMute and isVideoMute.
     */
    private Boolean isVideoMute = false;
    private Boolean isAudioMute = false;
    private Boolean isEnded = false;

    //表示当前ID
    private String memberId;
    /**
     * Decides whether codec factories and a camera are created, whether video joins the local
     * stream, and how remote streams are handled.
     */
    private CallType callType;

    public XWebRtcClient(Activity context,String url,CallType callType,String token,String memberId)
    {
        this.context = context;
        this.memberId = memberId;
        this.callType = callType;
        this.peerConnectionMap = new HashMap<>();
        this.connectionEventHandler = new XPeerConectionEventHandler();

        // Media objects are built before the socket exists, so the factory and tracks are ready
        // before any signalling event can arrive after connect().
        this.init();

        //初始化信令服务器
        this.client = new XSignalSocketClient(URI.create(url), token,memberId);
        this.client.setWebSocketClientEventListener(new XSignalEventHandler());


    }

    private void init()
    {
        rootEglBase = EglBase.create();
        // The library must be initialized once before a factory can be built.
        PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions
                        .builder(this.context)
                        .setEnableVideoHwAcceleration(true)
                        .createInitializationOptions()
        );

        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        if(this.callType.equals(CallType.VIDEO)){
            // The two flags are the library's Intel VP8 encoder and H.264 high-profile switches.
            DefaultVideoEncoderFactory videoEncoderFactory = new DefaultVideoEncoderFactory(this.rootEglBase.getEglBaseContext()
                    ,true,true);
            DefaultVideoDecoderFactory videoDecoderFactory = new DefaultVideoDecoderFactory(this.rootEglBase.getEglBaseContext());
            peerConnectionFactory = PeerConnectionFactory.builder()
                    .setOptions(options)
                    .setVideoEncoderFactory(videoEncoderFactory)
                    .setVideoDecoderFactory(videoDecoderFactory)
                    .createPeerConnectionFactory();


            //创建camera
            VideoCapturer videoCapture = this.createCameraCapturer(new Camera1Enumerator(false));
            // With no usable camera the capturer is null, so videoSource stays null and no capture
            // is started below.
            this.localVideoCapture = videoCapture;
            if(videoCapture!=null)
                this.videoSource = peerConnectionFactory.createVideoSource(videoCapture);

            // Fixed track ids: "100" for video here, "101" for audio below.
            this.localVideoTrack = peerConnectionFactory.createVideoTrack("100",this.videoSource);
        }else
        {
            // Audio-only calls build the factory without video codec factories and never create a
            // camera or video track.
            peerConnectionFactory = PeerConnectionFactory.builder()
                    .setOptions(options)
                    .createPeerConnectionFactory();
        }

        //创建audio
        this.audioSource = peerConnectionFactory.createAudioSource(new MediaConstraints());
        this.localAudioTrack = peerConnectionFactory.createAudioTrack("101",this.audioSource);

        // Capture starts only after the source and track exist; 1024x720 at 30 fps is requested.
        if(localVideoCapture!=null)
            localVideoCapture.startCapture(1024,720,30);

    }

    /**
     * Opening the socket eventually leads to onConnected, which builds the local stream.
     */
    public void connect()
    {
        this.client.connect();
    }

    /**
     * Teardown order: stop the camera before disposing its source, release peer connections before
     * their tracks, dispose the factory after everything it made, and release EGL last. Any
     * exception stops the remaining steps and is only printed.
     */
    public void disconnect()
    {
        try {
            if(this.localVideoCapture!=null)
            {
                this.localVideoCapture.stopCapture();
                this.localVideoCapture.dispose();
                this.localVideoCapture = null;
            }

            if(this.videoSource!=null)
            {
                this.videoSource.dispose();
                this.videoSource = null;
            }

            // Each wrapper releases its own connection; the map entries themselves remain.
            for(String key: this.peerConnectionMap.keySet()){
                this.peerConnectionMap.get(key).releaseConnection();
            }

            if(this.localMedia!=null)
            {
                //MediaStream.dispose() also disposes the tracks it holds
                this.localMedia.dispose();
                this.localMedia = null;
                // Clearing the track fields keeps the next two blocks from disposing tracks the
                // stream already disposed.
                this.localVideoTrack = null;
                this.localAudioTrack = null;
            }

            // Reached only when no local stream was built, for example when disconnecting before
            // onConnected.
            if(this.localVideoTrack!=null)
            {
                this.localVideoTrack.dispose();
                this.localVideoTrack = null;
            }

            if(this.localAudioTrack!=null)
            {
                this.localAudioTrack.dispose();
                this.localAudioTrack = null;
            }

            if(this.audioSource!=null)
            {
                this.audioSource.dispose();
                this.audioSource = null;
            }

            if(client!=null)
            {
                client.setWebSocketClientEventListener(null);
                client.close();
                client = null;
            }

            if(this.peerConnectionFactory!=null)
            {
                this.peerConnectionFactory.dispose();
                this.peerConnectionFactory = null;
            }

            if(this.rootEglBase!=null)
            {
                this.rootEglBase.release();
                this.rootEglBase = null;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Makes two passes over the devices, front-facing first, then any other; e.g. for [back,
     * front] it returns the front capturer. Returns null when there are no devices or every
     * createCapturer call returns null.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                // No camera event handler is passed.
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Front facing camera not found, try something else
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    public void setDelegate(XWebRtcClientDelegate delegate) {
        this.delegate = delegate;
    }

    public EglBase getRootEglBase() {
        return rootEglBase;
    }

    public PeerConnectionFactory getPeerConnectionFactory() {
        return peerConnectionFactory;
    }

    public VideoTrack getLocalVideoTrack() {
        return localVideoTrack;
    }

    public AudioTrack getLocalAudioTrack() {
        return localAudioTrack;
    }

    public MediaStream getLocalMedia() {
        return localMedia;
    }

    public VideoCapturer getLocalVideoCapture() {
        return localVideoCapture;
    }

    /**
     * Only signals the end; local resources stay until disconnect() is called.
     */
    public void endCall()
    {
        //发送信令
        this.client.sendMessage("END",null);

    }

    public void setAudioMute(boolean audioMute) {
        this.isAudioMute = audioMute;
        // The track is enabled exactly when not muted.
        this.localAudioTrack.setEnabled(!audioMute);
    }

    public boolean isAudioMute() {
        return isAudioMute;
    }

    public void setVideoMute(boolean videoMute) {
        this.isVideoMute = videoMute;
        // localVideoTrack is created only for VIDEO calls, so this applies to video calls.
        this.localVideoTrack.setEnabled(!this.isVideoMute);
    }

    public boolean isVideoMute() {
        return isVideoMute;
    }

    /**
     * Creates a wrapper the first time a peer id is seen and reuses it afterwards. The wrapper
     * receives whatever localMedia holds at that moment, which is set in onConnected.
     */
    private XPeerConnectionWrapper getPeerConnection(String peerId)
    {
        XPeerConnectionWrapper peerConnection = null;
        if(!this.peerConnectionMap.containsKey(peerId)){
            peerConnection = new XPeerConnectionWrapper(this.callType,this.memberId,peerId,this.localMedia,this.peerConnectionFactory);
            peerConnection.setDelegate(this.connectionEventHandler);
            this.peerConnectionMap.put(peerId,peerConnection);
        }else{
            peerConnection = this.peerConnectionMap.get(peerId);
        }
        return peerConnection;
    }

    /**
     * Runs when another member joins; the resulting offer SDP comes back through onOfferSdp and is
     * sent as OFFER.
     */
    private void doOffer(String peerId)
    {
        XPeerConnectionWrapper peerConnection = this.getPeerConnection(peerId);
        peerConnection.createOffer();
    }

    /**
     * Applies the remote offer; the generated answer comes back through onAnswerSdp.
     */
    private void doAnswer(String peerId,String sdp)
    {
        XPeerConnectionWrapper peerConnection = this.getPeerConnection(peerId);
        peerConnection.createAnswer(sdp);
    }

    /**
     * Completes the caller side's exchange with the remote answer.
     */
    private void setAnswerSdp(String peerId,String sdp)
    {
        XPeerConnectionWrapper peerConnection = this.getPeerConnection(peerId);
        peerConnection.setAswnerSdp(sdp);
    }

    /**
     * A candidate for an unseen peer id also creates a wrapper through getPeerConnection.
     */
    private void addIceCandidate(String peerId,IceCandidate candidate)
    {
        XPeerConnectionWrapper peerConnection = this.getPeerConnection(peerId);
        peerConnection.addIceCandidate(candidate);
    }

    /**
     * The stream id joins the member id, "_media_" and the current millisecond time, e.g.
     * "42_media_123456". Audio is always added; only video calls add the video track and report
     * the local stream, with isLocal true and the member's own id.
     */
    private void loadLocalMedia()
    {
        //创建本地媒体流
        this.localMedia = peerConnectionFactory.createLocalMediaStream(this.memberId+"_media_"+String.valueOf(System.currentTimeMillis()));
        this.localMedia.addTrack(this.localAudioTrack);
        if(this.callType.equals(CallType.VIDEO)){
            this.localMedia.addTrack(this.localVideoTrack);

            if(this.delegate!=null) {
                this.delegate.onAddStream(true,this.memberId,this.localMedia);
            }
        }
    }

    public interface XWebRtcClientDelegate{
        //连接成功
        void onSignalServerConnected();
        //错误消息
        void onSignalServerError();
        //断开链接
        void onSignalServerDisconnect();
        //peer link success
        void onPeerConnected(String peerId);
        //peer error
        void onPeerError(String peerId,String errorMsg);
        //peer close
        void onPeerDisconnect(String peerId);
        //shutdown
        void onPeerEnded(String peerId);
        //add local or remote stream
        void onAddStream(boolean isLocal,String peerId,MediaStream mediaStream);
    }

    private final class XSignalEventHandler implements XSignalSocketClient.XWebSocketClientEvent
    {

        /**
         * Local media is built first so wrappers created by later offers or joins get the stream;
         * only then is the server told the client is connected.
         */
        @Override
        public void onConnected() {
            //初始化本地media
            loadLocalMedia();

            if(delegate!=null)
                delegate.onSignalServerConnected();

            //通知信令服务器已连接
            client.sendConnected();
        }

        @Override
        public void onDisConnected() {
            if(delegate!=null)
                delegate.onSignalServerDisconnect();
        }

        @Override
        public void onError() {
            if(delegate!=null)
                delegate.onSignalServerError();

        }

        @Override
        public void onMemberJoined(String memberId) {
            //当前有人加入，发起offer
            doOffer(memberId);
        }

        @Override
        public void onReceiveOffer(String memberId, HashMap<String, Object> data) {
            // The offer payload carries the SDP text under "sdp".
            doAnswer(memberId,data.get("sdp").toString());
        }

        @Override
        public void onReceiveAnswer(String memberId, HashMap<String, Object> data) {
            // The caller side reports the peer connected once the answer is applied; the answering
            // side reports it in onAnswerSdp.
            setAnswerSdp(memberId,data.get("sdp").toString());

            if(delegate!=null)
                delegate.onPeerConnected(memberId);
        }

        @Override
        public void onReceiveCandidate(String memberId, HashMap<String, Object> data) {
            if(data!=null)
            {
                // Expects the nested shape built in onAddIceCandidate: a "candidate" map holding
                // sdpMid, sdpMLineIndex and the candidate text.
                Map<String,Object> candidateMap = (Map<String,Object>)data.get("candidate");
                // sdpMLineIndex is parsed from its string form, so 0 and "0" both give 0.
                IceCandidate candidate = new IceCandidate(candidateMap.get("sdpMid").toString(),
                        Integer.valueOf(candidateMap.get("sdpMLineIndex").toString()),
                        candidateMap.get("candidate").toString());
                addIceCandidate(memberId,candidate);
            }
        }

        @Override
        public void onPeerClose(String memberId) {
            if(delegate!=null){
                // Only notifies the delegate; the peer's wrapper stays in the map.
                delegate.onPeerDisconnect(memberId);
            }
        }

        @Override
        public void onEnded(String memberId) {
            if(delegate!=null)
                delegate.onPeerEnded(memberId);
        }
    }

    private final class XPeerConectionEventHandler implements XPeerConnectionWrapper.XPeerConnectionWrapperDelegate
    {

        @Override
        public void onError(XPeerConnectionWrapper peer, String message) {
            if(delegate!=null)
                delegate.onPeerError(peer.getTargetId(),message);

        }

        @Override
        public void onAddStream(XPeerConnectionWrapper peer, MediaStream stream) {
            // Video calls hand the remote stream to the delegate with isLocal false for rendering.
            if(callType.equals(CallType.VIDEO)){
                if(delegate!=null)
                    delegate.onAddStream(false,peer.getTargetId(),stream);
            }else{
                //再音频情况下，只要打开音频就可以听到对方的声音了
                AudioTrack audioTrack = stream.audioTracks.get(0);
                audioTrack.setEnabled(true);
            }
        }

        @Override
        public void onAddIceCandidate(XPeerConnectionWrapper peer,final IceCandidate iceCandidate) {
            // Nested payload {"candidate": {candidate, sdpMid, sdpMLineIndex}} matches what
            // onReceiveCandidate reads.
            client.sendMessageWithTargetId("CANDIDATE", peer.getTargetId(), new HashMap<String, Object>(){{
                put("candidate",new HashMap<String, Object>(){{
                    put("candidate",iceCandidate.sdp);
                    put("sdpMid",iceCandidate.sdpMid);
                    put("sdpMLineIndex",iceCandidate.sdpMLineIndex);
                }});
            }});
        }

        @Override
        public void onOfferSdp(XPeerConnectionWrapper peer,final SessionDescription sessionDescription) {
            client.sendMessageWithTargetId("OFFER", peer.getTargetId(), new HashMap<String, Object>(){{
                // The remote side reads "sdp" from this payload in onReceiveOffer; "type" holds
                // the description type's canonical form.
                put("type",sessionDescription.type.canonicalForm());
                put("sdp",sessionDescription.description);
            }});
        }

        @Override
        public void onAnswerSdp(XPeerConnectionWrapper peer,final SessionDescription sessionDescription) {
            client.sendMessageWithTargetId("ANSWER", peer.getTargetId(), new HashMap<String, Object>(){{
                put("type",sessionDescription.type.canonicalForm());
                put("sdp",sessionDescription.description);
            }});

            // On the answering side the peer counts as connected once its answer is sent.
            if(delegate!=null)
                delegate.onPeerConnected(peer.getTargetId());

        }
    }
}
