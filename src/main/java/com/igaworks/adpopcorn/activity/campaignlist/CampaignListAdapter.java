/*
 * Binds a list of Campaign objects to list rows, building each row either from CampaignItemFactory
 * views looked up by small integer ids or from an app-supplied layout whose view ids are read from
 * static fields of APCustomOfferwallLayout. The constructor resolves StyleManager values once into
 * GradientDrawable backgrounds, and every row reuses them; getView creates only the
 * participation-type badge background per call. getView picks a branch from
 * APCustomOfferwallLayout.layoutResId and layoutMode, fills a ViewHolder kept in the row's tag,
 * and records each returned row in weakViews. releaseViews cleans those rows and sets weakViews to
 * null, so getView must not run after it.
 */
package com.igaworks.adpopcorn.activity.campaignlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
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
import com.igaworks.adpopcorn.style.APCustomOfferwallLayout;
import com.igaworks.adpopcorn.style.APSize;
import com.igaworks.adpopcorn.style.StyleManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CampaignListAdapter extends BaseAdapter {

	private Context context;
	private List<Campaign> campaigns;
	private CampaignStrings strings;
	/**
	 * Passed to CampaignItemFactory.createView. In the default card mode, the first-marker icon is
	 * shown only while this is false.
	 */
	private boolean showFirstMarker;
	/**
	 * A value of 2 selects the list-style cell and the list* holder fields. Any other value uses
	 * the card-style holder fields.
	 */
	private int layoutMode;
	/**
	 * Built once in the constructor and shared by every row that uses them, so any change made to
	 * one after construction shows on all of those rows.
	 */
	private GradientDrawable rewardBackground, checkedRewardBackground,
			comingSoonBadgeBackground, comingSoonRewardBackground,
			firstItemBackground, lastItemBackground,
			comingSoonFirstBackground, comingSoonLastBackground,
			buttonBackground, buttonStrokeBackground;
	/**
	 * Adapter-wide flag that picks the coming-soon row background colours. It is separate from
	 * each campaign's own isComingSoon(), which drives the badge, schedule text and icon tint.
	 */
	private boolean comingSoon;

	/**
	 * A reference is appended on every getView call, including calls that reuse convertView, so
	 * the same row can appear several times. Weak references let rows that the list drops be
	 * garbage-collected before releaseViews runs.
	 */
	private List<WeakReference<View>> weakViews = new ArrayList<WeakReference<View>>();

	public CampaignListAdapter(Context context, List<Campaign> campaigns,
			CampaignStrings strings, boolean showFirstMarker, int layoutMode,
			boolean comingSoon) {
		this.context = context;
		this.layoutMode = layoutMode;
		this.campaigns = campaigns;
		this.strings = strings;
		this.showFirstMarker = showFirstMarker;
		this.comingSoon = comingSoon;

		// 보상 정보 배경
		rewardBackground = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0, 0 });
		// Both gradient stops are 0, a fully transparent ARGB value, so this background shows only
		// its rounded stroke: the reward text appears in an outlined box.
		rewardBackground.setShape(GradientDrawable.RECTANGLE);
		rewardBackground.setCornerRadius(DimensionUtil.toPx(context,
						StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP")));
		rewardBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		rewardBackground.setStroke(DimensionUtil.toPx(context,
				StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP")),
				Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")));

		// 참여 완료 보상 정보 배경
		checkedRewardBackground = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR"),
						StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR") });
		checkedRewardBackground.setShape(GradientDrawable.RECTANGLE);
		checkedRewardBackground.setCornerRadius(DimensionUtil.toPx(context,
						StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP")));
		checkedRewardBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		checkedRewardBackground.setStroke(DimensionUtil.toPx(context,
				StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP")),
				Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")));

		// COMING SOON 뱃지 배경
		APSize comingSoonBadgeSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_COMING_SOON_BADGE_SIZE");
		comingSoonBadgeBackground = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { StyleManager.getInstance().getInt("COMING_SOON_BADGE_COLOR"),
						StyleManager.getInstance().getInt("COMING_SOON_BADGE_COLOR") });
		comingSoonBadgeBackground.setShape(GradientDrawable.RECTANGLE);
		// The radius is half the badge height converted to pixels, so the two short ends are fully
		// rounded. The stroke is fixed at 1dp.
		comingSoonBadgeBackground.setCornerRadius(DimensionUtil.toPx(context, comingSoonBadgeSize.getHeight()) / 2);
		comingSoonBadgeBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		comingSoonBadgeBackground.setStroke(DimensionUtil.toPx(context, 1),
				Color.parseColor(StyleManager.getInstance().getColor("COMING_SOON_BADGE_LINE_COLOR")));

		// COMING SOON 보상 정보 배경
		comingSoonRewardBackground = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0, 0 });
		comingSoonRewardBackground.setShape(GradientDrawable.RECTANGLE);
		comingSoonRewardBackground.setCornerRadius(DimensionUtil.toPx(context,
						StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP")));
		comingSoonRewardBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		comingSoonRewardBackground.setStroke(DimensionUtil.toPx(context,
				StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP")),
				Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR")));


		// The corner radius in pixels shared by the four first-row and last-row backgrounds below.
		int conerSize = DimensionUtil.toPx(context,
				StyleManager.getInstance().getInt("CAMPAIGN_LIST_CORNER_ROUND_DP"));

		// 첫번째 아이템 배경
		firstItemBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
				StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR"),
				StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR") });
		firstItemBackground.setShape(GradientDrawable.RECTANGLE);
		// setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
		// this rounds only the two top corners. The last-row variants round only the bottom
		// corners.
		firstItemBackground.setCornerRadii(new float[] { conerSize, conerSize, conerSize, conerSize, 0, 0, 0, 0 });
		firstItemBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// 마지막 아이템 배경
		lastItemBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
				StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR"),
				StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR") });
		lastItemBackground.setShape(GradientDrawable.RECTANGLE);
		lastItemBackground.setCornerRadii(new float[] { 0, 0, 0, 0, conerSize, conerSize, conerSize, conerSize });
		lastItemBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// COMING SOON 첫번째 아이템 배경
		comingSoonFirstBackground = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR"),
						StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR") });
		comingSoonFirstBackground.setShape(GradientDrawable.RECTANGLE);
		comingSoonFirstBackground.setCornerRadii(new float[] { conerSize, conerSize, conerSize, conerSize, 0, 0, 0, 0 });
		comingSoonFirstBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// COMING SOON 마지막 아이템 배경
		comingSoonLastBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
				StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR"),
				StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR") });
		comingSoonLastBackground.setShape(GradientDrawable.RECTANGLE);
		comingSoonLastBackground.setCornerRadii(new float[] { 0, 0, 0, 0, conerSize, conerSize, conerSize, conerSize });
		comingSoonLastBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// 버튼 배경
		buttonBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[] {
						StyleManager.getInstance().getInt("FEED_OFFERWALL_BTN_COLOR"),
						StyleManager.getInstance().getInt("FEED_OFFERWALL_BTN_COLOR") });
		buttonBackground.setShape(GradientDrawable.RECTANGLE);
		buttonBackground.setCornerRadius(DimensionUtil.toPx(context, 3));
		buttonBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// 참여 완료 버튼 배경
		buttonStrokeBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0, 0 });
		buttonStrokeBackground.setShape(GradientDrawable.RECTANGLE);
		buttonStrokeBackground.setCornerRadius(DimensionUtil.toPx(context, 3));
		buttonStrokeBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		buttonStrokeBackground.setStroke(DimensionUtil.toPx(context, 1),
				Color.parseColor(StyleManager.getInstance().getColor("FEED_OFFERWALL_BTN_COLOR")));
	}

	/**
	 * Passes each recorded row to ViewCleaner.clean. A reference whose view was already collected
	 * passes null. Any exception is swallowed, and the list is cleared and set to null, so a
	 * second call does nothing.
	 */
	public void releaseViews() {
		try {
			if (weakViews != null) {
				for (WeakReference<View> weakView : weakViews) {
					View v = weakView.get();
					ViewCleaner.clean(v);
				}
				weakViews.clear();
				weakViews = null;
			}
		} catch (Exception e) {
		}
	}

	@Override
	public int getCount() {
		// A null list is reported as zero rows, so the list requests no views.
		if (campaigns == null) {
			return 0;
		}
		return campaigns.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The position must be below campaigns.size(). getCount supplies that bound when the list
		// is non-null.
		final Campaign campaign = campaigns.get(position);

		String campaignId = campaign.getId();
		String iconUrl = campaign.getIconUrl();
		String title = campaign.getTitle();
		String rewardText = campaign.getRewardText();
		final int type = campaign.getType();
		String key = campaign.getKey();
		int badgeType = campaign.getBadgeType();
		// The badge text colour, background colour and label are all derived from the campaign
		// type through TextStyler.
		int partiTextColor = TextStyler.textColorFor(type);
		int bgColor = TextStyler.backgroundColorFor(type);
		final String partiTypeText = TextStyler.labelFor(strings,type);
		boolean comingSoonYn = campaign.isComingSoon();
		int partiType = campaign.getPartiType();
		String comingSoonTime = campaign.getScheduleText();
		APSize badgeSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_BADGE_SIZE");
		APSize comingSoonBadgeSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_COMING_SOON_BADGE_SIZE");

		// Created on every call rather than in the constructor because its fill colour depends on
		// the row's campaign type. The radius is half the converted badge height, giving rounded
		// ends.
		GradientDrawable partiTypeBackground = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM,
				new int[] { bgColor, bgColor });
		partiTypeBackground.setShape(GradientDrawable.RECTANGLE);
		partiTypeBackground.setCornerRadius(DimensionUtil.toPx(context, badgeSize.getHeight()) / 2);
		partiTypeBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		View cellView = null;

		// A zero layoutResId means no custom layout is set, so rows come from CampaignItemFactory;
		// otherwise the custom branch at the end inflates that resource.
		if (APCustomOfferwallLayout.layoutResId == 0) { // default offerwall layout

			ViewHolder holder = null;
			// A new row and holder are built only when there is no convertView. Otherwise the
			// holder is read from the tag, so a recycled view must have been built by this same
			// branch and layoutMode, or the fields used below are null.
			if (convertView == null) {
				holder = new ViewHolder();
				cellView = CampaignItemFactory.createView(context, showFirstMarker, true, layoutMode, this.comingSoon);
				// The integer ids match the child ids that CampaignItemFactory assigns for each
				// mode. In card mode, id 8 is not looked up.
				if (layoutMode == 2) {
					holder.listIcon = (ImageView) cellView.findViewById(0);
					holder.listRewardText = (TextView) cellView.findViewById(1);
					holder.listArrowIcon = (ImageView) cellView.findViewById(2);
					holder.listTitleText = (TextView) cellView.findViewById(3);
					holder.listHeadText = (TextView) cellView.findViewById(4);
					holder.listSubText = (TextView) cellView.findViewById(5);
					holder.listButtonText = (TextView) cellView.findViewById(6);
				} else {
					holder.background = (LinearLayout) cellView.findViewById(0);
					holder.appIcon = (CampaignIconView) cellView.findViewById(1);
					holder.videoIcon = (ImageView) cellView.findViewById(2);
					holder.iconContainer = (LinearLayout) cellView.findViewById(3);
					holder.titleText = (TextView) cellView.findViewById(4);
					holder.scheduleText = (TextView) cellView.findViewById(5);
					holder.rewardContainer = (LinearLayout) cellView.findViewById(6);
					holder.rewardText = (TextView) cellView.findViewById(7);
					holder.badgeIcon = (ImageView) cellView.findViewById(9);
					holder.partiTypeText = (TextView) cellView.findViewById(10);
					holder.firstMarkerIcon = (ImageView) cellView.findViewById(11);
					holder.placeholderIcon = (ImageView) cellView.findViewById(12);
					holder.dividerView = (ImageView) cellView.findViewById(13);
					holder.bottomContainer = (LinearLayout) cellView.findViewById(14);
				}
				// Recorded only when the row is first built, so a recycled row keeps the position
				// it was created for.
				holder.position = position;
				cellView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				cellView = convertView;
			}

			// 내부 레이아웃 처리
			if (layoutMode == 2) {
				// List mode uses fixed sizes and hex colours here instead of StyleManager keys.
				// The head text goes into the view held as listRewardText and the reward value
				// into listHeadText, as the holder names stand.
				TextStyler.apply(holder.listRewardText, campaign.getHeadText(),14,
						Color.parseColor("#000000"),
						null,0,0,TextUtils.TruncateAt.END,true);
				TextStyler.apply(holder.listTitleText, campaign.getSubText()+" ",12,
						Color.parseColor("#666666"),
						null,0,0,TextUtils.TruncateAt.END,false);
				// The reward value is shown with a leading plus sign, so a value of 500 displays
				// as +500.
				TextStyler.apply(holder.listHeadText,"+"+campaign.getRewardValue(),14,
						Color.parseColor("#416ae0"),
						null,0,0,TextUtils.TruncateAt.END,true);
				TextStyler.apply(holder.listSubText,campaign.getRewardSub(),12,
						Color.parseColor("#416ae0"),
						null,0,0,TextUtils.TruncateAt.END, false);

				// The rewardButtonFormat pattern is filled by String.format with the reward sub
				// text. This label is used only when the participated branch below is not taken.
				String btnText = String.format(strings.rewardButtonFormat, campaign.getRewardSub());

				// Only types 7 and 23 check the stored participateFlag for the campaign key, which
				// defaults to false. A set flag swaps in the participated text and the outlined
				// button background.
				if((type == 7 || type == 23) && SdkPreferences.getInstance()
						.getBoolean(context, "participateFlag", key, false)){
					TextStyler.apply(holder.listButtonText,
							strings.participatedText,14,
							Color.parseColor("#4169e1"),
							null,0,0,TextUtils.TruncateAt.END, false);
					holder.listButtonText.setBackgroundDrawable(buttonStrokeBackground);
				}else{
					TextStyler.apply(holder.listButtonText,
							btnText,14,
							Color.parseColor("#ffffff"),
							null,0,0,TextUtils.TruncateAt.END, false);
					holder.listButtonText.setBackgroundDrawable(buttonBackground);
				}

				// The icon is tagged with its URL and loaded with width and height 0. Every bind,
				// recycled or not, also adds the row to weakViews.
				holder.listIcon.setTag(iconUrl);
				AdPageLauncher.loadImage(context, iconUrl, holder.listIcon, 0, 0, null);
				weakViews.add(new WeakReference<View>(cellView));

			} else {
				// The first-marker icon appears only on row 0, for a campaign that has a first
				// marker, while showFirstMarker is false. The placeholder icon is hidden in both
				// branches, and a recycled row gets both visibilities reset.
				if (position == 0 && campaign.hasFirstMarker() && !showFirstMarker) {
					holder.firstMarkerIcon.setVisibility(View.VISIBLE);
					holder.placeholderIcon.setVisibility(View.GONE);
				} else {
					holder.firstMarkerIcon.setVisibility(View.GONE);
					holder.placeholderIcon.setVisibility(View.GONE);
				}
				// Reset on every bind so a recycled row never keeps an old container colour.
				holder.iconContainer.setBackgroundColor(Color.TRANSPARENT);

				// Row 0 gets top-rounded corners, the last row gets bottom-rounded corners, and
				// middle rows get a plain colour. In a one-item list, position 0 matches first, so
				// only the top corners are rounded.
				if (this.comingSoon) {
					if (position == 0) {
						holder.background.setBackgroundDrawable(comingSoonFirstBackground);
					} else if (position == campaigns.size() -1) {
						holder.background.setBackgroundDrawable(comingSoonLastBackground);
					} else {
						holder.background.setBackgroundColor(StyleManager.getInstance().getInt("COMING_SOON_LAYOUT_BG_COLOR"));
					}
				} else {
					if (position == 0) {
						holder.background.setBackgroundDrawable(firstItemBackground);
					} else if (position == campaigns.size() -1) {
						holder.background.setBackgroundDrawable(lastItemBackground);
					} else {
						holder.background.setBackgroundColor(StyleManager.getInstance().getInt("CAMPAIGN_LIST_BG_COLOR"));
					}
				}

				// Types 16, 26 and 27 show the play overlay. It is hidden for every other type,
				// because a recycled row may still show it.
				if (type == 16 || type == 26 || type == 27) {
					holder.videoIcon.setVisibility(View.VISIBLE);
					AssetImageLoader.load(context, "igaw_ap_ic_play.png", holder.videoIcon, false);
				} else {
					holder.videoIcon.setVisibility(View.GONE);
				}

				// 참여 완료 여부
				boolean dailyChecked = false;
				String dailyCheckedCompleteText = "";
				if (type == 7 || type == 23) {
					dailyChecked = SdkPreferences.getInstance().
							getBoolean(context, "participateFlag", key, false);
					if (dailyChecked) {
						dailyCheckedCompleteText = strings.participatedText;
					}
				}

				if (type == 25) {
					dailyChecked = SdkPreferences.getInstance()
							.getBoolean(context,
									"participateFlag", key, false);
					if (dailyChecked) {
						dailyCheckedCompleteText = strings.secondaryParticipatedText;
					}
				}

				// Coming-soon rows lower the reward view's alpha, and a recycled view keeps that
				// value, so it is restored to 1 first. View.setAlpha exists only from API level
				// 11, hence the guard.
				if (Build.VERSION.SDK_INT >= 11) {
					holder.rewardText.setAlpha(1f);
				}
				// Three cases: participated text in the filled box, non-empty reward text in the
				// outlined box, or empty text with no background.
				if (dailyChecked) {
					TextStyler.apply(holder.rewardText,
							" "+dailyCheckedCompleteText+" ",
							StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP"),
							Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_REWARD_VIEW_CHECKED_TEXT_COLOR")),
							null,0,0,TextUtils.TruncateAt.END, false);
					holder.rewardText.setBackgroundDrawable(checkedRewardBackground);
				} else if (rewardText != null && rewardText.length() != 0) {

					// Long reward strings shrink the text. With a base size of 14, a 7-character
					// text such as "1,000 P" becomes 12 and a 9-character text such as "10,000 Pt"
					// becomes 10.
					int rewardTextSize = StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP");
					if (rewardText != null && rewardText.length() >= 9) {
						rewardTextSize -= 4;
					} else if (rewardText != null && rewardText.length() >= 7) {
						rewardTextSize -= 2;
					}

					TextStyler.apply(holder.rewardText, rewardText,rewardTextSize,
							Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_REWARD_VIEW_TEXT_COLOR")),
							null,0,0,TextUtils.TruncateAt.END, false);
					holder.rewardText.setBackgroundDrawable(rewardBackground);
				} else {
					TextStyler.apply(holder.rewardText,
							"",
							StyleManager.getInstance().getInt("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP"),
							Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_REWARD_VIEW_CHECKED_TEXT_COLOR")),
							null,0,1,TextUtils.TruncateAt.END, false);
					holder.rewardText.setBackgroundDrawable(null);
				}

				// Title size and colour come from StyleManager keys, and the remaining arguments
				// passed are 0, 2 and END truncation.
				TextStyler.apply(holder.titleText,title,
						StyleManager.getInstance().getInt("CAMPAIGN_LIST_TITLE_TEXT_SIZE_DP"),
						Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_TITLE_TEXT_COLOR")),
						null,0,2,TextUtils.TruncateAt.END, false);

				// Branches on the campaign's own coming-soon flag, not the adapter-wide comingSoon
				// field.
				if (!comingSoonYn) {
					TextStyler.apply(holder.partiTypeText,
							partiTypeText,
							StyleManager.getInstance().getInt("CAMPAIGN_LIST_BADGE_TEXT_SIZE_DP"),
							partiTextColor,
							null,0,1,TextUtils.TruncateAt.END, false);
					// After styling, labels longer than 9 characters are forced to 9dip. For
					// example, a 10-character label ignores the configured badge text size.
					if(partiTypeText != null && partiTypeText.length() > 9) {
						holder.partiTypeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
					}
					holder.partiTypeText.setBackgroundDrawable(partiTypeBackground);
					holder.scheduleText.setVisibility(View.GONE);

					// Every row except the last shows a divider, so the list never ends with a
					// trailing line.
					if (position < campaigns.size() - 1) {
						holder.dividerView.setVisibility(View.VISIBLE);
						holder.dividerView.setBackgroundColor(Color.parseColor(StyleManager.getInstance().getColor("CAMPAIGN_LIST_DIVIDER_COLOR")));
					} else {
						holder.dividerView.setVisibility(View.GONE);
					}
					// Removes the coming-soon tint that a recycled icon may still carry.
					holder.appIcon.clearColorFilter();

					// Fixes the badge to the configured badge size with a 10dp right margin. The
					// coming-soon branch sets its own, separately configured size.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DimensionUtil.toPx(context, badgeSize.getWidth()), DimensionUtil.toPx(context, badgeSize.getHeight()));
					lp.rightMargin = DimensionUtil.toPx(context, 10);
					holder.partiTypeText.setLayoutParams(lp);

				} else {
					// A partiType of 1 uses partiTypeOneBadgeText; any other value uses
					// comingSoonBadgeText. Both use the coming-soon badge text colour.
					if (partiType == 1) {
						TextStyler.apply(holder.partiTypeText,
								strings.partiTypeOneBadgeText,
								StyleManager.getInstance().getInt("CAMPAIGN_LIST_BADGE_TEXT_SIZE_DP"),
								Color.parseColor(StyleManager.getInstance().getColor("COMING_SOON_BADGE_TEXT_COLOR")),
								null,0,1,TextUtils.TruncateAt.END, false);
					} else {
						TextStyler.apply(holder.partiTypeText,
								strings.comingSoonBadgeText,
								StyleManager.getInstance().getInt("CAMPAIGN_LIST_BADGE_TEXT_SIZE_DP"),
								Color.parseColor(StyleManager.getInstance().getColor("COMING_SOON_BADGE_TEXT_COLOR")),
								null,0,1,TextUtils.TruncateAt.END, false);
					}
					TextStyler.apply(holder.scheduleText, comingSoonTime,
							StyleManager.getInstance().getInt("COMING_SOON_BADGE_DESC_TEXT_SIZE_DP"),
							Color.parseColor(StyleManager.getInstance().getColor("COMING_SOON_BADGE_DESC_TEXT_COLOR")),
							null,0,2,TextUtils.TruncateAt.END,false);

					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DimensionUtil.toPx(context, comingSoonBadgeSize.getWidth()), DimensionUtil.toPx(context, comingSoonBadgeSize.getHeight()));
					lp.rightMargin = DimensionUtil.toPx(context, 10);
					holder.partiTypeText.setLayoutParams(lp);
					holder.partiTypeText.setBackgroundDrawable(comingSoonBadgeBackground);
					holder.scheduleText.setVisibility(View.VISIBLE);
					holder.rewardText.setBackgroundDrawable(comingSoonRewardBackground);
					if (Build.VERSION.SDK_INT >= 11) {
						// The configured opacity is a percentage, so a value of 40 gives an alpha
						// of 0.4f.
						float alphaVal = (float) StyleManager.getInstance().getInt("CAMPAIGN_LIST_COMING_SOON_REWARD_VIEW_OPACITY") / 100.0f;
						holder.rewardText.setAlpha(alphaVal);
					}
					if (position < campaigns.size() - 1) {
						holder.dividerView.setVisibility(View.VISIBLE);
						holder.dividerView.setBackgroundColor(
								Color.parseColor(StyleManager.getInstance().getColor("SCHEDULE_CAMPAIGN_LIST_DIVIDER_COLOR")));
					} else {
						holder.dividerView.setVisibility(View.GONE);
					}
					// SRC_ATOP draws the translucent black colour only over the icon's opaque
					// pixels, darkening the icon without affecting its transparent area.
					holder.appIcon.setColorFilter(0x1A000000, PorterDuff.Mode.SRC_ATOP);
				}

				// 뱃지
				if (StyleManager.getInstance().isEnabled("DISABLE_CAMPAIGN_BADGE")) {
					holder.badgeIcon.setVisibility(View.GONE);
				} else {
					if (badgeType == 1) {
						holder.badgeIcon.setVisibility(View.VISIBLE);
						AssetImageLoader.load(context, "igaw_ap_badge_new.png", holder.badgeIcon, false);
					} else if (badgeType == 2) {
						holder.badgeIcon.setVisibility(View.VISIBLE);
						AssetImageLoader.load(context, "igaw_ap_badge_hot.png", holder.badgeIcon, false);
					} else if (badgeType == 3) {
						holder.badgeIcon.setVisibility(View.VISIBLE);
						AssetImageLoader.load(context, "igaw_ap_badge_end.png", holder.badgeIcon, false);
					} else {
						holder.badgeIcon.setVisibility(View.GONE);
					}
				}

				// The app icon is tagged with, and loaded from, the campaign id rather than
				// iconUrl, at the configured icon size converted to pixels.
				holder.appIcon.setTag(campaignId);
				APSize appIconSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");
				AdPageLauncher.loadImage(context, campaignId,
						holder.appIcon,
						DimensionUtil.toPx(context, appIconSize.getWidth()),
						DimensionUtil.toPx(context, appIconSize.getHeight()), null);
				weakViews.add(new WeakReference<View>(cellView));
			}
		} else { // 커스텀 오퍼월
			// In the custom branch, each holder field is looked up only when its resource id is
			// non-zero, and each later use checks the same id. Views left out of the custom layout
			// are therefore skipped, not dereferenced.
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated against the parent with attachToRoot false, so the parent's layout
				// params apply, and the list itself attaches the returned view.
				cellView = inflater.inflate(APCustomOfferwallLayout.layoutResId, parent, false);
				if (APCustomOfferwallLayout.backgroundLayoutResId != 0) {
					holder.background = (LinearLayout) cellView.findViewById(APCustomOfferwallLayout.backgroundLayoutResId);
				}
				if (APCustomOfferwallLayout.campaignIconIvResId != 0) {
					holder.campaignIcon = (ImageView) cellView.findViewById(APCustomOfferwallLayout.campaignIconIvResId);
				}
				if (APCustomOfferwallLayout.videoIconIvResId != 0) {
					holder.videoIcon = (ImageView) cellView.findViewById(APCustomOfferwallLayout.videoIconIvResId);
				}
				if (APCustomOfferwallLayout.titleTvResId != 0) {
					holder.titleText = (TextView) cellView.findViewById(APCustomOfferwallLayout.titleTvResId);
				}
				if (APCustomOfferwallLayout.scheduleTvResId != 0) {
					holder.scheduleText = (TextView) cellView.findViewById(APCustomOfferwallLayout.scheduleTvResId);
				}
				if (APCustomOfferwallLayout.rewardTvResId != 0) {
					holder.rewardText = (TextView) cellView.findViewById(APCustomOfferwallLayout.rewardTvResId);
				}
				if (APCustomOfferwallLayout.badgeIconIvResId != 0) {
					holder.badgeIcon = (ImageView) cellView.findViewById(APCustomOfferwallLayout.badgeIconIvResId);
				}
				if (APCustomOfferwallLayout.partiTypeTvResId != 0) {
					holder.partiTypeText = (TextView) cellView.findViewById(APCustomOfferwallLayout.partiTypeTvResId);
				}
				if (APCustomOfferwallLayout.conditionTvResId != 0) {
					holder.conditionText = (TextView) cellView.findViewById(APCustomOfferwallLayout.conditionTvResId);
				}

				holder.position = position;
				cellView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				cellView = convertView;
			}

			// 참여 완료 여부
			boolean dailyChecked = false;
			String dailyCheckedCompleteText = "";
			// The background colour here depends only on the adapter-wide comingSoon flag:
			// translucent black for coming soon, white otherwise.
			if (APCustomOfferwallLayout.backgroundLayoutResId != 0) {
				holder.background.setBackgroundColor(this.comingSoon
						? Color.parseColor("#1a000000") : Color.parseColor("#ffffff"));
			}

			// Row height comes from APCustomOfferwallLayout.height. This step checks for a null
			// view rather than the resource id, so it also skips an id that findViewById did not
			// resolve.
			if (holder.background != null) holder.background.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					APCustomOfferwallLayout.height));

			if (APCustomOfferwallLayout.videoIconIvResId != 0) {
				if (type == 16 || type == 26 || type == 27) {
					holder.videoIcon.setVisibility(View.VISIBLE);
					AssetImageLoader.load(context, "igaw_ap_ic_play.png", holder.videoIcon, false);
				} else {
					holder.videoIcon.setVisibility(View.GONE);
				}
			}

			// Applies the same participation rules as the default card branch, but sets only the
			// text; styling is left to the custom layout.
			if (APCustomOfferwallLayout.rewardTvResId != 0) {
				if (type == 7 || type == 23) {
					dailyChecked = SdkPreferences.getInstance().getBoolean(context, "participateFlag", key, false);
					if (dailyChecked) {
						dailyCheckedCompleteText = strings.participatedText;
					}
				}

				if (type == 25) {
					dailyChecked = SdkPreferences.getInstance().getBoolean(context, "participateFlag", key, false);
					if (dailyChecked) {
						dailyCheckedCompleteText = strings.secondaryParticipatedText;
					}
				}

				if (dailyChecked) {
					holder.rewardText.setText(" "+dailyCheckedCompleteText+" ");
				} else if (rewardText != null && rewardText.length() != 0) {
					holder.rewardText.setText(rewardText);
				} else {
					holder.rewardText.setText("");
				}
			}

			if (APCustomOfferwallLayout.titleTvResId != 0) {
				holder.titleText.setText(title);
			}

			// The per-campaign coming-soon flag decides the badge text, schedule visibility and
			// icon tint. The campaign icon gets the translucent tint only for coming-soon
			// campaigns, and other campaigns have it cleared for recycled views.
			if (!comingSoonYn) {
				if (APCustomOfferwallLayout.partiTypeTvResId != 0) {
					holder.partiTypeText.setText(partiTypeText);
				}
				if (APCustomOfferwallLayout.scheduleTvResId != 0) {
					holder.scheduleText.setVisibility(View.GONE);
				}
				if (APCustomOfferwallLayout.campaignIconIvResId != 0) {
					holder.campaignIcon.clearColorFilter();
				}
			} else {
				if (partiType == 1) {
					if (APCustomOfferwallLayout.partiTypeTvResId != 0) {
						holder.partiTypeText.setText(strings.partiTypeOneBadgeText);
					}
					if (APCustomOfferwallLayout.scheduleTvResId != 0) {
						holder.scheduleText.setText(comingSoonTime);
					}
				} else {
					if (APCustomOfferwallLayout.partiTypeTvResId != 0) {
						holder.partiTypeText.setText(strings.comingSoonBadgeText);
					}
					if (APCustomOfferwallLayout.scheduleTvResId != 0) {
						holder.scheduleText.setText(comingSoonTime);
					}
				}
				if (APCustomOfferwallLayout.scheduleTvResId != 0) {
					holder.scheduleText.setVisibility(View.VISIBLE);
				}
				if (APCustomOfferwallLayout.campaignIconIvResId != 0) {
					holder.campaignIcon.setColorFilter(0x1A000000, PorterDuff.Mode.SRC_ATOP);
				}
			}

			// 뱃지
			if (StyleManager.getInstance().isEnabled("DISABLE_CAMPAIGN_BADGE")) {
				if (APCustomOfferwallLayout.badgeIconIvResId != 0) holder.badgeIcon.setVisibility(View.GONE);
			} else {
				if (APCustomOfferwallLayout.badgeIconIvResId != 0) {
					if (badgeType == 1) {
						holder.badgeIcon.setVisibility(View.VISIBLE);
						AssetImageLoader.load(context, "igaw_ap_badge_new.png", holder.badgeIcon, false);
					} else if (badgeType == 2) {
						holder.badgeIcon.setVisibility(View.VISIBLE);
						AssetImageLoader.load(context, "igaw_ap_badge_hot.png", holder.badgeIcon, false);
					}
					else if (badgeType == 3) {
						holder.badgeIcon.setVisibility(View.VISIBLE);
						AssetImageLoader.load(context, "igaw_ap_badge_end.png", holder.badgeIcon, false);
					}
					else {
						holder.badgeIcon.setVisibility(View.GONE);
					}
				}
			}

			// The condition text is shown only in custom layouts; the default branch never reads
			// it.
			if (APCustomOfferwallLayout.conditionTvResId != 0) {
				holder.conditionText.setText(campaign.getCondition());
			}

			if (APCustomOfferwallLayout.campaignIconIvResId != 0) {
				// The icon is loaded from the campaign id at the configured app icon size, as in
				// the default card branch.
				holder.campaignIcon.setTag(campaignId);
				APSize appIconSize = StyleManager.getInstance().getSize("CAMPAIGN_LIST_APP_ICON_SIZE");
				AdPageLauncher.loadImage(context, campaignId,
						holder.campaignIcon,
						DimensionUtil.toPx(context, appIconSize.getWidth()),
						DimensionUtil.toPx(context, appIconSize.getHeight()), null);
			}
			// Custom rows are recorded in weakViews on every bind as well, so releaseViews can
			// clean them.
			weakViews.add(new WeakReference<View>(cellView));
		}
		return cellView;
	}

	/**
	 * One instance per created row, kept in that row's tag. Only the fields looked up for the
	 * branch and layoutMode that built the row are set; the rest stay null.
	 */
	public class ViewHolder {
		public int position;
		public LinearLayout background;
		public ImageView campaignIcon;
		public CampaignIconView appIcon;
		public ImageView videoIcon;
		public LinearLayout iconContainer;
		public TextView titleText;
		public TextView scheduleText;
		public LinearLayout rewardContainer;
		public TextView rewardText;
		public LinearLayout bottomContainer;
		public ImageView badgeIcon;
		public TextView partiTypeText;
		public TextView conditionText;
		public ImageView dividerView;
		public ImageView firstMarkerIcon;
		public ImageView placeholderIcon;

		// layoutMode 2 리스트 전용
		public ImageView listIcon;
		public TextView listRewardText;
		public ImageView listArrowIcon;
		public TextView listTitleText;
		public TextView listHeadText;
		public TextView listSubText;
		public TextView listButtonText;
	}
}
