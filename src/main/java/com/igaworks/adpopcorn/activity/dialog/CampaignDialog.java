/*
 * Builds a campaign popup dialog entirely in code, without an XML layout, from a Campaign, a set
 * of strings, a click listener and two display flags. The constructor only stores its arguments;
 * onCreate sets the dim level, calls initDrawables to fill the shared drawable fields, and then
 * calls createContentView, which reads those fields. The view tree is a vertical stack: a top row
 * with the icon, an optional play overlay, the title and a badge; a middle block with an optional
 * banner, the description and a reward box; and a bottom row with two buttons. The positive button
 * forwards clicks to the caller's listener, and the negative one dismisses the dialog. onStop
 * hands the decor view to ViewCleaner, and onAttachedToWindow can add the show-when-locked window
 * flag.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.text.method.ScrollingMovementMethod;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.widget.CampaignIconView;
import com.igaworks.adpopcorn.cores.AssetImageLoader;
import com.igaworks.adpopcorn.cores.SdkPreferences;
import com.igaworks.adpopcorn.cores.common.AdPageLauncher;
import com.igaworks.adpopcorn.cores.common.CampaignStrings;
import com.igaworks.adpopcorn.cores.common.DimensionUtil;
import com.igaworks.adpopcorn.cores.common.TextStyler;
import com.igaworks.adpopcorn.cores.common.ViewCleaner;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.style.APSize;
import com.igaworks.adpopcorn.style.StyleManager;

public class CampaignDialog extends Dialog {

	/**
	 * Context used for every view, for pixel conversion and for the preference lookup; it is the
	 * same context passed to the Dialog superclass.
	 */
	private Context context;
	private Campaign campaign;
	/**
	 * Supplies the button labels and is passed to TextStyler to produce the badge text.
	 */
	private CampaignStrings buttonTexts;
	/**
	 * When true, the dialog is 487dp wide instead of 300dp and the banner image is always hidden.
	 */
	private boolean wide;

	/**
	 * When true, the banner image is hidden even if the campaign has a usable banner URL.
	 */
	private boolean hideImage;

    /**
     * These drawables and the color list are null until onCreate runs initDrawables;
     * createContentView reads them, so it must not run earlier.
     */
    private GradientDrawable rewardBackground;
    private GradientDrawable topBackground;
    private GradientDrawable middleBackground;
    private GradientDrawable bottomBackground;
    private StateListDrawable positiveButtonBackground;
    private StateListDrawable negativeButtonBackground;
    private ColorStateList buttonTextColor;

	/**
	 * Attached only to the positive button; the negative button uses its own dismiss handler
	 * instead.
	 */
	private View.OnClickListener clickListener;
	
	/**
	 * Only stores its arguments and builds no views, so styles are read from StyleManager later,
	 * when onCreate runs.
	 */
	public CampaignDialog(Context context, int theme, Campaign campaign, CampaignStrings buttonTexts, View.OnClickListener listener, boolean wide, boolean hideImage) {
		super(context, theme);
        
        this.context = context;
        this.campaign = campaign;
        this.buttonTexts = buttonTexts;
        this.clickListener = listener;
        this.wide = wide;
        this.hideImage = hideImage;
	}
	
	// Banner height for the given width, keeping a 720:376 aspect ratio
	private int scaleHeight(int height) {
		// The argument is a pixel width, despite the parameter name. Example at 2x density: 300dp
		// becomes 600px, 600 / 720 ≈ 0.833, and 376 × 0.833 ≈ 313.3, which truncates to 313px.
		int baseHeight = 720;
		int baseBannerHeight = 376;

		// The cast to double avoids integer division; in int arithmetic 600 / 720 would be 0 and
		// the banner would get zero height.
		double scaleRate = (double) height / baseHeight;
		return (int) (baseBannerHeight * scaleRate);
	}

	@Override
    public void onAttachedToWindow() {
		
		// The flag is read every time the window attaches. When the preference is missing, the
		// default of false means the flag is not added.
		if(SdkPreferences.getInstance().getBoolean(context, "adpopcorn_sdk_flag", "use_flag_show_When_locked_sp", false))
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style value is a percentage, so 70 becomes a dim amount of 0.7.
        float alphaRatio = StyleManager.getInstance().getInt("DIALOG_BG_OPACITY") / 100.0f;

        // A fresh params object is passed, so its flags field holds only FLAG_DIM_BEHIND instead
        // of adding to the window's existing flags.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = alphaRatio;
        getWindow().setAttributes(lp);

        // This order is required: createContentView assigns the background fields that
        // initDrawables creates.
        initDrawables();
        setContentView(createContentView());
    }

	@Override
	protected void onStop() {
		super.onStop();
		// Runs on every stop and passes the whole dialog view tree, including the decor, to
		// ViewCleaner.
		ViewCleaner.cleanUp(getWindow().getDecorView());
	}

	private void initDrawables() {
	    // This 6dp radius applies only to the top and bottom panels; the buttons and the reward
	    // box get their radii from style values.
	    int cornerRadius = DimensionUtil.dpToPx(context, 6);

        // Both gradient stops are color 0, which is fully transparent in ARGB, so only the stroke
        // set below is drawn around the reward text.
        rewardBackground = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { 0, 0 });
        rewardBackground.setShape(GradientDrawable.RECTANGLE);
        rewardBackground.setCornerRadius(DimensionUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_REWARD_VIEW_CORNER_ROUND_DP")));
        rewardBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Color.parseColor throws IllegalArgumentException when the style string is not a parsable
        // color, which would abort onCreate.
        rewardBackground.setStroke(DimensionUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_REWARD_VIEW_STROKE_DP")),
                Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_DIALOG_REWARD_VIEW_LINE_COLOR")));

        // Two identical stops turn the linear gradient into a solid fill of the style color; the
        // other panels and buttons use the same pattern.
        topBackground = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_TOP_LAYOUT_BG_COLOR"),
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_TOP_LAYOUT_BG_COLOR")
        });
        topBackground.setShape(GradientDrawable.RECTANGLE);
        // The eight radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the two top corners are rounded.
        topBackground.setCornerRadii(new float[] { cornerRadius,cornerRadius,cornerRadius,cornerRadius, 0,0,0,0 });
        topBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        middleBackground = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_MIDDLE_LAYOUT_BG_COLOR"),
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_MIDDLE_LAYOUT_BG_COLOR")
        });
        middleBackground.setShape(GradientDrawable.RECTANGLE);
        middleBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        bottomBackground = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_BOTTOM_LAYOUT_BG_COLOR"),
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_BOTTOM_LAYOUT_BG_COLOR")
        });
        bottomBackground.setShape(GradientDrawable.RECTANGLE);
        // Rounds only the bottom corners. Stacked with the square middle panel and the top panel,
        // the three form one card with rounded outer corners.
        bottomBackground.setCornerRadii(new float[] { 0,0,0,0, cornerRadius,cornerRadius,cornerRadius,cornerRadius });
        bottomBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        GradientDrawable positiveNormal = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_POSITIVE_BTN_BG_COLOR"),
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_POSITIVE_BTN_BG_COLOR")
        });
        positiveNormal.setShape(GradientDrawable.RECTANGLE);
        positiveNormal.setCornerRadius(DimensionUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_BTN_CORNER_ROUND_DP")));
        positiveNormal.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        GradientDrawable positivePushed = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_POSITIVE_BTN_BG_COLOR"),
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_POSITIVE_BTN_BG_COLOR")
        });
        // An alpha of 125 out of 255 is about 49% opacity, which lightens the pressed state
        // against the normal one.
        positivePushed.setAlpha(125);
        positivePushed.setShape(GradientDrawable.RECTANGLE);
        positivePushed.setCornerRadius(DimensionUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_BTN_CORNER_ROUND_DP")));
        positivePushed.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        GradientDrawable negativeNormal = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_NEGATIVE_BTN_BG_COLOR"),
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_NEGATIVE_BTN_BG_COLOR")
        });
        negativeNormal.setShape(GradientDrawable.RECTANGLE);
        negativeNormal.setCornerRadius(DimensionUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_BTN_CORNER_ROUND_DP")));
        negativeNormal.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        negativeNormal.setStroke(DimensionUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_BTN_STROKE_DP")),
                Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_DIALOG_NEGATIVE_BTN_LINE_COLOR")));

        GradientDrawable negativePushed = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_NEGATIVE_BTN_BG_COLOR"),
                StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_NEGATIVE_BTN_BG_COLOR")
        });
        negativePushed.setShape(GradientDrawable.RECTANGLE);
        negativePushed.setAlpha(125);
        negativePushed.setCornerRadius(DimensionUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_BTN_CORNER_ROUND_DP")));
        negativePushed.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        negativePushed.setStroke(DimensionUtil.dpToPx(context, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_BTN_STROKE_DP")),
                Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_DIALOG_NEGATIVE_BTN_LINE_COLOR")));

        // StateListDrawable uses the first matching entry, and WILD_CARD matches every state, so
        // the pressed entry must be added before it or it would never be shown.
        positiveButtonBackground = new StateListDrawable();
        positiveButtonBackground.addState(new int[] { android.R.attr.state_pressed }, positivePushed);
        positiveButtonBackground.addState(StateSet.WILD_CARD, positiveNormal);

        negativeButtonBackground = new StateListDrawable();
        negativeButtonBackground.addState(new int[] { android.R.attr.state_pressed }, negativePushed);
        negativeButtonBackground.addState(StateSet.WILD_CARD, negativeNormal);

        // darkenColor returns a color string, which is parsed below as the pressed text color; the
        // 50 is passed through as is.
        String darkerMaterialDialogBtnTextColor = TextStyler.darkenColor(StyleManager.getInstance().getInt("MATERIAL_STYLE_DIALOG_BTN_TEXT_COLOR"), 50);

        // The empty state array matches any state, so it must come second; a pressed button shows
        // the darker text, and every other state shows the style color.
        buttonTextColor = new ColorStateList(
                new int[][] { new int[]{android.R.attr.state_pressed}, new int[]{} },
                new int[]{ Color.parseColor(darkerMaterialDialogBtnTextColor), StyleManager.getInstance().getInt("MATERIAL_STYLE_DIALOG_BTN_TEXT_COLOR") });
    }

    /**
     * Called only from onCreate. It builds the whole tree, attaches listeners, starts loading the
     * icon and banner images, and returns the root container for setContentView.
     */
    private View createContentView() {
        String iconUrl = campaign.getIconUrl();
        String title = campaign.getTitle();
        String rewardDescription = campaign.getRewardText();
        String description = campaign.getDescription();
        TextView title1Tv;
        TextView title2Tv;
        TextView title3Tv;
        TextView description2Tv;
        // This type selects the badge text and colors and decides whether the play overlay over
        // the icon is shown.
        int genreType = campaign.getCampaignType();

        LinearLayout containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        containerLayout.setGravity(Gravity.CENTER);

        boolean useMaterialStyle = StyleManager.getInstance().getBoolean("USE_MATERIAL_STYLE_CAMPAIGN_DIALOG");

        LinearLayout topLayout = new LinearLayout(context);
        int topLayoutHeight;
        int dialogWidth;

        // Both layouts use a 90dp top row; only the width differs. dialogWidth is reused so that
        // the middle and bottom blocks line up with the top row.
        if(wide) {
            topLayout.setLayoutParams(new LinearLayout.LayoutParams(DimensionUtil.dpToPx(context, 487), DimensionUtil.dpToPx(context, 90)));
            topLayoutHeight = DimensionUtil.dpToPx(context, 90);
            dialogWidth = DimensionUtil.dpToPx(context, 487);
        } else {
            topLayout.setLayoutParams(new LinearLayout.LayoutParams(DimensionUtil.dpToPx(context, 300), DimensionUtil.dpToPx(context, 90)));
            topLayoutHeight = DimensionUtil.dpToPx(context, 90);
            dialogWidth = DimensionUtil.dpToPx(context, 300);
        }
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        topLayout.setGravity(Gravity.CENTER_VERTICAL);
        topLayout.setBackgroundDrawable(topBackground);

        APSize appIconSize = StyleManager.getInstance().getSize("CAMPAIGN_DIALOG_APP_ICON_SIZE");

        FrameLayout appIconLayout = new FrameLayout(context);
        // The frame is 30dp wider than the icon, and the icon is centered in it, which leaves 15dp
        // on each side; a 60dp icon gets a 90dp frame.
        appIconLayout.setLayoutParams(new LinearLayout.LayoutParams(DimensionUtil.dpToPx(context, appIconSize.getWidth() + 30), topLayoutHeight));

        CampaignIconView iconImageView = new CampaignIconView(context, DimensionUtil.dpToPx(context, 10));
        FrameLayout.LayoutParams iconImageLp = new FrameLayout.LayoutParams(DimensionUtil.dpToPx(context, appIconSize.getWidth()), DimensionUtil.dpToPx(context, appIconSize.getHeight()));
        iconImageLp.gravity = Gravity.CENTER;
        iconImageView.setLayoutParams(iconImageLp);

        appIconLayout.addView(iconImageView);

        // The play overlay shares the frame with the icon, and both are centered, so it is drawn
        // on top of the icon; its visibility is set near the end of this method.
        ImageView playBtn = new ImageView(context);
        FrameLayout.LayoutParams playBtnLp = new FrameLayout.LayoutParams(DimensionUtil.dpToPx(context, 37), DimensionUtil.dpToPx(context, 37));
        playBtnLp.gravity = Gravity.CENTER;
        playBtn.setLayoutParams(playBtnLp);

        appIconLayout.addView(playBtn);

        topLayout.addView(appIconLayout);

        LinearLayout appTitleLayout = new LinearLayout(context);
        // A width of 0 with weight 1 lets the title column take all the row width left after the
        // icon frame.
        appTitleLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        appTitleLayout.setOrientation(LinearLayout.VERTICAL);
        appTitleLayout.setGravity(Gravity.CENTER_VERTICAL);

        title1Tv = new TextView(context);
        LinearLayout.LayoutParams title1Tv_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        title1Tv_lp.rightMargin = DimensionUtil.dpToPx(context, 5);
        title1Tv.setLayoutParams(title1Tv_lp);
        title1Tv.setSingleLine();

        appTitleLayout.addView(title1Tv);

        title2Tv = new TextView(context);
        APSize badgeSize = StyleManager.getInstance().getSize("CAMPAIGN_DIALOG_BADGE_SIZE");
        LinearLayout.LayoutParams title2Tv_lp = new LinearLayout.LayoutParams(DimensionUtil.dpToPx(context, badgeSize.getWidth()), DimensionUtil.dpToPx(context, badgeSize.getHeight()));
        title2Tv_lp.topMargin = DimensionUtil.dpToPx(context, 5);
        title2Tv.setLayoutParams(title2Tv_lp);
        title2Tv.setSingleLine();
        title2Tv.setIncludeFontPadding(false);
        title2Tv.setGravity(Gravity.CENTER);

        int categoryColor = TextStyler.getBadgeTextColor(genreType);
        int bgColor = TextStyler.getBadgeBackgroundColor(genreType);
        String categoryName = TextStyler.getBadgeText(buttonTexts, genreType);

        GradientDrawable badgeBg = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] { bgColor, bgColor });
        badgeBg.setShape(GradientDrawable.RECTANGLE);
        // A radius of half the height gives a pill shape; a 20dp-high badge gets a 10dp radius.
        badgeBg.setCornerRadius(DimensionUtil.dpToPx(context, badgeSize.getHeight()) / 2);
        badgeBg.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        title2Tv.setBackgroundDrawable(badgeBg);

        TextStyler.applyTextStyle(title2Tv, categoryName, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_BADGE_TEXT_SIZE_DP"), categoryColor, null, 0, 1, TruncateAt.END, false);

        // Badge labels longer than 9 characters are shrunk by 6dp, so a style size of 14 drops to
        // 8. The null check guards against TextStyler returning no text.
        if(categoryName != null && categoryName.length() > 9)
            title2Tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_BADGE_TEXT_SIZE_DP") - 6);

        appTitleLayout.addView(title2Tv);
        topLayout.addView(appTitleLayout);
        containerLayout.addView(topLayout);

        LinearLayout middleLayout = new LinearLayout(context);
        middleLayout.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        middleLayout.setOrientation(LinearLayout.VERTICAL);
        middleLayout.setBackgroundDrawable(middleBackground);

        // The width is fixed at 300dp even when the dialog is wide. This works because the wide
        // layout always hides the banner, so a visible banner always has the 300dp width.
        int bannerHeight = scaleHeight(DimensionUtil.dpToPx(context, 300));

        ImageView bannerIv = new ImageView(context);
        bannerIv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight));

        // The null check runs before length() through short-circuit evaluation. URLs of 4
        // characters or fewer count as absent. The hidden banner keeps its place in the tree with
        // visibility GONE.
        if(hideImage || wide || campaign.getBannerImageUrl() == null || campaign.getBannerImageUrl().length() <= 4) {
            if (useMaterialStyle ) {
                int lrPadding = StyleManager.getInstance().getInt("DIALOG_DIVIDER_LR_PADDING");
                ImageView middleDivider = new ImageView(context);
                // The divider is inset by lrPadding dp on each side; a 300dp dialog with a padding
                // of 20 gets a 260dp line, centered by its gravity.
                LinearLayout.LayoutParams middleDividerLp = new LinearLayout.LayoutParams(dialogWidth -  DimensionUtil.dpToPx(context, (lrPadding*2)), DimensionUtil.dpToPx(context, 1));
                middleDividerLp.gravity = Gravity.CENTER;
                middleDivider.setLayoutParams(middleDividerLp);
                middleDivider.setBackgroundColor(Color.parseColor("#251904"));
                middleLayout.addView(middleDivider);
            }
            bannerIv.setVisibility(View.GONE);
        } else {
            AdPageLauncher.loadImage(context, campaign.getBannerImageUrl(), bannerIv, 0, 0, null);
        }

        middleLayout.addView(bannerIv);
        LinearLayout description_reward_Layout = new LinearLayout(context);
        // The description and reward row has a fixed height of 103dp; longer descriptions scroll
        // inside title3Tv instead of growing the dialog.
        description_reward_Layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtil.dpToPx(context, 103)));
        description_reward_Layout.setOrientation(LinearLayout.HORIZONTAL);
        description_reward_Layout.setVerticalScrollBarEnabled(true);

        title3Tv = new TextView(context);

        LinearLayout.LayoutParams title3Tv_lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        title3Tv_lp.gravity = Gravity.TOP;
        title3Tv_lp.leftMargin = DimensionUtil.dpToPx(context, 15);

        title3Tv.setLayoutParams(title3Tv_lp);
        // ScrollingMovementMethod makes the TextView scroll its own text when it overflows the
        // fixed row height.
        title3Tv.setMovementMethod(new ScrollingMovementMethod());

        // The leading newline shifts the description down by one line inside its scrollable area,
        // since the layout gravity only pins the view to the top.
        TextStyler.applyTextStyle(title3Tv, "\n" + description, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_DESC_TEXT_SIZE_DP"), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_DIALOG_DESC_TEXT_COLOR")), null, 0, 0, TruncateAt.END, false);
        title3Tv.setPadding(0, DimensionUtil.dpToPx(context, 0), 0, DimensionUtil.dpToPx(context, 3));
        description_reward_Layout.addView(title3Tv);

        description2Tv = new TextView(context);
        APSize rewardSize= StyleManager.getInstance().getSize("CAMPAIGN_DIALOG_REWARD_VIEW_SIZE");
        // The reward box has a fixed size from style; its background and text are applied near the
        // end of this method.
        LinearLayout.LayoutParams description2Tv_lp = new LinearLayout.LayoutParams(DimensionUtil.dpToPx(context, rewardSize.getWidth()), DimensionUtil.dpToPx(context, rewardSize.getHeight()));
        description2Tv_lp.topMargin = DimensionUtil.dpToPx(context, 13);
        description2Tv_lp.leftMargin = DimensionUtil.dpToPx(context, 25);
        description2Tv_lp.rightMargin = DimensionUtil.dpToPx(context, 15);
        description2Tv_lp.gravity = Gravity.TOP;
        description2Tv.setLayoutParams(description2Tv_lp);
        description2Tv.setGravity(Gravity.CENTER);
        description_reward_Layout.addView(description2Tv);

        middleLayout.addView(description_reward_Layout);
        ImageView bottomDivider = new ImageView(context);

        // With the material style, the bottom divider is inset like the middle divider; otherwise
        // it spans the full dialog width. In both cases it is 1dp high.
        if (useMaterialStyle ) {
            int lrPadding = StyleManager.getInstance().getInt("DIALOG_DIVIDER_LR_PADDING");
            LinearLayout.LayoutParams bottomDividerLp = new LinearLayout.LayoutParams(dialogWidth - DimensionUtil.dpToPx(context, (lrPadding*2)), DimensionUtil.dpToPx(context, 1));
            bottomDividerLp.gravity = Gravity.CENTER;
            bottomDivider.setLayoutParams(bottomDividerLp);
        } else {
            bottomDivider.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth, DimensionUtil.dpToPx(context, 1)));
        }

        bottomDivider.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_DIALOG_BOTTOM_DIVIDER_COLOR")));
        middleLayout.addView(bottomDivider);
        containerLayout.addView(middleLayout);

        APSize positiveButtonSize = StyleManager.getInstance().getSize("CAMPAIGN_DIALOG_POSITIVE_BTN_SIZE");
        APSize negativeButtonSize = StyleManager.getInstance().getSize("CAMPAIGN_DIALOG_NEGATIVE_BTN_SIZE");

        LinearLayout bottomLayout = new LinearLayout(context);
        // The bottom row is 30dp taller than the positive button, which leaves room above and
        // below the centered buttons.
        LinearLayout.LayoutParams bottomLayout_lp = new LinearLayout.LayoutParams(dialogWidth, DimensionUtil.dpToPx(context, positiveButtonSize.getHeight() + 30));
        // The material style right-aligns the buttons; otherwise the pair is centered in the row.
        bottomLayout.setGravity(useMaterialStyle ? Gravity.CENTER_VERTICAL | Gravity.RIGHT :Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        bottomLayout.setLayoutParams(bottomLayout_lp);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setBackgroundDrawable(bottomBackground);

        // This swaps both the order in which the buttons are added and their right margins, so the
        // gap between them keeps the same size.
        boolean reverseButtonPosition = StyleManager.getInstance().getBoolean("CAMPAIGN_DIALOG_EXCHANGE_BTN_POSITION");

        TextView positive_btn = new TextView(context);
        LinearLayout.LayoutParams positive_btn_lp = new LinearLayout.LayoutParams(DimensionUtil.dpToPx(context, positiveButtonSize.getWidth()), DimensionUtil.dpToPx(context, positiveButtonSize.getHeight()));
        positive_btn_lp.gravity = Gravity.CENTER;
        // Resulting right margins: not reversed, positive gets 10dp and negative 0 (material: 8dp
        // and 15dp); reversed, negative gets 10dp and positive 0 (material: 8dp and 5dp).
        positive_btn_lp.rightMargin = reverseButtonPosition ? (useMaterialStyle?DimensionUtil.dpToPx(context, 5):0) : DimensionUtil.dpToPx(context, useMaterialStyle ?8:10);
        positive_btn.setLayoutParams(positive_btn_lp);
        positive_btn.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(positive_btn, buttonTexts.positiveButtonText, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_POSITIVE_BTN_TEXT_SIZE_DP"), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_DIALOG_POSITIVE_BTN_TEXT_COLOR")), null, 0, 1, TruncateAt.END, false);
        // setTextColor runs after applyTextStyle, so with the material style the state list
        // overrides the style text color and the button has no background; otherwise the
        // pressed-state background is used.
        if(useMaterialStyle)
            positive_btn.setTextColor(buttonTextColor);
        else
            positive_btn.setBackgroundDrawable(positiveButtonBackground);
        // The dialog does not dismiss itself on a positive click; any dismissal is left to the
        // caller's listener.
        positive_btn.setOnClickListener(clickListener);

        TextView negative_btn = new TextView(context);
        LinearLayout.LayoutParams negative_btn_lp = new LinearLayout.LayoutParams(DimensionUtil.dpToPx(context, negativeButtonSize.getWidth()), DimensionUtil.dpToPx(context, negativeButtonSize.getHeight()));
        negative_btn_lp.gravity = Gravity.CENTER;
        negative_btn_lp.rightMargin = reverseButtonPosition? DimensionUtil.dpToPx(context, useMaterialStyle?8:10) : (useMaterialStyle ? DimensionUtil.dpToPx(context, 15):0);
        negative_btn.setLayoutParams(negative_btn_lp);
        negative_btn.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(negative_btn, buttonTexts.negativeButtonText, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_NEGATIVE_BTN_TEXT_SIZE_DP"), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_DIALOG_NEGATIVE_BTN_TEXT_COLOR")), null, 0, 1, TruncateAt.END, false);
        if(useMaterialStyle)
            negative_btn.setTextColor(buttonTextColor);
        else
            negative_btn.setBackgroundDrawable(negativeButtonBackground);

        // The negative button always closes the dialog, whatever listener was passed to the
        // constructor.
        negative_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The order of addView sets the left-to-right order of the buttons in the horizontal row.
        if(reverseButtonPosition) {
            bottomLayout.addView(negative_btn);
            bottomLayout.addView(positive_btn);
        } else {
            bottomLayout.addView(positive_btn);
            bottomLayout.addView(negative_btn);
        }

        containerLayout.addView(bottomLayout);

        // Only these three campaign types show the play overlay, loaded from the asset image;
        // every other type collapses it.
        if(genreType == 16 || genreType == 26 || genreType == 27) {
            playBtn.setVisibility(View.VISIBLE);
            AssetImageLoader.loadAssetImage(context, "igaw_ap_ic_play.png", playBtn, false);
        } else {
            playBtn.setVisibility(View.GONE);
        }

        // The title is styled after the tree is built. Single line and end truncation keep long
        // titles within the title column.
        TextStyler.applyTextStyle(title1Tv, title, StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_TITLE_TEXT_SIZE_DP"), Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_DIALOG_TITLE_TEXT_COLOR")), null, 0, 1, TruncateAt.END, false);

        int rewardTextSize = StyleManager.getInstance().getInt("CAMPAIGN_DIALOG_REWARD_VIEW_TEXT_SIZE_DP");
        // Longer reward strings get smaller text: 9 or more characters lose 4dp and 7 to 8
        // characters lose 2dp, so a style size of 16 with a 9-character reward becomes 12.
        if(rewardDescription != null && rewardDescription.length() >= 9)
            rewardTextSize -= 4;
        else if(rewardDescription != null && rewardDescription.length() >= 7)
            rewardTextSize -= 2;

        // A null or empty reward hides the box. It is still styled below, so this does not skip
        // the applyTextStyle call.
        if(rewardDescription == null || rewardDescription.length() < 1) {
            description2Tv.setVisibility(View.GONE);
        }

        TextStyler.applyTextStyle(description2Tv, rewardDescription, rewardTextSize, Color.parseColor(StyleManager.getInstance().getString("CAMPAIGN_DIALOG_REWARD_VIEW_TEXT_COLOR")), null, 0, 1, TruncateAt.END, false);
        // The background is set after the text style, so the transparent fill with its stroke is
        // what surrounds the reward text.
        description2Tv.setBackgroundDrawable(rewardBackground);

        // The image loader is initialized before the icon request. The icon is requested at its
        // displayed pixel size, unlike the banner request, which passes 0 for both sizes.
        AdPageLauncher.initImageLoader(context);
        AdPageLauncher.loadImage(context, iconUrl, iconImageView, DimensionUtil.dpToPx(context, appIconSize.getWidth()), DimensionUtil.dpToPx(context, appIconSize.getHeight()), null);

        return containerLayout;
    }
}
