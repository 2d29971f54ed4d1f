package app.storage.db.provider;

import android.content.Context;
import android.net.Uri;

/**
 * Authority and table URIs of the SDK's content provider (SdkContentProvider).
 */
public final class ProviderInfo {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".sdk.provider";
    }

    public static Uri getUri(Context context, String table) {
        return Uri.parse("content://" + getAuthority(context) + "/" + table);
    }
}
