package app.core.tasks;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;

import app.utils.CoreUtils;

import com.moe.pushlibrary.models.GeoLocation;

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
        // All SDK keys share this private file, so clearAll's removals act here.
        preferences = context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsProvider getInstance(Context context) {
        if (instance == null) {
            // Application context, so the process-long instance holds no activity.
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
        return SdkUtils.getAppId();
    }

    public String getPushToken() {
        return preferences.getString("push_token", null);
    }

    public void setPushToken(String token) {
        preferences.edit().putString("push_token", token).apply();
    }

    public String getGaid() {
        return preferences.getString("gaid", null);
    }

    public void setGaid(String gaid) {
        preferences.edit().putString("gaid", gaid).apply();
    }

    /** The SDK's id for the current user of this install; a new one is made after a logout. */
    public String getCurrentUserId() {
        // Made on first read and saved, so callers never get null.
        String id = preferences.getString("APP_UUID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("APP_UUID", id).apply();
        }
        return id;
    }

    public String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        // Null when the package info cannot be read.
        return info == null ? null : info.versionName;
    }

    /** The installed version code. */
    public int getAppVersion() {
        PackageInfo info = getPackageInfo();
        // 0 when the package info cannot be read.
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

    public void setLastSyncTime(long time) {
        preferences.edit().putLong("dt_last_sync_time", time).apply();
    }

    public void setPushService(String service) {
        preferences.edit().putString("push_service", service).apply();
    }

    /** When the device was registered as a test device (integration verification), 0 if never. */
    public long getRegistrationTime() {
        // The key is read as spelled; changing it loses stored times.
        return preferences.getLong("verfication_registration_time", 0);
    }

    /** The device's last known location, or null when the app may not read it or none is known. */
    public GeoLocation getLocation() {
        // Either the fine or the coarse permission is enough.
        if (!CoreUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !CoreUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Enabled providers are tried in list order; the first one with a fix wins, not the newest
        // fix.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return new GeoLocation(location.getLatitude(), location.getLongitude());
            }
        }
        return null;
    }

    /** When an in-app was last shown, in milliseconds. */
    public void setLastShownTime(long time) {
        preferences.edit().putLong("inapp_last_shown_time", time).apply();
    }
}
