/*
 * Wraps one blocking TCP socket to the chat server. connect opens it and reports onConnected, send
 * writes each payload as a length-prefixed frame, receive reads raw bytes, and disconnect closes
 * everything and reports onDisconnected. The listener must be set before connect, or the connect
 * event is missed.
 */
package com.landarel.comma.message.manager;

import android.util.Log;

import com.landarel.comma.message.util.ByteUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SocketContext {
    public interface ConnectStateListener {
        void onConnected();
        void onDisconnected();
        void onSendTimeout();
    }

    private Socket mSocket;
    private BufferedOutputStream mOutputStream;
    private BufferedInputStream mInputStream;

    private ConnectStateListener connectStateListener;

    public SocketContext() {
    }

    public boolean connect(String ip, int port) throws IllegalStateException {
        // A null or empty host, or port 0, is rejected before any network work.
        if (ip == null || ip.isEmpty() || port == 0) {
            throw new IllegalStateException();
        }

        try {
            mSocket = new Socket(ip, port);
            // TCP_NODELAY turns off Nagle batching so small frames go out at once, and keep-alive
            // lets the OS notice a dead peer on an idle link.
            mSocket.setTcpNoDelay(true);
            mSocket.setKeepAlive(true);

            mInputStream = new BufferedInputStream(mSocket.getInputStream());
            mOutputStream = new BufferedOutputStream(mSocket.getOutputStream());

            if (connectStateListener != null) { // 접속 성공
                connectStateListener.onConnected();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();

            // Any failure, including a refused connection, returns false without calling the
            // listener.
            return false;
        }
    }

    public void disconnect() {
        try {
            if (mInputStream != null)
                mInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mOutputStream != null)
                mOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mSocket != null) {
                mSocket.close();
                mSocket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 접속 해제
        if (connectStateListener != null) {
            connectStateListener.onDisconnected();
        }
    }

    public void sendTimeoutException() {
        if (connectStateListener != null) {
            connectStateListener.onSendTimeout();
        }
    }

    public boolean isConneted(){
        if(mSocket == null){
            return false;
        }else{
            // Socket.isConnected stays true after the peer closes, so this mainly tells whether
            // disconnect has run, since disconnect nulls mSocket.
            return mSocket.isConnected();
        }

    }


    public void send(byte[] data) {
        try {
            // Example: a 10-byte payload becomes a 14-byte frame, with 4 length bytes encoding 10
            // followed by the payload.
            ByteBuffer buf = ByteBuffer.allocate(data.length+4);

            // 4바이트 길이 헤더 + 본문
            buf.put(ByteUtil.intToByteArray(data.length));
            buf.put(data);

            mOutputStream.write(buf.array());
            mOutputStream.flush();

            ((Buffer) buf).clear();
        } catch (IOException e) {
            Log.e("@@@TAG","send Exception");
            disconnect();
        }
    }

    public void setConnectStateListener(ConnectStateListener l) {
        connectStateListener = l;
    }

    public int receive(byte[] buffer) throws IOException {
        // Returns the number of bytes read, or -1 at end of stream, without splitting frames, so
        // one call may hold part of a frame or several frames.
        return mInputStream.read(buffer);
    }
}
