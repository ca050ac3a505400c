/*
 * A dialog that counts from zero up to a point total while a circular progress bar fills in step,
 * then closes itself one second after the count ends. onCreate dims the window behind it using a
 * style opacity percentage, then calls createLayout, which builds the views and starts the
 * animation. The countText and progressBar fields are created in createLayout and then updated by
 * the animator's update listener. onAttachedToWindow may add the show-when-locked flag from a
 * stored preference, and onStop releases the decor view's children.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.AssetImageLoader;
import com.igaworks.adpopcorn.cores.SdkPreferences;
import com.igaworks.adpopcorn.cores.common.CampaignStrings;
import com.igaworks.adpopcorn.cores.common.DimensionUtil;
import com.igaworks.adpopcorn.cores.common.TextStyler;
import com.igaworks.adpopcorn.cores.common.ViewCleaner;
import com.igaworks.adpopcorn.style.StyleManager;

import java.text.DecimalFormat;

public class PointCountDialog extends Dialog {

	private Context context;
	private TextView countText, subtitleText;
	/**
	 * Final count. It is narrowed to int wherever it sets the bar maximum or the animator's end
	 * value.
	 */
	private long points;
	private ProgressBar progressBar;
	private CampaignStrings textConfig;
	private String message;

	public PointCountDialog(Context context, long points, String message, int theme) {
		super(context, theme);
		this.context = context;
		this.points = points;
		this.message = message;
		textConfig = CampaignStrings.getInstance();
	}

	/**
	 * Builds a vertical column: a one-line title, then a 220dp square frame that stacks a text
	 * column (count plus subtitle) and the progress bar. The count animation starts as part of
	 * this call, before the view is returned.
	 */
	private View createLayout() {
		
		LinearLayout layout = new LinearLayout(context);
		
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		layout.setOrientation(LinearLayout.VERTICAL);

		TextView title = new TextView(context);
		title.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		TextStyler.applyStyle(title, String.format(textConfig.pointCountFormat,  message), 20, Color.parseColor("#ffd703"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
		title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		title.setSingleLine();
		layout.addView(title);
		
		FrameLayout frame = new FrameLayout(context.getApplicationContext());
		LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams
			(DimensionUtil.dpToPx(context, 220), DimensionUtil.dpToPx(context, 220));
		frameLayoutParams.topMargin = DimensionUtil.dpToPx(context, 22);
		frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		
		frame.setLayoutParams(frameLayoutParams);
		// The text column and the progress bar are both children of the same frame, so the bar is
		// drawn in the same 220dp square as the count.
		LinearLayout point = new LinearLayout(context);
		point.setOrientation(LinearLayout.VERTICAL);
		point.setLayoutParams(new LinearLayout.LayoutParams(
				DimensionUtil.dpToPx(context, 220), DimensionUtil.dpToPx(context, 220)));
		point.setGravity(Gravity.CENTER_HORIZONTAL);
		point.setOrientation(LinearLayout.VERTICAL);
		frame.addView(point);
		countText = new TextView(context);
		LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
				DimensionUtil.dpToPx(context, 160),
				DimensionUtil.dpToPx(context, 60));
		// With the 69dp margin, the 60dp count and the 24dp subtitle end 153dp down, inside the
		// 220dp square.
		textLayoutParams.topMargin = DimensionUtil.dpToPx(context, 69);
		countText.setLayoutParams(textLayoutParams);
		TextStyler.applyStyle(countText, String.format(textConfig.pointCountFormat,  message), 40, Color.parseColor("#ffd703"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
		countText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		countText.setSingleLine();
		
		point.addView(countText);
		
		subtitleText = new TextView(context);
		LinearLayout.LayoutParams subtitleTextLayoutParams = new LinearLayout.LayoutParams(
				DimensionUtil.dpToPx(context, 220),
				DimensionUtil.dpToPx(context, 24));
		subtitleText.setLayoutParams(subtitleTextLayoutParams);
		TextStyler.applyStyle(subtitleText, message, 14, Color.parseColor("#ffd703"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
		subtitleText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		subtitleText.setSingleLine();
		point.addView(subtitleText);
		
		layout.addView(frame);
		
		progressBar = new ProgressBar(context, null, android.R.style.Widget_DeviceDefault_ProgressBar_Horizontal);
		progressBar.setIndeterminate(false);
		progressBar.setProgressDrawable(context.getResources().getDrawable(AssetImageLoader.getResourceId(context, "igaw_ap_circular_progress_bar", "drawable")));
		// The maximum equals points, so the bar is full exactly when the animated value reaches
		// points.
		progressBar.setMax((int)points);
		progressBar.setProgress(0);
		frame.addView(progressBar);
		
		
		// Only SDK versions above 11 animate. Older ones, and a failed animator setup, just show
		// the final number and never schedule the automatic dismiss.
		if(Build.VERSION.SDK_INT > 11){
			try{
				ValueAnimator valueAnimator = new ValueAnimator();
				valueAnimator.setObjectValues(0, (int)points);
				valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

					@Override
					public void onAnimationUpdate(ValueAnimator va) {
						if(Build.VERSION.SDK_INT > 11){
							try{
								// Groups thousands in the current locale, e.g. 12345 is shown as
								// "12,345" in an English locale.
								String value = new DecimalFormat("###,###").format(va.getAnimatedValue());
								countText.setText(value);
								progressBar.setProgress((Integer)va.getAnimatedValue());
							}
							catch(Exception ex){
								countText.setText(points+"");
								progressBar.setProgress((int)points);
							}
						}
					}
				});
				valueAnimator.addListener(new AnimatorListenerAdapter() {

					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// close the dialog one second after the count finishes
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								try{
									// isShowing guards against dismissing a dialog the user
									// already closed during the one-second delay. Any exception
									// from dismiss is swallowed.
									if(isShowing()){
										dismiss();
									}
								}
								catch(Exception e){
									
								}
							}
						}, 1000);
					}
					
				});

				// An 800ms count plus the 1000ms delay closes the dialog about 1.8 seconds after
				// it is created.
				valueAnimator.setDuration(800);
				valueAnimator.start();
			}
			catch(Exception ex){
				if (countText != null)
					countText.setText(points+"");
			}
		}
		else{
			if (countText != null)
				countText.setText(points+"");	
		}
		return layout;
	}

	@Override
	public void onAttachedToWindow() {
		// Defaults to false, so the lock-screen flag is added only when the preference was
		// explicitly stored as true.
		if (SdkPreferences.getInstance().getBoolean(
				context, 
				"adpopcorn_sdk_flag", 
				"use_flag_show_When_locked_sp", 
				false)) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style value is a percentage, e.g. 70 gives a dimAmount of 0.7.
		float bgOpacity = StyleManager.getInstance().getValue("DIALOG_BG_OPACITY")/100f;
		// A fresh params object replaces the window attributes, so only the dim flag and amount
		// are set here.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = bgOpacity;
        getWindow().setAttributes(params);
		setContentView(createLayout());
	}

	@Override
	protected void onStop() {
		super.onStop();
		ViewCleaner.releaseViews(getWindow().getDecorView());
	}
}
