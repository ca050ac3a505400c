/*
 * A chat-style screen that translates typed or spoken text between two languages stored in
 * preferences, shows each original and translated pair as a bubble in a vertical list, and speaks
 * either side aloud on request. The send button passes the text to the translation view model, and
 * the observer set up in initObserve receives the result, builds a timestamped item, appends it to
 * the shared list, saves the whole list to preferences and refreshes the adapter. The adapter
 * holds the same list instance the activity mutates, so that list must be loaded before the
 * adapter is created. Returning from the settings screen re-reads the language codes in onResume.
 */
package com.landarel.comma.activity.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.StudyRoomTranlateItem;
import com.landarel.comma.databinding.ActivityStudyRoomBinding;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StudyRoomActivity extends BaseActivity<ActivityStudyRoomBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_room;
    }

    @Override
    protected void initializeUIComponent() {

    }

    /**
     * Request code sent with the speech recognizer intent; onActivityResult matches it to tell
     * this result apart from others.
     */
    private final int REQUEST_SPEECH_MSG = 1001;

    /**
     * Built with mStudyRoomTranslateList itself, so adding to or removing from that list and then
     * calling notifyDataSetChanged is what updates the display.
     */
    RecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * All translated pairs in display order; the same instance is saved by saveFileList, shown by
     * the adapter and replaced only in loadFileList.
     */
    private ArrayList<StudyRoomTranlateItem> mStudyRoomTranslateList;

    private TranslationViewModel mTranslationViewModel;

    /**
     * Language codes sent with each translation request; the matching voice codes below come from
     * CountryInfoData and feed the recognizer and the per-item speech playback.
     */
    private String mOriginCode;
    private String mTransCode;
    private String mOriginVoiceCode;
    private String mTransVoiceCode;
    /**
     * Replaced by a fresh engine each time a bubble is played in speechMessage and released in
     * onDestroy.
     */
    private TextToSpeech mTtsService = null;

    /**
     * Set when leaving for the settings screen so onResume re-reads settings only after that round
     * trip, not on every resume.
     */
    private boolean mIsFromSetting = false;

    @Override
    protected void initView() {
        // Order matters: the observer is registered before any request can be sent, and
        // loadFileList must run before the adapter is built, since the adapter keeps the list
        // instance it is given.
        initObserve();
        initTTSSetting();
        setSettingData();
        loadFileList();

        // Recycler view
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new RecyclerViewAdapter(mStudyRoomTranslateList);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgMore.setOnClickListener(view -> {
            // go setting screen
            mIsFromSetting = true;
            Navigator.goSettingTranslateLang(this);
        });
        mBinding.btnVoiceOn.setOnClickListener(view -> {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
            // The recognizer uses the source language's voice code, so spoken input matches the
            // side being translated from.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, mOriginVoiceCode);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "말해주세요.");
            // The result comes back in onActivityResult, which only fills the edit box; the user
            // still presses send.
            startActivityForResult(intent, REQUEST_SPEECH_MSG);
        });
        mBinding.btnSend.setOnClickListener(view -> {
            // Codes are read at click time, so a language change made in settings applies to the
            // next request; the box is cleared at once while the translation arrives later through
            // the observer.
            requestGoogleTranslate(mBinding.editMessage.getText().toString(), mOriginCode, mTransCode);
            mBinding.editMessage.setText("");
        });
        // The watcher swaps the microphone and send buttons depending on whether the box holds
        // text.
        mBinding.editMessage.addTextChangedListener(mTextWatcher);
        mBinding.editMessage.setOnFocusChangeListener((view, b) -> {
            if (b) {
                // The scroll runs 200 ms after focus is gained rather than at once; the count
                // check skips it for an empty list, where nItemCount - 1 would be -1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int nItemCount = mAdapter.getItemCount();
                        if (nItemCount > 0)
                            mBinding.recyclerView.scrollToPosition(nItemCount - 1);
                    }
                }, 200);
            }
        });

        // Same delayed scroll on tap, which covers taps while the field already has focus, since
        // the focus listener fires only when focus changes.
        mBinding.editMessage.setOnClickListener(view -> {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int nItemCount = mAdapter.getItemCount();
                    if (nItemCount > 0)
                        mBinding.recyclerView.scrollToPosition(nItemCount - 1);
                }
            }, 200);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsFromSetting) {
            setSettingData();

            // A null saved list empties the in-memory list and refreshes the view; clear is used
            // instead of a new list so the adapter stays attached to the same instance.
            if (Preferences.getStudyRoomTranslateList() == null) {
                mStudyRoomTranslateList.clear();
                mAdapter.notifyDataSetChanged();
            }

            mIsFromSetting = false;
        }
    }

    private void initObserve() {
        mTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(this);
        mTranslationViewModel.getGoogleTranslateValue().observe(this, new Observer<Resource<GoogleTranslate>>() {
            @Override
            public void onChanged(Resource<GoogleTranslate> googleTranslateResource) {
                // Null values are ignored, and any status other than SUCCESS or ERROR causes no
                // action.
                if (googleTranslateResource == null) return;

                if (googleTranslateResource.status == Status.SUCCESS) {
                    GoogleTranslate googleTranslate = googleTranslateResource.data;
                    if (googleTranslate != null) {
                        // This formatted string is stored on the item and compared between
                        // neighbours in onBindViewHolder to decide where date headers appear.
                        String time = DateUtils.formatDate(System.currentTimeMillis());
                        StudyRoomTranlateItem studyRoomTranlateItem =
                                new StudyRoomTranlateItem(time, googleTranslate.input, mOriginVoiceCode, googleTranslate.text, mTransVoiceCode);
                        mStudyRoomTranslateList.add(studyRoomTranlateItem);
                        // The whole list is saved after every add, replacing what was stored
                        // before.
                        saveFileList();
                        mAdapter.notifyDataSetChanged();
                        mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                } else if (googleTranslateResource.status == Status.ERROR) {
                    showAlertDialog(googleTranslateResource.message);
                }
            }
        });
    }

    private void initTTSSetting() {
        mTtsService = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // On any status except ERROR the language is set to Korean; this first engine is
                // shut down the first time a bubble is played.
                if (i != TextToSpeech.ERROR) {
                    mTtsService.setLanguage(Locale.KOREAN);
                }
            }
        }, "com.google.android.tts");
    }

    private void setSettingData() {
        // Get language list
        ArrayList<CountryInfoData> listData = CountryInfo.getInstance().getListData();

        // Init language setting
        mOriginCode = Preferences.getStudyRoomSourceLangCode("ko");
        mTransCode = Preferences.getStudyRoomTargetLangCode("en");

        // Each entry is checked against the source code first, then the target; a voice code keeps
        // its previous value when no entry matches.
        for (CountryInfoData layoutInfo : listData) {
            if (layoutInfo.getCode().equals(mOriginCode)) {
                mOriginVoiceCode = layoutInfo.getVoice_code();
            } else if (layoutInfo.getCode().equals(mTransCode)) {
                mTransVoiceCode = layoutInfo.getVoice_code();
            }
        }
    }

    private void speechMessage(String msg, String language) {
        // The Locale is built directly from the voice code string stored on the item.
        final Locale locale = new Locale(language);
        if (mTtsService.isSpeaking()) {
            mTtsService.stop();
        }
        // The old engine is stopped and shut down before a new one is made; speech starts in
        // onInit only when setLanguage returns exactly LANG_AVAILABLE, so LANG_COUNTRY_AVAILABLE
        // or LANG_COUNTRY_VAR_AVAILABLE results play nothing, and QUEUE_FLUSH drops anything
        // already queued.
        mTtsService.shutdown();
        mTtsService = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i != TextToSpeech.ERROR) {
                    if (mTtsService.setLanguage(locale) == TextToSpeech.LANG_AVAILABLE) {
                        mTtsService.setPitch(1.0f);
                        mTtsService.setSpeechRate(1.0f);
                        mTtsService.speak(msg, TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            }
        }, "com.google.android.tts");
    }

    private void saveFileList() {
        Preferences.setStudyRoomTranslateList(mStudyRoomTranslateList);
    }

    private void loadFileList() {
        // Null means nothing has been stored yet; an empty list is used so the adapter and later
        // add calls always have a list.
        mStudyRoomTranslateList = Preferences.getStudyRoomTranslateList();
        if (mStudyRoomTranslateList == null) {
            mStudyRoomTranslateList = new ArrayList<>();
        }
    }

    private void requestGoogleTranslate(String msg, String source, String target) {
        mTranslationViewModel.setGoogleTranslateValue(msg, source, target);
    }

    @Override
    protected void onDestroy() {
        if (mTtsService != null) {
            mTtsService.stop();
            mTtsService.shutdown();
            mTtsService = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the speech request with RESULT_OK is handled; the first recognized string fills the
        // edit box, which triggers the watcher to show the send button.
        if (REQUEST_SPEECH_MSG == requestCode && resultCode == RESULT_OK) {
            List<String> rec = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String message = rec.get(0);
            mBinding.editMessage.setText(message);
        }
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // For example typing one letter hides the microphone and shows send; deleting back to
            // an empty box reverses it.
            if (editable.toString().length() > 0) {
                mBinding.btnVoiceOn.setVisibility(View.GONE);
                mBinding.btnSend.setVisibility(View.VISIBLE);
            } else {
                mBinding.btnVoiceOn.setVisibility(View.VISIBLE);
                mBinding.btnSend.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Binds each item as a pair of bubbles with an optional date header, playback icons and a
     * long-press menu.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private ArrayList<StudyRoomTranlateItem> mItems;

        /**
         * The raw ArrayList is stored as is; the activity passes its own list, so both share one
         * instance.
         */
        public RecyclerViewAdapter(ArrayList items) {
            mItems = items;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.study_room_content_item, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            StudyRoomTranlateItem studyRoomTranlateItem = mItems.get(position);
            // A header appears on the first item and wherever the date string differs from the
            // previous item's; for dates A, A, B headers show at positions 0 and 2 and are hidden
            // at 1.
            if (position == 0) {
                holder.textDate.setVisibility(View.VISIBLE);
            } else {
                String beforeDate = mItems.get(position - 1).getTranslatedDate();
                String curDate = studyRoomTranlateItem.getTranslatedDate();
                holder.textDate.setVisibility(curDate.equals(beforeDate) ? View.GONE : View.VISIBLE);
            }

            holder.textDate.setText(studyRoomTranlateItem.getTranslatedDate());
            // Fills the original and translated text views together from the item's two messages.
            Utils.setTextViewSameWidth(holder.textOrigin, holder.textTrans, studyRoomTranlateItem.getOriginMsg(), studyRoomTranlateItem.getTransMsg());

            // Listeners are rebound on every bind and capture the item, not the position, so a
            // recycled holder always acts on the item it currently shows.
            holder.itemView.setOnLongClickListener(view -> {
                showChatDialog(studyRoomTranlateItem);
                return true;
            });

            // Each icon speaks its own text with the voice code saved on that item.
            holder.imgSoundOrigin.setOnClickListener(view -> speechMessage(studyRoomTranlateItem.getOriginMsg(), studyRoomTranlateItem.getOriginVoiceCode()));
            holder.imgSoundTrans.setOnClickListener(view -> speechMessage(studyRoomTranlateItem.getTransMsg(), studyRoomTranlateItem.getTransVoiceCode()));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        /**
         * Show chat dialog
         */
        private void showChatDialog(StudyRoomTranlateItem studyRoomTranlateItem) {
            // Choices are indexed by their position in R.array.chat_dialog_list; the switch
            // handles indexes 0 to 4 and shows the index in a toast for any other.
            final CommaListDialog dialog = new CommaListDialog(StudyRoomActivity.this, R.string.chat_bubble,
                    StudyRoomActivity.this.getResources().getStringArray(R.array.chat_dialog_list),
                    which -> {
                        switch (which) {
                            case 0: {
                                // Index 0 copies the original text to the clipboard; index 1 below
                                // does the same with the translated text.
                                String copyText = studyRoomTranlateItem.getOriginMsg();
                                //Text를 클립보드에 복사하기 위한 객체
                                ClipboardManager clipboard = (ClipboardManager) StudyRoomActivity.this.getBaseContext()
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                // 클립보드에 복사
                                ClipData clip = ClipData.newPlainText("label", copyText);
                                clipboard.setPrimaryClip(clip);
                                //토스트앱 메시지 발생
                                Toast.makeText(StudyRoomActivity.this.getBaseContext(), "복사되었습니다.", Toast.LENGTH_SHORT).show();
                            }
                            break;
                            case 1: {
                                String copyText = studyRoomTranlateItem.getTransMsg();
                                //Text를 클립보드에 복사하기 위한 객체
                                ClipboardManager clipboard = (ClipboardManager) StudyRoomActivity.this.getBaseContext()
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                // 클립보드에 복사
                                ClipData clip = ClipData.newPlainText("label", copyText);
                                clipboard.setPrimaryClip(clip);
                                //토스트앱 메시지 발생
                                Toast.makeText(StudyRoomActivity.this.getBaseContext(), "복사되었습니다.", Toast.LENGTH_SHORT).show();
                            }
                            break;
                            case 2: {
                                String originText = studyRoomTranlateItem.getOriginMsg();
                                String transText = studyRoomTranlateItem.getTransMsg();
                            }
                            break;
                            case 3: {
                                // Both texts are joined with a blank line between them and offered
                                // through a system chooser.
                                String shareStr = studyRoomTranlateItem.getOriginMsg() + "\n\n" + studyRoomTranlateItem.getTransMsg();
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, shareStr);
                                sendIntent.setType("text/plain");
                                Intent shareIntent = Intent.createChooser(sendIntent, "공유");
                                StudyRoomActivity.this.startActivity(shareIntent);
                            }
                            break;
                            case 4:
                                // Removes the first element equal to this item under equals, then
                                // saves the list and refreshes the view.
                                mStudyRoomTranslateList.remove(studyRoomTranlateItem);
                                saveFileList();
                                mAdapter.notifyDataSetChanged();
                                break;
                            default:
                                Toast.makeText(StudyRoomActivity.this, "clicked : " + which, Toast.LENGTH_SHORT).show();
                                break;
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Caches the row's subviews, looked up once when each row view is created.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView textOrigin;
        TextView textTrans;
        ImageView imgSoundOrigin;
        ImageView imgSoundTrans;

        ItemViewHolder(View itemView) {
            super(itemView);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textOrigin = (TextView) itemView.findViewById(R.id.text_origin);
            textTrans = (TextView) itemView.findViewById(R.id.text_trans);
            imgSoundOrigin = (ImageView) itemView.findViewById(R.id.img_sound_origin);
            imgSoundTrans = (ImageView) itemView.findViewById(R.id.img_sound_trans);
        }
    }
}
