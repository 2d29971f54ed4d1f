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

import c.b.k.k_2;

import com.app.EdugorillaTest1.Adapter.NotificationCenterAdapter;
import com.app.EdugorillaTest1.Helpers.InternetConnection;
import com.app.EdugorillaTest1.R;
import com.google.android.gms.internal.gtm.zzfq;
import com.google.android.gms.internal.gtm.zzfr;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.MoEngage;

import e.j.c1.v;
import e.j.c1.w;
import e.m.a.c.b.c_2;
import e.m.a.c.b.j_2;
import e.m.c.u.e_2;
import e.q.a.a;
import app.inbox.b_2;
import app.core.tasks.l_2;
import app.core.tasks.m_2;
import app.core.tasks.r;
import app.core.tasks.t;
import app.core.tasks.x;

import h.a.a.a.f_2;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppController extends Application {
    public static v logger;
    public static Context context;
    public static final String CHANNEL_ID = "eg_sticky_notification";
    public static c_2 sAnalytics;
    public static j_2 sTracker;
    public MoEngage moEngage=null;
    static {

        k_2.o(true);
    }

    @Override
    public void onCreate() {
        // Everything below reads the static logger or context, so those must be set before any
        // later step or any call to logFacebookEvent.
        super.onCreate();
        logger=v.c(this);
        createNotificationChannel();
        String sysLang = Locale.getDefault().getLanguage();
        context = this;

        sAnalytics = c_2.a(this);
        w.c.b(this,null);

        final String packageName = getPackageName();

        // The shared store is opened on the "<package>_preferences" file. Both branches of the
        // ternary call getPackageName(), so the empty check changes nothing.
        e_2.a_4 = getSharedPreferences(
                (TextUtils.isEmpty(packageName) ? getPackageName(): packageName)
                        + "_preferences", MODE_PRIVATE);
        // Counts launches. A missing key reads as -1, so the first launch stores 0 and each later
        // launch adds one.
        int n = e_2.M("countRemind",-1 );
        e_2.I0("countRemind", n + 1);

        Paper.init(context);
        InternetConnection br = new InternetConnection();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the application context and is never unregistered, so it
        // stays for the whole process.
        registerReceiver(br, intentFilter);

        List<CalligraphyInterceptor> interceptors = new ArrayList<>();
        CalligraphyInterceptor interceptor = new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/roboto_regular.ttf").setFontAttrId(R.attr.fontPath).build());
        interceptors.add(interceptor);
        // The font interceptor is installed as the shared instance, so every view inflated after
        // this point gets the default Roboto font.
        f_2 viewPump = new f_2(j.n.c_2.i(interceptors), true, true, false, null);
        f_2.f = viewPump;
        // MoEngage must be initialised before the MoEHelper calls below, which report install or
        // update events.
        intializeMoEngage();
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("appStats"
                ,  Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // A missing "first_install" reads as true, so a fresh install or cleared data goes down
        // the install path exactly once.
        if (sharedPref.getBoolean("first_install",true)) {
            MoEHelper.b(getApplicationContext()).j(e.r.b.h0.a.INSTALL);
            editor.putBoolean("first_install", false);
            // The version code 142 is written here and compared below. When the build number
            // changes, all three literals must change together, or every launch will report an
            // update.
            editor.putInt("last_app_version_code", 142);
            editor.apply();
            logFacebookEvent(new Bundle()
                    , "first_open");
            e.r.b.w attributes=new e.r.b.w();
            attributes.a("firstOpenDate"
                    ,new Date());
            attributes.a("app_name"
                    , getString(R.string.app_name));
            attributes.a("app_package"
                    , getPackageName());
            MoEHelper.b(getApplicationContext()).q("first_open"
                    ,attributes );

        }
        else if(sharedPref.getInt("last_app_version_code",0)!= 142)
        {
            MoEHelper.b(getApplicationContext()).j(e.r.b.h0.a.UPDATE);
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
            // A null sound makes posts on this channel silent. Channel settings are fixed once the
            // channel is created, so changing this has no effect on devices that already have the
            // channel.
            channel.setSound(null,null);
            NotificationManager notificationManager = getSystemService( NotificationManager.class );
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Adds platform, app name, package and the current time to the caller's bundle, then logs it
     * under the given key. It depends on onCreate having set the context and logger.
     */
    public static void logFacebookEvent(Bundle param, String key) {
        param.putString("Platform", "android");
        param.putString("AppName", context.getString(R.string.app_name));
        param.putString("AppPackage", context.getPackageName());
        Date currentTime = new Date();
        // Date.toString() gives the device's default-zone text form, not an epoch value.
        param.putString("Date", currentTime.toString());
        logger.a_4.f(key, param);
    }

    // Builds the MoEngage instance and runs the SDK initialisation steps.
    private void intializeMoEngage() {
        MoEngage.b_2 moEngageBuilder = new MoEngage.b_2(this, getString(R.string.moEngage_APP_ID));
        x config = moEngageBuilder.e;
        config.c = R.drawable.gorilla_white;
        config.b = R.drawable.gorilla_red;
        // Once this is assigned, moEngage is no longer null. getMoEngageInstance will not call
        // this method again.
        moEngage= new MoEngage(moEngageBuilder,null);
        b_2.b().a_4 = new NotificationCenterAdapter();
        MoEngage moEngage = this.moEngage;
        String tag = "MoEngage";
        // The constructor has just assigned this field, so in the shown code this branch is never
        // reached.
        if (moEngage == null) {
            m_2.b("MoEngage Object instance is null cannot initialise");
        } else {
            MoEngage.b_2 builder = moEngage.a;
            if (builder == null || builder.b == null) {
                m_2.b("MoEngageinitialise() Builder/Context/Application is null. Cannot initialise SDK.");
            } else {
                Context context = builder.b.getApplicationContext();
                t.c = t.s(context);
                m_2.a = builder.e.v;
                e.r.b.h0.k_2.y = new e.r.b.h0.k_2();
                r.g(context).c(new l_2(context));
                if (builder.e.w) {
                    m_2.b = true;
                }
                try {
                    // Debug logging is on if either the config flag was set or t.c is true.
                    m_2.b = t.c || m_2.b;
                } catch (Exception e) {
                    m_2.c("Logger : enableDebugLog", e);
                }
                if (builder.e.B) {
                    m_2.g("MoEngage initialise() : Segment integration enabled will not use app id");
                } else if (TextUtils.isEmpty(builder.a)) {
                    m_2.b("MoEngageinitialise() : App-id not passed. Cannot use MoEngage Platform");
                    // This return skips all the steps that follow, including activity opt-outs and
                    // lifecycle registration.
                    return;
                } else {
                    builder.e.a_4 = builder.a;
                }
                if (builder.e.b == -1) {
                    m_2.b("MoEngageinitialise() : Large icon not set");
                }
                if (builder.e.c == -1) {
                    m_2.b("MoEngage initialise() : Small icon not set will not show notification");
                }
                if (!TextUtils.isEmpty(builder.e.f) && builder.e.f.contains(".")) {
                    x baseConfig = builder.e;
                    // Keeps only the text before the last dot. For example, "a.b.c" becomes "a.b".
                    baseConfig.f = baseConfig.f.substring(0, builder.e.f.lastIndexOf("."));
                }
                ArrayList<String> activityNames = new ArrayList<>();
                List<Class> activities = builder.c;
                if (activities != null) {
                    try {
                        for (Class activityName : activities) {
                            activityNames.add(activityName.getName());
                        }
                    } catch (Exception e) {
                        m_2.e("MoEngageinitialise() : Activity Opt out ", e);
                    }
                }
                // These three entries are always added, whether or not the caller listed any
                // activities.
                activityNames.add("com.moengage.pushbase.activities.PushTracker");
                activityNames.add("com.moengage.pushbase.activities.SnoozeTracker");
                activityNames.add("com.moengage.integrationverifier.IntegrationVerificationActivity");
                builder.e.h = activityNames;
                if (builder.d != null) {
                    try {
                        ArrayList<String> secondaryActivityNames = new ArrayList<>(builder.d.size());
                        for (Class secondaryActivityName : builder.d) {
                            secondaryActivityNames.add(secondaryActivityName.getName());
                        }
                        builder.e.i = secondaryActivityNames;
                    } catch (Exception e) {
                        m_2.e("MoEngageinitialise() : Activity Opt out ", e);
                    }
                }
                MoEHelper instance = MoEHelper.b(context);
                instance.i = builder.b;
                if (instance.i == null || builder.e.B) {
                    m_2.g("MoEngage initialise() : Segment integration is enabled. Will not register for lifecycle callbacks.");
                } else {
                    m_2.a("MoEHelper: Auto integration is enabled");
                    Application application = builder.b;
                    if (application == null) {
                        m_2.b("MoEHelper registerActivityLifecycle() : Cannot resiter for lifecycle callbacks. Application instance is null.");
                    } else {
                        instance.i = application;
                        // The null check makes sure the lifecycle callbacks are registered at most
                        // once for each helper instance.
                        if (instance.g == null) {
                            instance.g = new a();
                            application.registerActivityLifecycleCallbacks(instance.g);
                        }
                    }
                }
                x.F = builder.e;
                try {
                    // The full config is dumped only when debug logging is on and the level is at
                    // least 5.
                    if (m_2.b && m_2.a >= 5) {
                        m_2.g("MoEngage initialise() : Config: \n" + x.a());
                    }
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(tag);
                    sb.append(" initialise() : ");
                    m_2.c(sb.toString(), e);
                }
            }
        }
    }

    // Creates the tracker from the global_tracker configuration on first use.
    public synchronized j_2 getDefaultTracker() {
        // The method is synchronized, so sTracker is created only once. The inner lock on the
        // analytics object also guards the library state that is built from it.
        if (sTracker== null) {
            e.m.a.c.b.l_2 analytics = sAnalytics;
            j_2 tracker;
            synchronized (analytics) {
                tracker = new j_2(analytics.d, null, null);
                zzfr trackerConfig = new zzfq(analytics.d).zza(R.xml.global_tracker);
                if (trackerConfig != null) {
                    // If the global_tracker XML cannot be loaded, the tracker keeps its default
                    // settings.
                    tracker.q(trackerConfig);
                }
                tracker.zzX();
            }
            sTracker = tracker;
            sTracker.k(true);
            sTracker.a = true;
        }

        return sTracker;
    }

    /**
     * Returns the shared instance and creates it lazily if onCreate has not already done so.
     */
    public synchronized MoEngage getMoEngageInstance() {
        if(this.moEngage==null)
       intializeMoEngage();
        return this.moEngage;
    }

}
