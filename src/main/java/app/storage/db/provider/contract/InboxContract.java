/*
 * Returns the content URI of the SDK provider's "inboxmessages" table, as ProviderInfo builds it
 * for the given context.
 */
package app.storage.db.provider.contract;

import android.content.Context;
import android.net.Uri;

import app.storage.db.provider.ProviderInfo;

public final class InboxContract {

    public static Uri getContentUri(Context context) {
        return ProviderInfo.getUri(context, "inboxmessages");
    }
}
