/*
 * Builds a list of media or link items for one thread from locally stored messages on a background
 * thread. doInBackground loads every local message of the chosen kind and keeps user messages. It
 * parses each body and turns the image and video categories, or text holding a URL, into
 * MediaInfoItem entries. onPostExecute then passes the list, an empty signal or an error signal to
 * the listener set by setResultListener, which must be set before the task finishes or the result
 * is dropped. IWorkFinished folds the three callbacks into one that takes ThreadChatMessage items.
 */
package com.landarel.comma.activity.openchat.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.landarel.comma.data.JMessage;
import com.landarel.comma.data.ThreadChatMessage;
import com.landarel.comma.data.openchat.MediaInfoItem;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.message.manager.MessageThreadManager;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Regex;

import java.util.ArrayList;
import java.util.List;

public class DataMakeTask extends AsyncTask<Void, Void, Integer> {

    /**
     * Result codes returned by doInBackground and dispatched in onPostExecute; EMPTY means no
     * stored messages were loaded, not that nothing matched.
     */
    public static final int ERROR   = -1;
    public static final int EMPTY   = 0;
    public static final int SUCCESS = 1;
    
    /**
     * "media" or "url"; any other value loads nothing, so the task reports EMPTY.
     */
    private String type = "media"; //media,url
    private Context context;
    private String threadKey;
    private int seq;
    private String loginUserXid;
    /**
     * Filled on the worker thread and handed to the listener on the main thread; cleared at the
     * start of each run.
     */
    private List<MediaInfoItem> mediaItems = new ArrayList<>();
    private List<MessageData> messages = new ArrayList<>();
    private OnDataMakeTaskListener listener;

    public DataMakeTask(Context context, String threadKey,  int seq, String type){
        this.context = context;
        this.threadKey = threadKey;
        this.seq = seq;
        this.type = type;
    }

