/*
 * Keeps one in-memory user session, restored at construction from the "user_session" shared
 * preference, and decides when to replace it. App opens and notification clicks derive a
 * TrafficSource from a deep link URI or from intent or bundle extras and pass it to
 * updateSessionIfRequired. That method starts a new session when none exists, when the last
 * interaction is older than the remote config sessionIdTime, or when the source differs. Tracked
 * interactive events either refresh the last interaction time or, in the background, start a new
 * session. Every new session goes through resetSession, which notifies the SessionHandler about
 * the old session, persists InstanceManager state, then creates, stores and saves the replacement
 * through saveUserSession.
 */
package analytics.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.models.Event;

import app.utils.CoreUtils;

import app.core.tasks.CoreDataManager;
import app.core.tasks.DateFormatter;
import app.core.tasks.InstanceManager;
import app.core.tasks.Logger;
import app.core.tasks.PlaceholderHolder;
import app.core.tasks.PrefsProvider;
import app.core.tasks.SdkUtils;
import analytics.handler.SessionHandler;
import app.model.ExtraData;
import app.model.RemoteConfig;
import app.model.TrafficSource;

import java.util.Date;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class AnalyticsHelper {

    /**
     * Null until a saved session is restored in the constructor or a new one is created; every
     * method here reads or replaces it without locking.
     */
    public ExtraData currentSession;
    public DeepLinkParser deepLinkParser;
    public static volatile AnalyticsHelper instance;
    public PlaceholderHolder sessionTracker;

    /**
     * Restores the session stored under "user_session"; a missing key or bad JSON throws, is
     * logged, and leaves currentSession null, because it is assigned only after every field has
     * parsed.
     */
    public AnalyticsHelper(Context context) {
        SharedPreferences preferences =
                PrefsProvider.getInstance(CoreDataManager.getInstance(context).context)
                        .getSharedPreferences();
        String userSessionString =
                preferences.getString("user_session", null);
        currentSession = null;

        if (userSessionString != null) {
            try {
                if (!SdkUtils.isEmpty(userSessionString)) {
                    JSONObject sessionJson = new JSONObject(userSessionString);
                    ExtraData userSession = new ExtraData();
                    userSession.sessionId = sessionJson.getString("session_id");
                    userSession.startTime = sessionJson.getString("start_time");
                    userSession.lastInteractionTime =
                            sessionJson.getLong("last_interaction_time");
                    // Only the first element of source_array is read; a null result from
                    // TrafficSource.fromJson leaves the source unset.
                    if (sessionJson.has("source_array")) {
                        TrafficSource source =
                                TrafficSource.fromJson(
                                        sessionJson.getJSONArray("source_array").getJSONObject(0));
                        if (source != null) {
                            userSession.trafficSource = source;
                        }
                    }
                    // Stored as an int: 1 means true, and any other value means false.
                    int backgroundInit = sessionJson.getInt("background_initiated");
                    userSession.backgroundInitiated = backgroundInit == 1;
                    currentSession = userSession;
                }
            } catch (Exception e) {
                Logger.logThrowable("UserSession fromJsonString() : Exception: ", e);
            }
        }

        // These are set after the restore block, whose exceptions are caught, so a failed restore
        // does not stop them from being assigned.
        sessionTracker = InstanceManager.getInstance(context).getSessionTracker();
        deepLinkParser = new DeepLinkParser();
    }

    /**
     * Order matters: the handler gets the outgoing session (possibly null) before it is replaced,
     * and InstanceManager state is persisted before the new session is created and saved.
     */
    public final void resetSession(
            Context context, TrafficSource sourceAttribute, boolean backgroundInitiated) {
        InstanceManager instanceManager = InstanceManager.getInstance(context);
        if (instanceManager.sessionHandler == null) {
            instanceManager.sessionHandler = new SessionHandler();
        }
        instanceManager.sessionHandler.onSessionReset(context, currentSession);
        InstanceManager.getInstance(context).persistState();
        createAndPersistNewSession(context, sourceAttribute, backgroundInitiated);
    }

    /**
     * Builds a session with a random UUID id whose start time and last interaction time both come
     * from one SdkUtils.getCurrentTime() reading, makes it current, and writes it to preferences
     * before returning it.
     */
    public final ExtraData createAndPersistNewSession(
            Context context, TrafficSource sourceAttribute, boolean backgroundInitiated) {
        final long currentTime = SdkUtils.getCurrentTime();
        ExtraData session = new ExtraData();
        session.sessionId = UUID.randomUUID().toString();

        Date date = new Date();
        date.setTime(currentTime);
        session.startTime = DateFormatter.format(date);

        // A null source leaves trafficSource at the value a new ExtraData has.
        if (sourceAttribute != null) {
            session.trafficSource = sourceAttribute;
        }

        session.lastInteractionTime = currentTime;
        session.backgroundInitiated = backgroundInitiated;
        currentSession = session;

        Logger.logVerbose(
                "AnalyticsHelper createAndPersistNewSession() : New session: "
                        + currentSession.toString());
        saveUserSession(context, currentSession);
        return currentSession;
    }

    /**
     * Runs on each app open; any exception inside the try, including one from a null activity, is
     * caught and logged, so the caller never sees it.
     */
    public void onAppOpen(Activity activity) {
        if (currentSession != null) {
            Logger.logVerbose(
                    "AnalyticsHelper onAppOpen() : Current Session "
                            + currentSession.toString());
        }

        try {
            Context context = activity.getApplicationContext();
            DeepLinkParser parser = this.deepLinkParser;
            Set<String> sourceExtensions = RemoteConfig.getInstance().sourceExtensions;
            TrafficSource source = null;
            // The deep link URI wins over the intent extras; an empty source is used when neither has one.
            Intent intent = activity.getIntent();
            // With no intent, source stays null and is passed on as null to
            // updateSessionIfRequired.
            if (intent != null) {
                Uri data = intent.getData();
                Bundle extras = intent.getExtras();
                if (data != null) {
                    TrafficSource uriSource = parser.parseUri(data, sourceExtensions);
                    if (!TrafficSource.isEmpty(uriSource)) {
                        source = uriSource;
                    }
                }
                if (source == null && extras != null) {
                    TrafficSource bundleSource = parser.parseBundle(extras, sourceExtensions);
                    if (!TrafficSource.isEmpty(bundleSource)) {
                        source = bundleSource;
                    }
                }
                if (source == null) {
                    source = new TrafficSource();
                }
            }
            boolean backgroundInit = MoEHelper.isAppInBackground();
            updateSessionIfRequired(context, source, backgroundInit);
        } catch (Exception e) {
            Logger.logThrowable("AnalyticsHelper onAppOpen() : Exception: ", e);
        }
    }

    /**
     * Decides per tracked event whether the session just gets a new interaction time or is
     * replaced; sessions created here always have no source and are marked background initiated.
     */
    public void onEventTracked(Event event, Context context) {
        try {
            Logger.logVerbose(
                    "AnalyticsHelper onEventTracked() : Will update last interaction time if required. Event: "
                            + event.details);
            if (!event.isInteractiveEvent) {
                Logger.logVerbose(
                        "AnalyticsHelper onEventTracked() : No operation required. Tracked event is non-interactive");
                return;
            }
            if (event.eventName.equals("EVENT_ACTION_USER_ATTRIBUTE")) {
                Logger.logVerbose(
                        "AnalyticsHelper updateSession() : Need not update session info since user attribute is tracked.");
                return;
            }
            // In the foreground the time is refreshed without an expiry check; if currentSession
            // is null, nothing happens and no session is created.
            if (MoEHelper.isAppInForeground()) {
                Logger.logVerbose(
                        "AnalyticsHelper updateSession() : App is in foreground no action required.");
                updateLastInteractionTime(SdkUtils.getCurrentTime());
            } else if (currentSession == null) {
                Logger.logVerbose(
                        "AnalyticsHelper onEventTracked() : No previous session. " +
                                "Will create a new session");
                resetSession(context, null, true);
            } else {
                // Same expiry test as in updateSessionIfRequired: the session is kept while
                // lastInteractionTime plus sessionIdTime is not below the current time.
                if (currentSession.lastInteractionTime
                        + RemoteConfig.getInstance().sessionIdTime
                        < SdkUtils.getCurrentTime()) {
                    Logger.logVerbose("AnalyticsHelper onEventTracked() : Session has expired.");
                    resetSession(context, null, true);
                } else {
                    // This branch uses System.currentTimeMillis() while the other branches use
                    // SdkUtils.getCurrentTime().
                    updateLastInteractionTime(System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            Logger.logThrowable("AnalyticsHelper onEventTracked() : Exception: ", e);
        }
    }

    /**
     * Derives the traffic source of a notification click and updates the session with it; a null
     * bundle or malformed action_payload JSON ends in the catch, and then no session update
     * happens.
     */
    public void onNotificationClicked(
            Context context, Bundle bundle, boolean backgroundInitiated) {
        try {
            Logger.logVerbose("AnalyticsHelper onNotificationClicked() : ");
            String url;
            TrafficSource source;
            CoreUtils.logBundle(bundle);

            // URL priority is moe_webUrl, then gcm_webUrl, then the uri field inside the
            // action_payload JSON; when a key is present its value is used even if it is null, and
            // the later keys are skipped.
            if (bundle.containsKey("moe_webUrl")) {
                url = bundle.getString("moe_webUrl");
            } else if (bundle.containsKey("gcm_webUrl")) {
                url = bundle.getString("gcm_webUrl");
            } else if (bundle.containsKey("action_payload")) {
                String actionPayloadString =
                        bundle.getString("action_payload");
                JSONObject actionPayload = new JSONObject(actionPayloadString);
                if (actionPayload.has("uri")) {
                    url = actionPayload.getString("uri");
                } else {
                    url = null;
                }
            } else {
                url = null;
            }

            if (!SdkUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                source = deepLinkParser.parseUri(uri, RemoteConfig.getInstance().sourceExtensions);
            } else {
                source = null;
            }

            // When the URL gives no source, the bundle is parsed instead; for m_nav action buttons
            // with extras, the button's own extras replace the notification bundle, otherwise the
            // full bundle is used.
            if (source == null || TrafficSource.isEmpty(source)) {
                if (bundle.containsKey("action_payload")) {
                    Bundle buttonBundle = getActionButtonExtras(bundle);
                    if (buttonBundle != null) {
                        bundle = buttonBundle;
                    }
                }
                source =
                        deepLinkParser.parseBundle(
                                bundle, RemoteConfig.getInstance().sourceExtensions);
            }
            updateSessionIfRequired(context, source, backgroundInitiated);
        } catch (Exception e) {
            Logger.logThrowable("AnalyticsHelper onNotificationClicked() : ", e);
        }
    }

    /**
     * Returns the extras of an action_payload whose action_tag is m_nav, converted to a Bundle;
     * any other tag, no extras, a missing action_tag or bad JSON returns null.
     */
    private Bundle getActionButtonExtras(Bundle notifPayloadBundle) {
        try {
            Bundle actionButtonExtras = null;
            String actionPayloadString =
                    notifPayloadBundle.getString("action_payload");
            JSONObject actionPayload = new JSONObject(actionPayloadString);
            if ("m_nav".equals(actionPayload.getString("action_tag"))
                    && actionPayload.has("extras")) {
                actionButtonExtras =
                        CoreUtils.jsonToBundle(actionPayload.getJSONObject("extras"));
            }
            return actionButtonExtras;
        } catch (Exception e) {
            Logger.logThrowable("AnalyticsHelper getActionButtonExtras() : ", e);
        }
        return null;
    }

    /**
     * Called on app open and on notification click; when none of the three conditions holds, the
     * current session is kept unchanged, including its last interaction time.
     */
    public final void updateSessionIfRequired(
            Context context,
            TrafficSource sourceAttribute, boolean backgroundInitiated) {
        if (currentSession == null) {
            Logger.logVerbose(
                    "AnalyticsHelper updateSessionIfRequired() : No saved session for user will "
                            + "create a new session.");
            // For a missing or expired session the foreground state from MoEHelper.isAppInBackground() is used,
            // not the backgroundInitiated argument; the argument is used only for a source change.
            resetSession(context, sourceAttribute, MoEHelper.isAppInBackground());
            return;
        }

        // Example: with lastInteractionTime 1000 and sessionIdTime 500, the session expires once
        // the current time passes 1500; at exactly 1500 it is kept.
        final boolean hasSessionExpired =
                currentSession.lastInteractionTime
                        + RemoteConfig.getInstance().sessionIdTime
                        < SdkUtils.getCurrentTime();

        if (hasSessionExpired) {
            Logger.logVerbose(
                    "AnalyticsHelper updateSessionIfRequired() : Previous session has expired. " +
                            "Will create a new session.");

            resetSession(context, sourceAttribute, MoEHelper.isAppInBackground());
            return;
        }

        TrafficSource currentSource = currentSession.trafficSource;
        // An empty new source never counts as a change of an existing source.
        boolean sourceChanged = false;
        // Example: an empty current source and a non-empty new one gives true; two non-empty
        // sources are compared with equals, so an identical source keeps the session; two empty
        // sources leave false.
        if (!TrafficSource.isEmpty(currentSource) || !TrafficSource.isEmpty(sourceAttribute)) {
            if (TrafficSource.isEmpty(currentSource) && !TrafficSource.isEmpty(sourceAttribute)) {
                sourceChanged = true;
            } else if (TrafficSource.isEmpty(currentSource)
                    || !TrafficSource.isEmpty(sourceAttribute)) {
                sourceChanged = !currentSource.equals(sourceAttribute);
            }
        }
        if (sourceChanged) {
            Logger.logVerbose(
                    "AnalyticsHelper updateSessionIfRequired() : Source changed. will create a new "
                            + "session");
            resetSession(context, sourceAttribute, backgroundInitiated);
        }
    }

    /**
     * Writes the session as JSON under the same "user_session" key the constructor reads; apply()
     * saves asynchronously, and a null serialisation or any exception leaves the stored value
     * unchanged.
     */
    public final void saveUserSession(Context context, ExtraData session) {
        CoreDataManager dao = CoreDataManager.getInstance(context);
        try {
            JSONObject sessionJson = ExtraData.toJson(session);
            if (sessionJson == null) {
                Logger.logError(
                        "MoEDAO saveUserSession() : Could not serialise session about. Will not save session.");
            } else {
                PrefsProvider prefsProvider = PrefsProvider.getInstance(dao.context);
                String sessionString = sessionJson.toString();
                prefsProvider.getSharedPreferences().edit().putString("user_session", sessionString).apply();
            }
        } catch (Exception e) {
            Logger.logThrowable("MoEDAO saveUserSession() : Exception: ", e);
        }
    }

    /**
     * Changes memory only; the new time is not persisted until the next saveUserSession.
     */
    public void updateLastInteractionTime(long interactionTime) {
        if (this.currentSession != null) {
            this.currentSession.lastInteractionTime = interactionTime;
        }
    }

    /**
     * Double-checked locking over the volatile field creates one instance; only the first caller's
     * context is used, so the saved session is loaded from preferences once while the instance
     * lives.
     */
    public static AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsHelper.class) {
                if (instance == null) {
                    instance = new AnalyticsHelper(context);
                }
            }
        }
        return instance;
    }
}
