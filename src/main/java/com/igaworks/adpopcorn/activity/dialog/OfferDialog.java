/*
 * Builds a full-screen dialog that shows one campaign as a vertical stack. The stack holds a thin
 * theme-colored bar, a banner loaded from the campaign's image URL, the campaign's item row, a
 * tinted pick icon, a flexible spacer and a small close icon. Taps on the banner and the item
 * row's frame go to the caller's click listener, while the root, pick icon, spacer and close icon
 * dismiss the dialog. onCreate dims the background from a style percentage and installs the
 * layout, and onStop passes the window's decor view to ViewCleaner.clean.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.igaworks.adpopcorn.activity.campaign.list.CampaignItemView;
import com.igaworks.adpopcorn.cores.AssetImageLoader;
import com.igaworks.adpopcorn.cores.SdkPreferences;
import com.igaworks.adpopcorn.cores.common.AdPageLauncher;
import com.igaworks.adpopcorn.cores.common.DimensionUtil;
import com.igaworks.adpopcorn.cores.common.ViewCleaner;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.style.StyleManager;

/**
 * Every constructor argument is kept in a field because the views are built later, in onCreate,
 * not in the constructor.
 */
public class OfferDialog extends Dialog {

	private Context context;
	private Campaign item;
	private boolean compact;
	private boolean withBanner;
	private int screenWidth;
	private View.OnClickListener clickListener;

	public OfferDialog(Context context, int theme, int screenWidth, Campaign item, boolean compact, boolean withBanner, View.OnClickListener clickListener) {
		super(context, theme);
		this.context = context;
		this.item = item;
		this.withBanner = withBanner;
		this.screenWidth = screenWidth;
		this.compact = compact;
		this.clickListener = clickListener;
	}

	// Height for the given width at a 720x376 banner ratio
	private int scaleHeight(int width) {
		// Division happens in double and is then truncated: a width of 1000 px gives 1000 / 720 *
		// 376 = 522.2, stored as 522, and a width of 720 gives exactly 376.
		return (int)(width / 720.0 * 376);
	}

