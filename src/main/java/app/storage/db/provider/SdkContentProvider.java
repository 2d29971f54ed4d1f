/*
 * Creates every table listed in SCHEMA when the database is first opened, and maps each content
 * URI to the table named by its first path segment. A longer URI is treated as pointing to one
 * row: selection and arguments prepend an "_id = ?" clause and the id, so query, update and delete
 * narrow rows the same way. Writes notify observers of the given URI, and query cursors watch that
 * URI.
 */
package app.storage.db.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * The SDK's SQLite tables, served as content://<authority>/<table>[/<_id>].
 */
public class SdkContentProvider extends ContentProvider {

    /**
     * Only these names are accepted as the first path segment; each one also needs a CREATE TABLE
     * in SCHEMA, or SQLite reports that there is no such table.
     */
    public static final List<String> TABLES = Arrays.asList("inboxmessages", "campaignlist", "dtcampaign",
            "datapoints", "userattributes", "inapps");

    public static final String[] SCHEMA = {
            "CREATE TABLE inboxmessages (_id INTEGER PRIMARY KEY AUTOINCREMENT, gtime INTEGER, msg TEXT, "
                    + "msgclicked INTEGER DEFAULT 0, msgttl INTEGER, msg_tag TEXT, campaign_id TEXT)",
            "CREATE TABLE campaignlist (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, ttl INTEGER)",
            "CREATE TABLE dtcampaign (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, event_name TEXT, "
                    + "payload TEXT, campaign_payload TEXT, campaign_type TEXT, max_count INTEGER, minimum_delay INTEGER, "
                    + "should_show_offline INTEGER, max_sync_delay_time INTEGER, expiry_time INTEGER, priority INTEGER, "
                    + "last_show_time INTEGER, show_count INTEGER, last_updated_time INTEGER, status TEXT, "
                    + "should_ignore_dnd INTEGER, delay_before_showing INTEGER)",
            "CREATE TABLE datapoints (_id INTEGER PRIMARY KEY AUTOINCREMENT, gtime INTEGER, details TEXT)",
            "CREATE TABLE userattributes (_id INTEGER PRIMARY KEY AUTOINCREMENT, attribute_name TEXT UNIQUE, "
                    + "attribute_value TEXT, last_tracked_time INTEGER, datatype TEXT)",
            "CREATE TABLE inapps (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT UNIQUE, type TEXT, status TEXT, "
                    + "state TEXT, priority INTEGER, last_updated_time INTEGER, template_type TEXT, deletion_time INTEGER, "
                    + "last_received_time INTEGER, campaign_meta TEXT)"
    };

    /**
     * Created in onCreate; SQLiteOpenHelper opens the database only on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Version 1 with an empty onUpgrade, so raising the version number would leave the
        // existing tables as they are.
        helper = new SQLiteOpenHelper(getContext(), "MOEInteractions", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : SCHEMA) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    public static String table(Uri uri) {
        String table = uri.getPathSegments().get(0);
        if (!TABLES.contains(table)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return table;
    }

    /** A URI ending in a row id narrows the selection to that row. */
    public static String selection(Uri uri, String selection) {
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    public static String[] arguments(Uri uri, String[] args) {
        if (uri.getPathSegments().size() < 2) {
            return args;
        }
        // The id goes first to match the "_id = ?" that selection puts first, so id 7 with args
        // {"active"} gives {"7", "active"}. The id is taken from the last path segment.
        String[] all = new String[args == null ? 1 : args.length + 1];
        all[0] = uri.getLastPathSegment();
        if (args != null) {
            System.arraycopy(args, 0, all, 1, args.length);
        }
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, selection(uri, selection),
                arguments(uri, selectionArgs), null, null, sortOrder);
        // Lets the returned cursor observe the notifyChange calls that the write methods make on
        // this URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        // SQLiteDatabase.insert returns -1 on failure, which here becomes a null URI and no change
        // notification.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection(uri, selection),
                arguments(uri, selectionArgs));
        // Observers are notified even when no row matched.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection(uri, selection),
                arguments(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
