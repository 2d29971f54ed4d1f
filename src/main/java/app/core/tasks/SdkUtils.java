/*
 * Static helpers used across the SDK: the app id from SdkConfig, clock and request ids, SHA-256
 * hex signing, device and network lookups, reading the advertising id over a bound service's
 * binder, and turning tracked attribute JSON into an Attribute. getSignature, getAdvertisingInfo
 * and jsonToAttribute catch exceptions, log them and return null.
 */
package app.core.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.provider.Settings;

import app.model.Attribute;
import app.model.RemoteConfig;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Static helpers of the SDK.
 */
public class SdkUtils {

    public static boolean debugBuild;

    public static boolean isDebugBuild(Context context) {
        // Reads the debuggable flag of the running app's manifest, not the debugBuild field.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getAppId() {
        return SdkConfig.getInstance().appId;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static boolean isEmpty(String value) {
        // Whitespace-only text such as "  " counts as empty, as does null.
        return value == null || value.trim().isEmpty();
    }

    /** SHA-256 of the text, in hex. */
    public static String getSignature(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // "%02x" prints each byte as two lowercase hex digits, 0x0a as "0a" and -1 as "ff", so
            // the 32-byte digest always gives 64 characters; null text throws and ends in the
            // catch.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            Logger.logException("SdkUtils getSignature() : ", e);
            return null;
        }
    }

    public static String getBid() {
        // A fresh random id on every call.
        return UUID.randomUUID().toString();
    }

    public static String getRequestTime() {
        // Current epoch milliseconds as a decimal string.
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Reads the advertising id from the Google Play services advertising id service, if installed. */
    public static AdvertisingInfo getAdvertisingInfo(Context context) {
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        // Null when no installed service answers the intent, before any binding is tried.
        if (context.getPackageManager().resolveService(intent, 0) == null) {
            return null;
        }
        ServiceBinder connection = new ServiceBinder(new ServiceToken());
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            // Waits up to 10 seconds for the binder the connection receives; a timeout returns
            // null.
            IBinder binder = connection.binderQueue.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                return null;
            }
            String descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // Each call writes the interface token before its arguments, and readException
            // rethrows a failure reported by the remote side, which ends in the catch.
            data.writeInterfaceToken(descriptor);
            binder.transact(1, data, reply, 0);
            reply.readException();
            String id = reply.readString();
            data.recycle();
            reply.recycle();
            data = Parcel.obtain();
            reply = Parcel.obtain();
            data.writeInterfaceToken(descriptor);
            data.writeInt(1);
            binder.transact(2, data, reply, 0);
            reply.readException();
            int limitAdTracking = reply.readInt();
            data.recycle();
            reply.recycle();
            return new AdvertisingInfo(id, limitAdTracking);
        } catch (Exception e) {
            Logger.logException("SdkUtils getAdvertisingInfo() : ", e);
            return null;
        } finally {
            // Runs on every return after the connection is made, including the early null returns.
            context.unbindService(connection);
        }
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        // A Wi-Fi network gives "wifi"; other networks give their subtype name, such as "LTE"; no
        // connected network gives null.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getSubtypeName();
    }

    public static String getSavedUniqueId(Context context) {
        return PrefsProvider.getInstance(context).getSharedPreferences().getString("user_attribute_unique_id", null);
    }

    /** The first entry of the tracked attribute JSON as an Attribute, or null. */
    public static Attribute jsonToAttribute(JSONObject data) {
        try {
            Iterator<String> keys = data.keys();
            // An empty object gives null; otherwise only the first key the iterator returns is
            // used.
            if (!keys.hasNext()) {
                return null;
            }
            String name = keys.next();
            Object value = data.get(name);
            // The value's class name is the data type: for {"age": 5} this gives name "age", value
            // "5" and type "Integer".
            return new Attribute(name, String.valueOf(value), getCurrentTime(), value.getClass().getSimpleName());
        } catch (Exception e) {
            Logger.logException("SdkUtils jsonToAttribute() : ", e);
            return null;
        }
    }

    public static String sanitizeValue(String value) {
        // Trims surrounding whitespace and keeps null as null.
        return value == null ? null : value.trim();
    }

    public static boolean isMiPushAllowed(RemoteConfig config) {
        // Both the remote flag and a case-insensitive manufacturer match are needed.
        return config.miPushEnabled && "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
