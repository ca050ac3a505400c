/*
 * A Toast that shows a message as padded white 12sp text on a dark translucent box, centred on
 * screen. showMessage builds the view and shows this same toast instance.
 */
package com.igaworks.adpopcorn.activity.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.igaworks.adpopcorn.cores.common.DimensionUtil;
import com.igaworks.adpopcorn.cores.common.TextStyler;

public class ToastMessage extends Toast {

	private Context context;
	
	public ToastMessage(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Sets zero x and y offsets, so the toast sits exactly at the given gravity.
	 */
	private void displayToast(Toast toast, View view, int duration, int align){
		toast.setGravity(align, 0, 0);
		toast.setDuration(duration);
		toast.setView(view);
		toast.show();
	}
	
	/**
	 * length is passed straight through as the Toast duration. Any exception while building or
	 * showing the toast is swallowed, so on failure nothing is displayed and the caller is not
	 * told.
	 */
	public void showMessage(String message, int length, int align){
		try{
			
			LinearLayout layout = new LinearLayout(context);
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layout.setOrientation(LinearLayout.VERTICAL);
			
			TextView text = new TextView(context);
			text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			text.setGravity(Gravity.CENTER);
			// 10dp padding on every side keeps the text clear of the edges of the background box.
			text.setPadding(DimensionUtil.dpToPx(context, 10), DimensionUtil.dpToPx(context, 10), DimensionUtil.dpToPx(context, 10), DimensionUtil.dpToPx(context, 10));
			text.setBackgroundColor(Color.parseColor("#d9000000"));
			TextStyler.applyStyle(text, message, 12, Color.parseColor("#ffffff"), null, Typeface.NORMAL, 0, TextUtils.TruncateAt.END, false);
			layout.addView(text);

			ToastMessage toast = this;
			
			displayToast(toast, layout, length, Gravity.CENTER);
		}
		catch(Exception e){
			
		}
	}
}
