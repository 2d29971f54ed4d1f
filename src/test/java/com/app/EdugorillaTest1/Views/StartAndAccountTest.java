/*
 * Checks the app's first screens and account flows against the stub server: splash routing by
 * saved flags and device language, sign-up and password reset confirmed with the code the server
 * texts, a code resent after a network failure, and the landing screen's quotation thread.
 * Activities are built directly with Robolectric and driven by typed text and clicks.
 * next(Activity) runs the main looper and polls until the activity starts a screen or finishes,
 * and name turns the started intent into a class name to compare. Texted codes come back through
 * server.lastCode for the phone number, and saved settings through CoreUtils.
 */
package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.R;

import host.HostRunner;

import server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Splash's routing, the landing screen, and the sign-up and forgotten-password codes the server texts, against the stand-in back end. */
@RunWith(HostRunner.class)
public class StartAndAccountTest extends AppSteps {
    /** Runs the main looper (and the server's answers) until the activity starts a screen or finishes. */
    static Intent next(Activity a) throws InterruptedException {
        // Polls up to 200 rounds with 50 ms sleeps, about ten seconds, because the server's
        // answers can reach the main looper later. Each round first runs what is queued and only
        // then looks.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent n = shadowOf(a).getNextStartedActivity();
            // Returns null when the activity finished without starting anything. The
            // started-activity check comes first, so a screen started just before finishing is
            // still returned.
            if (n != null || a.isFinishing()) return n;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing happened on " + a.getClass().getSimpleName());
    }

    static String name(Intent i) {
        // A null intent maps to null, so "finished without a new screen" can be compared directly.
        return i == null ? null : i.getComponent().getClassName();
    }

    static void type(Object root, int id, String text) {
        // Dialog and Activity share no supertype that declares findViewById, hence the branch; any
        // root other than a Dialog is cast to Activity.
        EditText e = root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((Activity) root).findViewById(id);
        e.setText(text);
    }

    @Test
    public void splashOpensTheSlidesOnFirstLaunchAndTheDashboardWhenLoggedIn() throws Exception {
        // With no saved flags, splash is expected to open the slides. After is_first_launch is set
        // to false and is_logged_in to true, a new splash is expected to open the dashboard.
        assertEquals(SliderActivity.class.getName(), name(next(Robolectric.buildActivity(Splash.class).setup().get())));
        CoreUtils.putBoolean("is_first_launch", false);
        CoreUtils.putBoolean("is_logged_in", true);
        assertEquals(MainDashboard.class.getName(), name(next(Robolectric.buildActivity(Splash.class).setup().get())));
    }

