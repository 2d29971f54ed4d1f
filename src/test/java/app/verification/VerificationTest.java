/*
 * Clicks the action button on the SDK's verification screen twice. After each click it waits for
 * the view model's executor and the main looper, then checks the button label and the
 * has_registered_for_verification preference.
 */
package app.verification;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import com.app.EdugorillaTest1.Views.AppSteps;
import com.moengage.integrationverifier.IntegrationVerificationActivity;

import app.SdkTestApp;
import app.core.tasks.PrefsProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import host.HostRunner;

/** The SDK's integration verification screen registers this device as a test device, then unregisters it. */
@RunWith(HostRunner.class)
@Config(application = SdkTestApp.class)
public class VerificationTest {

    @Test
    public void buttonRegistersThenUnregistersTheDevice() throws Exception {
        AppSteps.startServer();
        IntegrationVerificationActivity screen = Robolectric.buildActivity(IntegrationVerificationActivity.class).setup().get();
        Button button = (Button) IntegrationVerificationActivity.getActionButton(screen);
        assertEquals("Register", button.getText().toString());
        button.performClick();
        settle(screen);
        assertEquals("Unregister", button.getText().toString());
        // The default passed is the opposite of the expected value, so a missing key fails the
        // check; the unregister check below does the same.
        assertEquals(true, PrefsProvider.getInstance(RuntimeEnvironment.getApplication()).getSharedPreferences()
                .getBoolean("has_registered_for_verification", false));

        button.performClick();
        settle(screen);
        assertEquals("Register", button.getText().toString());
        assertEquals(false, PrefsProvider.getInstance(RuntimeEnvironment.getApplication()).getSharedPreferences()
                .getBoolean("has_registered_for_verification", true));
    }

    static void settle(IntegrationVerificationActivity screen) throws Exception {
        // Submits an empty task and waits up to 30 s for it, so earlier work on that executor is
        // finished when it runs tasks in submission order. The looper then applies the label
        // change.
        screen.viewModel.executor.submit(() -> { }).get(30, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }
}
