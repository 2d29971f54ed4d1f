/*
 * Builds and posts one device registration request. getResult checks for an app id, asks
 * buildRequestBody for a JSON body of device details, a meta block and query parameters, signs it
 * and posts it. buildRequestBody writes bid and requestTime into fields and push-token flags into
 * resultBundle, so both the signature and the returned payload depend on it running first. Each
 * group of values is gated by SDK config and user preference flags, and the request counts as
 * successful only on an HTTP 200 reply.
 */
package app.core.tasks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.HttpURLConnection;
import java.util.TimeZone;

import app.utils.CoreUtils;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.network.NetworkResponse;
import app.core.tasks.params.QueryParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a device add request to the server
 */
public class DeviceAddTask extends BaseTask {

    /**
     * Object to get SDK configuration from
     */
    public PrefsProvider sdkSettings = PrefsProvider.getInstance(context);

    /**
     * To store the result for the device add task completion
     */
    public Bundle resultBundle = new Bundle();
    /**
     * Preference flags passed in by the caller, sent unchanged under meta as dev_pref.
     */
    public JSONObject devicePrefs;
    /**
     * Set by buildRequestBody and read by getResult to build the signature, so both stay null
     * until the body has been built.
     */
    public String bid;
    public String requestTime;

    public DeviceAddTask(Context context, JSONObject devicePrefs) {
        super(context);
        this.devicePrefs = devicePrefs;
    }

    @Override
    public TaskResult getResult() {
        Logger.logDebug("DeviceAddTask execution started");

        try {
            final String appId = SdkUtils.getAppId();
            // Without an app id the task returns here with success false and no payload attached.
            if (TextUtils.isEmpty(appId)) {
                Logger.logError("DeviceAddTask execute: Cannot make device add call, app id not present.");
                result.success = false;
                return result;
            }

            // Must run before the signature line, because it fills bid and requestTime, which are
            // joined with the app key and signed.
            JSONObject requestBody = buildRequestBody();
            String signature = SdkUtils.getSignature(bid + requestTime + sdkSettings.getAppKey());
            NetworkResponse response = CoreUtils.postRequest(appId, requestBody, signature);

            // A null response or any other status code leaves success as the result already held
            // it; exceptions from building or posting are logged and end the same way.
            if (response != null && response.responseCode == HttpURLConnection.HTTP_OK) {
                result.success = true;
            }
        } catch (Exception e) {
            Logger.logException("DeviceAddTask execute() : ", e);
        }

        Logger.logDebug("DeviceAddTask execution completed");
        // The bundle carries the push token flags set while building the body, and it is attached
        // whether or not the post succeeded.
        result.payload = resultBundle;
        return result;
    }

    @Override
    public String getName() {
        return "DEVICE_ADD";
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    public final JSONObject buildRequestBody() throws JSONException {
        JSONObject requestBody = new JSONObject();
        // Device details are sent only when device info is enabled in SDK config and the user has
        // not disabled tracking; otherwise the body holds only meta and query_params.
        if (!SdkConfig.getInstance().deviceInfoDisabled && !sdkSettings.isTrackingDisabled()) {
            requestBody.put("OS_VERSION", Build.VERSION.RELEASE);
            requestBody.put("OS_API_LEVEL", Build.VERSION.SDK_INT);
            requestBody.put("DEVICE", Build.DEVICE);
            requestBody.put("MODEL", Build.MODEL);
            requestBody.put("PRODUCT", Build.PRODUCT);
            requestBody.put("MANUFACTURER", Build.MANUFACTURER);
            String deviceId = SdkUtils.getDeviceId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                requestBody.put("DEVICE_ID", deviceId);
            }

            //get carrier
            String carrier = null;
            try {
                // The carrier is read only with the config switch on, the phone-state permission
                // granted and a telephony feature present; any exception just leaves the carrier
                // out.
                if (!SdkConfig.getInstance().carrierDisabled && CoreUtils.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE) && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    carrier = manager.getSimOperatorName();
                }
            } catch (Exception e) {
                carrier = null;
            }
            if (!TextUtils.isEmpty(carrier)) {
                requestBody.put("CARRIER", carrier);
            }

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            // Screen density and size are added only when a window manager is available.
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(metrics);
                requestBody.put("DENSITYDPI", metrics.densityDpi);

                requestBody.put("WIDTH", metrics.widthPixels);
                requestBody.put("HEIGHT", metrics.heightPixels);
            }

            // Here the advertising info is fetched fresh and sent with its limit-ad-tracking
            // value, while the query parameters below use a cached id.
            if (!SdkConfig.getInstance().advertisingDisabled) {
                AdvertisingInfo info = SdkUtils.getAdvertisingInfo(context);
                if (info != null) {
                    requestBody.put("MOE_GAID", info.advertisingId);
                    requestBody.put("MOE_ISLAT", info.limitAdTracking);
                }
            }
        }

        // The meta block is always added, whatever the tracking flags say.
        JSONObject meta = new JSONObject();
        bid = SdkUtils.getBid();
        requestTime = SdkUtils.getRequestTime();
        meta.put("bid", bid).put("request_time", requestTime).put("dev_pref", devicePrefs);
        requestBody.put("meta", meta);

        QueryParams queryParams = CoreUtils.getQueryParams(context);
        String timezone = TimeZone.getDefault().getID();
        queryParams.json.put("device_tz", timezone);

        // Each push token goes out only when it is present and push is not disabled, and each one
        // sets its own flag in resultBundle.
        final String fcmToken = sdkSettings.getPushToken();
        if (!TextUtils.isEmpty(fcmToken) && !sdkSettings.isPushDisabled()) {
            queryParams.json.put("push_id", fcmToken);
            resultBundle.putBoolean("is_fcm_token_present", true);
        }

        final String miPushToken = sdkSettings.getSharedPreferences().getString("mi_push_token", null);
        if (!TextUtils.isEmpty(miPushToken) && !sdkSettings.isPushDisabled()) {
            queryParams.json.put("mi_push_id", miPushToken);
            resultBundle.putBoolean("is_gcm_token_present", true);
        }

        // The remaining identifiers and device details go into the query params only while
        // tracking is enabled.
        if (!sdkSettings.isTrackingDisabled()) {
            final String androidId = SdkUtils.getDeviceId(context);
            if (!TextUtils.isEmpty(androidId)) {
                queryParams.json.put("android_id", androidId);
            }

            if (!SdkConfig.getInstance().advertisingDisabled) {
                String gaid = sdkSettings.getGaid();
                // The GAID is cached in settings. With an empty cache, as on a first run, the
                // advertising info is fetched and stored; later runs read the stored value and
                // skip the lookup.
                if (TextUtils.isEmpty(gaid)) {
                    final AdvertisingInfo info = SdkUtils.getAdvertisingInfo(context);
                    if (info != null) {
                        gaid = info.advertisingId;
                        sdkSettings.setGaid(gaid);
                    }
                }

                if (!TextUtils.isEmpty(gaid)) {
                    queryParams.json.put("moe_gaid", gaid);
                }
            }

            final String androidVersionKey = "os_ver";
            queryParams.json.put(androidVersionKey, String.valueOf(Build.VERSION.SDK_INT));
            queryParams.json.put("model", Build.MODEL);
            queryParams.json.put("app_version_name", sdkSettings.getAppVersionName());

            final String networkType = SdkUtils.getNetworkType(context);
            if (!TextUtils.isEmpty(networkType)) {
                queryParams.json.put("networkType", networkType);
            }
        }
        requestBody.put("query_params", queryParams.json);
        return requestBody;
    }

}
