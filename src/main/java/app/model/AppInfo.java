package app.model;

import app.sdk.core.query.QueryParams;

public class AppInfo {

    public final String       appId;
    public final String       token;
    public final int          sdkVersion;
    public final QueryParams  userInfo;
    public final String       platform;

    /**
     * Copies the identifiers from info; platform and sdkVersion are always reset to fixed values,
     * whatever info held.
     */
    public AppInfo(AppInfo info) {
        this.appId = info.appId;
        this.userInfo = info.userInfo;
        this.token = info.token;
        this.platform = "ANDROID";
        this.sdkVersion = 10003;
    }

    public AppInfo(String appId, QueryParams userInfo, String token) {
        this.appId = appId;
        this.userInfo = userInfo;
        this.token = token;
        this.platform = "ANDROID";
        this.sdkVersion = 10003;
    }
}
