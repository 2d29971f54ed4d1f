/*
 * Exercises the SDK's in-app flow both end to end and piece by piece. The first two tests track
 * the my_tests event and look for the server's seeded campaign in a screen's view tree, using find
 * to match its text. The third builds a campaign view directly with ResponseParser and ViewEngine,
 * then presses back. The fourth calls CampaignEvaluator with hand-built Campaign objects, changing
 * an eligible case so that each refusal reason appears once.
 */
package app.sdk.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.EdugorillaTest1.Views.AppSteps;
import com.app.EdugorillaTest1.Views.MyPackageActivity;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;

import app.SdkTestApp;
import app.core.tasks.SdkConfig;
import app.sdk.inapp.model.CampaignPayload;
import app.sdk.inapp.model.Dimensions;
import app.sdk.inapp.model.GlobalDelayState;
import app.sdk.inapp.model.campaign.Campaign;
import app.sdk.inapp.model.campaign.CampaignMeta;
import app.sdk.inapp.model.campaign.CampaignState;
import app.sdk.inapp.model.enums.EvaluationResult;
import inapp.sync.ResponseParser;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import host.HostRunner;

/** In-app campaigns: the seeded trigger campaign shown over the screen, not over one that is closing, one not dismissed on back leaving with its screen, and the rules that turn a campaign down. */
@RunWith(HostRunner.class)
@Config(application = SdkTestApp.class)
public class InAppTest {