    @Override
    protected Integer doInBackground(Void... voids) {

        // Compared with each message's xid to flag the user's own items.
        loginUserXid = Preferences.getLoginUserInfo().user_xid;
        messages.clear();
        mediaItems.clear();
        if (type.equals("media")) {
            // Integer.MAX_VALUE as the limit asks for every stored message of that kind in the
            // thread.
            messages = MessageThreadManager.getInstance().getLocalMessagesMedia(context, threadKey, Integer.MAX_VALUE);
        } else if (type.equals("url")) {
            messages = MessageThreadManager.getInstance().getLocalMessagesLink(context, threadKey, Integer.MAX_VALUE);
        }

        // A null or empty load gives EMPTY; a non-empty one gives SUCCESS even if no item is
        // built.
        if (messages != null && messages.size() > 0) {
            for (MessageData data : messages) {
                // Only user messages are considered; other types are skipped.
                if (data.getType() == MessageConst.MSG_TYPE_USER_MESSAGE) {
                    int category = data.getCategory();
                    JMessage messageContents;
                    // One body that fails to parse ends the whole run with ERROR, and the items
                    // built so far are not delivered.
                    try {
                        messageContents = MessageBodyController.parseStringMessage(data.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return ERROR;
                    }
                    // A body that parses to null is skipped rather than failing the run.
                    if (messageContents == null) {
                        continue;
                    }

                    if(type.equals("media")) {
                        // Category 2 becomes an image item and 3 a video item; media mode ignores
                        // other categories.
                        if(category == 2 || category == 3){
                            if(category == 2){
                                MediaInfoItem mediaInfoItem  = new MediaInfoItem();
                                mediaInfoItem.seq = data.getSeq();
                                mediaInfoItem.file_type = "image";
                                mediaInfoItem.thread_key = threadKey;
                                mediaInfoItem.user_xid = data.getXid();
                                mediaInfoItem.type = data.getType();
                                mediaInfoItem.file_path = messageContents.getData().getUrl();
                                // Images use the full URL as their thumbnail too.
                                mediaInfoItem.file_thumb_path = messageContents.getData().getUrl();
                                // The message sequence number doubles as the item index, as a
                                // string.
                                mediaInfoItem.community_file_idx = String.valueOf(data.getSeq());
                                if (loginUserXid.equals(data.getXid())) {
                                    mediaInfoItem.isMe = true;
                                } else {
                                    mediaInfoItem.isMe = false;
                                }
                                mediaInfoItem.width = messageContents.getData().getWidth();
                                mediaInfoItem.height = messageContents.getData().getHeight();
                                mediaInfoItem.size = messageContents.getData().getSize();
                                mediaInfoItem.imageType = messageContents.getData().getType();

                                mediaItems.add(mediaInfoItem);

                            } else if(category == 3){
                                MediaInfoItem mediaInfoItem  = new MediaInfoItem();
                                mediaInfoItem.seq = data.getSeq();
                                mediaInfoItem.file_type = "mov";
                                mediaInfoItem.thread_key = threadKey;
                                mediaInfoItem.user_xid = data.getXid();
                                mediaInfoItem.type = data.getType();
                                mediaInfoItem.file_path = messageContents.getData().getUrl();
                                mediaInfoItem.file_thumb_path = messageContents.getData().getThumbUrl();
                                mediaInfoItem.community_file_idx = String.valueOf(data.getSeq());
                                if (loginUserXid.equals(data.getXid())) {
                                    mediaInfoItem.isMe = true;
                                } else {
                                    mediaInfoItem.isMe = false;
                                }
                                // Video size in pixels is not read from the body and is left at
                                // zero; imageType is fixed to MOV instead of the body's type.
                                mediaInfoItem.width = 0;
                                mediaInfoItem.height = 0;
                                mediaInfoItem.size = messageContents.getData().getSize();
                                mediaInfoItem.imageType = "MOV";

                                mediaItems.add(mediaInfoItem);

                            }
                        }
                    } else if (type.equals("url")) {
                        // In url mode only category 1 messages are scanned, and only those for
                        // which Regex.UrlHtml returns a non-empty string produce an item.
                        if (category == 1) {

                            String urlAdded = Regex.UrlHtml(messageContents.getText());
                            if (!TextUtils.isEmpty(urlAdded)) {
                                MediaInfoItem mediaInfoItem  = new MediaInfoItem();
                                mediaInfoItem.seq = data.getSeq();
                                mediaInfoItem.file_type = "url";
                                mediaInfoItem.thread_key = threadKey;
                                mediaInfoItem.user_xid = data.getXid();
                                mediaInfoItem.type = data.getType();
                                mediaInfoItem.file_path = urlAdded;
                                mediaInfoItem.community_file_idx = String.valueOf(data.getSeq());

                                // siteLoad is true only for an exact "Y"; null or any other value
                                // gives false.
                                mediaInfoItem.siteLoad = "Y".equals(data.getSiteLoad());
                                mediaInfoItem.siteName = data.getSiteName();
                                mediaInfoItem.siteImage = data.getSiteImage();
                                mediaInfoItem.siteDesc = data.getSiteDesc();

                                if (loginUserXid.equals(data.getXid())) {
                                    mediaInfoItem.isMe = true;
                                } else {
                                    mediaInfoItem.isMe = false;
                                }

                                // Inserting at index 0 reverses load order, e.g. messages A, B, C
                                // yield items C, B, A, whereas media items keep load order.
                                mediaItems.add(0, mediaInfoItem);

                            }

                        }
                    }
                }
            }

            return SUCCESS;

        } else {
            return EMPTY;
        }

    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        if(listener != null){
            if (integer == SUCCESS) {
                listener.onMakeResult(mediaItems);
            } else if (integer == EMPTY) {
                listener.onMakeEmpty();
            } else {
                listener.onMakeError();
            }
        }
    }

    public void setResultListener(OnDataMakeTaskListener listener){
        this.listener = listener;
    }

    /**
     * Lets a caller handle a single callback: each MediaInfoItem is wrapped in a
     * ThreadChatMessage, while error and empty both deliver an empty list, so the caller cannot
     * tell them apart.
     */
    public interface IWorkFinished extends OnDataMakeTaskListener {
        void onWorkResult(List<ThreadChatMessage> list);

        @Override
        default void onMakeResult(List<MediaInfoItem> items) {
            List<ThreadChatMessage> list = new ArrayList<>();
            for (MediaInfoItem item : items) list.add(new ThreadChatMessage(item));
            onWorkResult(list);
        }

        @Override
        default void onMakeError() {
            onWorkResult(new ArrayList<>());
        }

        @Override
        default void onMakeEmpty() {
            onWorkResult(new ArrayList<>());
        }
    }

}
