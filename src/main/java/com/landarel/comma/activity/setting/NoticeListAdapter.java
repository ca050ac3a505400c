/*
 * Binds notice rows and translates each title into the language supplied by the
 * TranslationListener. Each view holder owns a LiveData of translate requests, which switchMap
 * maps to calls on the translation repository. Binding a row posts a new request unless the item
 * already caches a translation for the current language. A successful translation is stored on
 * every item whose original title matches, and it is shown in the holder only if that holder's
 * title view still shows the original text. Clicking a row saves the notice index and opens its
 * detail URL in a web view screen.
 */
package com.landarel.comma.activity.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Notice;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.repository.TranslationRepository;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.NoticeViewHolder> {
	private ArrayList<Notice.NoticeListItem> mItems;
	private final BaseActivity activity;
	private final TranslationListener translationListener;

	class NoticeViewHolder extends RecyclerView.ViewHolder {
		ImageView imgThumb;

		TextView textTitle;
		TextView textDate;

		private final BaseActivity activity;

		/**
		 * Setting this value starts a translation; switchMap drops the previous request's source,
		 * so only the newest id's result reaches the observer.
		 */
		private final MutableLiveData<TranslationViewModel.GoogleTranslateId> mGoogleTranslateId = new MutableLiveData<>();
		private final LiveData<Resource<GoogleTranslate>> mTranslate;
		private final TranslationRepository mTranslationRepository;

		NoticeViewHolder(final BaseActivity activity, View itemView) {
			super(itemView);

			this.activity = activity;

			imgThumb = itemView.findViewById(R.id.img_thumb);
			textTitle = itemView.findViewById(R.id.text_title);
			textDate = itemView.findViewById(R.id.text_date);

			textTitle.setText("");
			textDate.setText("");

			mTranslationRepository = TranslationRepository.getInstance();
			mTranslate = Transformations.switchMap(mGoogleTranslateId,
					id -> mTranslationRepository.googleTranslate(id.text, id.source, id.target));

			// Observed with the activity's lifecycle, so each holder's observer lives as long as
			// the activity rather than as long as the row.
			mTranslate.observe(activity, googleTranslate -> {
				if (googleTranslate.status != Status.SUCCESS) return;

				String translatedText = googleTranslate.data.text;

				for(int i = 0; i < NoticeListAdapter.this.mItems.size(); i++){
					Notice.NoticeListItem item = NoticeListAdapter.this.mItems.get(i);
					// Matching on the original title caches the translation on every item with
					// that title; for example, two notices both titled X both get transTitle and
					// transLangCode set.
					if(item.notice_title.equals(googleTranslate.data.input)) {
						item.transTitle = translatedText;
						item.transLangCode = mGoogleTranslateId.getValue().target;
					}
				}

				// A recycled holder that now shows a different title ignores the result, so a late
				// translation is not written into the wrong row.
				if (textTitle.getText().toString().equals(googleTranslate.data.input)) {
					textTitle.setText(translatedText);
				}
			});
		}

		void bind(final Notice.NoticeListItem data) {
			// The original title is set first and stays until a translation arrives or the cached
			// one below replaces it.
			textTitle.setText(data.notice_title);
			textDate.setText(data.reg_date);

			itemView.setOnClickListener(v -> {
				// notice_idx is parsed as an int, so a non-numeric index throws
				// NumberFormatException when the row is clicked.
				Preferences.setLastNoticeIdx(Integer.parseInt(data.notice_idx));
				Navigator.goWebviewActivity(activity, data.notice_detail_url, activity.getString(R.string.notice_detail));
			});

			AppContext.getInstance();
			AppContext.setImageWithGlide(data.notice_thumb_url, imgThumb);

			String trnasLangCode = translationListener.getTrnasLangCode();
			// An empty target code leaves the original title in place.
			if(trnasLangCode.isEmpty()){
				return;
			}

			// A cached translation is reused only when transLangCode matches the current target;
			// for example, a cached "en" title with target "ja" triggers a new request.
			if(data.transLangCode.isEmpty() || !data.transLangCode.equals(trnasLangCode)) {
				TranslationViewModel.GoogleTranslateId translateId =
						new TranslationViewModel.GoogleTranslateId(data.notice_title, "", trnasLangCode);
				mGoogleTranslateId.setValue(translateId);
			}
			else{
				textTitle.setText(data.transTitle);
			}
		}
	}

	public NoticeListAdapter(final BaseActivity context, ArrayList viewpoints,
							 TranslationListener translationListener) {
		this.activity = context;
		mItems = viewpoints;
		this.translationListener = translationListener;
	}

	@Override
	public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.notice_item, parent, false);

		return new NoticeViewHolder(activity, v);
	}

	@Override
	public void onBindViewHolder(NoticeViewHolder holder, int position) {
		Notice.NoticeListItem data = mItems.get(position);
		holder.bind(data);
	}

	@Override
	public int getItemCount() {
		return mItems.size();
	}

	/**
	 * Replaces the list reference and rebinds every row.
	 */
	public void setData(ArrayList<Notice.NoticeListItem> data) {
		mItems = data;
		notifyDataSetChanged();
	}

	/**
	 * Supplies the current target language code at bind time.
	 */
	interface TranslationListener {
		String getTrnasLangCode();
	}
}
