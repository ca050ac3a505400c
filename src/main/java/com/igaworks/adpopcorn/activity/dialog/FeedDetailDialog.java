/*
 * Builds, entirely in code, a scrollable dialog that shows the details of one campaign, and hands
 * reward and footer taps back to listeners supplied by the caller. onCreate configures the window
 * dim and animation, prepares the shared button drawable, then calls buildContentView, which
 * assembles a top bar, a banner, an icon and reward row, an optional detail image or description
 * block, a notice block and a footer bar. Text and remote images are applied only after the whole
 * view tree exists. The footer items share one listener and are told apart by integer tags 0, 1
 * and 2. onStop passes the decor view to ViewCleaner.releaseViews once the dialog stops.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.igaworks.adpopcorn.style.StyleManager;

import java.util.Locale;

/**
 * Dialog whose layout is created in onCreate rather than in the constructor, so none of the view
 * fields below are set until the dialog is first shown.
 */
public class FeedDetailDialog extends Dialog {
    private Context context;
    /**
     * Solid rounded drawable for the reward button; null until initButtonBackground runs, which
     * onCreate does just before building the content.
     */
    private GradientDrawable buttonBackground;
    /**
     * Set only when the campaign has a detail image URL; after the tree is built, its non-null
     * value is what selects the image-loading branch instead of the description branch.
     */
    private ImageView feedBannerImage;
    private Campaign campaign;
    /**
     * descTitle and descContent are created only in the description branch, and both must be
     * non-null before their text is applied.
     */
    private TextView descTitle;
    private TextView descContent;
    private CampaignStrings campaignStrings;
    /**
     * Shared by every footer item; the view's tag (0 help, 1 lock, 2 link) identifies which item
     * was tapped.
     */
    private View.OnClickListener iconOnClickListener;
    /**
     * Attached to the whole reward button row, not just its text.
     */
    private View.OnClickListener rewardClickListener;

    /**
     * Only stores its arguments; themeRes goes straight to Dialog, and nothing is inflated or
     * measured here.
     */
    public FeedDetailDialog(Context context, int themeRes, Campaign campaign, CampaignStrings campaignStrings, View.OnClickListener clickListener, View.OnClickListener iconClickListener) {
        super(context, themeRes);

        this.context = context;
        this.campaign = campaign;
        this.campaignStrings = campaignStrings;
        this.rewardClickListener = clickListener;
        this.iconOnClickListener = iconClickListener;
    }

    // Scales a height designed for a 720px-wide screen to the given screen width.
    private int scaleForScreen(boolean isTall, int width) {
        // For a 1080px-wide screen the ratio is 1080 / 720 = 1.5, giving 1170px when isTall and
        // 564px otherwise; the cast truncates any fraction.
        double scale = isTall ? 780.0 : 376.0;
        double ratio = width / 720.0;
        return (int) (ratio * scale);
    }

    /**
     * Both gradient stops use the same styled color, so the linear gradient renders as a flat fill
     * with 3dp rounded corners.
     */
    private void initButtonBackground() {
        int btnColor = StyleManager.getInstance().getInt("FEED_DETAIL_DIALOG_BTN_COLOR");
        buttonBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{btnColor, btnColor});
        buttonBackground.setShape(GradientDrawable.RECTANGLE);
        buttonBackground.setCornerRadius(DimensionUtil.dpToPx(context, 3));
        buttonBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    /**
     * Returns a ScrollView wrapping one vertical LinearLayout; every section, including the top
     * and bottom bars, is a child of that layout, so the bars scroll with the content rather than
     * staying pinned.
     */
    private View buildContentView() {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Color.parseColor("#ffffff"));
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        contentLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        // Built first so it sits at the top of the vertical stack; children of a LinearLayout
        // appear in the order they are added.
        RelativeLayout topBar = buildTopBar();
        contentLayout.addView(topBar);

