/*
 * Builds REST requests to the server named by the BASE_URL string resource, each with the app id
 * in a MOE-APPKEY header, and decodes their answers. sendRequest adds the shared query_params from
 * getQueryParams to the body, while postRequest signs a device request instead. The two
 * device-trigger answers land here: a sync stores campaigns through TriggerCampaignDao and stamps
 * the sync time that TriggerHandler.onAppOpen checks, and a positive segment check hands the
 * campaign to TriggerHandler.showCampaign. The rest are small Bundle, JSON, log and clipboard
 * helpers.
 */
package app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.app.EdugorillaTest1.R;

import app.core.tasks.InstanceManager;
import app.core.tasks.Logger;
import app.core.tasks.PrefsProvider;
import app.core.tasks.SdkUtils;
import app.core.tasks.params.QueryParams;
import app.model.AppInfo;
import app.network.RequestBuilder;
import app.network.NetworkResponse;
import app.network.ResponseDecoder;
import app.trigger.TriggerCampaign;
import app.trigger.TriggerCampaignDao;
import app.trigger.TriggerHandler;

import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's REST and JSON helpers. Its server is the app's BASE_URL; requests carry the app id.
 */
public class CoreUtils {

    public static Uri.Builder getBaseUriBuilder() {
        // Reads the context from InstanceManager.instance, so that field must be set before this
        // overload is used, or the access throws NullPointerException.
        return getBaseUriBuilder(InstanceManager.instance.context);
    }

    public static Uri.Builder getBaseUriBuilder(Context context) {
        // buildUpon returns a builder seeded with the parsed base, so each caller appends its own
        // path without changing any shared value.
        return Uri.parse(context.getString(R.string.BASE_URL)).buildUpon();
    }

    public static RequestBuilder createRequestBuilder(Uri uri, RequestBuilder.HttpMethod method, String appId) {
        RequestBuilder builder = new RequestBuilder(uri, method);
        // Every request made here carries the app id in this header.
        builder.headers.put("MOE-APPKEY", appId);
        return builder;
    }

    /** The parameters sent with every request: app, SDK, platform and the SDK's user id. */
    public static QueryParams getQueryParams(Context context) {
        // If any put throws, the chain stops there and the keys after it are missing, but the
        // partly filled object is still returned below.
        JSONObject json = new JSONObject();
        try {
            PrefsProvider prefs = PrefsProvider.getInstance(context);
            // device_ts is sent as a string of the current time, not as a number.
            json.put("os", "ANDROID").put("app_id", SdkUtils.getAppId()).put("sdk_ver", 10003)
                    .put("unique_id", prefs.getCurrentUserId()).put("app_ver", prefs.getAppVersion())
                    .put("device_ts", String.valueOf(SdkUtils.getCurrentTime()));
        } catch (Exception e) {
            Logger.logException("CoreUtils getQueryParams() : ", e);
        }
        return new QueryParams(json);
    }

    public static AppInfo getAppInfo(Context context) {
        return new AppInfo(SdkUtils.getAppId(), getQueryParams(context), PrefsProvider.getInstance(context).getPushToken());
    }

    /** Device add: POST v2/sdk/device/<appId>, signed. */
    public static NetworkResponse postRequest(String appId, JSONObject body, String signature) {
        // Both parts are appended as already encoded, so appId goes into the path without
        // escaping.
        Uri uri = getBaseUriBuilder().appendEncodedPath("v2/sdk/device/").appendEncodedPath(appId).build();
        RequestBuilder builder = createRequestBuilder(uri, RequestBuilder.HttpMethod.POST, appId);
        // The caller's signature travels in the MOE-REQUEST-ID header; unlike sendRequest, this
        // body gets no query_params.
        builder.headers.put("MOE-REQUEST-ID", signature);
        builder.body = body;
        return new ResponseDecoder(builder.build()).decode();
    }

