package app.inbox;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.EdugorillaTest1.R;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.push.PushManager;

import app.SdkTestApp;
import app.core.tasks.DeviceManager;
import app.storage.db.provider.contract.InboxContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import host.HostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A push message lands in the inbox, is listed through the app's NotificationCenterAdapter and counted unread. */
@RunWith(HostRunner.class)
@Config(application = SdkTestApp.class)
public class InboxTest {

    @Test
    public void pushMessageIsListedAndCountedUntilRead() throws Exception {
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        Bundle push = new Bundle();
        push.putString("gcm_campaign_id", "camp-1");
        push.putString("gcm_title", "New quiz");
        push.putString("gcm_alert", "Daily quiz is live");
        push.putString("gcm_coupon_code", "SAVE10");
        PushManager.getInstance().pushHandler.handlePushPayload(app, push);
        PushManager.getInstance().pushHandler.handlePushPayload(app, new Bundle(push));
        assertEquals(1, MoEHelper.getInstance(app).getUnreadMessagesCount());

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Cursor cursor = app.getContentResolver().query(InboxContract.getContentUri(app), null, null, null, "gtime DESC");
        InboxCursorAdapter adapter = new InboxCursorAdapter(screen, cursor);
        View row = adapter.getView(0, null, new FrameLayout(screen));
        assertEquals("New quiz", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Daily quiz is live", ((TextView) row.findViewById(R.id.message)).getText().toString());
        assertEquals("SAVE10", ((TextView) row.findViewById(R.id.code)).getText().toString());

        DeviceManager.getInstance(app).markMessageClicked(adapter.getItemId(0));
        assertEquals(0, MoEHelper.getInstance(app).getUnreadMessagesCount());
        SdkTestApp.idle();
    }
}