	private View buildLayout() {
		final LinearLayout rootLayout = new LinearLayout(this.context);

		// The banner height is computed for the screen width less 17 dp; screenWidth is the value
		// passed to the constructor, not a measured width.
		final int bannerHeight = scaleHeight(this.screenWidth - DimensionUtil.dpToPx(this.context, 17));

		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rootLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setPadding(DimensionUtil.dpToPx(this.context, 6), 0, DimensionUtil.dpToPx(this.context, 6), 0);
		// Taps on the root itself, outside any child that handles clicks, close the dialog.
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OfferDialog.this.dismiss();
			}
		});

		final View v = new View(this.context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtil.dpToPx(this.context, 3));
		// Compact mode puts the bar 9 dp below the top instead of 56 dp.
		lp.topMargin = DimensionUtil.dpToPx(this.context, (this.compact ? 9 : 56));
		v.setLayoutParams(lp);
		v.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getColorString("OFFERWALL_THEME_COLOR")));
		rootLayout.addView(v);

		final ImageView imageView = new ImageView(this.context);
		LinearLayout.LayoutParams imageViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
		imageView.setLayoutParams(imageViewLayout);

		// The image and theme background are set only inside the callback, so the view holds
		// banner height but stays empty until a non-null bitmap arrives, and a null bitmap leaves
		// it empty.
		AdPageLauncher.loadBitmap(this.context, item.getImageUrl(), imageView, 0, 0, new AdPageLauncher.LoadCallback() {
			@Override
			public void onLoaded(Bitmap bitmap) {
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
					imageView.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getColorString("OFFERWALL_THEME_COLOR")));
				}
			}
		});

		imageView.setPadding(DimensionUtil.dpToPx(this.context, 3), 0, DimensionUtil.dpToPx(this.context, 3), 0);
		rootLayout.addView(imageView);
		imageView.setOnClickListener(this.clickListener);

		// The item row sits in a theme-colored frame with the same 3 dp side padding as the
		// banner, and the frame forwards taps to the caller's listener.
		final FrameLayout layout21 = new FrameLayout(this.context);
		layout21.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout21.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getColorString("OFFERWALL_THEME_COLOR")));
		layout21.setPadding(DimensionUtil.dpToPx(this.context, 3), 0, DimensionUtil.dpToPx(this.context, 3), 0);
		layout21.setOnClickListener(this.clickListener);

		final CampaignItemView itemView = CampaignItemView.create(this.context, 0, 0, this.withBanner);
		itemView.bind(itemView, this.context, item, true, this.withBanner);
		layout21.addView(itemView);
		rootLayout.addView(layout21);

		final ImageView imageView2 = new ImageView(this.context);
		LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(DimensionUtil.dpToPx(this.context, 128), DimensionUtil.dpToPx(this.context, 128));
		l2.topMargin = DimensionUtil.dpToPx(this.context, 18);
		l2.gravity = Gravity.CENTER;
		imageView2.setLayoutParams(l2);
		AssetImageLoader.loadImage(this.context, "igaw_ap_ic_pick.png", imageView2, false);
		// Multiply mode tints the asset by the theme color read as a number, while the other views
		// parse the same key as a color string.
		imageView2.setColorFilter(StyleManager.getInstance().getNumber("OFFERWALL_THEME_COLOR"), PorterDuff.Mode.MULTIPLY);
		rootLayout.addView(imageView2);
		imageView2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OfferDialog.this.dismiss();
			}
		});

		final View space = new View(this.context);
		// Zero height with weight 1 lets the spacer take all leftover height, which pushes the
		// close icon down to the bottom of the root.
		LinearLayout.LayoutParams lpSpace = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
		space.setLayoutParams(lpSpace);
		space.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OfferDialog.this.dismiss();
			}
		});
		rootLayout.addView(space);

		final ImageView imageView3 = new ImageView(this.context);
		LinearLayout.LayoutParams l3 = new LinearLayout.LayoutParams(DimensionUtil.dpToPx(this.context, 14), DimensionUtil.dpToPx(this.context, 14));
		// In a vertical LinearLayout only the horizontal part of this gravity applies, so the icon
		// sits at the right and reaches the bottom through the spacer above it.
		l3.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		l3.bottomMargin = DimensionUtil.dpToPx(this.context, 18);
		l3.rightMargin = DimensionUtil.dpToPx(this.context, 18);
		imageView3.setLayoutParams(l3);
		AssetImageLoader.loadImage(this.context, "igaw_ap_ic_close.png", imageView3, false);
		imageView3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OfferDialog.this.dismiss();
			}
		});
		rootLayout.addView(imageView3);

		return rootLayout;
	}

	@Override
	public void onAttachedToWindow() {
		// The show-when-locked flag is added only when the stored preference is true; a missing
		// value counts as false.
		if (SdkPreferences.getInstance().getBoolean(this.context, "adpopcorn_sdk_flag", "use_flag_show_When_locked_sp", false)) {
			Window win = this.getWindow();
			win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The style value is a percentage, so 60 becomes a dim amount of 0.6.
		final float bgOpacity = ((float)StyleManager.getInstance().getNumber("DIALOG_BG_OPACITY")) / 100.0f;
		// A fresh LayoutParams replaces the window's attributes, leaving FLAG_DIM_BEHIND as the
		// only flag set here; onAttachedToWindow can add the lock-screen flag afterwards.
		final WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = bgOpacity;
		this.getWindow().setAttributes(lpWindow);

		this.setContentView(this.buildLayout());
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Cleanup runs after super.onStop and covers the whole decor view, including the content
		// installed in onCreate.
		ViewCleaner.clean(this.getWindow().getDecorView());
	}
}
