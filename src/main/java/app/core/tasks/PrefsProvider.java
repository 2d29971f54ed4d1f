package app.core.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.util.UUID;

/**
 * The SDK's settings and state, kept in one preferences file.
 */
public class PrefsProvider {

    public static PrefsProvider instance;
    public Context context;
    public SharedPreferences preferences;

    public PrefsProvider(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsProvider getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsProvider(context.getApplicationContext());
        }
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public boolean isPushDisabled() {
        return preferences.getBoolean("push_disabled", false);
    }

    public boolean isInAppDisabled() {
        return preferences.getBoolean("inapp_disabled", false);
    }

    public boolean isTrackingDisabled() {
        return preferences.getBoolean("tracking_disabled", false);
    }

    /** The key the device add request is signed with: the app id. */
    public String getAppKey() {
        return Utils2.getAppId();
    }

    public String getPushToken() {
        return preferences.getString("push_token", null);
    }

    public String getGaid() {
        return preferences.getString("gaid", null);
    }

    public void setGaid(String gaid) {
        preferences.edit().putString("gaid", gaid).apply();
    }

    /** The SDK's id for the current user of this install; a new one is made after a logout. */
    public String getCurrentUserId() {
        String id = preferences.getString("APP_UUID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("APP_UUID", id).apply();
        }
        return id;
    }

    public String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? null : info.versionName;
    }

    /** The installed version code. */
    public int getAppVersion() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            Logger.logException("PrefsProvider getPackageInfo() : ", e);
            return null;
        }
    }

    public long getLastSyncTime() {
        return preferences.getLong("dt_last_sync_time", 0);
    }

    public void setPushService(String service) {
        preferences.edit().putString("push_service", service).apply();
    }
}