        int bannerHeight;
        if (campaign.getDetailBannerUrl() != null && campaign.getDetailBannerUrl().length() > 4) {
            bannerHeight = scaleForScreen(true, DimensionUtil.getScreenWidth());
        } else {
            bannerHeight = scaleForScreen(false, DimensionUtil.getScreenWidth());
        }

        // Height is fixed here from the screen width; the image itself is requested only after the
        // whole tree is assembled.
        ImageView bannerTop = new ImageView(context);
        bannerTop.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                bannerHeight
        ));
        contentLayout.addView(bannerTop);

        LinearLayout separatorLine = new LinearLayout(context);
        LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtil.dpToPx(context, 1)
        );
        separatorLine.setBackgroundColor(Color.parseColor("#0a000000"));
        separatorLine.setLayoutParams(separatorParams);
        contentLayout.addView(separatorLine);

        // Fixed at 166dp because it holds exactly the 64dp campaign row with 16dp above and below
        // (96dp) plus the 54dp reward button with its 16dp bottom margin (70dp).
        LinearLayout infoSection = new LinearLayout(context);
        infoSection.setOrientation(LinearLayout.VERTICAL);
        infoSection.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtil.dpToPx(context, 166)
        ));
        infoSection.setBackgroundColor(Color.parseColor("#ffffff"));
        contentLayout.addView(infoSection);

        LinearLayout campaignInfoRow = new LinearLayout(context);
        campaignInfoRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtil.dpToPx(context, 64)
        );
        rowParams.topMargin = DimensionUtil.dpToPx(context, 16);
        rowParams.bottomMargin = DimensionUtil.dpToPx(context, 16);
        rowParams.leftMargin = DimensionUtil.dpToPx(context, 16);
        rowParams.rightMargin = DimensionUtil.dpToPx(context, 16);
        rowParams.gravity = Gravity.CENTER_VERTICAL;
        campaignInfoRow.setLayoutParams(rowParams);
        infoSection.addView(campaignInfoRow);

        CampaignIconView iconView = new CampaignIconView(context, DimensionUtil.dpToPx(context, 2));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                DimensionUtil.dpToPx(context, 64),
                DimensionUtil.dpToPx(context, 64)
        );
        iconParams.gravity = Gravity.CENTER;
        iconParams.rightMargin = DimensionUtil.dpToPx(context, 16);
        iconView.setLayoutParams(iconParams);
        campaignInfoRow.addView(iconView);

        // MATCH_PARENT width inside the horizontal row takes whatever space remains after the 64dp
        // icon and its 16dp right margin.
        RelativeLayout textContainer = new RelativeLayout(context);
        LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtil.dpToPx(context, 64)
        );
        textContainer.setGravity(Gravity.CENTER_VERTICAL);
        textContainer.setLayoutParams(textContainerParams);
        campaignInfoRow.addView(textContainer);

        TextView titleTextView = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dpToPx(context, 27)
        );
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.bottomMargin = DimensionUtil.dpToPx(context, 4);
        titleTextView.setLayoutParams(titleParams);
        // The id must be assigned before getId() is read in the layout rules below; read earlier,
        // it would return View.NO_ID and the BELOW and RIGHT_OF rules would not anchor to this
        // view.
        titleTextView.setId(1);
        titleTextView.setSingleLine();

        TextView districtTextView = new TextView(context);
        RelativeLayout.LayoutParams districtParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dpToPx(context, 21)
        );
        districtParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Positions the subtitle under the title; plus and points text chain to the right of it
        // through the ids 2 and 3 set below.
        districtParams.addRule(RelativeLayout.BELOW, titleTextView.getId());
        districtParams.rightMargin = DimensionUtil.dpToPx(context, 4);
        districtTextView.setLayoutParams(districtParams);
        districtTextView.setGravity(Gravity.CENTER_VERTICAL);
        districtTextView.setId(2);
        districtTextView.setSingleLine();

        TextView plusTextView = new TextView(context);
        RelativeLayout.LayoutParams plusParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dpToPx(context, 21)
        );
        plusParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        plusParams.addRule(RelativeLayout.BELOW, titleTextView.getId());
        // Places the plus text after the subtitle on the same line, so the subtitle, "+ quantity"
        // and unit read as one row.
        plusParams.addRule(RelativeLayout.RIGHT_OF, districtTextView.getId());
        plusParams.rightMargin = DimensionUtil.dpToPx(context, 4);
        plusTextView.setLayoutParams(plusParams);
        plusTextView.setGravity(Gravity.CENTER_VERTICAL);
        plusTextView.setId(3);
        plusTextView.setSingleLine();

        TextView pointsTextView = new TextView(context);
        RelativeLayout.LayoutParams pointsParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DimensionUtil.dpToPx(context, 21)
        );
        pointsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pointsParams.addRule(RelativeLayout.BELOW, titleTextView.getId());
        pointsParams.addRule(RelativeLayout.RIGHT_OF, plusTextView.getId());
        pointsTextView.setLayoutParams(pointsParams);
        pointsTextView.setGravity(Gravity.CENTER_VERTICAL);
        pointsTextView.setId(4);
        pointsTextView.setSingleLine();

        textContainer.addView(titleTextView);
        textContainer.addView(districtTextView);
        textContainer.addView(plusTextView);
        textContainer.addView(pointsTextView);

        // Fixed 328 x 54dp pill, centred in the info section and filled with buttonBackground,
        // which is why initButtonBackground has to run before this method.
        LinearLayout rewardButtonWrapper = new LinearLayout(context);
        rewardButtonWrapper.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonWrapperParams = new LinearLayout.LayoutParams(
                DimensionUtil.dpToPx(context, 328),
                DimensionUtil.dpToPx(context, 54)
        );
        buttonWrapperParams.bottomMargin = DimensionUtil.dpToPx(context, 16);
        buttonWrapperParams.gravity = Gravity.CENTER;
        rewardButtonWrapper.setLayoutParams(buttonWrapperParams);
        rewardButtonWrapper.setGravity(Gravity.CENTER);
        rewardButtonWrapper.setBackgroundDrawable(buttonBackground);
        infoSection.addView(rewardButtonWrapper);

        ImageView coinIcon = new ImageView(context);
        LinearLayout.LayoutParams coinParams = new LinearLayout.LayoutParams(
                DimensionUtil.dpToPx(context, 20),
                DimensionUtil.dpToPx(context, 20)
        );
        coinParams.gravity = Gravity.CENTER_VERTICAL;
        coinParams.rightMargin = DimensionUtil.dpToPx(context, 4);
        coinIcon.setLayoutParams(coinParams);
        coinIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        // Coin icon comes from a bundled asset file, not from a URL.
        AssetImageLoader.loadAssetImage(context, "igaw_ap_ic_reward.png", coinIcon, false);

        TextView rewardText = new TextView(context);
        LinearLayout.LayoutParams rewardTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        rewardTextParams.rightMargin = DimensionUtil.dpToPx(context, 4);
        rewardTextParams.gravity = Gravity.CENTER_VERTICAL;
        rewardText.setLayoutParams(rewardTextParams);
        rewardText.setGravity(Gravity.CENTER);
        // Removing font padding lets the 24sp reward number centre visually inside the 54dp
        // button.
        rewardText.setIncludeFontPadding(false);
        rewardText.setSingleLine();

        TextView periodText = new TextView(context);
        LinearLayout.LayoutParams periodTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        periodText.setLayoutParams(periodTextParams);
        periodText.setGravity(Gravity.CENTER);
        periodText.setIncludeFontPadding(false);
        periodText.setSingleLine();

        rewardButtonWrapper.addView(coinIcon);
        rewardButtonWrapper.addView(rewardText);
        rewardButtonWrapper.addView(periodText);

        // Any tap on the button area, including the coin icon and texts, goes to the caller's
        // reward listener.
        rewardButtonWrapper.setOnClickListener(rewardClickListener);

        // The detail image wins over the description: when both are present only the image is
        // shown, and when neither is present no separator or detail block is added at all.
        if (campaign.getDetailImageUrl() != null && campaign.getDetailImageUrl().length() > 0) {
            feedBannerImage = new ImageView(context);
            LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            feedBannerImage.setLayoutParams(bannerParams);
            // Starts as WRAP_CONTENT with no bitmap; its real height is set in the load callback
            // further down.
            contentLayout.addView(feedBannerImage);
        } else if (campaign.getDescription() != null && campaign.getDescription().length() > 0) {
            LinearLayout sectionSeparator = new LinearLayout(context);
            LinearLayout.LayoutParams separatorLineParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimensionUtil.dpToPx(context, 1)
            );
            separatorLineParams.leftMargin = DimensionUtil.dpToPx(context, 16);
            separatorLineParams.rightMargin = DimensionUtil.dpToPx(context, 16);
            sectionSeparator.setBackgroundColor(Color.parseColor("#eeeeee"));
            sectionSeparator.setLayoutParams(separatorLineParams);
            contentLayout.addView(sectionSeparator);

            LinearLayout detailSection = new LinearLayout(context);
            detailSection.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            detailSection.setOrientation(LinearLayout.VERTICAL);
            detailSection.setPadding(
                    DimensionUtil.dpToPx(context, 16),
                    DimensionUtil.dpToPx(context, 16),
                    DimensionUtil.dpToPx(context, 16),
                    DimensionUtil.dpToPx(context, 17)
            );
            detailSection.setBackgroundColor(Color.parseColor("#ffffff"));
            contentLayout.addView(detailSection);

            // descTitle and descContent stay null unless this branch runs, which is what the
            // else-if check later relies on.
            descTitle = new TextView(context);
            LinearLayout.LayoutParams descTitleParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            descTitleParams.bottomMargin = DimensionUtil.dpToPx(context, 11);
            descTitle.setLayoutParams(descTitleParams);
            descTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            descTitle.setIncludeFontPadding(false);
            descTitle.setSingleLine();
            detailSection.addView(descTitle);

            descContent = new TextView(context);
            LinearLayout.LayoutParams descContentParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            descContent.setLayoutParams(descContentParams);
            descContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            descContent.setIncludeFontPadding(false);
            // Adds 7sp of extra line spacing, converted to pixels with the display metrics, on top
            // of the normal line height (multiplier 1.0).
            descContent.setLineSpacing(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    7.0f,
                    context.getResources().getDisplayMetrics()
            ), 1.0f);
            detailSection.addView(descContent);
        }

        LinearLayout bottomBorder = new LinearLayout(context);
        LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtil.dpToPx(context, 1)
        );
        bottomBorder.setBackgroundColor(Color.parseColor("#dddddd"));
        bottomBorder.setLayoutParams(borderParams);
        contentLayout.addView(bottomBorder);

        LinearLayout tipSection = new LinearLayout(context);
        tipSection.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        tipSection.setOrientation(LinearLayout.VERTICAL);
        tipSection.setPadding(
                DimensionUtil.dpToPx(context, 16),
                DimensionUtil.dpToPx(context, 15),
                DimensionUtil.dpToPx(context, 16),
                0
        );
        // Grey notice block; bottom padding is 0 because the footer bar follows immediately.
        tipSection.setBackgroundColor(Color.parseColor("#eceff1"));
        contentLayout.addView(tipSection);

        LinearLayout tipRow = new LinearLayout(context);
        LinearLayout.LayoutParams tipRowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtil.dpToPx(context, 21)
        );
        tipRowParams.bottomMargin = DimensionUtil.dpToPx(context, 7);
        tipRow.setLayoutParams(tipRowParams);
        tipRow.setOrientation(LinearLayout.HORIZONTAL);
        tipSection.addView(tipRow);

        ImageView tipIcon = new ImageView(context);
        LinearLayout.LayoutParams tipIconParams = new LinearLayout.LayoutParams(
                DimensionUtil.dpToPx(context, 14),
                DimensionUtil.dpToPx(context, 14)
        );
        tipIconParams.rightMargin = DimensionUtil.dpToPx(context, 4);
        tipIconParams.gravity = Gravity.CENTER_VERTICAL;
        tipIcon.setLayoutParams(tipIconParams);
        tipIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        // Info icon loaded from a bundled asset, sized 14dp to match the 21dp tip row.
        AssetImageLoader.loadAssetImage(context, "igaw_ap_ic_info_circle_fill.png", tipIcon, false);
        tipRow.addView(tipIcon);

        TextView tipTitle = new TextView(context);
        tipTitle.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        tipTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tipTitle.setIncludeFontPadding(false);
        tipTitle.setSingleLine();
        tipRow.addView(tipTitle);

        TextView tipContent = new TextView(context);
        tipContent.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        tipContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tipContent.setIncludeFontPadding(false);
        // Same spacing scheme as the description, 6sp extra per line.
        tipContent.setLineSpacing(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                6.0f,
                context.getResources().getDisplayMetrics()
        ), 1.0f);
        tipSection.addView(tipContent);

        // The footer is the last child, so it appears at the end of the scrolled content.
        LinearLayout footerBar = buildBottomBar();
        contentLayout.addView(footerBar);

        scrollView.addView(contentLayout);

        String bannerUrl = (campaign.getDetailBannerUrl() != null && campaign.getDetailBannerUrl().length() > 4)
                ? campaign.getDetailBannerUrl() : campaign.getBannerUrl();
        // Images are requested only after the views are in the tree; passing 0, 0 and a null
        // callback lets AdPageLauncher place the bitmap directly into the target view.
        AdPageLauncher.loadImage(context, bannerUrl, bannerTop, 0, 0, null);
        AdPageLauncher.loadImage(context, campaign.getIconUrl(), iconView, 0, 0, null);

        if (feedBannerImage != null) {
            // No target view is passed; the callback itself sizes and fills feedBannerImage so the
            // height can follow the bitmap.
            AdPageLauncher.loadImage(context, campaign.getDetailImageUrl(), null, 0, 0, new AdPageLauncher.ImageCallback() {
                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    // A null bitmap leaves the view empty at WRAP_CONTENT height.
                    if (bitmap != null) {
                        int originalHeight = bitmap.getHeight();
                        // Scales the bitmap's own height by screen width / 720, for example a
                        // 1000px tall image on a 1080px screen becomes 1000 * 1.5 = 1500px; width
                        // stays MATCH_PARENT and FIT_XY stretches it to fit.
                        int scaledHeight = (int) (originalHeight * (DimensionUtil.getScreenWidth() / 720.0));

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                scaledHeight
                        );
                        feedBannerImage.setLayoutParams(params);
                        feedBannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
                        feedBannerImage.setImageBitmap(bitmap);
                    }
                }
            });
        } else if (descTitle != null && descContent != null) {
            TextStyler.applyTextStyle(descTitle, campaignStrings.detailTitle, 14,
                    Color.parseColor("#000000"), null, 0, 0, TextUtils.TruncateAt.END, true);
            TextStyler.applyTextStyle(descContent, campaign.getDescription(), 14,
                    Color.parseColor("#000000"), null, 0, 0, TextUtils.TruncateAt.END, false);
        }

        TextStyler.applyTextStyle(titleTextView, campaign.getTitle(), 18,
                Color.parseColor("#000000"), null, 0, 0, TextUtils.TruncateAt.END, false);
        TextStyler.applyTextStyle(districtTextView, campaign.getSubtitle(), 14,
                Color.parseColor("#666666"), null, 0, 0, TextUtils.TruncateAt.END, false);
        // Shows the quantity with a plus prefix, e.g. a quantity of 100 becomes "+ 100", followed
        // by the unit in pointsTextView.
        TextStyler.applyTextStyle(plusTextView, "+ " + campaign.getRewardQuantity(), 16,
                Color.parseColor("#416ae0"), null, 0, 0, TextUtils.TruncateAt.END, true);
        TextStyler.applyTextStyle(pointsTextView, campaign.getRewardUnit(), 14,
                Color.parseColor("#416ae0"), null, 0, 0, TextUtils.TruncateAt.END, false);
        // Concatenating with an empty string turns the quantity into its text form for the button.
        TextStyler.applyTextStyle(rewardText, campaign.getRewardQuantity() + "", 24,
                Color.parseColor("#ffffff"), null, 0, 0, TextUtils.TruncateAt.END, true);
        TextStyler.applyTextStyle(periodText, campaign.getRewardUnit(), 16,
                Color.parseColor("#ffffff"), null, 0, 0, TextUtils.TruncateAt.END, false);
        TextStyler.applyTextStyle(tipTitle, campaignStrings.noticeTitle, 14,
                Color.parseColor("#000000"), null, 0, 0, TextUtils.TruncateAt.END, false);
        // Uses the campaign's own notice when it is non-null and non-empty, otherwise the shared
        // default notice text.
        TextStyler.applyTextStyle(tipContent, campaign.getNoticeText() != null && campaign.getNoticeText().length() > 0
                        ? campaign.getNoticeText() : campaignStrings.defaultNoticeText,
                12, Color.parseColor("#666666"), null, 0, 0, TextUtils.TruncateAt.END, false);

        return scrollView;
    }

    /**
     * Height, colors, text size and boldness all come from StyleManager keys; the height value is
     * treated as dp and converted.
     */
    private RelativeLayout buildTopBar() {
        RelativeLayout container = new RelativeLayout(context);

        int topBarHeight = StyleManager.getInstance().getInt("TOP_BAR_HEIGHT");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtil.dpToPx(context, topBarHeight)
        );
        container.setLayoutParams(params);
        int bgColor = StyleManager.getInstance().getInt("TOP_BAR_BG_COLOR");
        container.setBackgroundColor(bgColor);

        ImageView backButton = new ImageView(context);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                DimensionUtil.dpToPx(context, 24),
                DimensionUtil.dpToPx(context, 24)
        );
        AssetImageLoader.loadAssetImage(context, "igaw_ap_ic_arrow_back.png", backButton, false);
        // The 24dp arrow dismisses the dialog by itself as well as through the wider touch area
        // added below.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        backParams.leftMargin = DimensionUtil.dpToPx(context, 16);
        backParams.rightMargin = DimensionUtil.dpToPx(context, 8);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backButton.setLayoutParams(backParams);
        backButton.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(backButton);

        // Larger invisible touch target over the back arrow
        LinearLayout backTouchArea = new LinearLayout(context);
        // 42dp wide and as tall as the bar; because it is added after the arrow it sits above it
        // and receives taps in that region first, so either view closes the dialog.
        RelativeLayout.LayoutParams touchParams = new RelativeLayout.LayoutParams(
                DimensionUtil.dpToPx(context, 42),
                DimensionUtil.dpToPx(context, topBarHeight)
        );
        touchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        touchParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backTouchArea.setLayoutParams(touchParams);
        backTouchArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        container.addView(backTouchArea);

        TextView titleTextView = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // -1 is RelativeLayout.TRUE, so this is the same as the single-argument rule and centres
        // the title vertically in the bar.
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        titleTextView.setLayoutParams(titleParams);

        int textColor = StyleManager.getInstance().getInt("TOP_BAR_TEXT_COLOR");
        int textSize = StyleManager.getInstance().getInt("TOP_BAR_TEXT_SIZE_DP");
        boolean isBold = StyleManager.getInstance().getBoolean("TOP_BAR_TEXT_BOLD");
        TextStyler.applyTextStyle(titleTextView, campaign.getTitle(),
                textSize,
                textColor,
                null, 0, 1, TextUtils.TruncateAt.END, isBold);
        // Gravity is set after styling so the text is centred within its own bounds as well as in
        // the bar.
        titleTextView.setGravity(Gravity.CENTER);

        container.addView(titleTextView);
        return container;
    }

    /**
     * Reads the device's default language once and uses it to shrink the help and lock labels for
     * Japanese and English.
     */
    private LinearLayout buildBottomBar() {
        String language = Locale.getDefault().getLanguage();
        int textColor = StyleManager.getInstance().getInt("BOTTOM_BAR_TEXT_COLOR");
        int iconColor = StyleManager.getInstance().getInt("BOTTOM_BAR_ICON_COLOR");

        LinearLayout container = new LinearLayout(context);
        // Width fills the screen and height comes from the BOTTOM_BAR_HEIGHT style key in dp.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtil.dpToPx(context,
                        StyleManager.getInstance().getInt("BOTTOM_BAR_HEIGHT"))
        );
        params.gravity = Gravity.BOTTOM;
        container.setLayoutParams(params);

        int bgColor = StyleManager.getInstance().getInt("BOTTOM_BAR_BG_COLOR");
        container.setBackgroundColor(bgColor);
        container.setPadding(DimensionUtil.dpToPx(context, 13), 0, DimensionUtil.dpToPx(context, 13), 0);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);

        // Tags 0, 1 and 2 tell the shared click listener which bottom bar item was clicked
        ImageView questionIcon = new ImageView(context);
        LinearLayout.LayoutParams questionIconParams = new LinearLayout.LayoutParams(
                DimensionUtil.dpToPx(context, 11),
                DimensionUtil.dpToPx(context, 11)
        );
        questionIconParams.rightMargin = DimensionUtil.dpToPx(context, 4);
        questionIcon.setLayoutParams(questionIconParams);
        questionIcon.setTag(0);
        questionIcon.setOnClickListener(iconOnClickListener);
        AssetImageLoader.loadAssetImage(context, "igaw_ap_ic_ques.png", questionIcon, false);
        // MULTIPLY tints the bundled icon with the styled icon color.
        questionIcon.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);

        TextView qAndAText = new TextView(context);
        LinearLayout.LayoutParams qAndATextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        qAndATextParams.rightMargin = DimensionUtil.dpToPx(context, 8);
        qAndAText.setLayoutParams(qAndATextParams);
        qAndAText.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(qAndAText, campaignStrings.helpText, 10,
                textColor, null, 0, 1, TextUtils.TruncateAt.END, true);
        qAndAText.setIncludeFontPadding(false);
        // Same tag as the question icon, so tapping either the icon or its label reports item 0 to
        // the listener.
        qAndAText.setTag(0);
        // Runs after applyTextStyle set 10 as the size, so for languages containing "ja" or "en"
        // this overrides it to 8dp; the check is a substring match on the language code.
        if (language.contains("ja") || language.contains("en")) {
            qAndAText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        }
        qAndAText.setOnClickListener(iconOnClickListener);

        TextView separator = new TextView(context);
        separator.setLayoutParams(new LinearLayout.LayoutParams(
                DimensionUtil.dpToPx(context, 1),
                DimensionUtil.dpToPx(context, 9)
        ));
        // A 1 x 9dp white block used as a vertical divider between the help and lock items.
        separator.setBackgroundColor(Color.parseColor("#ffffff"));

        ImageView lockIcon = new ImageView(context);
        LinearLayout.LayoutParams lockIconParams = new LinearLayout.LayoutParams(
                DimensionUtil.dpToPx(context, 11),
                DimensionUtil.dpToPx(context, 11)
        );
        lockIconParams.leftMargin = DimensionUtil.dpToPx(context, 7);
        lockIconParams.rightMargin = DimensionUtil.dpToPx(context, 5);
        lockIcon.setLayoutParams(lockIconParams);
        // Tag 1 is shared with lockScreenText so both report the same item.
        lockIcon.setTag(1);
        lockIcon.setOnClickListener(iconOnClickListener);
        AssetImageLoader.loadAssetImage(context, "igaw_ap_ic_lock.png", lockIcon, false);
        lockIcon.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);

        TextView lockScreenText = new TextView(context);
        lockScreenText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        lockScreenText.setGravity(Gravity.CENTER);
        TextStyler.applyTextStyle(lockScreenText, campaignStrings.lockText, 10,
                textColor, null, 0, 1, TextUtils.TruncateAt.END, true);
        // Same override as the help label: applied after styling, so 8dp wins over the styled 10.
        if (language.contains("ja") || language.contains("en")) {
            lockScreenText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        }
        lockScreenText.setIncludeFontPadding(false);
        lockScreenText.setTag(1);
        lockScreenText.setOnClickListener(iconOnClickListener);

        // The link text is always shown, but it only gets tag 2 and the listener when this style
        // flag is true; otherwise taps on it do nothing.
        boolean isClickable = StyleManager.getInstance().getBoolean("BOTTOM_BAR_CLICKABLE_IGAWORKS_LINK_TEXT");
        String linkText = StyleManager.getInstance().getString("BOTTOM_BAR_IGAWORKS_LINK_TEXT");
        TextView linkStringText = new TextView(context);
        // Zero width with weight 1.0 makes the link text absorb all leftover width, and right
        // gravity pushes its text to the far end of the bar.
        linkStringText.setLayoutParams(new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f
        ));
        linkStringText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        if (isClickable) {
            linkStringText.setTag(2);
            linkStringText.setOnClickListener(iconOnClickListener);
        }

        TextStyler.applyTextStyle(linkStringText, linkText, 10,
                textColor, null, 0, 1, TextUtils.TruncateAt.END, true);
        linkStringText.setIncludeFontPadding(false);

        // Adding order defines left-to-right placement: help icon and label, divider, lock icon
        // and label, then the stretching link text.
        container.addView(questionIcon);
        container.addView(qAndAText);
        container.addView(separator);
        container.addView(lockIcon);
        container.addView(lockScreenText);
        container.addView(linkStringText);

        return container;
    }

    @Override
    public void onAttachedToWindow() {
        // Reads a stored SDK flag, defaulting to false when absent; only when it is set does the
        // dialog window show above the lock screen.
        if (SdkPreferences.getInstance().getBoolean(context, "adpopcorn_sdk_flag", "use_flag_show_When_locked_sp", false)) {
            // Added here rather than in onCreate because onCreate replaces all window flags with
            // FLAG_DIM_BEHIND; Dialog.show runs onCreate before adding the window, so this flag is
            // added afterwards and kept.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style value is a percentage, e.g. 60 becomes a dim amount of 0.6; integer input is
        // divided as a float so fractions survive.
        float opacity = StyleManager.getInstance().getInt("DIALOG_BG_OPACITY") / 100.0f;

        // A fresh LayoutParams replaces the window's attributes wholesale; its default width and
        // height are MATCH_PARENT, so the dialog covers the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = opacity;

        // The animation style is looked up by name at runtime and its resource id is used directly
        // as the window animation.
        int animationId = AssetImageLoader.getResourceId(context, "IGAWFeedDialogAnimation", "style");
        layoutParams.windowAnimations = animationId;

        getWindow().setAttributes(layoutParams);

        // Must precede buildContentView, which assigns buttonBackground to the reward button.
        initButtonBackground();

        View contentView = buildContentView();
        setContentView(contentView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs after super.onStop and hands the whole decor view tree to ViewCleaner.releaseViews.
        ViewCleaner.releaseViews(getWindow().getDecorView());
    }
}
