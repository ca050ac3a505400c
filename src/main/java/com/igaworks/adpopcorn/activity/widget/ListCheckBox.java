/*
 * An ImageView used as a list checkbox. It starts with the normal asset, tinted with the style's
 * dot colour. setChecked loads the selected asset, or clears the image when unchecked.
 */
package com.igaworks.adpopcorn.activity.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.igaworks.adpopcorn.cores.AssetImageLoader;
import com.igaworks.adpopcorn.style.StyleManager;

public class ListCheckBox extends ImageView {

	private boolean checked;
	private Context context;
	
	public ListCheckBox(Context context) {
		super(context);
		this.context = context;
		
		AssetImageLoader.loadAssetImage(context, "igaw_ap_btn_check_normal.png", this, true);
		setColorFilter(StyleManager.getInstance().getValue("COMMON_LIST_DIALOG_RADIO_DOT_COLOR"), PorterDuff.Mode.MULTIPLY);
	}

	public void setChecked(boolean value){
		// Unchecking clears the bitmap rather than reloading the normal image. The colour filter
		// stays in place.
		if(value){
			AssetImageLoader.loadAssetImage(context, "igaw_ap_btn_check_select.png", this, false);;
		}else{
			setImageBitmap(null);
		}
		checked = value;
	}
}
