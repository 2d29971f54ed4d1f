/*
 * Sets up process-wide services when the app process starts and hands out lazily built analytics
 * and MoEngage objects. onCreate stores the application as the static context and creates the
 * notification channel. It then opens the package-named preference file for CoreUtils, bumps a
 * launch counter, starts Paper, registers a connectivity receiver, installs a default-font
 * ViewPump interceptor and initialises MoEngage. Last, it compares flags in the appStats
 * preferences with the fixed version code 142 to report a first install or an update.
 * logFacebookEvent reads the static logger and context set here, so it only works after onCreate
 * has run.
 */
package com.app.EdugorillaTest1.Application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.app.EdugorillaTest1.Adapter.NotificationCenterAdapter;
import com.app.EdugorillaTest1.Helpers.InternetConnection;
import com.app.EdugorillaTest1.R;
import com.google.android.gms.internal.gtm.zzfq;
import com.google.android.gms.internal.gtm.zzfr;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.MoEngage;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.moengage.core.MoEActivityLifecycleCallbacks;
import app.inbox.InboxManager;
import app.core.tasks.LoadConfigTask;
import app.core.tasks.Logger;
import app.core.tasks.InstanceManager;
import app.core.tasks.SdkUtils;
import app.core.tasks.SdkConfig;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppController extends Application {
    /**
     * Created in onCreate and used by logFacebookEvent; it is null until the application has
     * started.
     */
    public static AppEventsLogger logger;
    /**
     * Set to the application object itself in onCreate, so it is not tied to any activity;
     * logFacebookEvent reads strings and the package name through it.
     */
    public static Context context;
    /**
     * Id of the silent channel made by createNotificationChannel; notifications meant for that
     * channel have to be posted with this same id.
     */
    public static final String CHANNEL_ID = "eg_sticky_notification";
    /**
     * Set in onCreate and read by getDefaultTracker, which also synchronizes on it while building
     * the tracker.
     */
    public static GoogleAnalytics sAnalytics;
    /**
     * Cached by getDefaultTracker; null until its first call.
     */
    public static Tracker sTracker;
    /**
     * Filled by initializeMoEngage during onCreate; getMoEngageInstance builds it again if it is
     * still null.
     */
    public MoEngage moEngage=null;
    static {

        // Being in a static block, this runs once when the class loads, before onCreate, so vector
        // drawables can load from resources through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This logger and context (set just below) must both be in place before the first-install
        // branch further down calls logFacebookEvent.
        logger=AppEventsLogger.newLogger(this);
        createNotificationChannel();
        String sysLang = Locale.getDefault().getLanguage();
        context = this;

        sAnalytics = GoogleAnalytics.getInstance(this);
        AppEventsLogger.activateApp(this,null);

        final String packageName = getPackageName();

        // packageName comes from getPackageName, so the empty-check fallback makes the same call;
        // the file ends up named "<package>_preferences" in private mode. CoreUtils works through
        // this static field, so it has to be set before the counter below.
        CoreUtils.preferences = getSharedPreferences(
                (TextUtils.isEmpty(packageName) ? getPackageName(): packageName)
                        + "_preferences", MODE_PRIVATE);
        // On the very first launch the default -1 is read and 0 is stored; the next launch stores
        // 1, and so on.
        int launchCount = CoreUtils.getInt("countRemind",-1 );
        CoreUtils.putInt("countRemind", launchCount + 1);

        // Paper is initialised with the application context before any other code in the process
        // uses it.
        Paper.init(context);
        InternetConnection connectionReceiver = new InternetConnection();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the application and hears both Wi-Fi state changes and
        // connectivity changes.
        registerReceiver(connectionReceiver, intentFilter);

        List<CalligraphyInterceptor> interceptors = new ArrayList<>();
        // Inflated views get the bundled Roboto Regular by default, and a view can name its own
        // font through R.attr.fontPath.
        CalligraphyInterceptor interceptor = new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/roboto_regular.ttf").setFontAttrId(R.attr.fontPath).build());
        interceptors.add(interceptor);
        ViewPump viewPump = ViewPump.builder().addInterceptor(interceptor).build();
        // Installed globally once here, so each view inflated through ViewPump picks up the
        // default font.
        ViewPump.init(viewPump);
        // Runs before the install checks below, so MoEHelper has been given the application by the
        // time setAppStatus is called.
        initializeMoEngage();
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("appStats"
                ,  Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // first_install defaults to true, so only a fresh preference file takes this branch. It
        // then writes false and the code 142, which keeps the update branch from firing on the
        // next start.
        if (sharedPref.getBoolean("first_install",true)) {
            MoEHelper.getInstance(getApplicationContext()).setAppStatus(app.model.InstallType.INSTALL);
            editor.putBoolean("first_install", false);
            editor.putInt("last_app_version_code", 142);
            editor.apply();
            // first_open is reported twice: to Facebook, with platform, app name, package and date
            // added by logFacebookEvent, and to MoEngage with its own attribute set.
            logFacebookEvent(new Bundle()
                    , "first_open");
            com.moengage.core.Properties attributes=new com.moengage.core.Properties();
            attributes.addAttribute("firstOpenDate"
                    ,new Date());
            attributes.addAttribute("app_name"
                    , getString(R.string.app_name));
            attributes.addAttribute("app_package"
                    , getPackageName());
            MoEHelper.getInstance(getApplicationContext()).trackEvent("first_open"
                    ,attributes );

        }
        else if(sharedPref.getInt("last_app_version_code",0)!= 142)
        {
            // Reached when first_install is already false and the stored code is not 142, for
            // example 0 when no code was ever stored. Writing 142 makes this fire once for each
            // such change.
            MoEHelper.getInstance(getApplicationContext()).setAppStatus(app.model.InstallType.UPDATE);
            editor.putInt("last_app_version_code", 142);
            editor.apply();
        }

    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID
                    , "Sticky notification", importance);
            // A null sound and null attributes make the channel silent; creating it again with the
            // same id on every start does not add a second channel.
            channel.setSound(null,null);
            NotificationManager notificationManager = getSystemService( NotificationManager.class );
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Adds Platform, AppName, AppPackage and the current date as text to the given bundle,
     * changing it in place, then logs it under key. If onCreate has not yet set context and
     * logger, these reads throw NullPointerException.
     */
    public static void logFacebookEvent(Bundle param, String key) {
        param.putString("Platform", "android");
        param.putString("AppName", context.getString(R.string.app_name));
        param.putString("AppPackage", context.getPackageName());
        Date currentTime = new Date();
        param.putString("Date", currentTime.toString());
        logger.logEvent(key, param);
    }

    // Builds the MoEngage instance and runs the SDK initialisation steps.
    private void initializeMoEngage() {
        // The app id comes from a string resource, and both icons are written into the builder's
        // config object before build() is called.
        MoEngage.Builder moEngageBuilder = new MoEngage.Builder(this, getString(R.string.moEngage_APP_ID));
        SdkConfig config = moEngageBuilder.config;
        config.smallIcon = R.drawable.gorilla_white;
        config.largeIcon = R.drawable.gorilla_red;
        moEngage= moEngageBuilder.build();
        // The inbox adapter is bound before any of the checks below, so it is set even when
        // initialisation stops early.
        InboxManager.getInstance().binder = new NotificationCenterAdapter();
        // Local alias of the field just built; the rest of the method works from its builder.
        MoEngage moEngage = this.moEngage;
        String tag = "MoEngage";
        if (moEngage == null) {
            Logger.logError("MoEngage Object instance is null cannot initialise");
        } else {
            MoEngage.Builder builder = moEngage.builder;
            if (builder == null || builder.application == null) {
                Logger.logError("MoEngageinitialise() Builder/Context/Application is null. Cannot initialise SDK.");
            } else {
                Context context = builder.application.getApplicationContext();
                // Whether this is a debug build is worked out once and kept in SdkUtils; the try
                // block below uses it to turn logging on.
                SdkUtils.debugBuild = SdkUtils.isDebugBuild(context);
                Logger.logLevel = builder.config.logLevel;
                app.model.RemoteConfig.instance = new app.model.RemoteConfig();
                // RemoteConfig gets a fresh object before the config-loading task is queued on the
                // InstanceManager.
                InstanceManager.getInstance(context).addTask(new LoadConfigTask(context));
                if (builder.config.logEnabledForSignedBuild) {
                    Logger.loggingEnabled = true;
                }
                try {
                    // Debug logging is on if either the config flag was set or the app is a debug build.
                    Logger.loggingEnabled = SdkUtils.debugBuild || Logger.loggingEnabled;
                } catch (Exception e) {
                    Logger.logThrowable("Logger : enableDebugLog", e);
                }
                // With segment integration on, the app id check is skipped and config.appId is
                // left as it is. Otherwise an empty app id returns here, before the opt-out lists,
                // lifecycle callbacks and SdkConfig.instance are set.
                if (builder.config.segmentIntegration) {
                    Logger.logVerbose("MoEngage initialise() : Segment integration enabled will not use app id");
                } else if (TextUtils.isEmpty(builder.appId)) {
                    Logger.logError("MoEngageinitialise() : App-id not passed. Cannot use MoEngage Platform");
                    return;
                } else {
                    builder.config.appId = builder.appId;
                }
                // The code treats -1 as "not set" for both icons; these checks only log, and
                // initialisation carries on.
                if (builder.config.largeIcon == -1) {
                    Logger.logError("MoEngageinitialise() : Large icon not set");
                }
                if (builder.config.smallIcon == -1) {
                    Logger.logError("MoEngage initialise() : Small icon not set will not show notification");
                }
                // Cuts the tone name at its last dot: "alert.mp3" becomes "alert" and "a.b.wav"
                // becomes "a.b". A name without a dot is left alone.
                if (!TextUtils.isEmpty(builder.config.tone) && builder.config.tone.contains(".")) {
                    SdkConfig baseConfig = builder.config;
                    baseConfig.tone = baseConfig.tone.substring(0, builder.config.tone.lastIndexOf("."));
                }
                ArrayList<String> activityNames = new ArrayList<>();
                // An exception partway through the loop keeps the names already added. The three
                // SDK screens are appended after it in every case, so the blocked list is never
                // empty.
                List<Class> activities = builder.inAppOptOutActivities;
                if (activities != null) {
                    try {
                        for (Class activityClass : activities) {
                            activityNames.add(activityClass.getName());
                        }
                    } catch (Exception e) {
                        Logger.logException("MoEngageinitialise() : Activity Opt out ", e);
                    }
                }
                activityNames.add("com.moengage.pushbase.activities.PushTracker");
                activityNames.add("com.moengage.pushbase.activities.SnoozeTracker");
                activityNames.add("com.moengage.integrationverifier.IntegrationVerificationActivity");
                builder.config.inAppBlockedScreens = activityNames;
                // The config's tracking opt-out list is replaced only when the whole loop
                // finishes, because the new list is assigned after it.
                if (builder.trackingOptOutActivities != null) {
                    try {
                        ArrayList<String> secondaryActivityNames = new ArrayList<>(builder.trackingOptOutActivities.size());
                        for (Class activityClass : builder.trackingOptOutActivities) {
                            secondaryActivityNames.add(activityClass.getName());
                        }
                        builder.config.trackingOptOutActivities = secondaryActivityNames;
                    } catch (Exception e) {
                        Logger.logException("MoEngageinitialise() : Activity Opt out ", e);
                    }
                }
                MoEHelper instance = MoEHelper.getInstance(context);
                instance.application = builder.application;
                // Lifecycle callbacks are registered only with segment integration off. The null
                // check on lifecycleCallbacks stops a later run of this method, as from
                // getMoEngageInstance, from registering a second set.
                if (instance.application == null || builder.config.segmentIntegration) {
                    Logger.logVerbose("MoEngage initialise() : Segment integration is enabled. Will not register for lifecycle callbacks.");
                } else {
                    Logger.logInfo("MoEHelper: Auto integration is enabled");
                    Application application = builder.application;
                    if (application == null) {
                        Logger.logError("MoEHelper registerActivityLifecycle() : Cannot resiter for lifecycle callbacks. Application instance is null.");
                    } else {
                        instance.application = application;
                        if (instance.lifecycleCallbacks == null) {
                            instance.lifecycleCallbacks = new MoEActivityLifecycleCallbacks();
                            application.registerActivityLifecycleCallbacks(instance.lifecycleCallbacks);
                        }
                    }
                }
                // The builder's config becomes the global SdkConfig; the empty-app-id return above
                // skips this step.
                SdkConfig.instance = builder.config;
                try {
                    // The full config is printed only when logging is on and logLevel is at least
                    // 5.
                    if (Logger.loggingEnabled && Logger.logLevel >= 5) {
                        Logger.logVerbose("MoEngage initialise() : Config: \n" + SdkConfig.getInstance());
                    }
                } catch (Exception e) {
                    Logger.logThrowable(tag + " initialise() : ", e);
                }
            }
        }
    }

    // Creates the tracker from the global_tracker configuration on first use.
    public synchronized Tracker getDefaultTracker() {
        // The method lock makes the null check and the assignment happen together; sAnalytics must
        // already have been set by onCreate.
        if (sTracker== null) {
            GoogleAnalytics analytics = sAnalytics;
            Tracker tracker;
            synchronized (analytics) {
                tracker = new Tracker(analytics.d, null, null);
                zzfr trackerConfig = new zzfq(analytics.d).zza(R.xml.global_tracker);
                // The global_tracker XML settings are applied only when they could be read;
                // otherwise the tracker keeps its defaults.
                if (trackerConfig != null) {
                    tracker.q(trackerConfig);
                }
                tracker.zzX();
            }
            sTracker = tracker;
            // Uncaught exceptions are reported, and advertising-id collection is switched on, for
            // this cached tracker.
            sTracker.enableExceptionReporting(true);
            sTracker.enableAdvertisingIdCollection(true);
        }

        return sTracker;
    }

    public synchronized MoEngage getMoEngageInstance() {
        // Because the method is synchronized, two callers cannot run initializeMoEngage at the
        // same time through this path.
        if(this.moEngage==null)
       initializeMoEngage();
        return this.moEngage;
    }

}
