/*
 * Copies the app's identity fields for the campaign-list request and keeps the whole AppInfo as
 * deviceState. unique_id is read from the query parameters and is empty when absent.
 */
package app.sdk.inapp.model;

import app.model.AppInfo;

/**
 * The request for the live campaign list.
 */
public class SyncRequest {

    public final String appId;
    public final int sdkVersion;
    public final String os;
    public final String uniqueId;
    public final AppInfo deviceState;

    public SyncRequest(AppInfo appInfo) {
        this.appId = appInfo.appId;
        this.sdkVersion = appInfo.sdkVersion;
        this.os = appInfo.platform;
        this.uniqueId = appInfo.queryParams.json.optString("unique_id");
        this.deviceState = appInfo;
    }
}
