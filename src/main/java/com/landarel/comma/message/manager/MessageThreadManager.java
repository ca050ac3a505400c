/*
 * Keeps chat threads and messages in a local database behind one process-wide instance: init
 * creates it once from the application context, and getInstance throws until then. Most methods
 * pass straight through to the MessageDbHelper, which owns the database, and release closes it.
 * appendMessages rewrites category 7 message bodies before a batch insert. loadThread merges
 * locally stored threads with a server response, saves the server copies, and hands back the list
 * newest first.
 */
package com.landarel.comma.message.manager;

import android.content.Context;

import com.landarel.comma.data.JMessage;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.NewThreadListApi;
import com.landarel.comma.message.api.ThreadListApi;
import com.landarel.comma.message.db.MessageDbHelper;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.utils.MessageBodyController;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 스레드와 메시지를 로컬 DB에서 관리하는 곳.
 */
public class MessageThreadManager {
    /**
     * volatile so that a thread reading it outside the lock in init or getInstance sees a fully
     * built instance.
     */
    private static volatile MessageThreadManager singletonInstance;

    /**
     * 초기 생성 후 사용
     */
    public static MessageThreadManager getInstance() {
        // Fails fast with NullPointerException when init has not run yet; getInstance never
        // creates the instance itself.
        if (singletonInstance == null) {
            throw new NullPointerException("manager init error");
        } else {
            return singletonInstance;
        }
    }

