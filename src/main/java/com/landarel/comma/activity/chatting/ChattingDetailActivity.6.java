package com.landarel.comma.activity.chatting;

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
import androidx.recyclerview.widget.RecyclerView;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.JMessage;
import com.landarel.comma.databinding.ActivityChattingDetailBinding;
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

public class ChattingDetailActivity extends BaseActivity<ActivityChattingDetailBinding> {

    private String mThreadKey;
    private ThreadController mThreadController;



    private class ChatContactHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRoot;
        TextView textDate;
        TextView textRemainCount;
        TextView textTime;
        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textContact;
        TextView textContactHp;
        RelativeLayout layoutContact;
        ChatContactHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);

            textDate = itemView.findViewById(R.id.text_date);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName =  itemView.findViewById(R.id.text_name);
            textContact = itemView.findViewById(R.id.text_contact);
            textContactHp = itemView.findViewById(R.id.text_contact_hp);
            layoutContact = itemView.findViewById(R.id.layout_contact);
            textRemainCount= itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
        }
    }

    private class ChatCallHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        ImageView imgCall;
        ImageView imgThumb;
        TextView textName;
        TextView textCallText;
        TextView textTime;
        LinearLayout layoutCall;
        ImageView imgNationFlag;

        ChatCallHolder(View itemView, boolean me) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            imgCall = itemView.findViewById(R.id.img_call);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName =  itemView.findViewById(R.id.text_name);
            textCallText = itemView.findViewById(R.id.text_call_text);
            textTime = itemView.findViewById(R.id.text_time);
            layoutCall = itemView.findViewById(R.id.layout_call);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
        }
    }

    private class ChatDeleteMsgHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView textRemainCount;
        TextView textTime;
        TextView textInput;
        RelativeLayout layoutText;
        public ChatDeleteMsgHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount= itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput =  itemView.findViewById(R.id.text_input);
            layoutText = itemView.findViewById(R.id.layout_text);
        }
    }

    private class ChatDeleteMsgYouHolder extends RecyclerView.ViewHolder {
        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textDate;
        TextView textRemainCount;
        TextView textTime;
        TextView textInput;
        RelativeLayout layoutText;
        public ChatDeleteMsgYouHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName =  itemView.findViewById(R.id.text_name);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount= itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput =  itemView.findViewById(R.id.text_input);
            layoutText = itemView.findViewById(R.id.layout_text);
        }
    }

    private class SystemMsgHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView textMsg;

        public SystemMsgHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textMsg = itemView.findViewById(R.id.textSystemMessage);
        }
    }

    private class ChatImageHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRoot;
        TextView textDate;
        ImageView imgContent;
        ImageView imgPlay;
        RelativeLayout layoutImgRoot;
        TextView textRemainCount;
        TextView textTime;
        CornerRoundImageView imgThumb;
        TextView textName;
        ImageView imgNationFlag;


        ChatImageHolder(View itemView)
        {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);

            textDate = itemView.findViewById(R.id.text_date);
            imgContent = itemView.findViewById(R.id.img_content);
            imgPlay = itemView.findViewById(R.id.img_play);
            imgPlay.setVisibility(View.GONE);
            layoutImgRoot = itemView.findViewById(R.id.layout_img_root);
            textRemainCount= itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName =  itemView.findViewById(R.id.text_name);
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

    private class ChatTextHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView textRemainCount;
        TextView textTime;
        TextView textInput;
        TextView textTrans;
        ImageView imgSound;
        ImageView imgSoundTrans;
        ImageView imgEmoji;
        RelativeLayout layoutText;
        LinearLayout layoutTrans;
        LinearLayout layoutWebInfo;
        CornerRoundImageView ivWeb;
        TextView textSiteName;
        TextView textSiteDescription;
        TextView textSiteUrl;
        public ChatTextHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount= itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput = itemView.findViewById(R.id.text_input);
            textTrans = itemView.findViewById(R.id.text_trans);
            imgSound = itemView.findViewById(R.id.img_sound);
            imgSoundTrans = itemView.findViewById(R.id.img_sound_trans);
            imgEmoji = itemView.findViewById(R.id.img_emoji);
            layoutText = itemView.findViewById(R.id.layout_text);
            layoutTrans = itemView.findViewById(R.id.layout_trans);
            layoutWebInfo = itemView.findViewById(R.id.layout_web_info);
            ivWeb = itemView.findViewById(R.id.img_web);
            textSiteName = itemView.findViewById(R.id.text_site_name);
            textSiteDescription = itemView.findViewById(R.id.text_site_desc);
            textSiteUrl = itemView.findViewById(R.id.text_site_link);
        }
    }

    private class ChatTextYouHolder extends ChatTextHolder {
        TextView textDate;
        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textMyTrans;
        ImageView imgSoundMyTrans;

        LinearLayout layoutMyTrans;
        TextView textShowOrigin;
        ImageView imgNationFlag;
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

    private class ChatADHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        ImageView imgProduct;
        TextView textProduct;
        TextView textExplain;
        TextView textProductTrans;
        TextView textExplainTrans;
        TextView textRemainCount;
        TextView textTime;
        TextView textShowOrigin;
        ChatADHolder(View itemView) {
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
            textRemainCount= itemView.findViewById(R.id.text_remain_count);
            textRemainCount.setText("1");
            textTime = itemView.findViewById(R.id.text_time);
            textTime.setText("오전 11:50");
            textShowOrigin = itemView.findViewById(R.id.text_show_origin);
            textShowOrigin.setPaintFlags(textShowOrigin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    private class DateViewHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        DateViewHolder(View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
        }
    }

    private class EmojiHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        RelativeLayout layoutRoot;

        EmojiHolder(View itemView, final OnItemClickListener onItemClickListener) {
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

        private List<String> mItems;
        private OnItemClickListener mOnItemClickListener;

        public EmojiRecyclerViewAdapter(OnItemClickListener onItemClickListener) {
            mItems = new ArrayList<>();
            mOnItemClickListener = onItemClickListener;
        }

        public void setData(ArrayList<String> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clearData() {
            mItems.clear();
            notifyDataSetChanged();
        }

        @Override
        public EmojiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_item, parent, false);
            EmojiHolder holder = new EmojiHolder(view, mOnItemClickListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(EmojiHolder holder, int position) {
            String item = mItems.get(position);
            if(!TextUtils.isEmpty(item)) {
                AppContext.getInstance().setImageWithGlide(item, holder.imgThumb);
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
        private final int TYPE_CHAT_AD = 100;
        private List<MessageData> mItems;
        private SimpleDateFormat mDtFormat;

        private String mMyXid;
        public RecyclerViewAdapter(ArrayList<MessageData> items) {
            mDtFormat = new SimpleDateFormat("aa hh:mm");
            mItems = new ArrayList<>();
            if(items != null) {
                mItems.clear();
                mItems.addAll(items);
            }

            mMyXid = Preferences.getLoginUserInfo().user_xid;
        }

        @Override
        public int getItemViewType(int position) {
            int type = -1;

            MessageData mData = mItems.get(position);
            String msgXid = mData.getXid();
            Short msgType = mData.getType();
            if (msgType == MessageConst.MSG_TYPE_USER_MESSAGE)
            {
                int category = mData.getCategory();
                if (msgXid.equals(mMyXid))
                {
                    boolean bDeleteMsg = false;
                    if(!mItems.get(position).isTempMessage()) {
                        bDeleteMsg = mThreadController.isDeleteMessage(mData.getSeq(), mThreadKey);
                    }

                    if(mItems.get(position).isTempMessage()){
                        type = TYPE_TEXT_ME;
                    } else if(bDeleteMsg) {
                        type = TYPE_DELETE_MESSAGE;
                    }
                    else if (category == 1) {
                        JMessage jMessage = MessageBodyController.parseStringMessage(mData.getMessage());
                        if (jMessage != null && jMessage.getMsgType() != null && jMessage.getMsgType().equals("1"))
                            type = TYPE_CONTACT_ME;
                        else
                            type = TYPE_TEXT_ME;
                    } else if (category == 2) {
                        type = TYPE_IMAGE_ME;
                    } else if (category == 3) {
                        type = TYPE_VIDEO_ME;
                    } else if (category == 5) {
                        type = TYPE_FILE_ME;
                    } else if (category == 4) {
                        type = TYPE_IMAGE_ME;
                    } else if (category == 6) {
                        type = TYPE_CALL_ME;
                    } else {
                        type = -1;
                    }
                }
                else
                {
                    if (category == 1) {
                        JMessage jMessage = MessageBodyController.parseStringMessage(mData.getMessage());
                        if (jMessage != null && jMessage.getMsgType() != null && jMessage.getMsgType().equals("1"))
                            type = TYPE_CONTACT_YOU;
                        else
                            type = TYPE_TEXT_YOU;
                    } else if (category == 2) {
                        type = TYPE_IMAGE_YOU;
                    } else if (category == 3) {
                        type = TYPE_VIDEO_YOU;
                    } else if (category == 5) {
                        type = TYPE_FILE_YOU;
                    } else if (category == 4) {
                        type = TYPE_VIDEO_YOU;

                    } else if (category == 6) {
                        type = TYPE_CALL_YOU;
                    } else {
                        type = -1;
                    }
                }
            }
            else if (msgType == MessageConst.MSG_TYPE_SYSTEM_MESSAGE)
            {
                type = TYPE_SYSTEM_MSG;
            }
            else if (msgType == MessageConst.MSG_TYPE_NOTICE_MESSAGE)
            {
                type = TYPE_NOTICE_MSG;
            }
            else if(msgType == -1) // delete message
            {
                if (msgXid.equals(mMyXid))
                {
                    type = TYPE_DELETE_MESSAGE;
                }
                else
                {
                    type = TYPE_DELETE_MESSAGE_YOU;
                }
            }
            else if(msgType == -2)
            {
                if (msgXid.equals(mMyXid))
                {
                    type = TYPE_DELETE_MESSAGE;
                }
                else
                {
                    type = TYPE_DELETE_MESSAGE_YOU;
                }
            }

            return type;
        }

        public void setData(List<MessageData> mDatas) {
            mItems.clear();
            mItems.addAll(mDatas);
            notifyDataSetChanged();
        }

        public void addData(MessageData item) {
            mItems.add(item);
            notifyDataSetChanged();
        }

        public void addData(int index, List<MessageData> items) {
            mItems.addAll(index, items);
            notifyItemRangeInserted(index, items.size());
        }

        public MessageData getLastData()
        {
            if(mItems.size() > 0)
                return mItems.get(getItemCount() - 1);
            else
                return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == TYPE_DATE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_date_item, parent, false);
                DateViewHolder holder = new DateViewHolder(view);
                return holder;
            } else if (viewType == TYPE_TEXT_ME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_me_item, parent, false);
                ChatTextHolder holder = new ChatTextHolder(view);
                return holder;
            } else if (viewType == TYPE_TEXT_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_text_you_item, parent, false);
                ChatTextYouHolder holder = new ChatTextYouHolder(view);
                return holder;
            } else if (viewType == TYPE_IMAGE_ME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_me_item, parent, false);
                ChatImageHolder holder = new ChatImageHolder(view);
                return holder;
            } else if (viewType == TYPE_IMAGE_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_you_item, parent, false);
                ChatImageHolder holder = new ChatImageHolder(view);
                return holder;
            } else if (viewType == TYPE_VIDEO_ME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_me_item, parent, false);
                ChatVideoHolder holder = new ChatVideoHolder(view);
                return holder;
            } else if (viewType == TYPE_VIDEO_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_media_you_item, parent, false);
                ChatVideoHolder holder = new ChatVideoHolder(view);
                return holder;
            } else if (viewType == TYPE_CONTACT_ME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_contact_me_item, parent, false);
                ChatContactHolder holder = new ChatContactHolder(view);
                return holder;
            } else if (viewType == TYPE_CONTACT_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_contact_you_item, parent, false);
                ChatContactHolder holder = new ChatContactHolder(view);
                return holder;
            } else if (viewType == TYPE_CALL_ME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_call_me_item, parent, false);
                ChatCallHolder holder = new ChatCallHolder(view, false);
                return holder;
            } else if (viewType == TYPE_CALL_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_call_you_item, parent, false);
                ChatCallHolder holder = new ChatCallHolder(view, false);
                return holder;
            } else if (viewType == TYPE_CHAT_AD) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_ad_item, parent, false);
                ChatADHolder holder = new ChatADHolder(view);
                return holder;
            }
            else if (viewType == TYPE_DELETE_MESSAGE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_delete_message, parent, false);
                ChatDeleteMsgHolder holder = new ChatDeleteMsgHolder(view);
                return holder;
            }
            else if (viewType == TYPE_DELETE_MESSAGE_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_delete_message_you, parent, false);
                ChatDeleteMsgYouHolder holder = new ChatDeleteMsgYouHolder(view);
                return holder;
            }
            else if (viewType == TYPE_FILE_ME) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_file_me_item, parent, false);
                ChatFileHolder holder = new ChatFileHolder(view);
                return holder;
            }
            else if (viewType == TYPE_FILE_YOU) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_file_you_item, parent, false);
                ChatFileHolder holder = new ChatFileHolder(view);
                return holder;
            }
            else {

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_system_item, parent, false);
                SystemMsgHolder holder = new SystemMsgHolder(view);
                return holder;
            }

        }

    }


}
