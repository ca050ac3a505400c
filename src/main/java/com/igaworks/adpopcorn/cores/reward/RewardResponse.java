/*
 * Parses the server's reply to a reward request and turns a verified success into reward items.
 * The constructor wraps the raw text in brackets and logs it. parseRewardItems must then run
 * before the getters return anything but defaults, because it fills every field they read. A reply
 * is accepted only when Result is true and ClientVerify equals the static expectedClientVerify. On
 * that path ResultCode 1 yields one RewardItem2 per RewardInfos entry, and every other outcome
 * returns null after logging through RewardLogger.
 */
package com.igaworks.adpopcorn.cores.reward;

import android.content.Context;

import com.igaworks.adpopcorn.cores.common.RewardLogger;
import com.igaworks.adpopcorn.cores.data.reward.RewardItem2;
import com.igaworks.adpopcorn.cores.model.APClientRewardItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardResponse {
    /**
     * Shared by every instance and compared with each reply's ClientVerify. While it is null, the
     * equals check fails and every parse returns null.
     */
    public static String expectedClientVerify;
    private final String logTag = "[REWARD]";
    private boolean result;
    private int resultCode;
    private String message;
    private String clientVerify;
    private String signed;
    private String usn;
    /**
     * Starts at 0 and is overwritten first by a top-level Quantity, then by each RewardInfos entry
     * that has one.
     */
    private long quantity = 0;

    private Context context;
    private String response;

    /**
     * Scratch state for logging. Every method overwrites it, and stackTrace, before each log call,
     * so both hold only the most recent message.
     */
    private String logMessage;
    private StackTraceElement[] stackTrace;

    public RewardResponse(Context ctx, String response) {
        context = ctx;

        // The brackets turn a single JSON object reply into a one-element array. For example,
        // {"Result":true} becomes [{"Result":true}], which parseRewardItems then reads as an
        // array.
        this.response = "[" + response + "]";

        logMessage = "HTTP Response = " + this.response;
        stackTrace = new Throwable().getStackTrace();
        RewardLogger.log(ctx, logTag, stackTrace, logMessage, 2);
    }

    /**
     * Throws JSONException, after logging it at level 0, when the wrapped text is not an array of
     * objects or the object lacks any of Result, ResultCode, ResultMsg, ClientVerify, Signed or
     * USN. Returns null for every rejected or non-success reply and a list only for ResultCode 1.
     */
    public List<APClientRewardItem> parseRewardItems() throws JSONException {

        JSONObject rewardObject = new JSONObject();

        try {
            JSONArray rewardResult = new JSONArray(response);
            // Keeps only the last element. A reply like {...},{...} yields two objects, and only
            // the second is read. An empty reply gives [] and leaves rewardObject empty, so the
            // getBoolean below throws.
            for (int i = 0; i < rewardResult.length(); i++) {
                rewardObject = rewardResult.getJSONObject(i);
            }

            // Each of these six lookups throws when its key is missing, which reaches the catch
            // and is rethrown. Quantity is the only optional field.
            result = rewardObject.getBoolean("Result");
            resultCode = rewardObject.getInt("ResultCode");
            message = rewardObject.getString("ResultMsg");
            clientVerify = rewardObject.getString("ClientVerify");
            signed = rewardObject.getString("Signed");
            usn = rewardObject.getString("USN");

            if(rewardObject.has("Quantity")) {
                quantity = rewardObject.getLong("Quantity");
            }

            // Verification runs before ResultCode is examined, so a reply with a mismatched
            // ClientVerify is rejected even when its code is 1.
            if(result == false || clientVerify.equals(expectedClientVerify) == false) {
                logMessage = "Result" + String.valueOf(result);
                stackTrace = new Throwable().getStackTrace();
                RewardLogger.log(context, logTag, stackTrace, logMessage, 2);

                logMessage = "Error Code = " + String.valueOf(100);
                RewardLogger.log(context, logTag, stackTrace, logMessage, 2);

                return null;
            }

            logMessage = "Result = " + String.valueOf(result);
            stackTrace = new Throwable().getStackTrace();
            RewardLogger.log(context, logTag, stackTrace, logMessage, 2);

            List<APClientRewardItem> rewardItems = null;

            switch (resultCode) {
                case 1:
                    // RewardInfos is required on this path. If it is missing, the JSONException
                    // propagates to the caller instead of producing a null result.
                    JSONArray list = rewardObject.getJSONArray("RewardInfos");

                    rewardItems = new ArrayList<APClientRewardItem>(list.length());
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject rewardInfoItem = list.getJSONObject(i);

                        // Quantity carries over between entries. With a top-level Quantity of 5
                        // and entries carrying 3 and nothing, both items get 3, not 5.
                        if(rewardInfoItem.has("Quantity")) {
                            quantity = rewardInfoItem.getLong("Quantity");
                        }

                        // Every item receives the same context and the reply-level clientVerify.
                        // Only the campaign fields, item name, RTID and quantity vary per entry.
                        APClientRewardItem rItem =
                                new RewardItem2(context,
                                        rewardInfoItem.getString("CampaignKey"),
                                        rewardInfoItem.getString("CampaignName"),
                                        rewardInfoItem.getString("ItemName"),
                                        rewardInfoItem.getString("RTID"),
                                        clientVerify,
                                        quantity);

                        rewardItems.add(rItem);
                    }
                    logMessage = "Result Code = " + String.valueOf(1);
                    stackTrace = new Throwable().getStackTrace();
                    RewardLogger.log(context, logTag, stackTrace, logMessage, 2);

                    return rewardItems;
                // These listed codes break out to the shared log below, which records the actual
                // code before returning null.
                case 100:
                case 1000:
                case 1100:
                case 5000:
                    break;
                // Any unlisted code is logged as undefined, followed by the same fixed code text
                // used for a verification failure.
                default:
                    logMessage = "Undefined Error Code";
                    stackTrace = new Throwable().getStackTrace();
                    RewardLogger.log(context, logTag, stackTrace, logMessage, 2);

                    logMessage = "Error Code = " + String.valueOf(100);
                    RewardLogger.log(context, logTag, stackTrace, logMessage, 2);

                    return null;
            }

            logMessage = "Error Code = " + String.valueOf(resultCode);
            stackTrace = new Throwable().getStackTrace();
            RewardLogger.log(context, logTag, stackTrace, logMessage, 2);

            return null;

        }catch(JSONException e){
            e.printStackTrace();

            logMessage = "JSONException";
            stackTrace = new Throwable().getStackTrace();
            RewardLogger.log(context, logTag, stackTrace, logMessage, 0);

            // Rethrown after logging, so callers see malformed replies as an exception, separate
            // from the null returned for rejected ones.
            throw e;
        }
    }

    /**
     * Each getter logs its value at level 2 before returning it. Before parseRewardItems has run,
     * they return false, 0 or null.
     */
    public boolean getResult() {
        logMessage = "mResult = " + String.valueOf(result);
        stackTrace = new Throwable().getStackTrace();
        RewardLogger.log(context, logTag, stackTrace, logMessage, 2);
        return this.result;
    }

    public int getResultCode() {
        logMessage = "mResultCode = " + String.valueOf(resultCode);
        stackTrace = new Throwable().getStackTrace();
        RewardLogger.log(context, logTag, stackTrace, logMessage, 2);
        return this.resultCode;
    }

    public String getMessage() {
        logMessage = "mMessage = " + message;
        stackTrace = new Throwable().getStackTrace();
        RewardLogger.log(context, logTag, stackTrace, logMessage, 2);
        return this.message;
    }

    public String getClientVerify() {
        logMessage = "mClientVerify = " + clientVerify;
        stackTrace = new Throwable().getStackTrace();
        RewardLogger.log(context, logTag, stackTrace, logMessage, 2);
        return this.clientVerify;
    }

    public String getSigned() {
        logMessage = "mSigned = " + signed;
        stackTrace = new Throwable().getStackTrace();
        RewardLogger.log(context, logTag, stackTrace, logMessage, 2);
        return this.signed;
    }

    public String getUsn() {
        logMessage = "mUSN = " + usn;
        stackTrace = new Throwable().getStackTrace();
        RewardLogger.log(context, logTag, stackTrace, logMessage, 2);
        return this.usn;
    }

}
