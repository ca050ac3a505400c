package com.landarel.comma.activity.chatting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.guide.VoiceGuideItem;
import com.landarel.comma.databinding.ActivityVoiceChattingDetailBinding;
import com.landarel.comma.listener.OnItemClickListener;
import com.landarel.comma.message.manager.ThreadController;
import com.landarel.comma.message.model.MessageData;
import com.landarel.comma.network.response.GoogleTranslateResponse;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.MessageBodyController;
import com.landarel.comma.utils.Preferences;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoiceChattingDetailActivity extends BaseActivity<ActivityVoiceChattingDetailBinding> {
    private int voicePagerCurrentPosition;
    
    String mThreadKey;
    String mTargetLangCode;
    int mCurrentTransMsgIdx;

    int mSelectViewPosition;

    RecyclerViewAdapter mAdapter;
    ThreadController mThreadController;

    private boolean hasGrantedRecordingPermission(

    ) {
        return Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(VoiceChattingDetailActivity.this, Manifest.permission.RECORD_AUDIO)==PackageManager.PERMISSION_GRANTED;
    }

    final void requestTranslationAndUpdateMsg(String strTextOrigin, String langCodeOrigin, MessageData messageData){
        requestTranslation(strTextOrigin, langCodeOrigin, mTargetLangCode, new Callback<GoogleTranslateResponse>() {
            @Override
            public void onResponse(Call<GoogleTranslateResponse> call, Response<GoogleTranslateResponse> response) {
                if(response.isSuccessful()) {
                    final GoogleTranslateResponse transResult = response.body();

                    String transMsg = MessageBodyController.makeTranslationJSONString("", "", transResult.data.text, mTargetLangCode);


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSelectViewPosition = getPosition(messageData);
                            mCurrentTransMsgIdx = messageData.getSeq();
                            if (mSelectViewPosition == -1) {
                                return;
                            }

                            mThreadController.updateTranslaitonMsg(mThreadKey, mCurrentTransMsgIdx, transMsg);
                            mCurrentTransMsgIdx = -1;

                            mAdapter.notifyItemChanged(mSelectViewPosition);
                            if(!mBinding.soundBtn.isSelected()) {
                                if (!CommaApplication.mChatPause) {
                                    speechMessage(transResult.data.text, mTargetLangCode);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GoogleTranslateResponse> call, Throwable t) {

            }
        });
    }
    
    private void showVoiceChatUsageGuide() {
        ArrayList<VoiceGuideItem> voiceGuideList = new ArrayList<>();
        VoiceGuideItem voiceGuideItem = null;

        voiceGuideItem = new VoiceGuideItem(ContextCompat.getDrawable(this, R.drawable.voice_chat_guide_image1), getString(R.string.voice_chat_usage_guide_title1), getString(R.string.voice_chat_usage_guide_content1));
        voiceGuideList.add(voiceGuideItem);

        voiceGuideItem = new VoiceGuideItem(ContextCompat.getDrawable(this, R.drawable.voice_chat_guide_image2), getString(R.string.voice_chat_usage_guide_title2), getString(R.string.voice_chat_usage_guide_content2));
        voiceGuideList.add(voiceGuideItem);

        voiceGuideItem = new VoiceGuideItem(ContextCompat.getDrawable(this, R.drawable.voice_chat_guide_image3), getString(R.string.voice_chat_usage_guide_title3), getString(R.string.voice_chat_usage_guide_content3));
        voiceGuideList.add(voiceGuideItem);

        voiceGuideItem = new VoiceGuideItem(ContextCompat.getDrawable(this, R.drawable.voice_chat_guide_image4), getString(R.string.voice_chat_usage_guide_title4), getString(R.string.voice_chat_usage_guide_content4));
        voiceGuideList.add(voiceGuideItem);

        final VoiceGuidePagerAdapter adapter = new VoiceGuidePagerAdapter(this, voiceGuideList);
        mBinding.voiceGuideViewPager.setAdapter(adapter);
        mBinding.voiceGuideViewPager.setUserInputEnabled(false);
        mBinding.voiceGuidePagerIndicator.setCount(adapter.getData().size());

        mBinding.voiceGuideViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                voicePagerCurrentPosition = position;
                mBinding.voiceGuidePagerIndicator.setSelection(position);

                if (voicePagerCurrentPosition+1 == adapter.getData().size()) {
                    mBinding.voiceGuidePrevButton.setVisibility(View.GONE);
                    mBinding.voiceGuideNextButton.setVisibility(View.GONE);
                    mBinding.voiceGuideDoneButton.setVisibility(View.VISIBLE);
                } else {
                    mBinding.voiceGuidePrevButton.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                }
            }
        });

        View.OnClickListener click = view -> {

            switch (view.getId()) {
                case R.id.voiceGuidePrevButton:
                    if (voicePagerCurrentPosition > 0) {
                        mBinding.voiceGuideViewPager.setCurrentItem(voicePagerCurrentPosition-1);
                    }
                    break;

                case R.id.voiceGuideNextButton:
                    if (voicePagerCurrentPosition < (voiceGuideList.size() - 1) ) {
                        mBinding.voiceGuideViewPager.setCurrentItem(voicePagerCurrentPosition+1);
                    }
                    break;

                case R.id.voiceGuideDoneButton:
                    Preferences.setVoiceChatUsageGuide(true);
                    mBinding.voiceChatUsageGuide.setVisibility(View.GONE);
                    break;
            }

        };

        mBinding.voiceGuidePrevButton.setOnClickListener(click);
        mBinding.voiceGuideNextButton.setOnClickListener(click);
        mBinding.voiceGuideDoneButton.setOnClickListener(click);

        mBinding.voiceChatUsageGuide.setVisibility(View.VISIBLE);
    }
    

    @Override
    public void clickProgress(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_chatting_detail;
    }

    
    interface OnWebInfoListener{
        void onWebInfoResult(final int position, String title, String desc, String image);
    }
    
    // Reads the Open Graph title, image and description of a linked page for its preview
    class JsoupAsyncTask extends AsyncTask<String, Void, String> {
        String this_url;
        String siteName  = "";
        String siteDesc  = "";
        String siteImage  = "";
        String seq;
        int position;
        OnWebInfoListener mListener;

        

        JsoupAsyncTask(String this_url, String seq, int position, OnWebInfoListener listener) {

            this.this_url = this_url;
            this.seq = seq;
            this.position = position;
            mListener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }



        @Override
        protected String doInBackground(String... params) {

            try {
                Document doc = Jsoup.connect(this.this_url).get();
                Elements ogTags = doc.select("meta[property^=og:]");
                if (ogTags.size() > 0) {
                  for(int ii =0; ii < ogTags.size(); ii++) {
                      Element ttt = ogTags.get(ii);
                      String property = ttt.attr("property");
                      String content = ttt.attr("content");

                      if ("og:title".equals(property)) {
                          siteName = content;
                      } else if ("og:image".equals(property)) {
                          siteImage = content;
                      } else if ("og:description".equals(property)) {
                          siteDesc = content;
                      }
                  }
                }
            } catch (IOException e) {
            e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);

            if ( TextUtils.isEmpty(siteName) && TextUtils.isEmpty(siteDesc) && TextUtils.isEmpty(siteImage) ) {

                mThreadController.updateSiteInfo(mThreadKey, seq, "", "", "");

            } else {

                mThreadController.updateSiteInfo(mThreadKey, seq, siteName, siteDesc, siteImage);

            }

            mListener.onWebInfoResult(position, siteName, siteDesc, siteImage);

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
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textRemainCount.setText("1");
            textTime = itemView.findViewById(R.id.text_time);
            textTime.setText("오전 11:50");
            textShowOrigin = itemView.findViewById(R.id.text_show_origin);
        }

    }
    
    public class EmojiRecyclerViewAdapter extends RecyclerView.Adapter<EmojiHolder> {

        private OnItemClickListener mOnItemClickListener;
        private List<String> mItems = new ArrayList<>();

        public EmojiRecyclerViewAdapter(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public void setData(ArrayList<String> emojis) {
            mItems.clear();
            mItems.addAll(emojis);
            notifyDataSetChanged();
        }

        public void clearData() {

            mItems.clear();
            notifyDataSetChanged();

        }

        @NonNull
        @Override
        public EmojiHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emoji_item, viewGroup, false);
            return new EmojiHolder(itemView, mOnItemClickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull EmojiHolder emojiHolder, int i) {

            String item = mItems.get(i);

            if (!TextUtils.isEmpty(item)) {
                AppContext.getInstance().setImageWithGlide(item, emojiHolder.imgThumb);
            }

            emojiHolder.layoutRoot.setTag(item);
        }



        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
    
    
    private class EmojiHolder extends RecyclerView.ViewHolder {

        ImageView imgThumb;
        RelativeLayout layoutRoot;

        public EmojiHolder(View itemView, OnItemClickListener onItemClickListener) {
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
    
    private class ChatVoiceYouHolder extends ChatTextHolder {
        CornerRoundImageView imgThumb;
        TextView textName;
        ImageView imgNationFlag;


        ChatVoiceYouHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
        }
    }
    
    private class ChatTextYouHolder extends ChatTextHolder {
        View container;

        TextView textDate;
        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textMyTrans;
        ImageView imgSoundMyTrans;
        LinearLayout layoutMyTrans;
        TextView textTranslated;
        ImageView imgNationFlag;
        TextView textShowOrigin;

        ChatTextYouHolder(View itemView) {
            super(itemView);
            container   = itemView;
            textDate = itemView.findViewById(R.id.text_date);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textMyTrans = itemView.findViewById(R.id.text_my_trans);
            imgSoundMyTrans = itemView.findViewById(R.id.img_sound_my_trans);
            layoutMyTrans = itemView.findViewById(R.id.layout_my_trans);
            textTranslated = itemView.findViewById(R.id.text_translated);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
            textShowOrigin = itemView.findViewById(R.id.text_show_origin);
            textShowOrigin.setPaintFlags(textShowOrigin.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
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
        RelativeLayout layoutRoot;
        TextView textDate;

        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textContact;
        TextView textContactHp;
        RelativeLayout layoutContact;
        TextView textRemainCount;
        TextView textTime;
        ImageView imgNationFlag;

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
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
        }
    }

    private class ChatFileHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRoot;
        TextView textDate;

        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textFileName;
        TextView textFileInfo;
        RelativeLayout layoutFile;
        TextView textRemainCount;
        TextView textTime;
        ImageView imgNationFlag;


        ChatFileHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            textDate = itemView.findViewById(R.id.text_date);

            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textFileName = itemView.findViewById(R.id.text_file_name);
            textFileInfo = itemView.findViewById(R.id.text_file_info);
            layoutFile = itemView.findViewById(R.id.layout_file);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
        }
    }

    private class ChatDeleteMsgHolder extends RecyclerView.ViewHolder {

        TextView textDate;
        TextView textRemainCount;
        TextView textTime;
        TextView textInput;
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


        CornerRoundImageView imgThumb;
        TextView textName;
        TextView textDate;
        TextView textRemainCount;
        TextView textTime;
        TextView textInput;
        RelativeLayout layoutText;

        public ChatDeleteMsgYouHolder(@NonNull View itemView) {
            super(itemView);

            imgThumb = itemView.findViewById(R.id.img_thumb);
            textName = itemView.findViewById(R.id.text_name);
            textDate = itemView.findViewById(R.id.text_date);
            textRemainCount = itemView.findViewById(R.id.text_remain_count);
            textTime = itemView.findViewById(R.id.text_time);
            textInput = itemView.findViewById(R.id.text_input);
            layoutText = itemView.findViewById(R.id.layout_text);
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

}