    @Test
    @Config(qualifiers = "fr")
    public void splashAsksForTheLanguageTheDeviceDoesNotHave() throws Exception {
        // The fr qualifier runs this test with a French device locale, which splash is expected to
        // answer by asking for a language.
        Intent ask = next(Robolectric.buildActivity(Splash.class).setup().get());
        assertEquals(LanguageActivity.class.getName(), name(ask));
        LanguageActivity l = Robolectric.buildActivity(LanguageActivity.class, ask).setup().get();
        // Waits up to 100 rounds of 50 ms for the language names to load. If Hindi never arrives,
        // indexOf gives -1 as the selection.
        for (int i = 0; i < 100 && l.names.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The choice is written to the field directly instead of through a tap on a row.
        l.selected = l.names.indexOf("Hindi");
        l.binding.btnContinue.performClick();
        assertEquals(SliderActivity.class.getName(), name(next(l)));
        // Choosing Hindi is expected to store 2 as lang_default. The -34 is only a fallback, so
        // that a missing value fails the check.
        assertEquals(2, CoreUtils.getInt("lang_default", -34));
    }

    @Test
    public void signUpIsVerifiedWithTheTextedCodeAndLogsIn() throws Exception {
        SignUpActivity s = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(s, R.id.et_full_name, "Meera Iyer");
        type(s, R.id.et_email, "meera@example.com");
        type(s, R.id.et_mobile, "9000000001");
        type(s, R.id.et_password, "meera123");
        type(s, R.id.et_confirm_password, "meera123");
        s.binding.checkboxUserAgreement.setChecked(true);
        s.binding.btnPassword.performClick();
        // The verification screen is built from the intent sign-up started, so it receives that
        // intent's extras.
        Intent verify = next(s);
        assertEquals(VerificationActivity.class.getName(), name(verify));

        VerificationActivity v = Robolectric.buildActivity(VerificationActivity.class, verify).setup().get();
        // The code is the last one the stub server sent to this number, so the test relies on no
        // fixed code.
        v.otp.setText(server.lastCode("9000000001"));
        v.verify.performClick();
        assertEquals(MainDashboard.class.getName(), name(next(v)));
        assertTrue(CoreUtils.getBoolean("is_logged_in", false));
    }

    @Test
    public void leavingTheLandingScreenStopsItsQuotations() throws Exception {
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        // The thread is read from the activity's field before teardown, so it can still be checked
        // after destroy.
        Thread quotations = intro.get().thread;
        intro.pause().stop().destroy();
        // join waits at most 5 seconds, so a thread that keeps running fails the assertion instead
        // of hanging the test.
        quotations.join(5000);
        assertFalse(quotations.isAlive());
    }

    /** The verification screen for a forgotten password, after the login screen's dialog asked for a code. */
    static VerificationActivity forgotten(LoginActivity login, String phone) throws Exception {
        login.tv_forget_password.performClick();
        // The latest dialog is taken to be the one the forget-password link just opened.
        Dialog ask = ShadowDialog.getLatestDialog();
        type(ask, R.id.et_phone, phone);
        ask.findViewById(R.id.btn_submit).performClick();
        Intent verifyIntent = next(login);
        assertEquals(VerificationActivity.class.getName(), name(verifyIntent));
        return Robolectric.buildActivity(VerificationActivity.class, verifyIntent).setup().get();
    }

    @Test
    public void aCodeThatFailedToGoOutForLackOfNetworkCanBeSentAgain() throws Exception {
        VerificationActivity v = forgotten(Robolectric.buildActivity(LoginActivity.class).setup().get(), "9123456780");
        v.otp.setText(server.lastCode("9123456780"));
        // Stopping the server makes the verify request fail. The finally block starts a new server
        // on the same port and stores it in server, so later tests have one even if an assertion
        // here fails.
        server.stop();
        try {
            v.verify.performClick();
            // The toast must equal the app's network-failure string, and the verify button is then
            // expected to be enabled, so the code can be sent again.
            until(() -> v.getString(R.string.network_fail_message_one).equals(toast()));
            assertTrue(v.verify.isEnabled());
        } finally {
            server = StubServer.start(StubServer.PORT);
        }
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        VerificationActivity v = forgotten(login, "9123456780");
        // The dialog still showing is remembered so the loop below can tell when a new dialog, the
        // reset form, takes its place.
        Dialog ask = ShadowDialog.getLatestDialog();
        v.otp.setText(server.lastCode("9123456780"));
        v.verify.performClick();
        // Up to 200 rounds of 50 ms. If no new dialog appears, reset is the old dialog, its
        // password fields are not found, and type throws.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == ask; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Dialog reset = ShadowDialog.getLatestDialog();
        type(reset, R.id.et_new_password, "ravi5678");
        type(reset, R.id.et_new_confirm_password, "ravi5678");
        reset.findViewById(R.id.save_password).performClick();
        // Saving is expected to finish verification without starting a screen, so next returns
        // null.
        assertEquals(null, next(v));
        assertTrue(v.isFinishing());

        // The new password is confirmed by logging in with the email expected for that phone
        // number.
        login.email.setText("ravi@example.com");
        login.password.setText("ravi5678");
        login.login.performClick();
        assertEquals(MainDashboard.class.getName(), name(next(login)));
    }
}
