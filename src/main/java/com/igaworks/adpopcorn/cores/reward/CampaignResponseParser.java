/*
 * Turns a campaign-list response string into an ApiResult in two stages. The first stage reads the
 * header fields, and a false or absent Result ends it. The second stage walks ScheduledCampaigns
 * and then Campaigns into one shared list. Each campaign is kept or dropped by asking
 * isPackageInstalled about the packages it names: at least one TargetPackageName entry must be
 * installed and no DetargetPackageName entry may be. The stages sit in separate try blocks, so a
 * header failure returns whatever fields were set so far, and any failure in the arrays leaves the
 * campaign list unset. Parsing also writes the static AdPopcornCore.isStaging flag as a side
 * effect.
 */
package com.igaworks.adpopcorn.cores.reward;

import android.content.Context;
import android.content.pm.PackageManager;

import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.cores.common.SessionCleaner;
import com.igaworks.adpopcorn.cores.model.ApiResult;
import com.igaworks.adpopcorn.cores.model.Campaign;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CampaignResponseParser {
    /**
     * Returns a non-null ApiResult on every path. The context is needed both for package lookups
     * and for the session clear triggered by ResetSgn. Campaigns are handed over only when the
     * second stage completes, and they are null if neither array had any entries.
     */
    public static ApiResult parseCampaigns(Context context, String response) {
        ApiResult apiResult = new ApiResult();
        JSONObject responseObject;
        try {

            // A malformed response throws here and the catch returns the still-empty ApiResult.
            responseObject = new JSONObject(response);

            // IsTest feeds the result flag only until Result is read. When both keys exist, the
            // next step overwrites it, so Result decides.
            if (responseObject.has("IsTest")) {
                AdPopcornCore.isStaging = responseObject.getBoolean("IsTest");
                apiResult.setResult(responseObject.getBoolean("IsTest"));
            }

            // Defaults to false, so a response without Result counts as a failure and the early
            // return below fires even if IsTest was true.
            boolean result = false;
            if (responseObject.has("Result")) {
                result = responseObject.getBoolean("Result");
                apiResult.setResult(result);
            }

            if (responseObject.has("ResultCode")) {
                // A non-numeric ResultCode throws, and the catch then returns with Result already
                // stored, possibly true, and no campaigns.
                int resultCode = responseObject.getInt("ResultCode");
                apiResult.setResultCode(resultCode);
            }

            // result 가 false 인 경우 (결과가 정상적이지 않은 경우) 나머지 파싱 루틴을 진행하지 않도록 한다.
            if (!result) {
                // Campaign fields and campaigns are never set on this path, and ResetSgn is not
                // looked at either.
                return apiResult;
            }

            if (responseObject.has("TotalPageIdx")) {
                apiResult.setTotalPageIdx(responseObject.getInt("TotalPageIdx"));
            }

            if (responseObject.has("TotalRewardQuantity")) {

                // Read with getLong so large totals are not cut to int range.
                apiResult.setTotalRewardQuantity(responseObject.getLong("TotalRewardQuantity"));

            }

            if (responseObject.has("RewardCurrency")) {
                apiResult.setRewardCurrency(responseObject.getString("RewardCurrency"));
            }

            if (responseObject.has("ResetSgn")) {
                //true 일경우 초기화
                if (responseObject.getBoolean("ResetSgn") == true) {

                    // The clear happens before any campaign is parsed. It is not undone if a later
                    // campaign step fails.
                    SessionCleaner.clear(context);
                }
            }

        } catch (Exception e) {

            //오류 발생시 전체 예외 처리
            return apiResult;
        }

        // Reached only when Result was true. Any exception in either array loop jumps past
        // setCampaigns, so one malformed campaign discards every campaign already collected, while
        // the header fields set above stay in place.
        try {
            // Stays null unless one of the arrays has at least one entry. The scheduled loop
            // creates it and the regular loop reuses it, so both kinds end up in one list with
            // scheduled ones first.
            List<Campaign> result = null;

            // 패키지명과 참여 코드는 캠페인마다 초기화되지 않고 이전 캠페인의 값이 유지된다.
            String packageName = "";
            // Like packageName, this is declared outside both loops. A regular campaign without
            // PartiTypeCode therefore inherits the code of the last scheduled campaign that had
            // one.
            int PARTICIPATION_CODE = 0;

            //잠시 대기 미션 캠페인을 로드 함.

            if(responseObject.has("ScheduledCampaigns")) {
                if (responseObject.isNull("ScheduledCampaigns") == false) {
                    // getJSONArray throws when the value is not an array, which aborts the whole
                    // second stage. The array is then parsed again from its string form for
                    // iteration.
                    if (responseObject.getJSONArray("ScheduledCampaigns").length() > 0) {
                        JSONArray campaigns = new JSONArray(responseObject.getString("ScheduledCampaigns"));

                        Campaign campaign;
                        // Created before the loop, so the add at its end always has a list even
                        // when every scheduled campaign is dropped.
                        result = new ArrayList<Campaign>();

                        for (int i = 0; i < campaigns.length(); i++) {
                            campaign = new Campaign();

                            JSONObject cObject = campaigns.getJSONObject(i);

                            // Starts as selected, so a campaign with neither target nor detarget
                            // list is kept. The target check may clear it, and the detarget check
                            // may clear it after a target match.
                            boolean targetPackageInstallSgn = true;

                            if (cObject.has("IconImgURL")) {
                                if (cObject.isNull("IconImgURL") == false) {
                                    campaign.setIconImgUrl(cObject.getString("IconImgURL"));
                                }
                            }
                            if (cObject.has("Key")) {
                                if (cObject.isNull("Key") == false) {
                                    campaign.setKey(cObject.getString("Key"));
                                }
                            }
                            if (cObject.has("PackageName")) {
                                if (cObject.isNull("PackageName") == false) {
                                    // The scheduled loop never reads packageName itself, but the
                                    // value survives into the regular loop, where the
                                    // participation-code check at its end uses it.
                                    packageName = cObject.getString("PackageName");
                                    campaign.setPackageName(packageName);
                                }
                            }

                            if (cObject.has("PartiTypeCode")) {
                                if (cObject.isNull("PartiTypeCode") == false) {
                                    PARTICIPATION_CODE = cObject.getInt("PartiTypeCode");
                                    campaign.setPartiTypeCode(PARTICIPATION_CODE);
                                }
                            }

                            if (cObject.has("TargetPackageName")) {
                                if (cObject.isNull("TargetPackageName") == false) {
                                    String targetPackageName = cObject.getString("TargetPackageName");
                                    if (targetPackageName != null) {
                                        if (targetPackageName.length() > 0) {
                                            // Scheduled campaigns carry targets as a
                                            // comma-separated string. For example, "com.a, com.b"
                                            // splits into "com.a" and " com.b", and the loop trims
                                            // each entry before the lookup. A value of only commas
                                            // such as ",," splits to an empty array, and the
                                            // campaign stays selected.
                                            String[] targetPackageList = targetPackageName.split(",");
                                            if (targetPackageList != null) {
                                                if (targetPackageList.length > 0) {
                                                    // Target Package 중 하나라도 설치되어 있어야 선택 처리
                                                    targetPackageInstallSgn = false;
                                                    try {
                                                        boolean installFlag = false;
                                                        for (int x = 0; x < targetPackageList.length; x++) {
                                                            targetPackageList[x] = targetPackageList[x].trim();
                                                            try {
                                                                // Blank entries, for example the middle one from
                                                                // "com.a,,com.b", are skipped rather than looked up.
                                                                // The first installed package ends the search and
                                                                // re-selects the campaign.
                                                                if (targetPackageList[x] != null && targetPackageList[x].length() > 0) {
                                                                    installFlag = isPackageInstalled(context, targetPackageList[x]);
                                                                    if (installFlag) {
                                                                        targetPackageInstallSgn = true;
                                                                        break;
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                // A failed lookup counts as not installed and the
                                                                // loop moves to the next entry. If no entry
                                                                // succeeds, the campaign stays dropped.
                                                                installFlag = false;
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                            // Detarget is checked only for campaigns that passed the target check.
                            // A match here overrides a successful target match.
                            if (targetPackageInstallSgn) {
                                boolean targetPackageInstallSgn2 = true;
                                if (cObject.has("DetargetPackageName")) {
                                    if (cObject.isNull("DetargetPackageName") == false) {
                                        String detargetPackageName = cObject.getString("DetargetPackageName");
                                        if (detargetPackageName != null) {
                                            if (detargetPackageName.length() > 0) {
                                                // Same comma format and trimming as the target list.
                                                // For example, with "com.x,com.y" and only com.y
                                                // installed, the second entry clears the flag and
                                                // the campaign is dropped.
                                                String[] detargetPackageList = detargetPackageName.split(",");
                                                if (detargetPackageList != null) {
                                                    if (detargetPackageList.length > 0) {
                                                        try {
                                                            boolean installFlag = false;
                                                            for (int x = 0; x < detargetPackageList.length; x++) {
                                                                detargetPackageList[x] = detargetPackageList[x].trim();
                                                                try {
                                                                    if (detargetPackageList[x] != null && detargetPackageList[x].length() > 0) {
                                                                        installFlag = isPackageInstalled(context, detargetPackageList[x]);
                                                                        if (installFlag) {
                                                                            //Detaget Package가 하나라도 있다면 해당 캠페인을 미선택 처리
                                                                            targetPackageInstallSgn2 = false;
                                                                            break;
                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                    // 오류 발생 시 noop
                                                                    targetPackageInstallSgn2 = true;
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            // Any error while scanning the detarget list keeps
                                                            // the campaign, whereas an error in the target scan
                                                            // leaves it dropped.
                                                            targetPackageInstallSgn2 = true;
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                                // Folds the detarget outcome back into the single flag that
                                // decides the add at the end of the loop.
                                targetPackageInstallSgn = targetPackageInstallSgn2;
                            }

                            // These fields are read after the selection checks but before the add.
                            // A type error in any of them aborts the whole second stage, not just
                            // this campaign, even for a campaign that would have been dropped.
                            if (cObject.has("Reward") && cObject.isNull("Reward") == false) {
                                campaign.setReward(cObject.getString("Reward"));
                            }
                            if (cObject.has("Title") && cObject.isNull("Title") == false) {
                                campaign.setTitle(cObject.getString("Title"));
                            }
                            if (cObject.has("ScheduleTime") && cObject.isNull("ScheduleTime") == false) {
                                campaign.setScheduleTime(cObject.getString("ScheduleTime"));
                            }
                            if (cObject.has("ScheduleTypeCode") && cObject.isNull("ScheduleTypeCode") == false) {
                                // getInt throws for a non-numeric ScheduleTypeCode, with the
                                // stage-wide effect described above.
                                campaign.setScheduleTypeCode(cObject.getInt("ScheduleTypeCode"));
                            }
                            // Marks the campaign as coming from ScheduledCampaigns. Regular
                            // campaigns get false at the end of their loop, which is how the two
                            // kinds stay distinguishable in the combined list.
                            campaign.setScheduled(true);
                            // Unlike the regular loop, PartiTypeCode plays no part in whether a
                            // scheduled campaign is added.
                            if(targetPackageInstallSgn) {
                                result.add(campaign);
                            }
                        }
                    }

                }
            }

            if (responseObject.has("Campaigns")) {
                if (responseObject.isNull("Campaigns") == false) {
                    if (responseObject.getJSONArray("Campaigns").length() > 0) {

                        // Re-parsed from the string form, as in the scheduled loop. A non-array
                        // value already threw at the getJSONArray check.
                        JSONArray campaigns = new JSONArray(responseObject.getString("Campaigns"));
                        Campaign campaign;
                        // Reuses the list from the scheduled loop when one was created, so
                        // scheduled campaigns stay ahead of regular ones.
                        if (result == null){
                            result = new ArrayList<Campaign>();
                        }

                        for (int i = 0; i < campaigns.length(); i++) {
                            campaign = new Campaign();

                            JSONObject cObject = campaigns.getJSONObject(i);

                            // Starts as selected, exactly as in the scheduled loop. For
                            // participation code 10, the check at the end of the loop ignores this
                            // flag entirely.
                            boolean targetPackageInstallSgn = true;

                            if (cObject.has("Auth")) {
                                if (cObject.isNull("Auth") == false) {
                                    campaign.setAuth(cObject.getString("Auth"));
                                }
                            }
                            if (cObject.has("Desc")) {
                                if (cObject.isNull("Desc") == false) {

                                    campaign.setDesc(cObject.getString("Desc"));
                                }
                            }
                            if (cObject.has("IconImgURL")) {
                                if (cObject.isNull("IconImgURL") == false) {
                                    campaign.setIconImgUrl(cObject.getString("IconImgURL"));
                                }
                            }
                            if (cObject.has("IsChoiceOffer")) {
                                if (cObject.isNull("IsChoiceOffer") == false) {
                                    campaign.setChoiceOffer(cObject.getBoolean("IsChoiceOffer"));
                                }
                            }
                            if (cObject.has("Key")) {
                                if (cObject.isNull("Key") == false) {
                                    campaign.setKey(cObject.getString("Key"));
                                }
                            }
                            if (cObject.has("PackageName")) {
                                if (cObject.isNull("PackageName") == false) {
                                    // Read again at the end of this loop when the participation
                                    // code is 10, and carried to the next campaign if that one has
                                    // no PackageName.
                                    packageName = cObject.getString("PackageName");
                                    campaign.setPackageName(packageName);
                                }
                            }

                            if (cObject.has("PartiTypeCode")) {
                                if (cObject.isNull("PartiTypeCode") == false) {
                                    // Decides, at the end of the loop, which inclusion rule
                                    // applies to this campaign and to any later one without its
                                    // own code.
                                    PARTICIPATION_CODE = cObject.getInt("PartiTypeCode");
                                    campaign.setPartiTypeCode(PARTICIPATION_CODE);
                                }
                            }
                            if (cObject.has("BadgeTypeCode")) {
                                if (cObject.isNull("BadgeTypeCode") == false) {
                                    campaign.setBadgeTypeCode(cObject.getInt("BadgeTypeCode"));
                                }
                            }

                            if (cObject.has("IsOverseaOffer")) {
                                if (cObject.isNull("IsOverseaOffer") == false) {
                                    campaign.setOverseaOffer(cObject.getBoolean("IsOverseaOffer"));
                                }
                            }

                            //target/detarget 규칙
                            if (cObject.has("TargetPackageName")) {
                                if (cObject.isNull("TargetPackageName") == false) {
                                    String targetPackageName = cObject.getString("TargetPackageName");
                                    if (targetPackageName != null) {
                                        if (targetPackageName.length() > 0) {
                                            String[] targetPackageList;
                                            try {
                                                // Unlike scheduled campaigns, the target list here
                                                // is parsed as a JSON array of names, for example
                                                // ["com.a","com.b"]. A plain comma string such as
                                                // "com.a,com.b" fails to parse, and the catch then
                                                // applies no target restriction.
                                                JSONArray temp = new JSONArray(targetPackageName);
                                                // Sized from the parsed array, so an empty array
                                                // gives length 0 and the check below leaves the
                                                // campaign selected.
                                                targetPackageList = new String[temp.length()];

                                                for (int j = 0; j < temp.length(); j++) {
                                                    String tempr = temp.getString(j);
                                                    targetPackageList[j] = tempr;
                                                }
                                            } catch (Exception e) {
                                                // 목록을 읽을 수 없으면 대상 제한 없이 처리
                                                targetPackageList = null;
                                            }

                                            if (targetPackageList != null) {
                                                if (targetPackageList.length > 0) {
                                                    // Target Package 중 하나라도 설치되어 있어야 선택 처리
                                                    targetPackageInstallSgn = false;
                                                    try {
                                                        boolean installFlag = false;
                                                        for (int x = 0; x < targetPackageList.length; x++) {
                                                            // Entries are trimmed before lookup, so " com.a"
                                                            // inside the array still matches an installed com.a.
                                                            targetPackageList[x] = targetPackageList[x].trim();
                                                            try {
                                                                if (targetPackageList[x] != null && targetPackageList[x].length() > 0) {
                                                                    // As in the scheduled loop, the first installed
                                                                    // entry re-selects the campaign and ends the search.
                                                                    // Blank entries and failed lookups leave it dropped.
                                                                    installFlag = isPackageInstalled(context, targetPackageList[x]);
                                                                    if (installFlag) {
                                                                        targetPackageInstallSgn = true;
                                                                        break;
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                installFlag = false;
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                            // Only campaigns still selected after the target check reach the
                            // exclusion check.
                            if (targetPackageInstallSgn) {
                                boolean targetPackageInstallSgn2 = true;
                                if (cObject.has("DetargetPackageName")) {
                                    if (cObject.isNull("DetargetPackageName") == false) {
                                        String detargetPackageName = cObject.getString("DetargetPackageName");
                                        if (detargetPackageName != null) {
                                            if (detargetPackageName.length() > 0) {
                                                String[] detargetPackageList;
                                                try {
                                                    // Same JSON-array format as the target list. An
                                                    // unparseable value disables the exclusion check
                                                    // rather than dropping the campaign.
                                                    JSONArray temp = new JSONArray(detargetPackageName);
                                                    detargetPackageList = new String[temp.length()];

                                                    for (int j = 0; j < temp.length(); j++) {
                                                        String tempr = temp.getString(j);
                                                        detargetPackageList[j] = tempr;
                                                    }
                                                } catch (Exception e) {
                                                    // 목록을 읽을 수 없으면 제외 검사를 하지 않음
                                                    detargetPackageList = null;
                                                }

                                                if (detargetPackageList != null) {
                                                    if (detargetPackageList.length > 0) {
                                                        try {
                                                            boolean installFlag = false;
                                                            for (int x = 0; x < detargetPackageList.length; x++) {
                                                                detargetPackageList[x] = detargetPackageList[x].trim();
                                                                try {
                                                                    if (detargetPackageList[x] != null && detargetPackageList[x].length() > 0) {
                                                                        // Any installed entry, for example com.x from
                                                                        // ["com.x","com.y"], clears the flag and ends the
                                                                        // scan.
                                                                        installFlag = isPackageInstalled(context, detargetPackageList[x]);
                                                                        if (installFlag) {
                                                                            //Detaget Package가 하나라도 있다면 해당 캠페인을 미선택 처리
                                                                            targetPackageInstallSgn2 = false;
                                                                            break;
                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                    // 오류 발생 시 noop
                                                                    targetPackageInstallSgn2 = true;
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            // An error during the exclusion scan keeps the
                                                            // campaign selected.
                                                            targetPackageInstallSgn2 = true;
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                                // Folds the exclusion outcome into the flag used by the
                                // non-code-10 branch below.
                                targetPackageInstallSgn = targetPackageInstallSgn2;
                            }

                            if (cObject.has("Reward") && cObject.isNull("Reward") == false) {
                                campaign.setReward(cObject.getString("Reward"));
                            }

                            // Title fills both the title and the feed title. FeedTitle, read
                            // further down, replaces the feed title, so these steps must stay in
                            // this order.
                            if (cObject.has("Title") && cObject.isNull("Title") == false) {
                                campaign.setTitle(cObject.getString("Title"));
                                campaign.setFeedTitle(cObject.getString("Title"));
                            }

                            if (cObject.has("IsSpecialOffer") && cObject.isNull("IsSpecialOffer") == false) {
                                campaign.setSpecialOffer(cObject.getBoolean("IsSpecialOffer"));
                            }
                            if (cObject.has("SpecialOfferImgURL") && cObject.isNull("SpecialOfferImgURL") == false) {
                                // The special-offer image also becomes the feed main image unless
                                // FeedMainImgURL, read later, replaces it.
                                campaign.setSpecialOfferImgUrl(cObject.getString("SpecialOfferImgURL"));
                                campaign.setFeedMainImgUrl(cObject.getString("SpecialOfferImgURL"));
                            }
                            if (cObject.has("RewardCondition") && cObject.isNull("RewardCondition") == false) {
                                campaign.setRewardCondition(cObject.getString("RewardCondition"));
                            }
                            if (cObject.has("UseRedirectURL") && cObject.isNull("UseRedirectURL") == false) {
                                campaign.setUseRedirectUrl(cObject.getBoolean("UseRedirectURL"));
                            }
                            if (cObject.has("RedirectURL") && cObject.isNull("RedirectURL") == false) {
                                campaign.setRedirectUrl(cObject.getString("RedirectURL"));
                            }

                            // RewardDetail Parsing
                            if (cObject.has("RewardDetail") && cObject.isNull("RewardDetail") == false) {
                                // RewardDetail is parsed again from its string form. A value that
                                // is not a JSON object throws and ends the whole second stage,
                                // discarding all campaigns.
                                JSONObject campaignRewardDetail = new JSONObject(cObject.getString("RewardDetail"));

                                if (campaignRewardDetail.has("Quantity") && campaignRewardDetail.isNull("Quantity") == false) {
                                    // getLong keeps quantities beyond int range.
                                    campaign.setRewardQuantity(campaignRewardDetail.getLong("Quantity"));
                                }

                                if (campaignRewardDetail.has("Unit") && campaignRewardDetail.isNull("Unit") == false) {
                                    campaign.setRewardUnit(campaignRewardDetail.getString("Unit"));
                                }
                            }

                            if(cObject.has("FeedTitle") && cObject.isNull("FeedTitle") == false){
                                // Overrides the feed title copied from Title above.
                                campaign.setFeedTitle(cObject.getString("FeedTitle"));
                            }

                            if(cObject.has("FeedDesc") && cObject.isNull("FeedDesc") == false){
                                campaign.setFeedDesc(cObject.getString("FeedDesc"));
                            }

                            if(cObject.has("FeedMainImgURL") && cObject.isNull("FeedMainImgURL") == false){
                                // Overrides the main image copied from SpecialOfferImgURL above.
                                campaign.setFeedMainImgUrl(cObject.getString("FeedMainImgURL"));
                            }

                            if(cObject.has("FeedDetailImgURL") && cObject.isNull("FeedDetailImgURL") == false){
                                campaign.setFeedDetailImgUrl(cObject.getString("FeedDetailImgURL"));
                            }

                            if(cObject.has("FeedParticipationStep") && cObject.isNull("FeedParticipationStep") == false){
                                campaign.setFeedParticipationStep(cObject.getString("FeedParticipationStep"));
                            }

                            if(cObject.has("FeedParticipationImgURL") && cObject.isNull("FeedParticipationImgURL") == false){
                                campaign.setFeedParticipationImgUrl(cObject.getString("FeedParticipationImgURL"));
                            }

                            if(cObject.has("FeedMustReadDesc") && cObject.isNull("FeedMustReadDesc") == false){
                                campaign.setFeedMustReadDesc(cObject.getString("FeedMustReadDesc"));
                            }

                            // Distinguishes regular campaigns from scheduled ones in the combined
                            // list.
                            campaign.setScheduled(false);

                            // With code 10, the target and detarget results are ignored and the
                            // only test is whether packageName is installed. Because both values
                            // carry over, a campaign lacking PartiTypeCode and PackageName that
                            // follows a code-10 campaign for com.a is added only if com.a is
                            // installed.
                            if (PARTICIPATION_CODE == 10) {
                                // 참여 코드 10 은 패키지가 설치되어 있는 경우에만 추가
                                if (isPackageInstalled(context, packageName)) {
                                    result.add(campaign);
                                }
                            } else {
                                // Every other code uses the combined target and detarget outcome.
                                if (targetPackageInstallSgn) {
                                    result.add(campaign);
                                }
                            }
                        }
                    }
                }
            }

            // Reached only if both loops finished without an exception. The list is null when
            // neither array had entries.
            apiResult.setCampaigns(result);

        } catch (Exception e) {
        }

        // Carries whatever the first stage set, plus campaigns only when the second stage
        // finished.
        return apiResult;
    }

    /**
     * Any exception from getApplicationInfo, including the one thrown for a package that is not
     * installed, is reported as false. Flags of 0 ask for no extra data.
     */
    private static boolean isPackageInstalled(Context context, String pkgName) {
        boolean result = false;
        try {
            PackageManager manager = context.getPackageManager();
            manager.getApplicationInfo(pkgName, 0);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }
}
