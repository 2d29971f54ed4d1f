package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** What the tests of the app's jobs share (they extend it): the stand-in server, a signed-in user, and the host's ways of using screens. */
public class AppSteps {
    /**
     * Public and static so ContentTest can stop and restart it in the middle of a test.
     */
    public static StubServer server;
    /**
     * Kept only so a failed wait can list what was started.
     */
    static final List<Intent> seen = new ArrayList<>();

    /** The stand-in server, started before a class's tests (or by a test itself) and stopped after them. */
    @BeforeClass
    public static void startServer() throws Exception {
        // A fixed port, because tests assert URLs built from StubServer.PORT.
        server = StubServer.start(StubServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    public static ApiInterface api() {
        return ApiClient.getInstance().getClient(false).create(ApiInterface.class);
    }

    /** The answer of the app's login call ("1" or "0"); the session it gives is kept as the app keeps it. */
    public static String loginAnswer(String email, String password) throws Exception {
        String body = new JSONObject().put("username", email).put("password", password).toString();
        retrofit2.Response<String> r = api().Login(RequestBody.create(MediaType.parse("application/json"), body)).execute();
        // Stored even on a refused login, when the header may be absent.
        CoreUtils.putString("cookie", r.raw().headers().get("X-Device-Logged-In-Auth"));
        return ApiClient.getResponseModal(r.body()).getResult().getData();
    }

    /** The state the start and a login leave: slides seen, English, the session and profile stored as LoginActivity stores them, exam 101. */
    public static void login(String email, String password) throws Exception {
        // Fails at once on wrong credentials, before any state is written.
        assertEquals("1", loginAnswer(email, password));
        signedIn();
    }

    /** A new account made by a social sign-in (no password, no phone), signed in. */
    public static void newUser(String email, String name) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("email", email);
        form.put("name", name);
        form.put("idToken", "token-" + email);
        // The social sign-up path takes a form with a token and no password.
        retrofit2.Response<String> r = api().makePostRequestForm("/api/v2/auth/loginsignup/fb/go/st1", form).execute();
        CoreUtils.putString("cookie", r.raw().headers().get("X-Device-Logged-In-Auth"));
        signedIn();
    }

    /**
     * Must run after the session is stored, because profile() is fetched with it.
     */
    static void signedIn() throws Exception {
        CoreUtils.putBoolean("is_first_launch", false);
        CoreUtils.putInt("lang_default", 1);
        CoreUtils.putBoolean("is_logged_in", true);
        JSONObject card = profile();
        CoreUtils.putString("full_name", card.getString("name"));
        CoreUtils.putString("email", card.getString("email"));
        CoreUtils.putString("mobile", card.getString("phone_no"));
        CommonMethods.setNewExam(RuntimeEnvironment.getApplication(), 101, "Banking Exams");
    }

    /** The signed-in user's profile card, as the server keeps it. */
    public static JSONObject profile() throws Exception {
        return new JSONObject(ApiClient.getResponseModal(api().getProfileCard().execute().body()).getResult().getData());
    }

    /** Runs the main looper (and with it the server's answers) until done holds. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds with 20 ms sleeps, about 10 seconds plus looper time. The looper is
        // idled before each check, so an already met condition returns without sleeping.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // The sleep gives the server's threads time to answer.
            Thread.sleep(20);
        }
        throw new AssertionError("the app did not get there");
    }

    /** The next screen of that class the app starts (others started before it are passed over). */
    public static Intent started(Class<? extends Activity> type) throws InterruptedException {
        seen.clear();
        Intent[] found = new Intent[1];
        try {
            until(() -> {
                // Drains every started intent, so intents of other classes are consumed and later
                // calls cannot find them. If several match in one pass, the last one wins.
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    seen.add(i);
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
                }
                return found[0] != null;
            });
        } catch (AssertionError e) {
            // The failure lists every intent drained while waiting.
            throw new AssertionError(type.getSimpleName() + " not started; started: " + seen);
        }
        return found[0];
    }

    /** The screen built and shown from its intent, as the host launches it. */
    public static <A extends Activity> ActivityController<A> launch(Class<A> type, Intent intent) {
        // Created, started and resumed by setup(), then made visible.
        return Robolectric.buildActivity(type, intent).setup().visible();
    }

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        return launch(type, intent).get();
    }

    /** The next screen of that class the app starts, shown. */
    public static <A extends Activity> A next(Class<A> type) throws InterruptedException {
        return open(type, started(type));
    }

    /** The dashboard of the current exam, its tabs set from the exam's features. */
    public static MainDashboard dashboard() throws InterruptedException {
        MainDashboard d = open(MainDashboard.class, new Intent());
        // The adapter is set only once the exam's features arrive.
        until(() -> d.dashBoardAdapter != null);
        return d;
    }

    /** Lays the view out on a phone-sized screen, as drawing it would. */
    public static <V extends View> V laidOut(V v) {
        // Width is exactly 1080 and height at most 1920. The layout then uses the measured height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /** Row n of a list, laid out. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int n) {
        // Laid out first so view holders exist. The result is null for a row that was not bound.
        return laidOut(list).findViewHolderForAdapterPosition(n);
    }

    /** The user's tap on row n of a list view. */
    public static void item(AbsListView list, int n) {
        // A fresh row view is built for the click, because no recycled view is passed.
        list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
    }

    /** The texts the view shows, in order, separated by " | ". */
    public static String shown(View v) {
        StringBuilder out = new StringBuilder();
        collect(laidOut(v), out);
        return out.toString();
    }

    static void collect(View v, StringBuilder out) {
        // A view that is not visible is skipped along with its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, and every text, the last one included, is followed by " | ",
        // e.g. "A | B | ".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof AbsListView) {
            AbsListView list = (AbsListView) v;
            // List views are walked through their adapter, so rows off screen count too. A list
            // with no adapter adds nothing.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), out);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String toast() {
        // The latest toast; null when none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog on screen. */
    public static Dialog dialog() {
        // The most recent dialog, which may already be dismissed; callers check isShowing() where
        // it matters.
        return ShadowDialog.getLatestDialog();
    }
}
