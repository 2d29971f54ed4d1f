/*
 * Flattens the app's identity fields from AppInfo into a request for one campaign. The unique id
 * is read from the query parameters and is an empty string when absent. The shorter constructors
 * chain into the full one, passing null for the missing values.
 */
package app.sdk.inapp.model;

import app.model.AppInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * A request for one campaign's payload: the campaign, the screen it is asked for, the triggering event
 * (if any) and the app's request parameters.
 */
public class CampaignRequest {

    public final String campaignId;
    public final String screenName;
    public final InAppEventAttributes event;
    public final String appId;
    public final int sdkVersion;
    public final String os;
    public final String uniqueId;
    public final JSONObject queryParams;

    public CampaignRequest(AppInfo appInfo, String campaignId, String screenName, List<String> contexts,
                           InAppEventAttributes event) {
        this.campaignId = campaignId;
        this.screenName = screenName;
        this.event = event;
        this.appId = appInfo.appId;
        this.sdkVersion = appInfo.sdkVersion;
        this.os = appInfo.platform;
        // This holds the same JSONObject as appInfo.queryParams.json, and it must be assigned
        // before the next line, which reads uniqueId from it.
        this.queryParams = appInfo.queryParams.json;
        this.uniqueId = queryParams.optString("unique_id");
    }

    public CampaignRequest(AppInfo appInfo, String campaignId, String screenName, List<String> contexts) {
        this(appInfo, campaignId, screenName, contexts, null);
    }

    public CampaignRequest(AppInfo appInfo, String campaignId) {
        this(appInfo, campaignId, null, null, null);
    }
}