    /** POST of a JSON body to a path of the SDK's server, with the SDK's query_params. */
    public static NetworkResponse sendRequest(Context context, String path, Map<String, String> headers, JSONObject body) throws JSONException {
        RequestBuilder builder = createRequestBuilder(getBaseUriBuilder(context).appendEncodedPath(path).build(),
                RequestBuilder.HttpMethod.POST, SdkUtils.getAppId());
        if (headers != null) {
            // Caller headers go in after MOE-APPKEY, so a caller entry with that name replaces the
            // app id.
            builder.headers.putAll(headers);
        }
        // JSONObject.put returns the same object, so the caller's body itself gains query_params;
        // a null body throws NullPointerException.
        builder.body = body.put("query_params", getQueryParams(context).json);
        return new ResponseDecoder(builder.build()).decode();
    }

    /** Device triggers' sync answer {"campaigns": [...]}: stores the campaigns, drops the expired ones, keeps the sync time. */
    public static void processSyncResponse(NetworkResponse response, Context context) throws JSONException {
        // On a null or non-200 answer nothing is stored and the sync time stays old, so the next
        // app open past the interval syncs again.
        if (response == null || response.responseCode != HttpURLConnection.HTTP_OK) {
            Logger.logError("CoreUtils processSyncResponse() : trigger sync failed: " + response);
            return;
        }
        // A body that is not JSON or lacks a "campaigns" array throws JSONException to the caller
        // before anything is stored.
        JSONArray array = new JSONObject(response.responseBody).getJSONArray("campaigns");
        LinkedList<TriggerCampaign> campaigns = new LinkedList<>();
        for (int i = 0; i < array.length(); i++) {
            campaigns.add(new TriggerCampaign(array.getJSONObject(i)));
        }
        TriggerCampaignDao dao = TriggerCampaignDao.getInstance(context);
        dao.addOrUpdateCampaigns(campaigns);
        // Removal runs after the add, so it also covers the campaigns just stored.
        dao.removeExpiredCampaigns();
        // Stamped only after a stored sync; TriggerHandler.onAppOpen compares this time plus the
        // config's interval with the current time.
        PrefsProvider.getInstance(context).setLastSyncTime(SdkUtils.getCurrentTime());
    }

    /** Device triggers' user-in-segment answer {"user_in_segment": true|false}: a user in the segment is shown the campaign. */
    public static void processUserInSegmentResponse(NetworkResponse response, TriggerCampaign campaign, Context context) throws JSONException {
        // The checks short-circuit: a null or non-200 answer is never parsed, while a 200 body
        // without "user_in_segment" throws JSONException.
        if (response == null || response.responseCode != HttpURLConnection.HTTP_OK || !new JSONObject(response.responseBody).getBoolean("user_in_segment")) {
            Logger.logVerbose("CoreUtils processUserInSegmentResponse() : not shown, user not in the segment of " + campaign.campaignId);
            return;
        }
        // showCampaign reads the campaign again by id and applies its display rules before
        // anything is shown.
        TriggerHandler.showCampaign(context, campaign);
    }

    public static boolean hasPermission(Context context, String permission) {
        // While handling an IPC call, this also checks the calling process, not just this app.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static Bundle jsonToBundle(JSONObject json) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Every value is stored as a string: a number 5 becomes "5", and a nested object
            // becomes its JSON text.
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }

    public static Set<String> toStringSet(JSONArray array) {
        Set<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            // A HashSet drops duplicates and array order: ["a","b","a"] yields {a, b}.
            set.add(array.optString(i));
        }
        return set;
    }

    /** Writes the bundle's entries to the verbose log. */
    public static void logBundle(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Logger.logVerbose("CoreUtils bundle : " + key + " = " + bundle.get(key));
        }
    }

    /** Writes the calling method to the verbose log. */
    public static void trace() {
        // Index 0 of the stack trace is trace itself, so index 1 is the method that called it.
        Logger.logVerbose("CoreUtils trace : " + new Throwable().getStackTrace()[1]);
    }

    public static void logError(Exception e) {
        Logger.logException("CoreUtils logError() : ", e);
    }

    public static void copyCouponCode(Context context, String couponCode) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held with the code as plain text under the label "coupon
        // code".
        clipboard.setPrimaryClip(ClipData.newPlainText("coupon code", couponCode));
    }
}
