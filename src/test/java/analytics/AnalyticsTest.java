/*
 * Robolectric tests of event tracking through MoEHelper on the SdkTestApp application. They check
 * how event attributes are stored and that stored events are gone after the app goes to the
 * background. They check that names blocked by remote config are dropped. They also check that the
 * session id persists across a quick reopen but changes after inactivity longer than
 * sessionIdTime. SdkTestApp.idle runs the queued work before each check.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.EdugorillaTest1.Views.AppSteps;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;

import analytics.session.AnalyticsHelper;
import app.SdkTestApp;
import app.core.tasks.PrefsProvider;
import app.model.RemoteConfig;

import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import host.HostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Events the screens track, their upload when the app goes to the background, and sessions. */
@RunWith(HostRunner.class)
@Config(application = SdkTestApp.class)
public class AnalyticsTest {

    /**
     * Needs the local server started so the background upload has somewhere to go.
     */
    @Test
    public void trackedEventIsStoredThenSentWhenTheAppGoesToTheBackground() throws Exception {
        AppSteps.startServer();
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        Properties properties = new Properties();
        properties.addAttribute("app_name", "Exam App");
        // A Date attribute is expected to be stored as its epoch milliseconds, so Date(1000L)
        // reads back as 1000.
        properties.addAttribute("appOpenDate", new Date(1000L));
        MoEHelper.getInstance(app).trackEvent("app_open", properties);
        // Lets the queued tracking task run before the stored event is read.
        SdkTestApp.idle();
        JSONObject attributes = SdkTestApp.event(app, "app_open").getJSONObject("a");
        assertEquals("Exam App", attributes.getString("app_name"));
        assertEquals(1000L, attributes.getLong("appOpenDate"));

        // Pausing and stopping the only activity puts the app in the background, which triggers
        // the upload; after idling, no stored events should remain.
        screen.pause().stop();
        SdkTestApp.idle();
        assertNull(SdkTestApp.event(app, "app_open"));
        assertTrue(SdkTestApp.events(app).isEmpty());
    }

    @Test
    public void eventBlockedByTheConfigIsDropped() throws Exception {
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        SdkTestApp.idle();
        // Set after the start work has idled so it is in place when the two events are tracked;
        // only "login" is blocked.
        RemoteConfig.getInstance().blockedEvents = java.util.Collections.singleton("login");
        MoEHelper.getInstance(app).trackEvent("login", new Properties());
        MoEHelper.getInstance(app).trackEvent("signup", new Properties());
        SdkTestApp.idle();
        assertNull(SdkTestApp.event(app, "login"));
        // The unblocked event proves tracking still works, so the missing "login" is due to the
        // block.
        assertTrue(SdkTestApp.event(app, "signup") != null);
    }

    @Test
    public void appOpenAfterInactivityStartsANewSession() throws Exception {
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        SdkTestApp.idle();
        String first = session(app).getString("session_id");
        // Stopping and reopening straight away stays within the session timeout, so the stored
        // session id must not change.
        screen.pause().stop();
        screen = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(first, session(app).getString("session_id"));

        screen.pause().stop();
        // Moves the last interaction back by the timeout plus one second. For example, with a
        // sessionIdTime of 600000 it moves back 601000 ms, so the next open sees the gap exceeded.
        AnalyticsHelper.getInstance(app).currentSession.lastInteractionTime -= RemoteConfig.getInstance().sessionIdTime + 1000;
        Robolectric.buildActivity(Activity.class).setup();
        SdkTestApp.idle();
        assertNotEquals(first, session(app).getString("session_id"));
    }

    /**
     * Parses the current session as stored in the SDK's shared preferences under "user_session".
     */
    static JSONObject session(SdkTestApp app) throws Exception {
        return new JSONObject(PrefsProvider.getInstance(app).getSharedPreferences().getString("user_session", null));
    }
}
