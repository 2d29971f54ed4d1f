/*
 * Reads and writes the SDK's events and user attributes through the app's content provider, whose
 * table URIs are resolved once, in the singleton's constructor. Events are inserted one row at a
 * time and read back oldest first in bounded batches, which the sync task in InstanceManager
 * deletes by id after upload. Attributes are upserted by name. clearAll wipes events, attributes,
 * inbox and campaign-id rows together with the user-related preference keys.
 */
package app.core.tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.moe.pushlibrary.models.Event;

import app.model.Attribute;
import app.storage.db.provider.ProviderInfo;
import app.storage.db.provider.contract.CampaignIdUriProvider;
import app.storage.db.provider.contract.InboxContract;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's data store: events and user attributes in the SDK content provider.
 */
public class CoreDataManager {

    public static CoreDataManager instance;
    public Context context;
    public Uri eventsUri;
    public Uri attributesUri;

    public CoreDataManager(Context context) {
        this.context = context;
        eventsUri = ProviderInfo.getUri(context, "datapoints");
        attributesUri = ProviderInfo.getUri(context, "userattributes");
    }

    public static synchronized CoreDataManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the process-wide instance does not hold on to the
            // caller's activity.
            instance = new CoreDataManager(context.getApplicationContext());
        }
        return instance;
    }

    public void addEvent(Event event) {
        ContentValues values = new ContentValues();
        // gtime is the first sort key getEvents uses, so it decides which events go out first.
        values.put("gtime", event.time);
        values.put("details", event.details);
        context.getContentResolver().insert(eventsUri, values);
    }

    /** The oldest stored events, at most limit, by row id. */
    public Map<Long, String> getEvents(int limit) {
        // LinkedHashMap keeps cursor order, so iterating the values yields events oldest first.
        Map<Long, String> events = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(eventsUri, new String[]{"_id", "details"}, null, null,
                "gtime ASC, _id ASC");
        if (cursor != null) {
            // moveToNext is evaluated before the size check, so with limit 0 the map stays empty;
            // with limit 2 and five rows, the first two in gtime then _id order are returned and
            // the rest of the cursor is left unread.
            while (cursor.moveToNext() && events.size() < limit) {
                events.put(cursor.getLong(0), cursor.getString(1));
            }
            cursor.close();
        }
        return events;
    }

    public void deleteEvents(Collection<Long> ids) {
        for (Long id : ids) {
            // One delete per id; an empty collection deletes nothing, and an id with no row
            // deletes nothing.
            context.getContentResolver().delete(eventsUri, "_id = ?", new String[]{String.valueOf(id)});
        }
    }

    public Attribute getAttribute(String name) {
        Cursor cursor = context.getContentResolver().query(attributesUri,
                new String[]{"attribute_name", "attribute_value", "last_tracked_time", "datatype"},
                "attribute_name = ?", new String[]{name}, null);
        Attribute attribute = null;
        if (cursor != null) {
            // Only the first matching row is used; null is returned when no row has that name or
            // the query returns no cursor.
            if (cursor.moveToFirst()) {
                attribute = new Attribute(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3));
            }
            cursor.close();
        }
        return attribute;
    }

    public void saveAttribute(Attribute attribute) {
        ContentValues values = new ContentValues();
        values.put("attribute_name", attribute.name);
        values.put("attribute_value", attribute.value);
        values.put("last_tracked_time", attribute.lastTrackedTime);
        values.put("datatype", attribute.dataType);
        ContentResolver resolver = context.getContentResolver();
        // update returns the number of rows changed; 0 means no row has this name yet, so the
        // values are inserted instead, keeping one row per name for writes made here.
        if (resolver.update(attributesUri, values, "attribute_name = ?", new String[]{attribute.name}) == 0) {
            resolver.insert(attributesUri, values);
        }
    }

    public void saveUserAttributeUniqueId(Attribute attribute) {
        saveAttribute(attribute);
        // The value is also kept in preferences, where SdkUtils.getSavedUniqueId reads it back.
        PrefsProvider.getInstance(context).getSharedPreferences().edit()
                .putString("user_attribute_unique_id", attribute.value).apply();
    }

    /** Removes the current user's data: events, attributes, inbox, campaign ids and user state. */
    public void clearAll() {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(eventsUri, null, null);
        resolver.delete(attributesUri, null, null);
        resolver.delete(InboxContract.getContentUri(context), null, null);
        resolver.delete(CampaignIdUriProvider.getContentUri(context), null, null);
        // commit writes synchronously, so the keys are gone when clearAll returns; without
        // APP_UUID, PrefsProvider.getCurrentUserId makes a new id, and without
        // is_device_registered, onAppOpen starts a device add again.
        PrefsProvider.getInstance(context).getSharedPreferences().edit().remove("user_attribute_unique_id")
                .remove("APP_UUID").remove("user_session").remove("is_device_registered").commit();
    }
}