    /**
     * 최초에 한번 생성 후 사용
     */
    public static MessageThreadManager init(Context context) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building an instance.
        if (singletonInstance == null) {
            synchronized (MessageThreadManager.class) {
                if (singletonInstance == null) {
                    // The application context is kept instead of the caller's, so the static field
                    // does not hold on to a shorter-lived context such as an Activity.
                    singletonInstance = new MessageThreadManager(context.getApplicationContext());
                }
            }
        }
        return singletonInstance;
    }

    private final MessageDbHelper messageDbHelper;

    public MessageThreadManager(Context context) {
        this.messageDbHelper = new MessageDbHelper(context);
    }

    public void release() {
        // Closes the helper, but singletonInstance is not cleared, so init after release returns
        // this same instance.
        messageDbHelper.close();
    }

    /**
     * 1:1 채팅이면 로컬 DB에서 삭제
     *
     * @param threadXid
     */
    public void removeThread(Context context, String threadXid) {
        // Assumes the thread row exists, because a null result or a null isDirect value would
        // throw here. Threads whose isDirect is anything other than "Y" stay in the database,
        // while exitThread removes a thread regardless of type.
        ThreadData resultData = messageDbHelper.getThreadData(threadXid);
        if (resultData.getIsDirect().equals("Y")) {
            messageDbHelper.removeThread(threadXid);
        }
    }

    public void removeThreadAll() {
        messageDbHelper.removeThreadAll();
    }

    /**
     * 로컬 DB에 스레드 저장
     *
     * @param threadXid
     * @param data
     */
    public void saveThread(Context context, String threadXid, ThreadData data) {
        messageDbHelper.saveThreadData(data, threadXid);
    }

    /**
     * DB의 스레드 시퀀스를 업데이트
     *
     * @param threadXid
     * @param seq
     */
    public void updateThreadSeq(Context context, String threadXid, int seq) {
        messageDbHelper.updateThreadLastSeq(threadXid, seq);
    }

    /**
     * Overload that also stores the latest message text with the sequence, through a different
     * helper call than the three-argument form.
     */
    public void updateThreadSeq(Context context, String threadXid, int seq, String message) {
        messageDbHelper.updateThreadNewMessage(threadXid, message, seq);
    }

    public void updateThreadMemberReadSeq(Context context, String threadXid, String userXid, int memberReadSeq) {
        messageDbHelper.updateThreadMemberReadSeq(threadXid, userXid, memberReadSeq);
    }

    /**
     * Takes an int message id and no status, unlike updateMessageStatus, which takes a String id
     * and an explicit status.
     */
    public void updateSendMessageSeq(Context context, int msgXid, int seq) {
        messageDbHelper.updateMessageStatus(msgXid, seq);
    }

    public void updateMessageStatus(Context context, String msgXid, int msgStatus, int seq) {
        messageDbHelper.updateMessageStatus(msgXid, msgStatus, seq);
    }

    public void updateSiteInfo(String siteUrl, String siteTitle, String siteDesc, String siteImg, String siteName) {
        messageDbHelper.updateSiteInfo(siteUrl, siteTitle, siteDesc, siteImg, siteName);
    }

    public void updateMsgTranslation(Context context, String msgXid, int senderXid, String translation) {
        messageDbHelper.updateMessageTranslation(msgXid, senderXid, translation);
    }

    public void updateMessageDelete(String messageType, int senderXid, String threadXid) {
        // The helper receives threadXid first, while this method takes it last, so keep the
        // argument order in mind when changing either side.
        messageDbHelper.updateMessageDelete(threadXid, messageType, senderXid);
    }

    public boolean isDeleteMsg(String msgXid, int senderXid) {
        return messageDbHelper.isMessageDelete(msgXid, senderXid);
    }

    /**
     * 로컬 데이터를 읽어 메시지를 채운다.(페이징)
     * @param threadXid 채팅 방 번호
     * @param seq       메시지 xid
     * @return 이전 메시지의 객체 목록
     */
    public List<MessageData> getLocalMessages(Context context, String threadXid, int seq) {
        List<MessageData> list = null;
        // The helper's list is returned directly, and the initial null is always overwritten.
        list = messageDbHelper.loadMessageData(threadXid, seq);
        return list;
    }

    public List<MessageData> getLocalMessagesMedia(Context context, String threadXid, int seq) {
        List<MessageData> list = null;
        list = messageDbHelper.loadMessageMediaData(threadXid, seq);
        return list;
    }

    public List<MessageData> getLocalMessagesLink(Context context, String threadXid, int seq) {
        List<MessageData> list = null;
        list = messageDbHelper.loadMessageLinkData(threadXid, seq);
        return list;
    }

    /**
     * 테이블에 메시지를 추가한다.
     * @param threadXid 대화방 번호
     * @param msgData   메시지 데이터
     */
    public void appendMessage(Context context, String threadXid, MessageData msgData) {
        messageDbHelper.appendMessage(threadXid, msgData);
    }

    /**
     * 테이블에 메시지를 추가한다. (배치 등록)
     * @param context       어플리케이션
     * @param threadXid     대화방 번호
     * @param messageList   메시지 데이터 목록
     */
    public void appendMessages(Context context, String threadXid, List<MessageData> messageList) {
         // Messages are changed in place before the batch insert, so the caller's list objects
         // carry the rewritten text and empty translation afterwards.
         for (MessageData data : messageList) {
            // 카테고리 7 메시지는 본문을 다시 만들고 번역을 비운다
            if (data.getCategory() == 7) {
                JMessage body = MessageBodyController.parseStringMessage(data.getMessage());
                // If the stored text cannot be parsed into a JMessage, the original text is kept,
                // but the translation is still cleared below.
                if (body != null) {
                    // Rebuilds the body from the parsed fields, passing an empty string in the
                    // sixth argument position instead of a parsed value.
                    String message = MessageBodyController.normalTextMessage(body.getText(), body.getMsgType(), body.getExtra(), body.getContactName(), body.getContactHp(), "", body.getTranLangCode(), body.getSenderLangCode(), body.getSenderName(), body.getSenderHp(), body.getSenderProfileUrl(), body.getSenderNationCode());
                    data.setMessage(message);
                }
                data.setTran("");
            }
        }

        messageDbHelper.appendMessages(threadXid, messageList);
    }

    /**
     * 전송할(보낸) 메시지를 DB에 추가
     * @param context      어플리케이션
     * @param threadXid    대화방 번호
     * @param messageData   메시지 데이터
     */
    public long addSendMessage(Context context, String threadXid, MessageData messageData) {
        return messageDbHelper.addSendMessage(threadXid, messageData);
    }

    /**
     * 로컬 DB에서 메시지 리스트의 첫번째 메시지 객체를 전달한다.
     *
     * @param threadXid 채팅 방 번호
     * @return 첫번째 메시지 객체
     */
    public MessageData getFirstMessage(Context context, final String threadXid) {
        return messageDbHelper.getFirstMessageData(threadXid);
    }

    /**
     * 로컬 DB에서 메시지 리스트의 마지막 메시지 객체를 전달한다.
     *
     * @param threadXid 채팅 방 번호
     * @return 마지막 메시지 객체
     */
    public MessageData getLastMessage(Context context, String threadXid) {
        return messageDbHelper.getLastMessageData(threadXid);
    }

    public void updateMessageData(Context context, String threadXid, int msgXid, String message) {
        messageDbHelper.updateThreadLastMessage(threadXid, msgXid, message);
    }

    public void deleteMessage(Context context, String threadXid, int msgXid) {
        messageDbHelper.removeMessageData(threadXid, msgXid);
    }

    public void exitThread(Context context, String threadXid) {
        messageDbHelper.removeThread(threadXid);
    }

    /**
     * 스레드 리스트를 얻어온다.
     * 로컬 db를 먼저 읽고, 서버에서 읽은 최신의 데이터와 합쳐 전달한다.
     *
     * @param xid
     * @param listener
     */
    public void loadThread(final Context context, final String xid, final BaseHttpRequest.APICallbackListener<List<ThreadData>> listener) {
        try {
            // Read before the request is sent so the server result can be merged into this list,
            // which the callback later mutates.
            final List<ThreadData> threads = messageDbHelper.loadThreadData();

            BaseHttpRequest.APICallbackListener<List<ThreadData>> callback = new BaseHttpRequest.APICallbackListener<List<ThreadData>>() {
                @Override
                public void onSuccess(List<ThreadData> responseData) {
                    // Each server thread is written to the database first. Then any local copy
                    // that equals it under ThreadData.equals is dropped so the server version
                    // replaces it, and only the first match is removed.
                    for (ThreadData data : responseData) {
                        messageDbHelper.saveThreadData(data, xid);

                        int prevIndex = threads.indexOf(data);
                        if (prevIndex != -1) {
                            threads.remove(prevIndex);
                        }
                    }

                    // Example: local A with update date 5 and B with 3, plus server B with 8.
                    // After removal and addAll the list is [A, B(8)], and the sort turns it into
                    // [B(8), A].
                    threads.addAll(responseData);

                    Collections.sort(threads, new Comparator<ThreadData>() {
                        @Override
                        public int compare(ThreadData lhs, ThreadData rhs) {
                            // rhs is compared to lhs to sort in descending order, newest first,
                            // and a null update date would throw.
                            return rhs.getUpdateDate().compareTo(lhs.getUpdateDate());
                        }
                    });
                    listener.onSuccess(threads);
                }

                @Override
                public void onFailure(int statusCode, byte[] headers, Throwable exception) {
                    // On failure the locally read threads are not delivered, and the listener
                    // receives only the error.
                    listener.onFailure(statusCode, headers, exception);
                }
            };

            // When local threads exist, NewThreadListApi is requested; when the local table is
            // empty, ThreadListApi is requested instead.
            if (threads.size() > 0) {
                NewThreadListApi request = new NewThreadListApi(context, xid);
                request.request(callback);
            } else {
                ThreadListApi request = new ThreadListApi(context, xid);
                request.request(callback);
            }
        } catch (Exception e) {
            // Only exceptions thrown synchronously in this method, such as while reading the
            // database or issuing the request, are caught here, and they are reported as status
            // 999 with null headers.
            e.printStackTrace();
            listener.onFailure(999, null, e);
        }
    }
}
