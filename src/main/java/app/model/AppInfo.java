/*
 * Immutable app identity made of an app id, query parameters and a token. Both constructors fix
 * the platform and SDK version to the same constants. The copy constructor shares the source's
 * QueryParams reference instead of cloning it.
 */
package app.model;

import app.core.tasks.params.QueryParams;

public class AppInfo {

    public final String       appId;
    public final String       token;
    public final int          sdkVersion;
    public final QueryParams  queryParams;
    public final String       platform;

    public AppInfo(AppInfo info) {
        this.appId = info.appId;
        this.queryParams = info.queryParams;
        this.token = info.token;
        this.platform = "ANDROID";
        this.sdkVersion = 10003;
    }

    public AppInfo(String appId, QueryParams queryParams, String token) {
        this.appId = appId;
        this.queryParams = queryParams;
        this.token = token;
        this.platform = "ANDROID";
        this.sdkVersion = 10003;
    }
}