    @Test
    public void trackedEventShowsItsCampaignAndTheButtonDoesWhatThePayloadSays() throws Exception {
        AppSteps.startServer();
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        // The screen is set up and the SDK drained before the event, so a current activity exists
        // when the campaign arrives.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SdkTestApp.idle();
        tabClick(app);
        View root = screen.getWindow().getDecorView();
        assertNotNull(find(root, "Tip: finish a test to see your rank"));

        // Clicking the campaign's button removes the view and starts MyPackageActivity. It also
        // tracks inapp_tip_ok with from = my_tests, next to the SDK's own click event.
        find(root, "My packages").performClick();
        SdkTestApp.idle();
        assertNull(find(root, "Tip: finish a test to see your rank"));
        assertEquals(MyPackageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("my_tests", SdkTestApp.event(app, "inapp_tip_ok").getJSONObject("a").getString("from"));
        assertNotNull(SdkTestApp.event(app, "MOE_IN_APP_CLICKED"));
    }

    @Test
    public void aScreenFinishingBeforeTheViewIsAddedGetsNoneAndTheCampaignStaysForTheNext() throws Exception {
        AppSteps.startServer();
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        Activity closing = Robolectric.buildActivity(Activity.class).setup().get();
        SdkTestApp.idle();
        // Finished after setup but before the event, so the campaign arrives while the only screen
        // is closing.
        closing.finish();
        tabClick(app);
        assertNull(find(closing.getWindow().getDecorView(), "Tip: finish a test to see your rank"));
        // The campaign was not counted as shown, and the next screen set up below gets it on the
        // following event.
        assertNull(SdkTestApp.event(app, "MOE_IN_APP_SHOWN"));

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        tabClick(app);
        assertNotNull(find(next.getWindow().getDecorView(), "Tip: finish a test to see your rank"));
    }

    @Test
    public void backOnACampaignNotDismissedOnBackRemovesItWithTheScreenAndTellsTheController() throws Exception {
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // dismiss_on_back_press is false, the case under test; the payload has a single text
        // widget.
        CampaignPayload payload = new ResponseParser().campaignPayloadFromJson(new JSONObject("{\"campaign_id\": \"c\", \"template_type\": \"POP_UP\","
                + "\"dismiss_on_back_press\": false, \"primary_container\": {\"widgets\": [{\"type\": \"text\", \"content\": \"Read this first\"}]}}"));
        // ViewPosition gets a 1080 by 1920 size and 0. The view is built and attached by hand, not
        // through the SDK's display path.
        View view = new ViewEngine(screen, payload, new ViewPosition(new Dimensions(1080, 1920), 0)).createInApp();
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(view);
        // Focus goes to the campaign view and the looper is idled before the key event is sent.
        view.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        SdkTestApp.idle();
        // The back press detached the view and stored MOE_IN_APP_DISMISSED with campaign id "c".
        assertNull(view.getParent());
        assertEquals("c", SdkTestApp.event(app, "MOE_IN_APP_DISMISSED").getJSONObject("a").getString("campaign_id"));
    }

    @Test
    public void evaluatorTurnsDownBlockedScreenGlobalDelayExpiryScreenContextClickMaxCountAndMinimumDelay() throws Exception {
        // Touches the application so that it, and the singletons it resets, exist before the
        // evaluator runs; no server is started.
        RuntimeEnvironment.getApplication();
        CampaignMeta meta = CampaignMeta.parse(new JSONObject("{\"campaign_id\": \"c\", \"template_type\": \"POP_UP\", \"expiry_time\": 5000,"
                + "\"display_control\": {\"screen_name\": \"Home\", \"contexts\": [\"exam\"]},"
                + "\"delivery_control\": {\"persistent\": false, \"max_count\": 2, \"minimum_delay\": 1}}"));
        CampaignEvaluator evaluator = new CampaignEvaluator();
        // The third value acts as the current time. At 6000, past expiry_time 5000, the result is
        // EXPIRY; at 4000 it is not.
        GlobalDelayState now = new GlobalDelayState(0, 0, 4000);
        // The baseline case has been shown once of max_count 2, was last shown at 2000, and has a
        // matching screen and context, so it gets SUCCESS.
        assertEquals(EvaluationResult.SUCCESS, evaluator.isCampaignEligibleForDisplay(campaign(meta, 1, 2000, false), Collections.singletonList("exam"), "Home", now));

        // The blocked list lives on the SdkConfig singleton, so it is set back to null right
        // after, and later cases are not judged against it.
        SdkConfig.getInstance().inAppBlockedScreens = Arrays.asList("Home");
        assertEquals(EvaluationResult.BLOCKED_ON_SCREEN, evaluator.isCampaignEligibleForDisplay(campaign(meta, 0, 0, false), Collections.singletonList("exam"), "Home", now));
        SdkConfig.getInstance().inAppBlockedScreens = null;
        // Only the delay state changes, to (3500, 1000, 4000), and the result becomes
        // GLOBAL_DELAY.
        assertEquals(EvaluationResult.GLOBAL_DELAY, evaluator.isCampaignEligibleForDisplay(campaign(meta, 0, 0, false), Collections.singletonList("exam"), "Home", new GlobalDelayState(3500, 1000, 4000)));
        assertEquals(EvaluationResult.EXPIRY, evaluator.isCampaignEligibleForDisplay(campaign(meta, 0, 0, false), Collections.singletonList("exam"), "Home", new GlobalDelayState(0, 0, 6000)));
        assertEquals(EvaluationResult.INVALID_SCREEN, evaluator.isCampaignEligibleForDisplay(campaign(meta, 0, 0, false), Collections.singletonList("exam"), "Cart", now));
        assertEquals(EvaluationResult.INVALID_CONTEXT, evaluator.isCampaignEligibleForDisplay(campaign(meta, 0, 0, false), Collections.singletonList("news"), "Home", now));
        // Setting clicked to true gives PERSISTENT.
        assertEquals(EvaluationResult.PERSISTENT, evaluator.isCampaignEligibleForDisplay(campaign(meta, 1, 0, true), Collections.singletonList("exam"), "Home", now));
        // Shown 2 times equals max_count 2, which gives MAX_COUNT.
        assertEquals(EvaluationResult.MAX_COUNT, evaluator.isCampaignEligibleForDisplay(campaign(meta, 2, 0, false), Collections.singletonList("exam"), "Home", now));
        // The asserts fit a minimum_delay of 1 s against the 4000 ms clock. Last shown at 2000
        // leaves 2000 ms and passes; last shown at 3500 leaves only 500 ms and gives
        // CAMPAIGN_DELAY.
        assertEquals(EvaluationResult.CAMPAIGN_DELAY, evaluator.isCampaignEligibleForDisplay(campaign(meta, 1, 3500, false), Collections.singletonList("exam"), "Home", now));
    }

    /** The Tests tab's event, as the dashboard tracks it, and the SDK's work on it. */
    static void tabClick(SdkTestApp app) throws Exception {
        Properties tab = new Properties();
        tab.addAttribute("action", "tab click");
        MoEHelper.getInstance(app).trackEvent("my_tests", tab);
        // Drained twice so that tasks queued during the first drain, and the main-thread work they
        // post, are also done before the caller looks for the view.
        SdkTestApp.idle();
        SdkTestApp.idle();
    }

    static Campaign campaign(CampaignMeta meta, long shown, long lastShown, boolean clicked) {
        // Wraps meta in a Campaign whose expiry is meta's own expiryTime and whose state holds the
        // given shown count, last-shown time and clicked flag.
        return new Campaign(1, "general", "active", meta.expiryTime, 0, meta, new CampaignState(shown, lastShown, clicked));
    }

    static View find(View v, String text) {
        // contentEquals compares the TextView's CharSequence by content, so styled text still
        // matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // Searches depth-first over children in order; the first match wins, and the result is
        // null when nothing matches.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
