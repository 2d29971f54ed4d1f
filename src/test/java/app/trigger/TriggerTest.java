package app.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.app.EdugorillaTest1.Views.AppSteps;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;

import app.SdkTestApp;
import app.core.tasks.PrefsProvider;

import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.HostRunner;

/**
 * Device triggers against the stand-in server: app open syncs the seeded campaigns (dt_login_offer on "login",
 * max count 2, minimum delay 1 h); the login event asks the server whether the user is in its segment and shows its
 * push in the tray, as its display rules allow.
 */
@RunWith(HostRunner.class)
@Config(application = SdkTestApp.class)
public class TriggerTest {

    static final String CAMPAIGN = "dt_login_offer";

    @Test
    public void appOpenSyncsAndTheLoginEventPutsThePushInTheTray() throws Exception {
        SdkTestApp app = openApp();
        assertTrue(PrefsProvider.getInstance(app).getLastSyncTime() > 0);
        // The sync stored the seeded campaign with its event name.
        assertEquals("login", TriggerCampaignDao.getInstance(app).getCampaignById(CAMPAIGN).eventName);

        login(app);
        StatusBarNotification[] tray = tray(app);
        assertEquals(1, tray.length);
        assertEquals("Welcome back!", tray[0].getNotification().extras.getString(Notification.EXTRA_TITLE));
        TriggerCampaign shown = TriggerCampaignDao.getInstance(app).getCampaignById(CAMPAIGN);
        assertEquals(1, shown.state.showCount);
        // A show counts once and stamps its time.
        assertTrue(shown.state.lastShowTime > 0);
    }

    @Test
    public void minimumDelayMaxCountAndExpiryTurnTheCampaignDown() throws Exception {
        SdkTestApp app = openApp();
        TriggerCampaignDao dao = TriggerCampaignDao.getInstance(app);
        login(app);
        assertEquals(1, tray(app).length);

        // a second login within the minimum delay
        login(app);
        // Within the minimum delay: no second notification.
        assertEquals(1, tray(app).length);

        // shown its max count, the last time long ago
        TriggerCampaign campaign = dao.getCampaignById(CAMPAIGN);
        // At max count with the last show long ago, so only the max count rule applies.
        campaign.state.showCount = campaign.displayRules.maxCount;
        campaign.state.lastShowTime = 1;
        dao.updateCampaignState(campaign);
        login(app);
        assertEquals(1, tray(app).length);

        // never shown, but expired
        campaign.state.showCount = 0;
        // Reset so only the expiry can turn it down.
        dao.updateCampaignState(campaign);
        campaign.displayRules.expiryTime = System.currentTimeMillis() - 1000;
        LinkedList<TriggerCampaign> changed = new LinkedList<>();
        changed.add(campaign);
        // The expiry change is saved through addOrUpdateCampaigns.
        dao.addOrUpdateCampaigns(changed);
        login(app);
        assertEquals(1, tray(app).length);
        // A campaign turned down is not counted as shown.
        assertEquals(0, dao.getCampaignById(CAMPAIGN).state.showCount);
    }

    /** The app's first activity starts: config sync, device add, then the trigger sync. */
    static SdkTestApp openApp() throws Exception {
        AppSteps.startServer();
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        SdkTestApp.idle();
        // Starting an activity is the app open: config sync, device add, then the trigger sync.
        Robolectric.buildActivity(Activity.class).setup();
        SdkTestApp.idle();
        return app;
    }

    /** The app's login event, then the segment call and the show. */
    static void login(Context context) throws Exception {
        MoEHelper.getInstance(context).trackEvent("login", new Properties().addAttribute("type", "success"));
        SdkTestApp.idle();
        // Twice: the segment call runs first, then the show it leads to.
        SdkTestApp.idle();
    }

    static StatusBarNotification[] tray(Context context) {
        // Only notifications still in the tray.
        return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
    }
}
