/*
 * Robolectric tests of the SDK's work at application start. The first start records INSTALL and
 * first_open, and a later start with a raised version code records UPDATE. A stored remote config
 * is loaded, or skipped without blocking other stored state when it is not valid JSON. Opening an
 * activity syncs the config and registers the device. One test checks that a TaskResult parcel
 * round trip reads back exactly what was written. Restarts are simulated by calling app.onCreate
 * again and idling.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.EdugorillaTest1.Views.AppSteps;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;

import app.core.tasks.ActivityStore;
import app.core.tasks.PrefsProvider;
import app.dispatch.TaskResult;
import app.model.RemoteConfig;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import host.HostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK's work at app start: install and update events, config from disk, config sync and device add; a task's result in a parcel. */
@RunWith(HostRunner.class)
@Config(application = SdkTestApp.class)
public class SdkStartTest {

    /**
     * The first idle runs the start work of a fresh install; the second half fakes an older
     * previous version and restarts.
     */
    @Test
    public void firstStartTracksInstallAndALaterVersionTracksUpdate() throws Exception {
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        SdkTestApp.idle();
        JSONObject install = SdkTestApp.event(app, "INSTALL");
        // The INSTALL event carries the current version code, 142, and the os name.
        assertEquals(142, install.getJSONObject("a").getInt("VERSION"));
        assertEquals("ANDROID", install.getJSONObject("a").getString("os"));
        assertEquals(app.getPackageName(), SdkTestApp.event(app, "first_open").getJSONObject("a").getString("app_package"));

        // the previous run was version 141
        app.getSharedPreferences("appStats", Context.MODE_PRIVATE).edit().putInt("last_app_version_code", 141).commit();
        // Both the app stats and the SDK prefs are set to 141, so the restart sees an upgrade from
        // 141 to 142.
        PrefsProvider.getInstance(app).getSharedPreferences().edit().putInt("appVersion", 141).commit();
        // Calling onCreate again acts as a new app start over the same stored data.
        app.onCreate();
        SdkTestApp.idle();
        JSONObject update = SdkTestApp.event(app, "UPDATE").getJSONObject("a");
        assertEquals(141, update.getInt("VERSION_FROM"));
        assertEquals(142, update.getInt("VERSION_TO"));
    }

    /**
     * The config is stored before the restart so the start reads it from disk.
     */
    @Test
    public void startLoadsTheStoredConfig() throws Exception {
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        PrefsProvider.getInstance(app).getSharedPreferences().edit()
                .putString("remote_configuration", "{\"s_i_d\": 600, \"e_b_c\": 50}").commit();
        app.onCreate();
        SdkTestApp.idle();
        // s_i_d is given in seconds and held in milliseconds: 600 becomes 600000. e_b_c maps
        // directly to batchCount.
        assertEquals(600000L, RemoteConfig.getInstance().sessionIdTime);
        assertEquals(50, RemoteConfig.getInstance().batchCount);
    }

    @Test
    public void aStoredConfigThatIsNotJsonStillLetsTheRestLoad() throws Exception {
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        SdkTestApp.idle();
        // The stored config lacks its closing brace, so it cannot be parsed.
        PrefsProvider.getInstance(app).getSharedPreferences().edit().putString("remote_configuration", "{\"s_i_d\": 600")
                .putStringSet("sent_activity_list", Collections.singleton("MainDashboard")).commit();
        app.onCreate();
        SdkTestApp.idle();
        // The sent-activity set still loads, showing that the bad config did not stop the rest of
        // the start work.
        assertTrue(ActivityStore.getInstance().sentActivities.contains("MainDashboard"));
    }

    @Test
    public void aTaskResultReadFromAParcelLeavesTheNextValueInPlace() {
        TaskResult result = new TaskResult();
        result.success = true;
        Bundle payload = new Bundle();
        payload.putString("campaign_id", "c1");
        result.payload = payload;
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // A sentinel int is written right after the result; reading 7 back proves that
        // createFromParcel consumed exactly the bytes writeToParcel wrote.
        parcel.writeInt(7);
        parcel.setDataPosition(0);
        TaskResult read = TaskResult.CREATOR.createFromParcel(parcel);
        assertTrue(read.success);
        // The payload round trips as a Bundle with its values intact.
        assertEquals("c1", ((Bundle) read.payload).getString("campaign_id"));
        assertEquals(7, parcel.readInt());
        parcel.recycle();
    }

    @Test
    public void appOpenSyncsConfigAndAddsTheDevice() throws Exception {
        // The local server answers the config sync and device add requests.
        AppSteps.startServer();
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        SdkTestApp.idle();
        Robolectric.buildActivity(Activity.class).setup();
        SdkTestApp.idle();
        SharedPreferences prefs = PrefsProvider.getInstance(app).getSharedPreferences();
        // A sync time above zero, a stored config that parses and the registered flag together
        // show that both calls completed.
        assertTrue(prefs.getLong("last_config_sync_time", 0) > 0);
        assertNotNull(RemoteConfig.parseConfig(new JSONObject(prefs.getString("remote_configuration", null))));
        assertTrue(prefs.getBoolean("is_device_registered", false));
    }
}
