package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.SdkTestApp;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import host.HostRunner;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.StubServer;

/** The start: AppController, then Splash asks the stand-in server and routes to the next screen. */
@RunWith(HostRunner.class)
@Config(application = SdkTestApp.class)
public class SplashTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(StubServer.PORT);
    }

    static String nextScreen() throws InterruptedException {
        Robolectric.buildActivity(Splash.class).setup();
        long end = System.currentTimeMillis() + 15000;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsTheSlides() throws Exception {
        assertEquals(SliderActivity.class.getName(), nextScreen());
    }

    @Test
    public void loggedInUserGoesToTheDashboard() throws Exception {
        CoreUtils.putBoolean("is_first_launch", false);
        CoreUtils.putBoolean("is_logged_in", true);
        assertEquals(MainDashboard.class.getName(), nextScreen());
    }
}
