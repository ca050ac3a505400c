/*
 * Runs a face-to-face voice translator split into two halves, with the top half rotated for the
 * person sitting opposite. Each half's language code is read from Preferences and matched against
 * the CountryInfo list to get its flag image, name and speech-recognition code. A tap on a half's
 * mic starts the system speech recognizer, and onActivityResult shows the recognized text on that
 * half and sends it to TranslationViewModel with that half's speech flag set. Two LiveData
 * observers then write the translation onto the opposite half and, when the flag is set, speak it
 * through TextToSpeech.
 */
package com.landarel.comma.activity.translate;

import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.crashlytics.android.Crashlytics;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.custom.CountryListDialog;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityTranslate1on1Binding;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class Translate1on1Activity extends BaseActivity<ActivityTranslate1on1Binding> implements TextToSpeech.OnInitListener {


  /**
   * Request code that onActivityResult checks to pick out results from the speech recognizer.
   */
  public static final int REQUEST_SPEECH_MSG = 1001;

  /**
   * One view model serves both halves; its top and bottom LiveData carry separate translation
   * results.
   */
  private TranslationViewModel mTopTranslationViewModel;
  private int mTopLangImage, mBottomLangImage;
  private String mTopLangCode = null;
  private String mTopLangName = null;
  private String mTopLangVoiceCode = null;
  private String mBottomLangCode = null;
  private String mBottomLangName = null;
  private String mBottomLangVoiceCode = null;
  /**
   * Set when a translation comes from recognized speech, so the observer speaks the result and
   * writes it on the opposite half; the observer clears it after one use.
   */
  private boolean isTopSpeech = false;
  private boolean isBottomSpeech = false;
  private TextToSpeech mTTS = null;

  /**
   * Records which half started the last recognition, so onActivityResult can route the text; it
   * returns to idle after a successful result.
   */
  private final int STATE_IDLE = 0;
  private final int STATE_TOP = 1;
  private final int STATE_BOTTOM = 2;
  private int mCurrentState = STATE_IDLE;

  @Override
  protected void initializeUIComponent() {


  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_translate_1on1;
  }

  @Override
  protected void initView() {
    // initObserve must run first because it assigns mTopTranslationViewModel, which the
    // initDefault calls use through requestGoogleTranslate; the setInit calls must also precede
    // them because they fill the language codes those calls read.
    initObserve();
    setInitTopData();
    setInitBottomData();
    initDefaultTopData();
    initDefaultBottomData();
    // The activity is its own init listener, so onInit runs once the engine has finished binding.
    mTTS = new TextToSpeech(this, this, "com.google.android.tts");
  }

  // Prints a stack trace locally and reports the message to Crashlytics
  private void writeLog(String logmsg){
    try {
      // Throwing and catching makes the printed stack trace point at this method.
      throw new Exception(logmsg);
    }
    catch (Exception ex) {
      ex.printStackTrace();
      Crashlytics.logException(new Exception(logmsg));
    }
  }

  @Override
  protected void setUIEventListener() {

    mBinding.imgTopTransVoice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Set before launching so the recognized text is later written on the top half.
        mCurrentState = STATE_TOP;
        try {
          Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
          intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, mTopLangVoiceCode);
          intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
              getResources().getString(R.string.speech_language));

          startActivityForResult(intent, REQUEST_SPEECH_MSG);
        } catch (Exception e) {
          // Any exception while launching the recognizer, such as no app handling
          // ACTION_RECOGNIZE_SPEECH, sends the user to the store listing and closes this screen.
          installSTT();
        }
      }
    });

    mBinding.imgTopTrans.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        CountryListDialog dialog = new CountryListDialog(Translate1on1Activity.this
            , Translate1on1Activity.this.getString(R.string.select_language)
            , Preferences.getVoiceTopLangCode(""), new CountryListDialog.OnItemClickListener() {
          @Override
          public void onItemClick(CountryListDialog dialog, CountryInfoData countryInfoData) {
            // Saving the new code and re-running setInitTopData reloads the flag and voice code
            // from the list; initDefaultTopData then refreshes the hint in the new language.
            Preferences.setVoiceTopLangCode(countryInfoData.getCode());
            setInitTopData();
            initDefaultTopData();
          }
        });

        if ("ko".equals(Preferences.getLanguageCode())) {
          dialog.setVisibleLanguageType(0);
        } else {
          dialog.setVisibleLanguageType(1);
        }

        dialog.show();
      }
    });

    mBinding.imgBottomTransVoice.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mCurrentState = STATE_BOTTOM;
        try {
          Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
          intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, mBottomLangVoiceCode);
          intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
              getResources().getString(R.string.speech_language));

          startActivityForResult(intent, REQUEST_SPEECH_MSG);
        } catch (Exception e) {
          installSTT();
        }
      }
    });

    mBinding.imgBottomTrans.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        CountryListDialog dialog = new CountryListDialog(Translate1on1Activity.this
            , Translate1on1Activity.this.getString(R.string.select_language)
            , Preferences.getVoiceBottomLangCode(""), new CountryListDialog.OnItemClickListener() {
          @Override
          public void onItemClick(CountryListDialog dialog, CountryInfoData countryInfoData) {
            Preferences.setVoiceBottomLangCode(countryInfoData.getCode());
            setInitBottomData();
            initDefaultBottomData();
          }
        });

        if ("ko".equals(Preferences.getLanguageCode())) {
          dialog.setVisibleLanguageType(0);
        } else {
          dialog.setVisibleLanguageType(1);
        }

        dialog.show();
      }
    });

    // Tapping either text reads it aloud in that half's language.
    mBinding.textBottomTrans.setOnClickListener(view -> speechMessage(((TextView) view).getText().toString(), mBottomLangCode));

    mBinding.textTopTrans.setOnClickListener(view -> speechMessage(((TextView) view).getText().toString(), mTopLangCode));
  }

  private void setInitTopData() {
    // The top half defaults to Korean unless the app language is Korean, in which case it uses
    // English; with app language "en", top gets "ko" and bottom gets "en", so the halves start out
    // different.
    if(!Preferences.getAppLanguage().equals("ko")) {
      mTopLangCode = Preferences.getVoiceTopLangCode("ko");
    }
    else {
      mTopLangCode = Preferences.getVoiceTopLangCode("en");
    }
    int topSize = CountryInfo.getInstance().getListData().size();
    // Linear search for the entry whose code matches; if none matches, image, name and voice code
    // keep their previous values, initially 0 and null.
    for (int i = 0; i < topSize; i++) {
      CountryInfoData countryInfoData = (CountryInfoData) CountryInfo.getInstance().getListData().get(i);
      if (countryInfoData.getCode().equals(mTopLangCode)) {
        mTopLangImage = Utils.getResourceImageToFileName(this, countryInfoData.getImageFileName());
        mTopLangName = countryInfoData.getCountryNameKr();
        mTopLangVoiceCode = countryInfoData.getVoice_code();
        break;
      }
    }
    mBinding.imgTopTrans.setImageResource(mTopLangImage);

    // The top half is shown upside down for the person facing the other side
    mBinding.layoutTopTrans.setRotation(180);
  }

  private void setInitBottomData() {
    // The bottom half defaults to the app's own language.
    mBottomLangCode = Preferences.getVoiceBottomLangCode(Preferences.getAppLanguage());

    int topSize = CountryInfo.getInstance().getListData().size();
    for(int i = 0 ; i < topSize ; i++) {
      CountryInfoData countryInfoData = (CountryInfoData) CountryInfo.getInstance().getListData().get(i);
      if(countryInfoData.getCode().equals(mBottomLangCode)){
        mBottomLangImage = Utils.getResourceImageToFileName(this, countryInfoData.getImageFileName());
        mBottomLangName = countryInfoData.getCountryNameKr();
        mBottomLangVoiceCode = countryInfoData.getVoice_code();
        break;
      }
    }

    mBinding.imgBottomTrans.setImageResource(mBottomLangImage);
  }

  private void initDefaultTopData() {
    // The hint is treated as Korean source text: it is translated for any other language and shown
    // directly when the half is Korean, with the speech flag off so the result is only displayed.
    if(!mTopLangCode.equals("ko")) {
      requestGoogleTranslate(getString(R.string.voice_trans_hint), "ko", mTopLangCode, true, false);
      isTopSpeech = false;
    }
    else {
      mBinding.textTopTrans.setText(getString(R.string.voice_trans_hint));
    }
  }

  private void initDefaultBottomData() {

    if(!mBottomLangCode.equals("ko")) {
      requestGoogleTranslate(getString(R.string.voice_trans_hint), "ko", mBottomLangCode, false, false);
      isBottomSpeech = false;
    }
    else {
      mBinding.textBottomTrans.setText(getString(R.string.voice_trans_hint));
    }
  }

  private void initObserve() {
    mTopTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(this);

    mTopTranslationViewModel.getGoogleTranslateValue().observe(this,
        new Observer<Resource<GoogleTranslate>>() {
          @Override
          public void onChanged(Resource<GoogleTranslate> googleResource) {

            // Only SUCCESS is handled; any other status leaves both texts unchanged.
            if (googleResource.status == Status.SUCCESS) {
              String translateMsg = googleResource.data.text;
              // With the flag set, this is the top speaker's text translated into the bottom
              // language, so it is spoken in mBottomLangCode and written on the bottom half;
              // otherwise it is the top hint and goes on the top half.
              if(isTopSpeech){
                speechMessage(translateMsg, mBottomLangCode);
                mBinding.textBottomTrans.setText(translateMsg);
                isTopSpeech = false;
              }
              else {
                mBinding.textTopTrans.setText(translateMsg);
              }
            }
          }
        });

    mTopTranslationViewModel.getGoogleTranslateBottomValue().observe(this,
        new Observer<Resource<GoogleTranslate>>() {
          @Override
          public void onChanged(Resource<GoogleTranslate> googleResource) {

            if (googleResource.status == Status.SUCCESS) {
              String translateMsg = googleResource.data.text;
              if(isBottomSpeech){
                // Mirror of the top observer: bottom speech is spoken in the top language and
                // shown on the top half.
                speechMessage(translateMsg, mTopLangCode);
                mBinding.textTopTrans.setText(translateMsg);
                isBottomSpeech = false;
              }
              else {
                mBinding.textBottomTrans.setText(translateMsg);
              }
            }
          }
        });

  }

  /**
   * isTop picks which LiveData channel receives the request; the last parameter sets the speech
   * flag of the same half, which that channel's observer reads.
   */
  private void requestGoogleTranslate(String content, String sourceCode, String targetCode, boolean isTop, boolean isTopSpeech) {

    if (isTop) {
      mTopTranslationViewModel.setGoogleTranslateValue(content, sourceCode, targetCode);
      this.isTopSpeech = isTopSpeech;
    } else {
      mTopTranslationViewModel.setGoogleTranslateBottomValue(content, sourceCode, targetCode);
      this.isBottomSpeech = isTopSpeech;
    }
  }

  private void speechMessage(String msg, String langCode) {

    // With no language code nothing is spoken.
    if(langCode == null) return;

    // The Locale is built from the language code alone, for example "ja" gives new Locale("ja").
    Locale loc = new Locale(langCode);
    mTTS.isLanguageAvailable(loc);

    // Any result other than LANG_AVAILABLE is logged, including the country-level success codes,
    // and speaking still goes ahead.
    int ret = mTTS.setLanguage(loc);
    if(ret != TextToSpeech.LANG_AVAILABLE){
      writeLog("TTS setLanguage Failed - result : " + ret + " | langcode : " + langCode);
    }

    mTTS.setPitch(1.0f);
    mTTS.setSpeechRate(1.0f);
    // QUEUE_FLUSH drops anything still playing or queued, so a new message cuts off the previous
    // one.
    mTTS.speak(msg, TextToSpeech.QUEUE_FLUSH, null);
  }

  @Override
  public void onInit(int status) {
    if (status == TextToSpeech.SUCCESS) {
      // Sets Korean as the starting language; speechMessage sets the language again on every call.
      mTTS.setLanguage(Locale.KOREAN);
      mTTS.setEngineByPackageName("com.google.android.tts");
    }
    else{
      writeLog("TTS onInit Failed - status : " + status);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // stop halts any speech and shutdown releases the engine; the field is nulled after release.
    if (mTTS != null) {
      mTTS.stop();
      mTTS.shutdown();
      mTTS = null;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    if (REQUEST_SPEECH_MSG == requestCode) {
      if (resultCode == RESULT_OK) {
        ArrayList<String> thingsYouSaid = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // The recognizer orders EXTRA_RESULTS by confidence, so entry 0 is the best match.
        String mainCaption = thingsYouSaid.get(0);

        if(mCurrentState == STATE_TOP) {
          mBinding.textTopTrans.setText(mainCaption);

          // Translate from the top language into the bottom one, with the speech flag set so the
          // observer speaks the result.
          requestGoogleTranslate(mainCaption, mTopLangCode, mBottomLangCode, true, true);
        }
        else if(mCurrentState == STATE_BOTTOM) {
          mBinding.textBottomTrans.setText(mainCaption);

          requestGoogleTranslate(mainCaption, mBottomLangCode, mTopLangCode, false, true);
        }
        // Reset only on RESULT_OK; a cancelled recognition leaves the state as it was until the
        // next mic tap overwrites it.
        mCurrentState = STATE_IDLE;
      }
    }
  }

  private void installSTT(){
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // Opens the store listing for the package that supplies speech recognition, then closes this
    // screen.
    intent.setData(Uri.parse("market://details?id=com.google.android.googlequicksearchbox"));
    startActivity(intent);
    finish();
  }
}
