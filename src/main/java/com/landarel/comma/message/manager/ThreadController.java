/*
 * Runs the live socket session for a single chat thread and keeps an in-memory message list in
 * step with local storage and the server. connect() opens a SocketContext on a background thread
 * and then starts two more threads: a receive loop and a send loop. The receive loop cuts the byte
 * stream into length-prefixed packets and dispatches each one by its first byte through
 * receiveHandlerMap. The send loop drains sendQueue. Outgoing frames are a type byte followed by
 * fixed ints and 4-byte length-prefixed strings, and incoming packets are parsed with the same
 * scheme. Received data goes through MessageThreadManager into storage before it reaches
 * messageModels and the listener callbacks, and HTTP APIs fill gaps in the history.
 */
package com.landarel.comma.message.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.NewThreadMessageApi;
import com.landarel.comma.message.api.ThreadMemberApi;
import com.landarel.comma.message.api.ThreadPrevMessageApi;
import com.landarel.comma.message.api.chat.TalkThreadInfoApi;
import com.landarel.comma.message.model.CallData;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.SessionData;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.message.model.ThreadMember;
import com.landarel.comma.message.model.ThreadWithChannel;
import com.landarel.comma.message.util.ByteUtil;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.NotyManager;
import com.landarel.comma.utils.Preferences;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreadController {

    /**
     * Session of the local user. Its xid, nick name and token make up the join frame, and its xid
     * is stamped on outgoing messages and used for the own read-seq update. setSessionData
     * replaces it, and updateSession resends the join frame with the new values.
     */
    private SessionData currentMember;
    /**
     * Holds at most 20 frames waiting for sendImpl. Producers use add(), which throws
     * IllegalStateException when the queue is full instead of blocking. The queue outlives
     * disconnect(), so frames queued while offline are sent by the next connection's send loop.
     */
    private BlockingQueue<byte[]> sendQueue;

    /**
     * Keyed by the packet type byte widened to int. It is filled once by registerHandler in the
     * constructor, before any connection exists, so no packet type can arrive before its handler
     * is registered.
     */
    private Map<Integer, Handler> receiveHandlerMap;
    /**
     * Maps xid to member, rebuilt wholesale by setThreadMemberData. The unread-count methods read
     * each member's readSeq from here, so a stale map gives stale counts until handleReadSeqPacket
     * refetches the members.
     */
    private HashMap<String, ThreadMember> memberMap;

    private DataChangeListener mDataChangeListener;
    private ThreadEventListner threadEventListener;
    private ThreadMoreEventListener threadMoreEventListener;
    private ThreadCallEventListener threadCallEventListener;
    /**
     * Consulted by messageModelToBytes only when a message body does not parse as a JMessage, so
     * it must be set before such a message is sent.
     */
    private MessageDecode messageDecode;
    private Context context;

    /**
     * A new instance is created by each connect() on its background thread and reset to null by
     * disconnect(). The receive loop checks it for null before every read.
     */
    private SocketContext socketContext;
    /**
     * Volatile because the connect, receive, send and ping threads all read it. It becomes true
     * after a successful socket connect and false in disconnect(), and each loop exits at its next
     * check once it is false.
     */
    private volatile boolean isRun;

    /**
     * Set only when the server sends a CONNECTED packet, not when the socket opens, and cleared in
     * onDisConnected. The ping thread sends only while it is true.
     */
    private volatile boolean isConnected = false;
    private ThreadWithChannel threadData;
    /**
     * Backing list for the chat UI. A CopyOnWriteArrayList lets the receive thread append while
     * the UI iterates, at the cost of copying the array on every add, addAll or clear.
     */
    private List<MessageData> messageModels;
    /**
     * Shared Jackson mapper that turns the outgoing message map into JSON bytes in
     * messageModelToBytes.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
    private Thread pingThread;
    private String mThreadKey;

    /**
     * Set by stop() and cleared by start(). start() reconnects only after a stop(), and while it
     * is set the receive loop does not report IOExceptions to the listener.
     */
    private boolean isPause = false;

    /**
     * True while a previous-messages HTTP request is in flight. It is checked and set on the UI
     * thread, which keeps loadPrevMessageList from issuing a second request for the same range.
     */
    private boolean mIsPrevDataLock = false;

    /**
     * Builds the controller without connecting; connect() must be called separately. The member
     * map and packet handlers are set up here, and the thread is saved under the session's xid.
     * threadData.getMembers() must not be null because the loop in setThreadMemberData iterates it
     * directly.
     */
    public ThreadController(Context context, SessionData session, ThreadWithChannel threadData) {
        this.threadData = threadData;
        this.context = context;
        this.isRun = false;
        this.receiveHandlerMap = new HashMap<>();
        this.messageModels = new CopyOnWriteArrayList<>();
        this.currentMember = session;
        this.sendQueue = new ArrayBlockingQueue<>(20);

        setThreadMemberData(threadData.getMembers());

        registerHandler();

        MessageThreadManager.getInstance().saveThread(context, currentMember.getXid(), threadData);
    }

    /**
     * Stores the data-change listener.
     */
    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        mDataChangeListener = dataChangeListener;
    }

    public void setCurrentThreadKey(String currentThreadKey) {
        mThreadKey = currentThreadKey;
    }

    public void setThreadCallEventListener(ThreadCallEventListener threadCallEventListener) {
        this.threadCallEventListener = threadCallEventListener;
    }

    public void setSessionData(SessionData sessionData) {
        this.currentMember = sessionData;
    }

    /**
     * Resends the join frame built from the current session, for example after setSessionData has
     * swapped the session on a live connection.
     */
    public void updateSession() {
        handleReadyPacket();
    }

    /**
     * Replaces the member map with a fresh HashMap filled from the list. If two members share an
     * xid, the later one in the list wins. A null list throws NullPointerException.
     */
    private void setThreadMemberData(List<ThreadMember> members) {
        if (memberMap != null) {
            memberMap.clear();
        }

        memberMap = new HashMap<>();

        for (ThreadMember member : members) {
            memberMap.put(member.getXid(), member);
        }
    }

    /**
     * Receives the whole packet with its type byte at index 0, which is why every parser below
     * starts reading its first length at offset 1.
     */
    public interface Handler {
        void handlerData(byte[] data);
    }

    /**
     * UI callbacks. Several are called straight from socket threads without switching to the main
     * thread, for example refreshChatList and onAppendMessage via addMessageModel on the receive
     * thread, and onConnectResult on the connect thread. Most call sites do not check for null, so
     * the listener must be set before connect().
     */
    public interface ThreadEventListner {
        void onAppendMessage(MessageData message);

        void onConnectResult(boolean isSuccess);

        void onConnected();

        void onDisconnected();

        void onErrorOccur(Exception e);

        void refreshChatList();

        void startToSpeaking(String speaker);

        void reserved(String speaker);

        void reservationCanceled(String speaker);

        void endOfSpeaking();

        void showMoreButton(boolean isShow);

        void setScrollLastposition(int lastPosition);
    }

    public void setThreadEventListener(ThreadEventListner eventListener) {
        this.threadEventListener = eventListener;
    }

    /**
     * onPreviusMessage receives the newly prepended batch first and then the whole list, which
     * already contains that batch at its front.
     */
    public interface ThreadMoreEventListener {
        void onPreviusMessage(List<MessageData> message, List<MessageData> allMessage);

        void onNextMessage(List<MessageData> message);
    }

    public interface ThreadCallEventListener {
        void onCallEvent(CallData callData);
    }

    public void setThreadMoreEventListener(ThreadMoreEventListener eventListener) {
        this.threadMoreEventListener = eventListener;
    }

    public interface DataChangeListener {
        /**
         * Declares the callback that receives a data type code, the message list and the received
         * message.
         */
        void onDataChange(int dataType, List<MessageData> messageList, MessageData receivedMessage);
    }

    public void setMessageDecode(MessageDecode messageDecode) {
        this.messageDecode = messageDecode;
    }

    /**
     * Reloads the list from local storage for the given seq. The list is cleared only when storage
     * returns at least one message, so a null or empty result leaves the current contents in
     * place.
     */
    public void refreshMessageModels(Context context, int seq) {
        MessageThreadManager messageThreadManager = MessageThreadManager.getInstance();
        List<MessageData> messages = messageThreadManager.getLocalMessages(context, threadData.getThreadKey(), seq);

        if (messages != null) {
            if (!messages.isEmpty()) {
                messageModels.clear();
                addMessageModels(messages);
            }
        }
    }

    /**
     * Reloads with Integer.MAX_VALUE as the seq argument, the same value every full reload in this
     * class passes to getLocalMessages.
     */
    public void reLoadMessageList(Context context) {
        refreshMessageModels(context, Integer.MAX_VALUE);
    }

    /**
     * Appends without clearing, so callers either clear first (updateDeleteYn) or call it only
     * while the list is empty (handleSeqPacket), to avoid duplicates.
     */
    public void loadMessageModels(Context context, int seq) {
        MessageThreadManager messageThreadManager = MessageThreadManager.getInstance();
        List<MessageData> messages = messageThreadManager.getLocalMessages(context, threadData.getThreadKey(), seq);
        if (messages != null) {
            if (!messages.isEmpty()) {
                addMessageModels(messages);
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1.
     */
    public MessageData getMessageModel(int position) {
        return messageModels.get(position);
    }

    /**
     * Returns the live list rather than a copy, so later appends and clears are visible through
     * the returned reference.
     */
    public List<MessageData> getMessages() {
        return messageModels;
    }

    /**
     * Appends at the end and fires refreshChatList and then onAppendMessage. The thread event
     * listener must be non-null.
     */
    private void addMessageModel(MessageData data) {
        messageModels.add(data);

        threadEventListener.refreshChatList();
        threadEventListener.onAppendMessage(data);
    }

    private void addMessageModels(List<MessageData> dataList) {
        messageModels.addAll(dataList);
        threadEventListener.refreshChatList();
    }


    /**
     * Prepends the batch in its given order and refreshes the chat list.
     */
    public void addMessageModelsFirst(List<MessageData> dataList) {
        messageModels.addAll(0, dataList);
        threadEventListener.refreshChatList();
    }

    /**
     * Prepends like addMessageModelsFirst but reports through the more-listener instead of
     * refreshChatList. If no more-listener is set, the list still grows silently.
     */
    public void addMessageModelsFirstPrev(List<MessageData> dataList) {
        messageModels.addAll(0, dataList);
        if (threadMoreEventListener != null) {
            threadMoreEventListener.onPreviusMessage(dataList, messageModels);
        }
    }

    public int getMessageModelsCount() {
        return messageModels.size();
    }

    /**
     * All socket work happens off the caller's thread because SocketContext.connect is called
     * there. Each call creates a new SocketContext and, on success, new receive and send threads.
     * onConnectResult(true) only means the socket opened; the session counts as connected once the
     * server's CONNECTED packet runs onConnected().
     */
    public void connect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                socketContext = new SocketContext();
                socketContext.setConnectStateListener(new SocketContext.ConnectStateListener() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onDisconnected() {
                        // A dropped socket goes through the same disconnect() path as a manual
                        // stop, so the flags are reset, the ping is stopped and the listener is
                        // told.
                        disconnect();
                    }

                    @Override
                    public void onSendTimeout() {

                    }
                });

                // The channel address comes from the thread data supplied at construction.
                boolean isSuccess = socketContext.connect(threadData.getChannelData().getIp(), threadData.getChannelData().getPort());

                if (isSuccess) {
                    // isRun has to be true before the loops start, because receiveImpl and
                    // sendImpl both exit at once while it is false.
                    isRun = true;

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            receiveImpl();
                        }
                    }).start();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sendImpl();
                        }
                    }).start();


                    if (threadEventListener != null) {
                        threadEventListener.onConnectResult(true);
                    }

                } else {
                    if (threadEventListener != null) {
                        threadEventListener.onConnectResult(false);
                    }

                }
            }
        }).start();
    }

    /**
     * Needs socketContext to be set; after it runs the field is null until the next connect()
     * creates a new one. Because connect() assigns the field on its own background thread, calling
     * this before that thread has run finds no context.
     */
    public void disconnect() {
        if (socketContext.isConneted()) {
            socketContext.disconnect();
        }
        socketContext = null;
        // Clearing isRun ends the receive and ping loops at their next check. The send loop
        // notices only after its current take() returns.
        isRun = false;

        onDisConnected();
    }

    /**
     * Runs on the receive thread when a CONNECTED packet arrives. The flag is set first so the
     * ping thread started next actually sends. Then the server is asked for the thread's latest
     * seq, whose THREAD_SEQ reply is handled by handleSeqPacket, and the stored last seq is
     * reported as read before the local list is reloaded.
     */
    private void onConnected() {
        isConnected = true;

        startPing();

        threadEventListener.onConnected();

        try {
            sendReqThreadSeq(threadData.getThreadKey());
            sendReadSeq(threadData.getThreadKey(), threadData.getLastSeq());
        } catch (IOException e) {
            e.printStackTrace();
        }

        refreshMessageModels(context, Integer.MAX_VALUE);
    }

    /**
     * Clears the connected flag, stops the ping thread and tells the listener, in that order.
     */
    private void onDisConnected() {
        isConnected = false;

        stopPing();
        threadEventListener.onDisconnected();
    }

    /**
     * Reconnects only after stop() has set isPause. The first connection must be opened with
     * connect().
     */
    public void start() {
        if (isPause) {
            isPause = false;
            connect();
        }
    }

    /**
     * isPause is set before disconnecting, so the receive loop does not report any IOException it
     * hits afterwards to the listener.
     */
    public void stop() {
        isPause = true;
        disconnect();
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * A new ping thread is created for each connection. It sleeps 3 seconds, then sends a ping if
     * the session is connected, and repeats until isRun is false or an interrupt arrives during
     * the sleep.
     */
    private void startPing() {
        pingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(3 * 1000);
                    } catch (InterruptedException e) {
                        break;
                    }
                    if (isConnected) {
                        sendPing();
                    }
                }
            }
        });

        pingThread.start();
    }

    /**
     * Interrupting wakes the ping thread's sleep, which breaks its loop. If no ping thread was
     * ever started, the NullPointerException from interrupt() is caught and ignored.
     */
    private void stopPing() {
        try {
            pingThread.interrupt();
        } catch (Exception e) {
        }

    }


    /**
     * Saves the message locally first to get its database index. The index must be set on the
     * message before messageModelToBytes runs, because the frame carries it as a temporary id. The
     * server later echoes that id with the real seq in a SEND_CALLBACK packet. Example: index 42
     * goes out in bytes 1 to 4 of the frame and returns as tempSeq 42 in handleSendCallbackPacket.
     * The long index is narrowed to int.
     */
    public long sendMessage(MessageData message) {
        final long dbIndex = MessageThreadManager.getInstance().addSendMessage(context, threadData.getThreadKey(), message);

        message.setDbIndex((int) dbIndex);

        addMessageModel(message);
        byte[] data = messageModelToBytes(threadData.getThreadKey(), message);
        sendMessage(data);

        CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("@@@KYD8022", "--- SEND MSG DBINDEX : " + dbIndex);
            }
        });

        return dbIndex;
    }

    /**
     * Sends to another thread key over this controller's socket. It stores the message under that
     * key but does not add it to messageModels, because that list belongs to this controller's
     * thread.
     */
    public long sendMessage(MessageData message, String threadKey) {
        final long dbIndex = MessageThreadManager.getInstance().addSendMessage(context, threadKey, message);

        message.setDbIndex((int) dbIndex);

        byte[] data = messageModelToBytes(threadKey, message);
        sendMessage(data);

        return dbIndex;
    }


    /**
     * Queues a raw frame for the send loop. With 20 frames already waiting, add() throws
     * IllegalStateException rather than waiting.
     */
    public void sendMessage(byte[] data) {
        sendQueue.add(data);
    }


    /**
     * Pages older history in front of the list. firstSeq is the seq of the first message in
     * memory, or 0 when the list is empty. Stored messages for that seq are prepended if there are
     * any; otherwise the server is asked. Example: the first message has seq 51 and nothing older
     * is stored, so a request is made with seq 50.
     */
    public void loadPrevMessageList() {
        int firstSeq = 0;
        if (messageModels != null) {
            if (!messageModels.isEmpty()) {
                firstSeq = messageModels.get(0).getSeq();
            }
        }

        MessageThreadManager messageThreadManager = MessageThreadManager.getInstance();
        List<MessageData> messages = messageThreadManager.getLocalMessages(context, threadData.getThreadKey(), firstSeq);
        if (messages != null) {
            // A single result whose seq equals firstSeq is just the boundary message already
            // shown, so it is dropped and the lookup counts as empty.
            if (messages.size() == 1) {
                if (messages.get(0).getSeq() == firstSeq) {
                    messages.clear();
                }
            }
        }

        if (messages != null && !messages.isEmpty()) {

            // When the oldest returned message has seq 1 or lower, the more button is hidden;
            // otherwise it stays visible for another page.
            if (1 >= messages.get(0).getSeq()) {
                threadEventListener.showMoreButton(false);

            } else {
                threadEventListener.showMoreButton(true);

            }

            addMessageModelsFirstPrev(messages);

            // Scrolling to the batch size keeps the item that was first before the prepend in
            // view.
            threadEventListener.setScrollLastposition(messages.size());

        } else {
            // With an empty list, paging starts just below the thread's last seq from the thread
            // data. Example: lastSeq 120 gives a request with seq 119.
            if (firstSeq == 0) {
                firstSeq = threadData.getLastSeq();
            }

            final int seq = firstSeq - 1;

            // The request is posted to the UI thread only when the context is an Activity; any
            // other context issues no request. The lock is checked on the UI thread, where
            // requestPrevMessageApi sets it.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(() -> {
                    if (!mIsPrevDataLock) {
                        requestPrevMessageApi(threadData.getThreadKey(), seq);
                    }
                });
            }
        }
    }

    /**
     * Frame layout: speaker type byte, then xid, nick name and the string "SPEAKING", each as a
     * 4-byte length followed by UTF-8 bytes. Example: xid "ab" and nick "c" give 1+4+2+4+1+4+8 =
     * 24 bytes. Encoding or queueing errors are printed and the frame is dropped.
     */
    public void sendSpeaker(String xid, String nickName) {
        try {
            byte[] xidBytes = xid.getBytes("UTF-8");
            byte[] nickNameBytes = nickName.getBytes("UTF-8");
            String type = "SPEAKING";
            byte[] typeBytes = type.getBytes("UTF-8");

            ByteBuffer buffer = ByteBuffer.allocate(1 + 4 + xidBytes.length + 4 + nickNameBytes.length + 4 + typeBytes.length);

            buffer.put(SendDataType.SEND_TYPE_SPEAKER.getValue());

            buffer.put(ByteUtil.intToByteArray(xidBytes.length));
            buffer.put(xidBytes);

            buffer.put(ByteUtil.intToByteArray(nickNameBytes.length));
            buffer.put(nickNameBytes);

            buffer.put(ByteUtil.intToByteArray(typeBytes.length));
            buffer.put(typeBytes);

            // flip() does not change what array() returns. array() gives the whole backing array,
            // which is exactly full here because the allocation equals the sum of the parts.
            buffer.flip();


            sendMessage(buffer.array());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same leading type byte and layout as sendSpeaker; only the trailing string differs,
     * "END_OF_SPEAKING" at 15 bytes. Any exception is swallowed without logging.
     */
    public void sendEndOfSpeaker(String xid, String nickName) {
        try {
            byte[] xidBytes = xid.getBytes("UTF-8");
            byte[] nickNameBytes = nickName.getBytes("UTF-8");
            String type = "END_OF_SPEAKING";
            byte[] typeBytes = type.getBytes("UTF-8");

            ByteBuffer buffer = ByteBuffer.allocate(1 + 4 + xidBytes.length + 4 + nickNameBytes.length + 4 + typeBytes.length);

            buffer.put(SendDataType.SEND_TYPE_SPEAKER.getValue());

            buffer.put(ByteUtil.intToByteArray(xidBytes.length));
            buffer.put(xidBytes);

            buffer.put(ByteUtil.intToByteArray(nickNameBytes.length));
            buffer.put(nickNameBytes);

            buffer.put(ByteUtil.intToByteArray(typeBytes.length));
            buffer.put(typeBytes);

            buffer.flip();


            sendMessage(buffer.array());
        } catch (Exception e) {

        }
    }

    /**
     * Each handler receives the full packet. IOExceptions from the message and system parsers are
     * swallowed here, and other runtime exceptions are caught one level up in handleReceiveData,
     * so a bad packet never stops the receive loop.
     */
    private void registerHandler() {

        receiveHandlerMap.put(ReceiveDataType.RECEIVE_TYPE_READY.getValue(), new Handler() {
            @Override
            public void handlerData(byte[] data) {
                handleReadyPacket();
            }
        });

        receiveHandlerMap.put(ReceiveDataType.RECEIVE_TYPE_MESSAGE.getValue(), new Handler() {
            @Override
            public void handlerData(byte[] data) {
                try {
                    handleMessagePacket(data);
                } catch (IOException e) {
                }
            }
        });

        receiveHandlerMap.put(ReceiveDataType.RECEIVE_TYPE_SYSTEN.getValue(), new Handler() {
            @Override
            public void handlerData(byte[] data) {
                try {
                    handleSystemPacket(data);
                } catch (IOException e) {
                }
            }
        });

        receiveHandlerMap.put(ReceiveDataType.RECEIVE_TYPE_SEND_CALLBACK.getValue(), new Handler() {
            @Override
            public void handlerData(byte[] data) {
                handleSendCallbackPacket(data);
            }
        });

        receiveHandlerMap.put(ReceiveDataType.RECEIVE_TYPE_THREAD_SEQ.getValue(), new Handler() {
            @Override
            public void handlerData(byte[] data) {
                handleSeqPacket(data);
            }
        });

        receiveHandlerMap.put(ReceiveDataType.RECEIVE_TYPE_READ_SEQ.getValue(), new Handler() {
            @Override
            public void handlerData(byte[] data) {
                handleReadSeqPacket(data);
            }
        });

        receiveHandlerMap.put(ReceiveDataType.RECEIVE_TYPE_CONNECTED.getValue(), new Handler() {
            @Override
            public void handlerData(byte[] data) {
                onConnected();
            }
        });

        receiveHandlerMap.put(ReceiveDataType.RECEIVE_TYPE_NOTIFY.getValue(), new Handler() {
            @Override
            public void handlerData(byte[] data) {
                handleNotifyCallbackPacket(data);
            }
        });

        receiveHandlerMap.put(ReceiveDataType.RECEIVE_TYPE_SPEAKING.getValue(), new Handler() {
            @Override
            public void handlerData(byte[] data) {
                handleSpeakingData(data, true);
            }
        });

        receiveHandlerMap.put(ReceiveDataType.RECEIVE_TYPE_END_OF_SPEAKING.getValue(), new Handler() {
            @Override
            public void handlerData(byte[] data) {
                handleSpeakingData(data, false);
            }
        });

        receiveHandlerMap.put(ReceiveDataType.RECEIVE_TYPE_RESERVED.getValue(), new Handler() {
            @Override
            public void handlerData(byte[] data) {
                handleReservationData(data, true);
            }
        });

        receiveHandlerMap.put(ReceiveDataType.RECEIVE_TYPE_RESERVATION_CANCELED.getValue(), new Handler() {
            @Override
            public void handlerData(byte[] data) {
                handleReservationData(data, false);
            }
        });
    }

    /**
     * Layout: type byte, a 4-byte length at offset 1, the first string from offset 5, then another
     * 4-byte length and the second string. Example: a first length of 3 puts the string at bytes 5
     * to 7, the next length at 8 and the second string from 12. The first string is compared with
     * this controller's thread key, and the second is passed to startToSpeaking.
     */
    private void handleSpeakingData(byte[] data, boolean isSpeaking) {
        int xidSize = ByteUtil.byteToInt(data, 1);
        int xidStartIndex = 5;
        int xidEndIndex = xidStartIndex + xidSize;
        byte[] xidBytes = Arrays.copyOfRange(data, xidStartIndex, xidEndIndex);

        int typeSize = ByteUtil.byteToInt(data, xidEndIndex);
        int typeStartIndex = xidEndIndex + 4;
        int typeEndIndex = typeStartIndex + typeSize;
        byte[] typeBytes = Arrays.copyOfRange(data, typeStartIndex, typeEndIndex);


        // Starting from "" rather than null keeps isCurrentThread from throwing when decoding
        // fails.
        String speakerFrom = "";
        String speakerType = null;

        try {
            speakerFrom = new String(xidBytes, "UTF-8");

            speakerType = new String(typeBytes, "UTF-8");

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }

        if (isCurrentThread(speakerFrom)) {
            if (isSpeaking) {
                threadEventListener.startToSpeaking(speakerType);
            } else {
                threadEventListener.endOfSpeaking();
            }
        }
    }

    /**
     * Parses the same two-string layout as handleSpeakingData. Both the reserved and the canceled
     * callbacks receive the second string, and only when the first string matches this thread's
     * key.
     */
    private void handleReservationData(byte[] data, boolean isReservation) {
        int xidSize = ByteUtil.byteToInt(data, 1);
        int xidStartIndex = 5;
        int xidEndIndex = xidStartIndex + xidSize;
        byte[] xidBytes = Arrays.copyOfRange(data, xidStartIndex, xidEndIndex);

        int typeSize = ByteUtil.byteToInt(data, xidEndIndex);
        int typeStartIndex = xidEndIndex + 4;
        int typeEndIndex = typeStartIndex + typeSize;
        byte[] typeBytes = Arrays.copyOfRange(data, typeStartIndex, typeEndIndex);


        String speakerFrom = "";
        String speakerType = null;

        try {
            speakerFrom = new String(xidBytes, "UTF-8");

            speakerType = new String(typeBytes, "UTF-8");

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }

        if (isCurrentThread(speakerFrom)) {
            if (isReservation) {
                threadEventListener.reserved(speakerType);
            } else {
                threadEventListener.reservationCanceled(speakerType);
            }
        }
    }

    /**
     * Reads up to 8 KB at a time and splits the bytes into packets, each a 4-byte length read by
     * ByteUtil.byteToInt followed by that many payload bytes. Incomplete trailing bytes are kept
     * in extraBytes and prepended to the next read. Example: a read of [len=3][a b c][2 bytes]
     * hands "abc" to handleReceiveData and carries the 2 bytes over.
     */
    private void receiveImpl() {
        try {
            byte[] buffer = new byte[8 * 1024];   // Packet
            int read;
            byte[] extraBytes = null;
            while (isRun && socketContext != null && socketContext.isConneted()) {

                read = socketContext.receive(buffer);   // socket receive

                // End of stream makes the loop return without notifying any listener.
                if (-1 == read) {
                    return;
                }

                int readIndex = 0;
                byte[] byteData;

                // Any leftover from the previous read goes first, so a packet split across reads
                // is rebuilt in order before the new bytes are appended after it.
                if (extraBytes == null) {
                    byteData = new byte[read];
                } else {

                    byteData = new byte[extraBytes.length + read];
                    System.arraycopy(extraBytes, 0, byteData, 0, extraBytes.length);

                    readIndex = extraBytes.length;
                    extraBytes = null;
                }

                System.arraycopy(buffer, 0, byteData, readIndex, read);

                // Each packet is a 4-byte length followed by its payload; an incomplete tail is kept for the next read
                int packetIndex = 0;
                while (true) {
                    // With fewer than 4 bytes left the length cannot be read yet, so they wait for
                    // the next read. On an exact end of buffer this keeps an empty leftover array.
                    if (byteData.length - packetIndex < 4) {
                        extraBytes = Arrays.copyOfRange(byteData, packetIndex, byteData.length);
                        break;
                    }
                    int dataSize = ByteUtil.byteToInt(byteData, packetIndex);

                    int dataIndex = packetIndex + 4;   // int

                    // The whole payload is present, so it is copied out and dispatched before the
                    // index moves on.
                    if (dataSize <= (byteData.length - dataIndex)) {
                        byte[] messageBytes = new byte[dataSize];
                        System.arraycopy(byteData, dataIndex, messageBytes, 0, dataSize);

                        handleReceiveData(messageBytes);

                        // When remain is 0 the buffer ended exactly on a packet boundary and no
                        // leftover is kept.
                        int remain = byteData.length - (dataIndex + dataSize);

                        if (remain > 0) {

                            packetIndex = dataIndex + dataSize;
                        } else {
                            break;
                        }

                    } else {
                        // The payload is incomplete, so the bytes are kept from the length prefix
                        // onward and the length is parsed again once more data arrives.
                        int dataRemain = byteData.length - packetIndex;
                        extraBytes = new byte[dataRemain];

                        System.arraycopy(byteData, packetIndex, extraBytes, 0, dataRemain);
                        break;
                    }
                }
            }

        } catch (IOException e) {
            if (!isPause) {
                threadEventListener.onErrorOccur(e);
            }
        }
    }

    /**
     * Blocks in take() until a frame is queued. A failed send is logged and the loop continues
     * with the next frame, so one bad frame does not end sending. An interrupt while waiting ends
     * the loop.
     */
    private void sendImpl() {
        while (isRun) {
            byte[] sendData;
            try {
                sendData = sendQueue.take();
                socketContext.send(sendData);
            } catch (InterruptedException e) {
                Log.d("Gime", "interrupted : " + e.getMessage());
                break;
            } catch (Exception e) {
                Log.d("Gime", "error : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * A ping is a single type byte with no payload. Errors are ignored, so a full queue just skips
     * one ping.
     */
    private void sendPing() {
        try {
            ByteBuffer byteBuffer = ByteBuffer.allocate(1);

            byteBuffer.put(SendDataType.SEND_TYPE_PING.getValue());

            byteBuffer.flip();

            sendMessage(byteBuffer.array());
        } catch (Exception e) {
        }
    }

    /**
     * Sent in reply to the server's READY packet and from updateSession. The frame is the connect
     * type byte followed by xid, nick name and token, each as a 4-byte length and UTF-8 bytes.
     */
    private void sendJoinData() throws IOException {

        byte[] xidBytes = currentMember.getXid().getBytes("UTF-8");
        byte[] nickNameBytes = currentMember.getNickName().getBytes("UTF-8");
        byte[] tokenBytes = currentMember.getToken().getBytes("UTF-8");
        byte[] profileImageBytes = currentMember.getProfileImage().getBytes("UTF-8");

        ByteBuffer byteBuffer = ByteBuffer.allocate(1 + 4 + xidBytes.length + 4 + nickNameBytes.length + 4 + tokenBytes.length + 4 + profileImageBytes.length);

        byteBuffer.put(SendDataType.SEND_TYPE_CONNECT.getValue());

        byteBuffer.put(ByteUtil.intToByteArray(xidBytes.length));
        byteBuffer.put(xidBytes);

        byteBuffer.put(ByteUtil.intToByteArray(nickNameBytes.length));
        byteBuffer.put(nickNameBytes);

        byteBuffer.put(ByteUtil.intToByteArray(tokenBytes.length));
        byteBuffer.put(tokenBytes);

        byteBuffer.flip();


        sendMessage(byteBuffer.array());
    }

    /**
     * Frame: type byte, key length, key bytes. The server answers with a THREAD_SEQ packet.
     */
    private void sendReqThreadSeq(String threadKey) throws IOException {
        byte[] threadKeyBytes = threadKey.getBytes("UTF-8");

        ByteBuffer byteBuffer = ByteBuffer.allocate(1 + 4 + threadKeyBytes.length);

        byteBuffer.put(SendDataType.SEND_TYPE_REQUEST_THREAD_SEQ.getValue());

        byteBuffer.put(ByteUtil.intToByteArray(threadKeyBytes.length));
        byteBuffer.put(threadKeyBytes);
        byteBuffer.flip();

        sendMessage(byteBuffer.array());
    }

    /**
     * Frame: type byte, 4-byte seq, then key length and key, so the seq comes before the key.
     * Example: key "t1" and seq 7 give 1+4+4+2 = 11 bytes.
     */
    private void sendReadSeq(String threadKey, int seq) throws IOException {
        byte[] threadKeyBytes = threadKey.getBytes("UTF-8");

        ByteBuffer byteBuffer = ByteBuffer.allocate(1 + 4 + 4 + threadKeyBytes.length);

        byteBuffer.put(SendDataType.SEND_TYPE_READ_SEQ.getValue());
        byteBuffer.put(ByteUtil.intToByteArray(seq));
        byteBuffer.put(ByteUtil.intToByteArray(threadKeyBytes.length));
        byteBuffer.put(threadKeyBytes);
        byteBuffer.flip();

        sendMessage(byteBuffer.array());
    }

    /**
     * Wraps the message in a JSON map of threadKey, previewText, category and message, then frames
     * it as type byte, 4-byte database index, 4-byte JSON length and the JSON. Any exception
     * prints the trace and returns null.
     */
    private byte[] messageModelToBytes(String threadKey, MessageData messageModel) {
        byte[] bytes = null;
        try {

            String message = messageModel.getMessage();

            final JMessage jMessage = MessageBodyController.parseStringMessage(message);

            // An anonymous HashMap subclass filled in its initializer. It captures threadKey and
            // jMessage, which are effectively final, and Jackson serializes it as an ordinary map.
            HashMap<String, Object> messageMap = new HashMap<String, Object>() {{
                put("threadKey", threadKey);
                if (jMessage != null) {
                    // The preview is the JMessage text. When the text is empty and extra is set,
                    // the emoticon label is used. When it is still empty and both contact fields
                    // are set, the contact label is used. Otherwise the empty or null text is
                    // kept.
                    String previewText = jMessage.getText();
                    if (TextUtils.isEmpty(previewText)) {
                        if (!TextUtils.isEmpty(jMessage.getExtra())) {
                            previewText = CommaApplication.getAppContext().getString(R.string.chat_emoticon_text);
                        }
                        if (TextUtils.isEmpty(previewText)) {
                            if (TextUtils.isEmpty(jMessage.getContactHp())
                                    || TextUtils.isEmpty(jMessage.getContactName())) {

                            } else {
                                previewText = CommaApplication.getAppContext().getString(R.string.chat_contact_text);
                            }
                        }
                    }
                    put("previewText", previewText);
                } else {
                    // Bodies that do not parse as a JMessage get their preview from messageDecode,
                    // which must be non-null at this point.
                    put("previewText", messageDecode.getPreviewText(messageModel.getMessage(), messageModel.getCategory()));
                }
                put("category", messageModel.getCategory());
                put("message", messageModel.getMessage());
            }};

            bytes = OBJECT_MAPPER.writeValueAsBytes(messageMap);

            ByteBuffer byteBuffer = ByteBuffer.allocate(1 + 4 + 4 + bytes.length);

            byteBuffer.put(SendDataType.SEND_TYPE_MESSAGE.getValue());
            // The narrowed database index is the temporary id the server returns in its send
            // callback.
            byteBuffer.put(ByteUtil.intToByteArray((int) messageModel.getDbIndex()));
            byteBuffer.put(ByteUtil.intToByteArray(bytes.length));


            byteBuffer.put(bytes);

            byteBuffer.flip();

            bytes = byteBuffer.array();

        } catch (Exception e) {
            e.printStackTrace();
            bytes = null;
        }

        return bytes;
    }

    /**
     * Empty packets and unregistered type bytes are ignored. The byte is widened with sign
     * extension, but all registered keys lie between 0x01 and 0x0d, so none of them are affected.
     * Exceptions from a handler are printed here so the receive loop keeps going.
     */
    private void handleReceiveData(byte[] data) {
        if (data.length == 0) {
            return;
        }

        try {
            byte receiveType = data[0];
            Handler handler = receiveHandlerMap.get((int) receiveType);

            if (handler != null) {
                handler.handlerData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers the server's READY packet by sending the join frame. IOExceptions are only printed.
     */
    private void handleReadyPacket() {
        try {
            sendJoinData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Layout: type byte, a 4-byte notify type at bytes 1 to 4, then preview and content, each as a
     * 4-byte length and UTF-8 bytes. Types 21, 23 and 24 carry JSON with seq and threadKey and set
     * that stored message's status to -1, -2 and 1 respectively. Any other type is parsed into
     * CallData and handed to the call listener. Example: type 23 with seq 9 stores status -2 for
     * message 9.
     */
    private void handleNotifyCallbackPacket(byte[] data) {

        int type = ByteUtil.byte2Int(Arrays.copyOfRange(data, 1, 5));

        int previewIndex = 5;
        int previewSize = ByteUtil.byteToInt(data, previewIndex);
        int previewStart = previewIndex + 4;
        int previewEnd = previewStart + previewSize;

        byte[] previewTextBytes = Arrays.copyOfRange(data, previewStart, previewEnd);

        int contentIndex = previewEnd;
        int contentSize = ByteUtil.byteToInt(data, contentIndex);
        int contentStart = contentIndex + 4;
        int contentEnd = contentStart + contentSize;

        byte[] contentBytes = Arrays.copyOfRange(data, contentStart, contentEnd);

        try {
            String previewText = new String(previewTextBytes, "UTF-8");
            String content = new String(contentBytes, "UTF-8");

            switch (type) {
                case 21:
                case 23:
                case 24: {
                    // The status update runs on the UI thread of the current Activity. The list is
                    // reloaded whenever a thread listener is set, even if the seq or key was
                    // missing and no update happened.
                    CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(content);
                                int seq = -1;
                                String threadKey = "";

                                if (!jsonObject.isNull("seq")) {
                                    seq = jsonObject.getInt("seq");
                                }

                                if (!jsonObject.isNull("threadKey")) {
                                    threadKey = jsonObject.getString("threadKey");
                                }

                                if (seq != -1 && !TextUtils.isEmpty(threadKey)) {
                                    if (type == 21) {
                                        MessageThreadManager.getInstance().updateMessageStatus(context, threadKey, seq, -1);
                                    } else if (type == 23) {
                                        MessageThreadManager.getInstance().updateMessageStatus(context, threadKey, seq, -2);
                                    } else if (type == 24) {
                                        MessageThreadManager.getInstance().updateMessageStatus(context, threadKey, seq, 1);
                                    }
                                }

                                if (threadEventListener != null) {
                                    reLoadMessageList(context);
                                    threadEventListener.refreshChatList();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                break;

                default: {
                    JSONObject jsonObject = new JSONObject(content);
                    CallData callData = CallData.parse(jsonObject);
                    callData.setPreviewText(previewText);
                    callData.setType(type);

                    if (threadCallEventListener != null) {
                        threadCallEventListener.onCallEvent(callData);
                    }
                }
            }

        } catch (Exception e) {
            // Parse failures, including invalid JSON on the call path, are printed on the UI
            // thread and the packet is dropped.
            CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Layout: type byte, key length and key, xid length and xid, then the 4-byte read seq. The
     * member's read seq is stored for any thread. For this controller's thread, the thread info is
     * refetched over HTTP and the member map rebuilt, because the unread counts read readSeq from
     * that map. Errors are swallowed.
     */
    private void handleReadSeqPacket(byte[] data) {
        int threadKeyIndex = 5;
        int threadKeySize = ByteUtil.byteToInt(data, 1);
        int xidSizeIndex = threadKeyIndex + threadKeySize;

        byte[] threadKeyBytes = Arrays.copyOfRange(data, threadKeyIndex, xidSizeIndex);

        int xidSize = ByteUtil.byteToInt(data, xidSizeIndex);
        int xidIndex = xidSizeIndex + 4;
        int readSeqIndex = xidIndex + xidSize;

        byte[] xidBytes = Arrays.copyOfRange(data, xidIndex, readSeqIndex);

        int readSeq = ByteUtil.byteToInt(data, readSeqIndex);

        try {
            String threadKey = new String(threadKeyBytes, "UTF-8");
            String xid = new String(xidBytes, "UTF-8");

            MessageThreadManager.getInstance().updateThreadMemberReadSeq(context, threadKey, xid, readSeq);

            if (isCurrentThread(threadKey)) {

                CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new TalkThreadInfoApi(context, threadKey).request(new BaseHttpRequest.APICallbackListener<ThreadData>() {
                            @Override
                            public void onSuccess(ThreadData res) {
                                if (res != null) {
                                    setThreadMemberData(res.getMembers());
                                    threadEventListener.refreshChatList();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {

                            }
                        });
                    }
                });

            }
        } catch (Exception e) {
        }
    }

    /**
     * Layout: type byte, key length and key, then the server's latest 4-byte seq. Packets for
     * other threads are ignored. For a positive seq the newest stored seq is compared with it, and
     * if storage is behind, newer messages are requested from the stored seq. Example: server 120
     * and stored 100 request from 100; with nothing stored the request starts from 0.
     */
    private void handleSeqPacket(byte[] data) {
        int threadKeyIndex = 5;
        int threadKeySize = ByteUtil.byteToInt(data, 1);
        int seqIndex = threadKeyIndex + threadKeySize;

        byte[] threadKeyBytes = Arrays.copyOfRange(data, threadKeyIndex, seqIndex);

        int seq = ByteUtil.byteToInt(data, seqIndex);


        try {
            String threadKey = new String(threadKeyBytes, "UTF-8");

            if (threadKey.equals(threadData.getThreadKey())) {
                if (seq == 0) {
                    // 서버에 메세지가 하나도 없는 경우
                    threadEventListener.showMoreButton(false);
                    threadEventListener.refreshChatList();


                } else if (seq > 0) {
                    threadEventListener.showMoreButton(true);

                    int localLastSeq = 0;


                    // The newest stored message decides both whether the empty list should be
                    // filled from storage and where the server catch-up starts.
                    MessageData localLatestMessage = MessageThreadManager.getInstance().getLastMessage(context, threadData.getThreadKey());
                    if (localLatestMessage != null) {
                        localLastSeq = localLatestMessage.getSeq();
                    }

                    if (localLastSeq > 0) {
                        if (messageModels.isEmpty()) {
                            loadMessageModels(context, Integer.MAX_VALUE);
                        }
                    }

                    int fromSeq = localLastSeq;
                    // Nothing is requested when storage is at or past the server's seq; the chat
                    // list is only refreshed.
                    if (localLastSeq < 0 || localLastSeq >= seq) {
                        threadEventListener.refreshChatList();
                    } else {
                        // As in loadPrevMessageList, the request is made only when the context is
                        // an Activity, and it is posted to its UI thread.
                        if (context instanceof Activity) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    requestNewMessageApi(threadData.getThreadKey(), fromSeq);
                                }
                            });
                        }
                    }

                }
            }
        } catch (IOException e) {
        }
    }

    /**
     * Layout after the type byte: key, xid, 4-byte seq, 4-byte category, content, nick name and
     * extra, with each string as a 4-byte length and bytes, then sendDate read with
     * ByteUtil.byteToLong. Example: a key length of 4 puts the key at bytes 5 to 8 and the xid
     * length at 9. Every message is stored, but only messages for this controller's thread are
     * appended to the list and acknowledged with a read seq.
     */
    private void handleMessagePacket(byte[] data) throws IOException {
        MessageData message = new MessageData();

        int threadKeyIndex = 5;
        int threadKeySize = ByteUtil.byteToInt(data, 1);
        int xidSizeIndex = threadKeyIndex + threadKeySize;

        byte[] threadKeyBytes = Arrays.copyOfRange(data, threadKeyIndex, xidSizeIndex);
        String persistThreadKey = new String(threadKeyBytes, "UTF-8");

        int xidSize = ByteUtil.byteToInt(data, xidSizeIndex);
        int xidIndex = xidSizeIndex + 4;
        int seqIndex = xidIndex + xidSize;
        byte[] xidBytes = Arrays.copyOfRange(data, xidIndex, seqIndex);

        int seq = ByteUtil.byteToInt(data, seqIndex);
        int categoryIndex = seqIndex + 4;
        int category = ByteUtil.byteToInt(data, categoryIndex);

        int contentSizeIndex = categoryIndex + 4;
        int contentSize = ByteUtil.byteToInt(data, contentSizeIndex);
        int contentIndex = contentSizeIndex + 4;
        int nickNameSizeIndex = contentIndex + contentSize;
        byte[] contentBytes = Arrays.copyOfRange(data, contentIndex, nickNameSizeIndex);

        int nickNameSize = ByteUtil.byteToInt(data, nickNameSizeIndex);
        int nickNameIndex = nickNameSizeIndex + 4;
        int extraSizeIndex = nickNameIndex + nickNameSize;
        byte[] nickNameBytes = Arrays.copyOfRange(data, nickNameIndex, extraSizeIndex);

        // extra field, skipped
        int extraSize = ByteUtil.byteToInt(data, extraSizeIndex);
        int extraIndex = extraSizeIndex + 4;
        int sendDateIndex = extraIndex + extraSize;
        Arrays.copyOfRange(data, extraIndex, sendDateIndex);

        long sendDate = ByteUtil.byteToLong(data, sendDateIndex);

        message.setSeq(seq);
        message.setCategory(category);
        String messageStr = new String(contentBytes, "UTF-8");

        // Category 7 bodies are rebuilt with MessageBodyController.normalTextMessage from the
        // parsed JMessage fields, with an empty string as the sixth argument, and the translation
        // is cleared. A body that does not parse is kept as received.
        if (category == 7) {
            final JMessage jMessage = MessageBodyController.parseStringMessage(messageStr);

            if (jMessage != null) {
                messageStr = MessageBodyController.normalTextMessage(jMessage.getText(), jMessage.getMsgType(), jMessage.getExtra(), jMessage.getContactName(), jMessage.getContactHp(), "",
                        jMessage.getTranLangCode(), jMessage.getSenderLangCode(), jMessage.getSenderName(), jMessage.getSenderHp(), jMessage.getSenderProfileUrl(), jMessage.getSenderNationCode());
            }

            message.setMessage(messageStr);
            message.setTran("");
        } else {
            message.setMessage(messageStr);
        }

        // Incoming chat messages are stored with state 1 and the user message type.
        message.setState(1);
        message.setXid(new String(xidBytes, "UTF-8"));
        message.setType((short) MessageType.MESSAGE_TYPE_USER.getValue());
        message.setSendDate(sendDate);
        message.setNickName(new String(nickNameBytes, "UTF-8"));
        // Stored under the packet's own key, so messages for other threads arriving on this socket
        // are kept as well.
        MessageThreadManager.getInstance().appendMessage(context, persistThreadKey, message);

        if (isCurrentThread(persistThreadKey)) {

            addMessageModel(message);
            // Acknowledges the new seq as read at once, because the message is now in this
            // thread's open list.
            sendReadSeq(persistThreadKey, seq);
            // While the chat is paused, a notification titled with the app name and showing "nick
            // : text" is posted, unless the body carries a call type. Call-type bodies with status
            // 2 or 3 send the call broadcast instead. When not paused, only that call broadcast
            // can happen.
            if (CommaApplication.mChatPause) {
                CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Context appContext = CommaApplication.getAppContext();
                        String title = appContext.getString(R.string.app_name);
                        String contentText = "";

                        final JMessage jMessage = MessageBodyController.parseStringMessage(message.getMessage());
                        // Bodies that do not parse as a JMessage produce neither a notification
                        // nor a broadcast.
                        if (jMessage == null) {
                            return;
                        }
                        String nickName = message.getNickName();
                        String body = jMessage.getText();
                        contentText = nickName + " : " +  body;

                        //call control
                        if (jMessage.getCallType() != null &&
                                !jMessage.getCallType().equals("")) {

                            if(jMessage.getStatus() ==  2 || jMessage.getStatus() == 3){
                                CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("@@@TTT", "call cancel!!!!");
                                        CommaApplication.sendCallBroadcast();
                                    }
                                });
                            }

                        } else {
                            if (!TextUtils.isEmpty(contentText)) {
                                NotyManager.sendNotification(appContext, title, contentText, null, persistThreadKey);
                            }
                        }
                    }
                });
            } else {
                CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Context appContext = CommaApplication.getAppContext();
                        String title = appContext.getString(R.string.app_name);

                        final JMessage jMessage = MessageBodyController.parseStringMessage(message.getMessage());
                        if (jMessage == null) {
                            return;
                        }
                        String nickName = message.getNickName();
                        String body = jMessage.getText();

                        //call control
                        if (jMessage.getCallType() != null &&
                                !jMessage.getCallType().equals("")) {

                            if(jMessage.getStatus() ==  2 || jMessage.getStatus() == 3){
                                CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommaApplication.sendCallBroadcast();
                                    }
                                });
                            }

                        }
                    }
                });

            }
        } else {

            // Messages for other threads follow the same paused and unpaused split, but they are
            // never appended to this controller's list or acknowledged as read.
            if (CommaApplication.mChatPause) {
                CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Context appContext = CommaApplication.getAppContext();
                        String title = appContext.getString(R.string.app_name);
                        String contentText = "";

                        final JMessage jMessage = MessageBodyController.parseStringMessage(message.getMessage());
                        if (jMessage == null) {
                            return;
                        }
                        String nickName = message.getNickName();
                        String body = jMessage.getText();
                        contentText = nickName + " : " +  body;

                        //call control
                        if (jMessage.getCallType() != null &&
                                !jMessage.getCallType().equals("")) {

                            if(jMessage.getStatus() ==  2 || jMessage.getStatus() == 3){
                                CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("@@@TTT", "call cancel!!!!");
                                        CommaApplication.sendCallBroadcast();
                                    }
                                });
                            }

                        } else {
                            if (!TextUtils.isEmpty(contentText)) {
                                NotyManager.sendNotification(appContext, title, contentText, null, persistThreadKey);
                            }
                        }
                    }
                });
            } else {
                CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Context appContext = CommaApplication.getAppContext();
                        String title = appContext.getString(R.string.app_name);

                        final JMessage jMessage = MessageBodyController.parseStringMessage(message.getMessage());
                        if (jMessage == null) {
                            return;
                        }
                        String nickName = message.getNickName();
                        String body = jMessage.getText();

                        //call control
                        if (jMessage.getCallType() != null &&
                                !jMessage.getCallType().equals("")) {

                            if(jMessage.getStatus() ==  2 || jMessage.getStatus() == 3){
                                CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("@@@TTT", "call cancel!!!!");
                                        CommaApplication.sendCallBroadcast();
                                    }
                                });
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Layout: type byte, key length and key, 4-byte seq, content length and content, then sendDate
     * read with ByteUtil.byteToLong. The message is stored as a system message with xid "0" and
     * category 0, and the member reload broadcast is sent for every thread.
     */
    private void handleSystemPacket(byte[] data) throws IOException {
        int threadKeyIndex = 5;
        int threadKeySize = ByteUtil.byteToInt(data, 1);
        int seqIndex = threadKeyIndex + threadKeySize;
        int contentSizeIndex = seqIndex + 4;
        int contentIndex = contentSizeIndex + 4;

        byte[] threadKeyBytes = Arrays.copyOfRange(data, threadKeyIndex, seqIndex);
        String threadKey = new String(threadKeyBytes, "UTF-8");

        int seq = ByteUtil.byteToInt(data, seqIndex);
        int contentSize = ByteUtil.byteToInt(data, contentSizeIndex);
        int sendDateIndex = contentIndex + contentSize;
        byte[] contentBytes = Arrays.copyOfRange(data, contentIndex, sendDateIndex);

        long sendDate = ByteUtil.byteToLong(data, sendDateIndex);

        MessageData message = new MessageData();
        message.setSeq(seq);
        message.setCategory(0);
        message.setMessage(new String(contentBytes, "UTF-8"));
        message.setState(1);
        message.setXid("0");
        message.setType((short) MessageType.MESSAGE_TYPE_SYSTEM.getValue());
        message.setSendDate(sendDate);

        MessageThreadManager.getInstance().appendMessage(context, threadKey, message);

        CommaApplication.sendOpenMemberReloadBroadcast();

        // For this controller's thread, the member request is run first and the message is
        // appended on success or failure. The returned members are not stored here; the callback
        // only makes the append wait until the request finishes.
        if (isCurrentThread(threadKey)) {
            CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshMember(new BaseHttpRequest.APICallbackListener<List<ThreadMember>>() {
                        @Override
                        public void onSuccess(List<ThreadMember> res) {
                            addMessageModel(message);
                        }

                        @Override
                        public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                            addMessageModel(message);
                        }
                    });
                }
            });

        }
    }

    /**
     * Bytes 1 to 4 carry the temporary id, which is the database index sent in the message frame,
     * and bytes 5 to 8 carry the seq the server assigned. The stored message gets the real seq,
     * the local user's read seq for this thread moves up to it, and the list is reloaded. Example:
     * tempSeq 42 and seq 118 make the sent message seq 118.
     */
    private void handleSendCallbackPacket(byte[] data) {
        int tempSeq = ByteUtil.byteToInt(data, 1);

        int seq = ByteUtil.byteToInt(data, 5);

        MessageThreadManager.getInstance().updateSendMessageSeq(context, tempSeq, seq);
        MessageThreadManager.getInstance().updateThreadMemberReadSeq(context, threadData.getThreadKey(), currentMember.getXid(), seq);
        if (threadEventListener != null) {
            reLoadMessageList(context);
            threadEventListener.refreshChatList();
        }
    }

    /**
     * Linear search that returns the first index whose seq equals the argument, or -1. Messages
     * still waiting for a send callback hold seq Integer.MAX_VALUE, so a lookup of that value
     * finds the first of them.
     */
    private int getMessageBySeq(int seq) {
        for (int i = 0; i < messageModels.size(); i++) {
            if (messageModels.get(i).getSeq().equals(seq)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * msgSeq must be numeric, or Integer.parseInt throws NumberFormatException. The in-memory
     * message and the stored site info are updated only when the message is currently in the list.
     */
    public void updateSiteInfo(String from, String msgSeq, String siteName, String siteDesc, String siteImage) {
        int index = getMessageBySeq(Integer.parseInt(msgSeq));
        if (index >= 0) {
            updateMsgSiteInfo(siteName, siteDesc, siteImage, index);
            MessageThreadManager.getInstance().updateSiteInfo(from, msgSeq, siteName, siteDesc, siteImage);
            threadEventListener.refreshChatList();
        }
    }

    /**
     * Marks the message's site info as loaded with "Y" and copies in the three site fields. index
     * must be a valid list position.
     */
    private void updateMsgSiteInfo(String siteName, String siteDesc, String siteImage, int index) {
        messageModels.get(index).setSiteLoad("Y");
        messageModels.get(index).setSiteName(siteName);
        messageModels.get(index).setSiteDesc(siteDesc);
        messageModels.get(index).setSiteImage(siteImage);
    }

    /**
     * The stored translation is always updated. The in-memory copy, and the chat refresh, are
     * updated only when the message is in the list.
     */
    public void updateTranslaitonMsg(String messageId, int msgSeq, String result) {
        MessageThreadManager.getInstance().updateMsgTranslation(context, messageId, msgSeq, result);
        int index = getMessageBySeq(msgSeq);
        if (index >= 0) {
            messageModels.get(index).setTran(result);
            threadEventListener.refreshChatList();
        }
    }

    /**
     * Delegates to MessageThreadManager.isDeleteMsg with the key and seq.
     */
    public boolean isDeleteMessage(int msgSeq, String threadKey) {
        boolean isDel;
        isDel = MessageThreadManager.getInstance().isDeleteMsg(threadKey, msgSeq);
        return isDel;
    }

    /**
     * After the delete flag is stored, the list is cleared and rebuilt from storage so the change
     * shows up. The list stays empty until the reload returns.
     */
    public void updateDeleteYn(int msgSeq, String threadKey, String delYn) {
        MessageThreadManager.getInstance().updateMessageDelete(threadKey, msgSeq, delYn);

        messageModels.clear();
        loadMessageModels(context, Integer.MAX_VALUE);
    }

    /**
     * New messages from the server are stored and then appended to the end of the list. A failed
     * request changes nothing and is not retried here.
     */
    private void requestNewMessageApi(String threadKey, int seq) {

        new NewThreadMessageApi(context, threadKey, seq)
                .request(new BaseHttpRequest.APICallbackListener<List<MessageData>>() {
                    @Override
                    public void onSuccess(List<MessageData> res) {
                        if (!res.isEmpty()) {
                            MessageThreadManager.getInstance().appendMessages(context, threadKey, res);
                            addMessageModels(res);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {

                    }
                });
    }

    /**
     * The lock is set before the request and cleared in both callbacks, so paging is blocked only
     * while a request is pending. A non-empty result is stored and then prepended through the
     * more-listener.
     */
    private void requestPrevMessageApi(String threadKey, int seq) {
        mIsPrevDataLock = true;
        new ThreadPrevMessageApi(context, threadKey, seq)
                .request(new BaseHttpRequest.APICallbackListener<List<MessageData>>() {
                    @Override
                    public void onSuccess(List<MessageData> res) {
                        CommaApplication.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("@@@ThreadController", "res Size : " + res.size());
                            }
                        });
                        if (!res.isEmpty()) {
                            MessageThreadManager.getInstance().appendMessages(context, threadKey, res);
                            addMessageModelsFirstPrev(res);
                        }
                        mIsPrevDataLock = false;
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] errorResponse, Throwable e) {
                        mIsPrevDataLock = false;
                    }
                });

    }

    /**
     * Builds an outgoing user message stamped with the current time and the session xid. Its seq
     * is the placeholder Integer.MAX_VALUE until the server's send callback sets the real one.
     * Returns the database index from sendMessage(MessageData).
     */
    public long sendMessage(String sendStr, int category, String nickName) {
        MessageData messageData = new MessageData();
        messageData.setCategory(category);
        messageData.setMessage(sendStr);
        messageData.setSendDate(System.currentTimeMillis());
        messageData.setType((short) MessageType.MESSAGE_TYPE_USER.getValue());
        messageData.setXid(currentMember.getXid());
        messageData.setSeq(Integer.MAX_VALUE);
        messageData.setNickName(nickName);

        return sendMessage(messageData);
    }

    /**
     * Same message setup as the three-argument overload, but it is routed to another thread key
     * and not added to this controller's list.
     */
    public void sendMessage(String sendStr, int category, String nickName, String threadKey){
        MessageData messageData = new MessageData();
        messageData.setCategory(category);
        messageData.setMessage(sendStr);
        messageData.setSendDate(System.currentTimeMillis());
        messageData.setType((short) MessageType.MESSAGE_TYPE_USER.getValue());
        messageData.setXid(currentMember.getXid());
        messageData.setSeq(Integer.MAX_VALUE);
        messageData.setNickName(nickName);

        sendMessage(messageData, threadKey);

    }

    public SessionData getCurrentMemberSession() {
        return this.currentMember;
    }

    /**
     * threadKey must be non-null, because equals is called on it.
     */
    public boolean isCurrentThread(String threadKey) {
        return threadKey.equals(threadData.getThreadKey());
    }

    /**
     * Fetches the thread's members over HTTP and passes the result straight to the caller's
     * listener without touching memberMap.
     */
    public void refreshMember(BaseHttpRequest.APICallbackListener<List<ThreadMember>> listener) {
        new ThreadMemberApi(context, threadData.getThreadKey()).request(listener);
    }

    /**
     * Counts members, other than the logged-in user from Preferences, whose readSeq is below seq.
     * Example: members with readSeq 10 and 5 plus the user give 1 for seq 8.
     */
    public int unReadCountByMessageSeq(int seq) {
        Set<String> memberIds = memberMap.keySet();
        int count = 0;

        String xid = Preferences.getLoginUserInfo().user_xid;

        for (String memberId : memberIds) {
            ThreadMember member = memberMap.get(memberId);

            if (member.getReadSeq() < seq &&
                    !xid.equals(member.getXid())) {
                count++;
            }
        }

        return count;
    }

    /**
     * Counts the members whose xid equals the logged-in user's xid. Because the map is keyed by
     * xid, the result is 0 or 1.
     */
    public int unReadCountByMessageNonSeq(int seq) {
        Set<String> memberIds = memberMap.keySet();
        int count = 0;

        String xid = Preferences.getLoginUserInfo().user_xid;

        for (String memberId : memberIds) {
            ThreadMember member = memberMap.get(memberId);

            if (xid.equals(member.getXid())) {
                count++;
            }
        }

        return count;
    }


    /**
     * Returns null when no member has that xid.
     */
    public ThreadMember getMemberByXid(String xid) {
        return memberMap.get(xid);
    }

    /**
     * Rewrites the sender language code inside the JSON body of the in-memory message with Gson
     * and stores the new JSON. It assumes the body parses as a JMessage. Nothing happens when the
     * seq is not in the list.
     */
    public void updateSenderLangCodeForce(String threadKey, int voiceForClient, int msgSeq, String tranLangCode) {
        int index = getMessageBySeq(msgSeq);
        if (index >= 0) {
            MessageData updateMessage = messageModels.get(index);

            JMessage updateJmessage = MessageBodyController.parseStringMessage(updateMessage.getMessage());
            updateJmessage.setSenderLangCode(tranLangCode);

            Gson gson = new Gson();
            String json = gson.toJson(updateJmessage);

            updateMessage.setMessage(json);

            MessageThreadManager.getInstance().updateMessageData(context, threadKey, msgSeq, json);
        }


    }


    /**
     * First byte of every outgoing frame, telling the server how to parse the rest.
     */
    public enum SendDataType {
        SEND_TYPE_CONNECT((byte) 0x01),
        SEND_TYPE_PING((byte) 0x02),
        SEND_TYPE_MESSAGE((byte) 0x03),
        SEND_TYPE_REQUEST_THREAD_SEQ((byte) 0x04),
        SEND_TYPE_READ_SEQ((byte) 0x05),
        SEND_TYPE_SPEAKER((byte) 0x08);

        private byte value;

        SendDataType(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }
    }


    /**
     * First byte of every incoming packet. Each value is a key in receiveHandlerMap.
     */
    public enum ReceiveDataType {
        RECEIVE_TYPE_READY(0x01),
        RECEIVE_TYPE_CONNECTED(0x02),
        RECEIVE_TYPE_SEND_CALLBACK(0x03),
        RECEIVE_TYPE_MESSAGE(0x04),
        RECEIVE_TYPE_SYSTEN(0x05),
        RECEIVE_TYPE_THREAD_SEQ(0x06),
        RECEIVE_TYPE_READ_SEQ(0x07),
        RECEIVE_TYPE_NOTIFY(0x08),
        RECEIVE_TYPE_SPEAKING(0x0a),
        RECEIVE_TYPE_END_OF_SPEAKING(0x0b),
        RECEIVE_TYPE_RESERVED(0x0c),
        RECEIVE_TYPE_RESERVATION_CANCELED(0x0d);

        private int value;

        ReceiveDataType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Stored in MessageData.setType after a cast to short. Chat packets are stored with USER and
     * system packets with SYSTEM.
     */
    public enum MessageType {
        MESSAGE_TYPE_USER(0x01),
        MESSAGE_TYPE_SYSTEM(0x02),
        MESSAGE_TYPE_NOTICE(0x03);

        private int value;

        MessageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
