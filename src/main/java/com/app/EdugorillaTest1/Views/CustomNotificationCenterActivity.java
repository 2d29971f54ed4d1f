/*
 * Queries the inbox provider for messages whose msgttl is later than the current time in
 * milliseconds, newest gtime first. It shows them in a list built in code inside the card. When
 * the query gives no rows, a centered no-notifications text is added above the list; onDestroy
 * detaches the cursor from the adapter.
 */
package com.app.EdugorillaTest1.Views;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.databinding.ActivityCustomNotificationCenterBinding;

import app.inbox.InboxCursorAdapter;
import app.storage.db.provider.contract.InboxContract;

/**
 * Notification center: the unexpired messages of the marketing SDK's inbox, newest first, with
 * rows bound by the app's NotificationCenterAdapter (the inbox binder set in AppController).
 */
public class CustomNotificationCenterActivity extends EduGorillaBaseAppCompatActivity {
    public InboxCursorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomNotificationCenterBinding binding = ActivityCustomNotificationCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.closeNotiCenter.setOnClickListener(v -> finish());

        Cursor cursor = getContentResolver().query(InboxContract.getContentUri(this),
                new String[]{"_id", "gtime", "msg", "msgclicked", "msgttl"}, "msgttl > ?",
                new String[]{String.valueOf(System.currentTimeMillis())}, "gtime DESC");
        // The list is still added after the empty text, so an empty or null cursor leaves the text
        // with an empty list under it.
        if (cursor == null || cursor.getCount() == 0) {
            TextView empty = new TextView(this);
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(32, 64, 32, 64);
            empty.setText(getString(R.string.no_notifications));
            binding.cardlayoutNotiCenter.addView(empty);
        }
        ListView listView = new ListView(this);
        adapter = new InboxCursorAdapter(this, cursor);
        adapter.clickable = true;
        adapter.changeCursor(cursor);
        listView.setAdapter(adapter);
        binding.cardlayoutNotiCenter.addView(listView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null leaves the adapter without a cursor once the screen is gone.
        adapter.changeCursor(null);
    }
}
