/*
 * A consent checkbox drawn as an ImageView. It swaps between bundled on and off assets and keeps
 * its own flag for isSelected.
 */
package com.igaworks.adpopcorn.activity.widget;

import android.content.Context;
import android.widget.ImageView;

import com.igaworks.adpopcorn.cores.AssetImageLoader;

public class TcpaCheckBox extends ImageView {

	private boolean checked;
	private Context context;
	
	public TcpaCheckBox(Context context) {
		super(context);
		this.context = context;
		
		AssetImageLoader.loadAssetImage(context, "igaw_ap_tcpa_checkbox_off.png", this, false);;
	}

	@Override
	public boolean isSelected() {
		return this.checked;
	}

	@Override
	public void setSelected(boolean selected) {

		if (selected) {
			AssetImageLoader.loadAssetImage(context, "igaw_ap_tcpa_checkbox_on.png", this, false);;
		} else {
			AssetImageLoader.loadAssetImage(context, "igaw_ap_tcpa_checkbox_off.png", this, false);;
		}

		this.checked = selected;
	}
}
