/*
 * A privacy-policy checkbox drawn as an ImageView. Each state uses a style-configured resource id
 * if one is set, or else a bundled asset; -100 marks an id as unset. isSelected returns the flag
 * kept by setSelected instead of the View's own selected state.
 */
package com.igaworks.adpopcorn.activity.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.igaworks.adpopcorn.cores.AssetImageLoader;
import com.igaworks.adpopcorn.style.StyleManager;

public class PrivacyCheckBox extends ImageView {

	private boolean checked;
	private Context context;
	
	public PrivacyCheckBox(Context context) {
		super(context);
		this.context = context;
		
		// -100 means no custom checkbox resource is configured
		if (StyleManager.getInstance().
				getValue("PRIVACY_POLICE_DIALOG_NORMAL_CHECKBOX_RESOURCE_ID") !=
				-100) {
			
			setImageResource(StyleManager.getInstance().
					getValue("PRIVACY_POLICE_DIALOG_NORMAL_CHECKBOX_RESOURCE_ID"));
			
		} else {
			AssetImageLoader.loadAssetImage(context, "igaw_ap_ic_checkbox_off.png", this, true);
			setColorFilter(StyleManager.getInstance().getValue("COMMON_LIST_DIALOG_RADIO_DOT_COLOR"), PorterDuff.Mode.MULTIPLY);
		}
	}

	@Override
	public boolean isSelected() {
		return this.checked;
	}

	@Override
	public void setSelected(boolean selected) {
		// Both ids are read on every call. Unselected: if no select id is configured, the image is
		// cleared; otherwise the normal id is used, falling back to the off asset. For example, a
		// configured select id with a normal id of -100 loads the off asset.
		int selectCheckboxResId = StyleManager.getInstance().
				getValue("PRIVACY_POLICE_DIALOG_SELECT_CHECKBOX_RESOURCE_ID");
		
		int normalCheckboxResId = StyleManager.getInstance().
				getValue("PRIVACY_POLICE_DIALOG_NORMAL_CHECKBOX_RESOURCE_ID");
		
		if (selected) {
			if (selectCheckboxResId != -100) {
				setImageResource(
						StyleManager.getInstance().getValue("PRIVACY_POLICE_DIALOG_SELECT_CHECKBOX_RESOURCE_ID"));
			} else {
				AssetImageLoader.loadAssetImage(context, "igaw_ap_ic_checkbox_on.png", this, false);
			}
		} else {
			if (selectCheckboxResId == -100) {
				setImageBitmap(null);
			} else {
				if (normalCheckboxResId != -100) {
					setImageResource(
							StyleManager.getInstance().getValue("PRIVACY_POLICE_DIALOG_NORMAL_CHECKBOX_RESOURCE_ID"));
				} else {
					AssetImageLoader.loadAssetImage(context, "igaw_ap_ic_checkbox_off.png", this, true);
				}
			}
		}
		// The View's built-in selected state is never updated here, so only this flag records the
		// choice.
		this.checked = selected;
	}
}
