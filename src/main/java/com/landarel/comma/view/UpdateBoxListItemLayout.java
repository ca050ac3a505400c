/*
 * Shows one update entry as a list row: a title, HTML-rendered contents that collapse when the
 * title is tapped, and an update button that hands the entry's updateUrl to a listener.
 * Construction inflates and binds the row layout, then wires clicks. setData stores the entry and
 * a language code, then redraws. When the language code is non-empty, the title and the contents
 * are each sent to a translation endpoint, and each is replaced asynchronously by the translated
 * text on success. A failure leaves the original text showing.
 */
package com.landarel.comma.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.data.UpdateBox;
import com.landarel.comma.databinding.LayoutUpdateItemBinding;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.GoogleTranslateRequest;
import com.landarel.comma.network.response.GoogleTranslateResponse;
import com.landarel.comma.network.service.TranslationAPIService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateBoxListItemLayout extends LinearLayout {

  /**
   * Binding for the inflated row; every UI call goes through it, so init must have run before any
   * other method touches the views.
   */
  private LayoutUpdateItemBinding mBinding;

  private UpdateBox mData;

  /**
   * Set only when the context is a FragmentActivity; otherwise it stays null.
   */
  private TranslationViewModel mTranslationViewModel;

  private UpdateEventListener mListener;

  private String mRequestType = "";

  /**
   * Target language for translation; an empty string means the untranslated text is shown.
   */
  private String transLangCode = "";

  private FragmentActivity activity = null;

  public UpdateBoxListItemLayout(Context context) {
    super(context);
    init(context);
  }

  public UpdateBoxListItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public UpdateBoxListItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public void setEventListener(UpdateEventListener listener){
    mListener = listener;
  }

  public void setUpdateEnabled(boolean isEnable){
    if(isEnable) mBinding.updateButton.setVisibility(View.VISIBLE);
    else mBinding.updateButton.setVisibility(View.GONE);
  }

  /**
   * Inflates with attachToRoot false so the binding is made on the detached view, then adds that
   * view as a child before wiring the click listeners.
   */
  private void init(Context context){
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.layout_update_item, this, false);
    mBinding = DataBindingUtil.bind(view);
    setup();
    addView(view);
    setUIEventListener();
  }

  private void setup(){
    if(getContext() instanceof FragmentActivity){
      activity = (FragmentActivity) getContext();
      mTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(activity);
    }

  }

  public void setData(UpdateBox data, String langCode){
    transLangCode = langCode;
    mData = data;
    refreshView();
  }

  private void refreshView(){
    if(mData != null){
      mRequestType = "title";
      mBinding.titleTextView.setText(mData.title);
      mBinding.contextTextView.setText(Html.fromHtml(mData.contents));

      // An empty code skips both network calls, so the text set just above stays as it is.
      if(!transLangCode.isEmpty()) {
        GoogleTranslateRequest request = new GoogleTranslateRequest();
        request.text = mData.title;
        request.source = "";
        request.target = transLangCode;
        // The title and the contents go out as two independent calls, so replies can arrive in
        // either order, and each reply only updates its own TextView.
        requestTranslation(request, new Callback() {
          @Override
          public void onResponse(Call call, Response response) {
            if (response.isSuccessful()) {
              GoogleTranslateResponse data = (GoogleTranslateResponse)response.body();
              mBinding.titleTextView.setText(data.data.text);
            }
          }

          @Override
          public void onFailure(Call call, Throwable t) {
          }
        });

        request.text = mData.contents;
        request.source = "";
        request.target = transLangCode;
        requestTranslation(request, new Callback() {
          @Override
          public void onResponse(Call call, Response response) {
            if (response.isSuccessful()) {
              GoogleTranslateResponse data = (GoogleTranslateResponse)response.body();
              mBinding.contextTextView.setText(Html.fromHtml(data.data.text));
            }
          }

          @Override
          public void onFailure(Call call, Throwable t) {
          }
        });
      }
    }
  }
  private void setUIEventListener(){
    mBinding.updateButton.setOnClickListener(view -> mListener.update(mData.updateUrl));
    // Tapping the title toggles the contents between shown and hidden.
    mBinding.titleTextView.setOnClickListener(view -> {
      if(mBinding.contextTextView.getVisibility() == View.GONE){
        mBinding.contextTextView.setVisibility(View.VISIBLE);
      }else {
        mBinding.contextTextView.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Builds a Retrofit service on every call and enqueues the request, so the callback runs later,
   * off this call. It is static and touches no row state.
   */
  public static void requestTranslation(GoogleTranslateRequest transLateRequest, Callback callback) {
    RetrofitCreator.createLiveDataRetrofit(CommaConst.getApiServerUrl())
            .create(TranslationAPIService.class)
            .googleTranslate(transLateRequest)
            .enqueue(callback);
  }

  public interface UpdateEventListener {
    void update(String url);
  }
}
