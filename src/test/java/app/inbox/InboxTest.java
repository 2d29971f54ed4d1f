package app.inbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.CustomNotificationCenterActivity;
import com.app.EdugorillaTest1.Views.DailyNewsActivity;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.push.PushManager;

import app.SdkTestApp;
import app.storage.db.provider.contract.InboxContract;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import host.HostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A push message handed to the SDK (as its push receiver would; no push transport runs here) lands in the inbox: the
 * dashboard's badge counts it, the notification center lists it through NotificationCenterAdapter, a click marks it
 * read and opens the screen it names, or its redirect's screen until the redirect expires.
 */
@RunWith(HostRunner.class)
@Config(application = SdkTestApp.class)
public class InboxTest {

    @Test
    public void pushIsCountedListedAndReadOnClick() throws Exception {
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        TextView badge = Robolectric.buildActivity(MainDashboard.class).setup().get().findViewById(R.id.unread_notification);
        Bundle push = new Bundle();
        push.putString("gcm_campaign_id", "camp-1");
        push.putString("gcm_title", "New quiz");
        push.putString("gcm_alert", "Daily quiz is live");
        push.putString("gcm_coupon_code", "SAVE10");
        push.putString("gcm_notificationType", "normal notification");
        push.putString("gcm_activityName", MainDashboard.class.getName());
        PushManager.getInstance().pushHandler.handlePushPayload(app, push);
        // The same payload again is stored only once: the unread count stays 1.
        PushManager.getInstance().pushHandler.handlePushPayload(app, new Bundle(push));
        assertEquals(1, MoEHelper.getInstance(app).getUnreadMessagesCount());
        // The badge is set by a timer, so it is waited for, not read at once.
        awaitText(badge, "1");

        CustomNotificationCenterActivity center = Robolectric.buildActivity(CustomNotificationCenterActivity.class).setup().get();
        // The list is the first child of the card layout.
        ListView list = (ListView) ((ViewGroup) center.findViewById(R.id.cardlayoutNotiCenter)).getChildAt(0);
        assertEquals(1, list.getAdapter().getCount());
        // A row built by the adapter shows title, alert and coupon code.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("New quiz", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Daily quiz is live", ((TextView) row.findViewById(R.id.message)).getText().toString());
        assertEquals("SAVE10", ((TextView) row.findViewById(R.id.code)).getText().toString());

        // The click marks the message read and opens the screen named in gcm_activityName.
        row.performClick();
        assertEquals(0, MoEHelper.getInstance(app).getUnreadMessagesCount());
        assertEquals(MainDashboard.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        awaitText(badge, "0");
        // Lets the tasks the click started finish within this test.
        SdkTestApp.idle();
    }

    @Test
    public void theAdapterListsTheCursorItIsGivenAndARedirectIsFollowedBeforeItsExpiry() throws Exception {
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        Bundle push = new Bundle();
        push.putString("gcm_campaign_id", "camp-2");
        push.putString("gcm_title", "Daily news");
        push.putString("gcm_alert", "Today's news is in");
        push.putString("gcm_notificationType", "normal notification");
        push.putString("gcm_activityName", MainDashboard.class.getName());
        push.putString("moe_inbox_redirect", new JSONObject().put("screen", DailyNewsActivity.class.getName())
                .put("expiry", System.currentTimeMillis() / 1000 + 3600).toString());
        PushManager.getInstance().pushHandler.handlePushPayload(app, push);

        CustomNotificationCenterActivity center = Robolectric.buildActivity(CustomNotificationCenterActivity.class).setup().get();
        // Only these columns are given to the adapter.
        Cursor cursor = app.getContentResolver().query(InboxContract.getContentUri(app),
                new String[]{"_id", "gtime", "msg", "msgclicked", "msgttl"}, null, null, null);
        InboxCursorAdapter adapter = new InboxCursorAdapter(center, cursor);
        adapter.clickable = true;
        assertEquals(1, adapter.getCount());
        adapter.getView(0, null, new ListView(center)).performClick();
        // While unexpired, the redirect's screen is opened instead of gcm_activityName.
        assertEquals(DailyNewsActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        cursor.close();
        SdkTestApp.idle();
    }

    /** The dashboard refreshes its badge every second from a background timer. */
    static void awaitText(TextView view, String text) throws InterruptedException {
        // Up to 5 s; the main looper is idled each round so the timer's update reaches the view.
        long end = System.currentTimeMillis() + 5000;
        while (!text.contentEquals(view.getText()) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(text, view.getText().toString());
    }
}
