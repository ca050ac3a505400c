package com.landarel.comma.activity.openchat.chat;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.databinding.ActivityOpenChattingDetailBinding;
import com.landarel.comma.listener.OnItemClickListener;
import com.landarel.comma.message.MessageConst;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Preferences;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OpenChattingDetailActivity extends BaseActivity<ActivityOpenChattingDetailBinding> {

    private ThreadController mThreadController;

    String mThreadKey;

    private class DateViewHolder extends RecyclerView.ViewHolder {

        TextView textDate;

        DateViewHolder(@NonNull View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
        }
    }

    private class ChatTextHolder extends RecyclerView.ViewHolder {
        TextView textDate, textRemainCount, textTime, textInput, textTrans;
        ImageView imgSound, imgSoundTrans, imgEmoji;
        RelativeLayout layoutText;
        LinearLayout layoutTrans,layoutWebInfo;
        CornerRoundImageView ivWeb;
        TextView textSiteName,textSiteDescription,textSiteUrl;

        ChatTextHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput = itemView.findViewById(R.id.text_input);
            textTrans = itemView.findViewById(R.id.text_trans);
            imgSound = itemView.findViewById(R.id.img_sound);
            imgSoundTrans = itemView.findViewById(R.id.img_sound_trans);
            imgEmoji = itemView.findViewById(R.id.img_emoji);
            layoutText = itemView.findViewById(R.id.layout_text);
            layoutTrans = itemView.findViewById(R.id.layout_trans);
            layoutWebInfo=itemView.findViewById(R.id.layout_web_info);
            ivWeb=itemView.findViewById(R.id.img_web);
            textSiteName=itemView.findViewById(R.id.text_site_name);
            textSiteDescription=itemView.findViewById(R.id.text_site_desc);
            textSiteUrl=itemView.findViewById(R.id.text_site_link);
        }
    }

    private class ChatTextYouHolder extends ChatTextHolder {
        TextView textDate;
        CornerRoundImageView imgThumb;
        TextView textName, textMyTrans;
        ImageView imgSoundMyTrans, imgNationFlag;
        TextView textShowOrigin;
        LinearLayout layoutMyTrans;
        Button textTranslateButton;

        ChatTextYouHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textMyTrans = itemView.findViewById(R.id.text_my_trans);
            imgSoundMyTrans = itemView.findViewById(R.id.img_sound_my_trans);
            layoutMyTrans = itemView.findViewById(R.id.layout_my_trans);
            textShowOrigin = itemView.findViewById(R.id.text_show_origin);
            textShowOrigin.setPaintFlags(textShowOrigin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
            textTranslateButton = itemView.findViewById(R.id.textTranslateButton);
        }
    }

    private class ChatImageHolder extends RecyclerView.ViewHolder {

        RelativeLayout layoutRoot, layoutImgRoot;
        TextView textDate, textRemainCount, textTime;
        ImageView imgContent, imgPlay;
        CornerRoundImageView imgThumb;
        TextView textName;
        ImageView imgNationFlag;

        ChatImageHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            textDate = itemView.findViewById(R.id.text_date);
            imgContent = itemView.findViewById(R.id.img_content);
            imgPlay = itemView.findViewById(R.id.img_play);
            imgPlay.setVisibility(View.GONE);
            layoutImgRoot = itemView.findViewById(R.id.layout_img_root);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
        }
    }

    private class ChatVideoHolder extends ChatImageHolder {

        ChatVideoHolder(View itemView) {
            super(itemView);
            imgContent.setImageResource(R.drawable.rectangle_video_box);
            imgPlay.setVisibility(View.VISIBLE);
        }
    }

    private class ChatContactHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRoot, layoutContact;
        TextView textDate;
        CornerRoundImageView imgThumb;
        TextView textName, textContact, textContactHp, textRemainCount, textTime;

        ChatContactHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            textDate = itemView.findViewById(R.id.text_date);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textContact = itemView.findViewById(R.id.text_contact);
            textContactHp = itemView.findViewById(R.id.text_contact_hp);
            layoutContact = itemView.findViewById(R.id.layout_contact);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
        }
    }

    private class ChatCallHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        ImageView imgCall, imgThumb;
        TextView textName, textCallText, textTime;
        LinearLayout layoutCall;

        ChatCallHolder(View itemView, boolean isVideo) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            imgCall = itemView.findViewById(R.id.img_call);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textCallText = itemView.findViewById(R.id.text_call_text);
            textTime = itemView.findViewById(R.id.text_time);
            layoutCall = itemView.findViewById(R.id.layout_call);
        }
    }

    private class ChatADHolder extends RecyclerView.ViewHolder {

        ImageView imgThumb, imgProduct;
        TextView textProduct, textExplain, textRemainCount, textTime,
                textProductTrans, textExplainTrans, textShowOrigin;

        ChatADHolder(@NonNull View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            imgProduct = itemView.findViewById(R.id.img_product);
            textProduct = itemView.findViewById(R.id.text_product);
            textProduct.setText("몬스터마시멜로 포함시 쿼터 1만원");
            textExplain = itemView.findViewById(R.id.text_explain);
            textExplain.setText("쿠폰이 지급되었습니다.\n2018년 12월 15일까지 사용해주시길 바랍니다.");
            textProductTrans = itemView.findViewById(R.id.text_product_trans);
            textProductTrans.setText("Including monster marshmallow\nquota 10,000 won");
            textExplainTrans = itemView.findViewById(R.id.text_explain_trans);
            textExplainTrans.setText("Coupon has been issued.\nPlease use by December 15, 2018.");
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textRemainCount.setText("1");
            textTime = itemView.findViewById(R.id.text_time);
            textTime.setText("오전 11:50");
            textShowOrigin = itemView.findViewById(R.id.text_show_origin);
            textShowOrigin.setPaintFlags(textShowOrigin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    private class EmojiHolder extends RecyclerView.ViewHolder {

        ImageView imgThumb;
        RelativeLayout layoutRoot;

        public EmojiHolder(View itemView, final OnItemClickListener onItemClickListener) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            if (onItemClickListener != null) {
                layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                });
            }
        }
    }

    public class EmojiRecyclerViewAdapter extends RecyclerView.Adapter<EmojiHolder> {
        private List<String> mItems = new ArrayList<>();
        private OnItemClickListener mOnItemClickListener;

        public EmojiRecyclerViewAdapter(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        public void setData(ArrayList<String> list) {
            mItems.clear();
            mItems.addAll(list);
            notifyDataSetChanged();
        }

        public void clearData() {
            mItems.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public EmojiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_item, parent, false);
            EmojiHolder viewHolder = new EmojiHolder(itemView, mOnItemClickListener);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull EmojiHolder holder, int position) {
            String item = mItems.get(position);
            if (!TextUtils.isEmpty(item)) {
                AppContext.getInstance();
                AppContext.setImageWithGlide(item, holder.imgThumb);
            }
            holder.layoutRoot.setTag(item);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int TYPE_DATE = 1;
        private final int TYPE_TEXT_ME = 2;
        private final int TYPE_TEXT_YOU = 3;
        private final int TYPE_IMAGE_ME = 4;
        private final int TYPE_IMAGE_YOU = 5;
        private final int TYPE_VIDEO_ME = 6;
        private final int TYPE_VIDEO_YOU = 7;
        private final int TYPE_CONTACT_ME = 8;
        private final int TYPE_CONTACT_YOU = 9;
        private final int TYPE_CALL_ME = 10;
        private final int TYPE_CALL_YOU = 11;
        private final int TYPE_VIDEO_CALL_ME = 12;
        private final int TYPE_VIDEO_CALL_YOU = 13;
        private final int TYPE_DELETE_MESSAGE = 14;
        private final int TYPE_DELETE_MESSAGE_YOU = 15;
        private final int TYPE_FILE_ME = 16;
        private final int TYPE_FILE_YOU = 17;


        private final int TYPE_SYSTEM_MSG = 50;
        private final int TYPE_NOTICE_MSG = 51;
        private final int TYPE_READ_FLAG = 55;

        private final int TYPE_CHAT_AD = 100;

        private SimpleDateFormat mDtFormat = new SimpleDateFormat("aa hh:mm");

        List<MessageData> mItems = new ArrayList<>();
        private String mMyXid;

        public RecyclerViewAdapter(List<MessageData> items) {

            if (items != null) {
                mItems.clear();
                mItems.addAll(items);
            }

            mMyXid = Preferences.getLoginUserInfo().user_xid;
        }

        @Override
        public int getItemViewType(int position) {
            MessageData item = mItems.get(position);
            String msg_xid = item.getXid();
            Short msg_type = item.getType();
            if (msg_type == MessageConst.MSG_TYPE_USER_MESSAGE) {
                // category 1:text, 2:image, 3:video, 4:image url, 5:file, 6:call
                int msg_category = item.getCategory();
                if (msg_xid.equals(mMyXid)) {
                    boolean isDelete = true;
                    if (mItems.get(position).isTempMessage())
                        isDelete = false;
                    else
                        isDelete = mThreadController.isDeleteMessage(item.getSeq().intValue(), mThreadKey);

                    if (mItems.get(position).isTempMessage()) {
                        return TYPE_TEXT_ME;
                    } else if (isDelete) {
                        return TYPE_DELETE_MESSAGE;
                    } else if (msg_category == 1) {
                        JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                        if (jMessage != null && jMessage.getMsgType() != null && jMessage.getMsgType().equals("1")) {
                            return TYPE_CONTACT_ME;
                        }
                        return TYPE_TEXT_ME;
                    } else if (msg_category == 2) {
                        return TYPE_IMAGE_ME;
                    } else if (msg_category == 3) {
                        return TYPE_VIDEO_ME;
                    } else if (msg_category == 5) {
                        return TYPE_FILE_ME;
                    } else if (msg_category == 4) {
                        return TYPE_IMAGE_ME;
                    } else if (msg_category == 6) {
                        return TYPE_CALL_ME;
                    }
                } else {
                    if (msg_category == 1) {
                        JMessage jMessage = MessageBodyController.parseStringMessage(item.getMessage());
                        if (jMessage != null && jMessage.getMsgType() != null && jMessage.getMsgType().equals("1")) {
                            return TYPE_CONTACT_YOU;
                        }
                        return TYPE_TEXT_YOU;
                    } else if (msg_category == 2) {
                        return TYPE_IMAGE_YOU;
                    } else if (msg_category == 3) {
                        return TYPE_VIDEO_YOU;
                    } else if (msg_category == 5) {
                        return TYPE_FILE_YOU;
                    } else if (msg_category == 4) {
                        return TYPE_VIDEO_YOU;
                    } else if (msg_category == 6) {
                        return TYPE_CALL_YOU;
                    }
                }
            } else if (msg_type == MessageConst.MSG_TYPE_SYSTEM_MESSAGE) {
                return TYPE_SYSTEM_MSG;
            } else if (msg_type == MessageConst.MSG_TYPE_NOTICE_MESSAGE) {
                return TYPE_NOTICE_MSG;
            } else if (msg_type.shortValue() == -1) {
                // 삭제 메세지
                if (msg_xid.equals(mMyXid)) {
                    return TYPE_DELETE_MESSAGE;
                } else {
                    return TYPE_DELETE_MESSAGE_YOU;
                }
            } else if (msg_type.shortValue() == -2) {
                if (msg_xid.equals(mMyXid)) {
                    return TYPE_DELETE_MESSAGE;
                } else {
                    return TYPE_DELETE_MESSAGE_YOU;
                }
            } else if (msg_type == MessageConst.MSG_TYPE_READ_FLAG) {
                return TYPE_READ_FLAG;
            }

            return -1;
        }

        public void addData(int pos, List<MessageData> items) {
            mItems.addAll(pos, items);
            notifyItemRangeInserted(pos, items.size());
        }

        public void updateData(List<MessageData> items, int pos) {
            mItems.clear();
            mItems.addAll(items);
            notifyItemRangeChanged(pos,1);
        }

        public void setData(List<MessageData> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void addHereMessageFlag(int pos, MessageData messageData) {
            mItems.add(pos, messageData);
            notifyDataSetChanged();
        }

        public void addData(MessageData messageData) {
            mItems.add(messageData);
            notifyDataSetChanged();
        }

        public MessageData getLastData() {
            MessageData ret = null;
            if (mItems.size() > 0) {
                ret = mItems.get(getItemCount() - 1);
            }
            return ret;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder = null;

            if (viewType == TYPE_DATE) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_date_item, parent, false);
                viewHolder = new DateViewHolder(v);
            } else if (viewType == TYPE_TEXT_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_me_item, parent, false);
                viewHolder = new ChatTextHolder(v);
            } else if (viewType == TYPE_TEXT_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_you_item, parent, false);
                viewHolder = new ChatTextYouHolder(v);
            } else if (viewType == TYPE_IMAGE_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_me_item, parent, false);
                viewHolder = new ChatImageHolder(v);
            } else if (viewType == TYPE_IMAGE_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_you_item, parent, false);
                viewHolder = new ChatImageHolder(v);
            } else if (viewType == TYPE_VIDEO_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_me_item, parent, false);
                viewHolder = new ChatVideoHolder(v);
            } else if (viewType == TYPE_VIDEO_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_you_item, parent, false);
                viewHolder = new ChatVideoHolder(v);
            } else if (viewType == TYPE_CONTACT_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_contact_me_item, parent, false);
                viewHolder = new ChatContactHolder(v);
            } else if (viewType == TYPE_CONTACT_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_contact_you_item, parent, false);
                viewHolder = new ChatContactHolder(v);
            } else if (viewType == TYPE_CALL_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_call_me_item, parent, false);
                viewHolder = new ChatCallHolder(v, false);
            } else if (viewType == TYPE_CALL_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_call_you_item, parent, false);
                viewHolder = new ChatCallHolder(v, false);
            } else if (viewType == TYPE_CHAT_AD) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_ad_item, parent, false);
                viewHolder = new ChatADHolder(v);
            } else if (viewType == TYPE_DELETE_MESSAGE) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_delete_message, parent, false);
                viewHolder = new ChatDeleteMsgHolder(v);
            } else if (viewType == TYPE_DELETE_MESSAGE_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_delete_message_you, parent, false);
                viewHolder = new ChatDeleteMsgYouHolder(v);
            } else if (viewType == TYPE_FILE_ME) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_file_me_item, parent, false);
                viewHolder = new ChatFileHolder(v);
            } else if (viewType == TYPE_FILE_YOU) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_file_you_item, parent, false);
                viewHolder = new ChatFileHolder(v);
            } else if (viewType == TYPE_READ_FLAG) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_read_hear, parent, false);
                viewHolder = new ReadFlagHolder(v);
            } else {
                // 기본 시스템 메세지
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_system_item, parent, false);
                viewHolder = new SystemMsgHolder(v);
            }

            return viewHolder;
        }
    }

    private class SystemMsgHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView textMsg;

        public SystemMsgHolder(@NonNull View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textMsg = itemView.findViewById(R.id.textSystemMessage);
        }
    }

    private class ReadFlagHolder extends RecyclerView.ViewHolder {
        TextView textReadFlag;

        public ReadFlagHolder(@NonNull View itemView) {
            super(itemView);
            textReadFlag = itemView.findViewById(R.id.text_read_flag);
        }
    }

    private class ChatDeleteMsgHolder extends RecyclerView.ViewHolder {

        TextView textDate, textRemainCount, textTime, textInput;
        RelativeLayout layoutText;

        public ChatDeleteMsgHolder(@NonNull View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput = itemView.findViewById(R.id.text_input);
            layoutText = itemView.findViewById(R.id.layout_text);
        }
    }

    private class ChatDeleteMsgYouHolder extends RecyclerView.ViewHolder {
        TextView textDate, textRemainCount;
        RelativeLayout layoutText;
        CornerRoundImageView imgThumb;
        TextView textName, textInput, textTime;
        ImageView imgNationFlag;

        public ChatDeleteMsgYouHolder(@NonNull View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput = itemView.findViewById(R.id.text_input);
            layoutText = itemView.findViewById(R.id.layout_text);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
        }
    }

}
