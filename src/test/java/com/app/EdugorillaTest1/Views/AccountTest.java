/*
 * Drives the login, intro, verification and dashboard screens as a user would. It checks which
 * screen opens next, what is shown and what CoreUtils keeps. AppSteps supplies the waiting and
 * lookup helpers and the server the screens talk to. The signin.account system property picks the
 * account the sign-in screens answer with, and it is cleared after each test. signIn carries the
 * answer of a sign-in screen that was started for a result back to the screen that asked.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.Views.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.R;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import host.HostRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Email, SSO and social login (through the sign-in stand-ins) and logout, against the stand-in back end. */
@RunWith(HostRunner.class)
public class AccountTest extends AppSteps {
    @After
    public void signOutOfTheStandIns() {
        System.clearProperty("signin.account");
    }

    /**
     * Types the credentials and taps login without waiting; callers wait on the outcome
     * themselves.
     */
    LoginActivity typedLogin(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.email.setText("asha@example.com");
        login.password.setText(password);
        login.login.performClick();
        return login;
    }

    @Test
    public void emailLoginKeepsTheSessionAndWelcomesTheUserOnTheDashboard() throws Exception {
        typedLogin("asha1234");
        started(MainDashboard.class);
        assertEquals("Welcome Asha Rao", toast());
        assertTrue(CoreUtils.getBoolean("is_logged_in", false));
        assertEquals("asha@example.com", CoreUtils.getString("email", null));
    }

    @Test
    public void wrongPasswordIsRefusedWithItsMessage() throws Exception {
        LoginActivity login = typedLogin("asha9999");
        String refused = login.getString(R.string.wrong_credentials);
        // The refusal arrives later, so the test waits until the toast shows the wrong_credentials
        // text.
        until(() -> refused.equals(toast()));
        // The login button is visible again, ready for another try.
        assertEquals(View.VISIBLE, login.login.getVisibility());
        assertFalse(CoreUtils.getBoolean("is_logged_in", false));
    }

    @Test
    public void theSsoPageKeepsTheBackEndsPagesAndOpensOtherSitesInTheBrowser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.sso_login.performClick();
        String base = login.getString(R.string.BASE_URL);
        WebViewClient client = shadowOf(login.wv_sso_login).getWebViewClient();
        // The first URL, on the app's BASE_URL, is loaded in the web view. The second, on another
        // host, is passed to an ACTION_VIEW intent instead.
        client.shouldOverrideUrlLoading(login.wv_sso_login, base + "sso_client/login");
        client.shouldOverrideUrlLoading(login.wv_sso_login, "https://example.org/help");
        assertEquals(base + "sso_client/login", shadowOf(login.wv_sso_login).getLastLoadedUrl());
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/help", browser.getDataString());
    }

    /** The sign-in screen started for a result answers it, as the host hands results back. */
    static void signIn(Activity from) throws Exception {
        // A one-element array lets the lambda below keep the request it found.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        until(() -> (asked[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        Intent intent = asked[0].intent;
        // Two sign-in screens are handled: FacebookActivity, matched by class name, and any other
        // request as SignInHubActivity.
        Class<? extends Activity> screen = intent.getComponent().getClassName().equals(FacebookActivity.class.getName())
                ? FacebookActivity.class : SignInHubActivity.class;
        Activity answer = Robolectric.buildActivity(screen, intent).setup().get();
        // The sign-in screen is set up with the request intent, and its result code and data are
        // handed back to the asking screen.
        shadowOf(from).receiveResult(intent, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
    }

    @Test
    public void knownGoogleAccountReachesTheDashboard() throws Exception {
        // An account the server already knows, given as email and display name separated by a
        // comma.
        System.setProperty("signin.account", "asha@example.com,Asha Rao");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The Google button is waited for, since it is not visible right after setup.
        until(() -> intro.login_google.getVisibility() == View.VISIBLE);
        intro.login_google.performClick();
        signIn(intro);
        started(MainDashboard.class);
        assertTrue(CoreUtils.getBoolean("is_logged_in", false));
        assertEquals("Asha Rao", profile().getString("name"));
    }

    @Test
    public void newFacebookAccountWithoutAPhoneVerifiesOneAndReachesTheDashboard() throws Exception {
        // An account new to the server, with no phone number yet.
        System.setProperty("signin.account", "meena@example.com,Meena Shah");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        until(() -> intro.login_facebook.getVisibility() == View.VISIBLE);
        intro.login_facebook.performClick();
        signIn(intro);
        // Verification opens in social-login mode with a token instead of the dashboard, and the
        // user is not logged in yet.
        Intent verify = started(VerificationActivity.class);
        assertEquals(VerificationActivity.MODE_SOCIAL_LOGIN, verify.getIntExtra(VerificationActivity.MODE, 0));
        assertNotNull(verify.getStringExtra("token"));
        assertFalse(CoreUtils.getBoolean("is_logged_in", false));

        VerificationActivity v = open(VerificationActivity.class, verify);
        // The first dialog the verification screen shows asks for the phone number.
        Dialog phone = dialog();
        ((EditText) phone.findViewById(R.id.editText)).setText("9000000077");
        phone.findViewById(R.id.btn_save).performClick();
        // Waits until the server has issued a code for the number and the dialog has closed; that
        // code is then typed in as the OTP.
        until(() -> server.lastCode("9000000077") != null && !phone.isShowing());
        v.otp.setText(server.lastCode("9000000077"));
        v.verify.performClick();
        started(MainDashboard.class);
        assertTrue(CoreUtils.getBoolean("is_logged_in", false));
        assertEquals("9000000077", profile().getString("phone_no"));
        assertEquals("Meena Shah", profile().getString("name"));
    }

    @Test
    public void logoutReturnsToTheLandingScreen() throws Exception {
        // The session is set up through the helper rather than the login screen.
        login("asha@example.com", "asha1234");
        MainDashboard dashboard = open(MainDashboard.class, new Intent());
        dashboard.logout.performClick();
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        started(IntroActivity.class);
        assertFalse(CoreUtils.getBoolean("is_logged_in", true));
        assertEquals(null, CoreUtils.getString("cookie", null));
        assertTrue(dashboard.isFinishing());
    }
}
