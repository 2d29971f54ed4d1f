/*
 * Shows the launch screen, records app-open analytics, and then sends the user to the right next
 * screen. onCreate picks the Edugorilla or white-label look and starts hitApiToCheckAppUpdate,
 * either right away or after a Lottie animation ends. That check either shows
 * AppUpdateAvailableDialog or goes on to getAllData and gotoNextActivity, which hides the loader
 * and starts the next activity. Side requests run alongside and write their results to
 * SharedPreferences or CoreUtils: topic subscription (checkApiCallDate, getTopicsForSubscribe),
 * the Facebook app id (storeFacebookAppID) and language codes (loadLanguages). Nothing waits for
 * those side requests.
 */
package com.app.EdugorillaTest1.Views;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.AppUpdateAvailableDialog;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.Shuffle;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.tuyenmonkey.mkloader.MKLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

public class Splash extends AppCompatActivity {

    public static final int SPLASH_DISPLAY_TIME = 3500;
    /**
     * Set to this activity in onCreate and used as the Context for CommonMethods, MoEHelper and
     * LocaleHelper calls.
     */
    public Context context;
    @BindView(R.id.splash_container)
    public ConstraintLayout splash_container;
    @BindView(R.id.logo)
    public ImageView logo;
    @BindView(R.id.mkloader_edugorilla)
    public MKLoader mkLoaderEdugorilla;
    @BindView(R.id.mkloader_white_label)
    public MKLoader mkLoaderWhiteLabel;
    @BindView(R.id.gfs_splash)
    public LottieAnimationView gfs_splash;
    /**
     * Points to whichever MKLoader the branding branch in onCreate chose, so gotoNextActivity and
     * the update-check failure path can hide the right one.
     */
    public MKLoader progressbar;

    /**
     * Written only by the getTopicsForSubscribe response callback, which also stores it under
     * "key" in the "apicheck" preferences.
     */
    public String exam_key;
    /**
     * Sent to the next activity as the "student", "test_taken" and "test_avail" extras.
     */
    public int Students, Test_taken, Test_avail;
    /**
     * Wall-clock time in milliseconds, captured at the very start of onCreate.
     */
    public long init_mili_time;
    /**
     * Set in onCreate; the lifecycle methods below read it, so they depend on onCreate having run
     * first.
     */
    public Tracker mTracker = null;

    public Data data;

    /**
     * Subscribes this device to a Firebase topic by queueing an "S!"-prefixed operation on the
     * instance id's topic queue. The "/topics/" prefix is removed by cutting 8 characters, so
     * "/topics/news" becomes "news". A null name, or a name that fails TOPIC_NAME_PATTERN, throws
     * IllegalArgumentException. Callers in the loop in getTopicsForSubscribe catch that, so one
     * bad topic stops the remaining ones.
     */
    private void topicSubscribe(String topic) {
        FirebaseMessaging messagingInstance = FirebaseMessaging.getInstance();
        if (topic != null && topic.startsWith("/topics/")) {
            Log.w("FirebaseMessaging", "Format /topics/topic-name is deprecated. Only 'topic-name' should be used in subscribeToTopic.");
            topic = topic.substring(8);
        }
        if (topic != null && FirebaseMessaging.TOPIC_NAME_PATTERN.matcher(topic).matches()) {
            FirebaseInstanceId firebaseInstanceId = messagingInstance.instanceId;
            Task<Void> subscribeTask;
            // The lock on the instance id keeps the queued operation and the sync request
            // together, so other threads touching the same queue can't interleave between them.
            synchronized (firebaseInstanceId) {
                subscribeTask = firebaseInstanceId.topicOperations.addOperation("S!" + topic);
                firebaseInstanceId.syncTopicsIfNeeded();
            }
            subscribeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {

                }
            });
        } else {
            throw new IllegalArgumentException("Invalid topic name: " + topic + " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}");
        }
    }

    static {
        // Static so it runs once when the class loads, before any layout inflates vector drawables
        // from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init_mili_time = System.currentTimeMillis();
        setContentView(R.layout.activity_splash);
        // Must follow setContentView: ButterKnife binds the @BindView fields from the inflated
        // layout, and those fields are used just below.
        ButterKnife.bind(this);
        topicSubscribe("eg_1_general_channel");
        this.context = this;
        checkApiCallDate();
        loadLanguages();
        // Edugorilla builds show the gorilla logo on a branded background. White-label builds use
        // their own loader, and one package waits for its splash animation.
        if (!CommonMethods.isWhiteLabelApp(context)) {
            logo.setImageDrawable(getDrawable(R.drawable.gorilla_white));
            logo.setVisibility(View.VISIBLE);
            progressbar = mkLoaderEdugorilla;
            splash_container.setBackgroundColor(getResources().getColor(R.color.splash_background_edugorilla));
            progressbar.setVisibility(View.VISIBLE);
            hitApiToCheckAppUpdate();
        } else {
            progressbar = mkLoaderWhiteLabel;
            if (context.getPackageName().equals("com.app.testseries.brightlearn")) {
                gfs_splash.setVisibility(View.VISIBLE);
                // For this package the update check starts only when the Lottie animation ends, so
                // the animation always plays in full. No loader is made visible in this branch.
                gfs_splash.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        hitApiToCheckAppUpdate();
                    }
                });
            } else {
                logo.setVisibility(View.VISIBLE);
                progressbar = mkLoaderWhiteLabel;
                progressbar.setVisibility(View.VISIBLE);
                hitApiToCheckAppUpdate();
            }
        }

        // Sends a Splash screen view, then an Action/AppOpen event labelled with the package name.
        mTracker = ((AppController) this.getApplication()).getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.set("&cd", "Splash");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

//        GA Event Action for App Open
        HitBuilders.HitBuilder<HitBuilders.EventBuilder> hitBuilder = new HitBuilders.EventBuilder();
        hitBuilder.set("&ec", "Action");
        hitBuilder.set("&ea", "AppOpen");
        hitBuilder.set("&el", getPackageName());
        mTracker.send(hitBuilder.build());

//        MoEngage Event Action for App Open
        Properties appOpenProperties = new Properties();
        // The MoEngage app_open event carries the open time, app name and package, and a Facebook
        // app_open event is logged alongside it.
        appOpenProperties.addAttribute("appOpenDate", new Date());
        appOpenProperties.addAttribute("app_name", getString(R.string.app_name));
        appOpenProperties.addAttribute("app_package", getPackageName());

        AppController.logFacebookEvent(new Bundle(), "app_open");

        MoEHelper.getInstance(context).trackEvent("app_open", appOpenProperties);

        MoEHelper.getInstance(context).setUserAttribute("last_app_package_name", getPackageName());
        MoEHelper.getInstance(context).setUserAttribute("last_app_name", getString(R.string.app_name));
        // Kept as the same "01.01.142" string that hitApiToCheckAppUpdate splits for its version
        // comparison.
        MoEHelper.getInstance(context).setUserAttribute("last_app_version_name", "01.01.142");
        MoEHelper.getInstance(context).setUserAttribute("last_app_version_code", 142);

        if (CommonMethods.isSingleApp(context)) {
            MoEHelper.getInstance(context).setUserAttribute("last_app_l2_id_used", getString(R.string.Exam_id));
        }

        // Registered on the application context, so each time the app goes to the background an
        // app_session_exit event is sent to both Facebook and MoEngage.
        MoEHelper.getInstance(getApplicationContext())
            .registerAppBackgroundListener(() -> {
                Properties appSessionExitProperties = new Properties();
                appSessionExitProperties.addAttribute("app_name", getString(R.string.app_name));
                appSessionExitProperties.addAttribute("app_package", getPackageName());
                AppController.logFacebookEvent(new Bundle(), "app_session_exit");
                MoEHelper.getInstance(getApplicationContext()).trackEvent("app_session_exit", appSessionExitProperties);
            });

        storeFacebookAppID();

        // Initializing Facebook Analytics
        String facebookAppId = getApplicationContext().getSharedPreferences("AnalyticsEssentials", MODE_PRIVATE).getString("fb_app_id", null);
        if (facebookAppId != null) {
            try {
                FacebookSdk.setApplicationId(facebookAppId);
                FacebookSdk.setAutoLogAppEventsEnabled(true);
                final AppEventsLogger logger = AppEventsLogger.newLogger(this);
                logger.logEvent("AppOpen");
            } catch (Exception e) {
                Timber.e("Error in facebook analytics : %s", e.toString());
                storeFacebookAppID();
            }
        }

		CoreUtils.putString("base_url", context.getString(R.string.BASE_URL));
        CoreUtils.putString("domain_salt", new Shuffle().getDomainSalt(context));
        String defaultLanguage = Locale.getDefault().getLanguage();

        CoreUtils.putString("package_name", "com.app.testseries.sunrisetutor");

        // -34 marks "no language chosen yet". On the first run the device locale maps en, hi, kn
        // to 1, 2, 3, and any other locale leaves the value unset. On later runs the stored code
        // is applied through LocaleHelper.
        int l_def = CoreUtils.getInt("lang_default", -34);
        if (l_def == -34) {
            switch (defaultLanguage) {
                case "en":
                    CoreUtils.putInt("lang_default", 1);
                    break;
                case "hi":
                    CoreUtils.putInt("lang_default", 2);
                    break;
                case "kn":
                    CoreUtils.putInt("lang_default", 3);
                    break;
            }
        } else {
            if (l_def == 1) {
                LocaleHelper.onAttach(context, "en");
            } else if (l_def == 2) {
                LocaleHelper.onAttach(context, "hi");
            } else if (l_def == 3) {
                LocaleHelper.onAttach(context, "kn");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the screen name on the tracker so later hits from other screens aren't tagged
        // "Splash". onPause does the same, and onResume restores it.
        mTracker.set("&cd", null);
    }

    @Override
    public void onPause() {
        mTracker.set("&cd", null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.set("&cd", "Splash");
    }

    /**
     * Refreshes topic subscriptions at most once every 3 days, counted by calendar day. Example:
     * stored "01 12 2020", today "04 12 2020", both parsed at midnight, gives a 3-day gap, so
     * topics are fetched again. A 2-day gap does nothing. Before the first successful fetch,
     * "shared_is_created" is false and the fetch always runs. Parse errors are caught and skip the
     * refresh.
     */
    private void checkApiCallDate() {
        SharedPreferences sh = getSharedPreferences("apicheck", MODE_PRIVATE);
        if (sh.getBoolean("shared_is_created", false)) {
            try {
                SimpleDateFormat myFormat = new SimpleDateFormat("dd MM yyyy");
                String date = sh.getString("api_call_date", "01/12/2020");
                String today = myFormat.format(new Date());
                Date d1 = myFormat.parse(date);
                Date d2 = myFormat.parse(today);
                long diff = d2.getTime() - d1.getTime();
                // The long division already drops part days before Math.round sees the value.
                long difference = Math.round(diff / 86400000);
                if (difference >= 3)
                    getTopicsForSubscribe();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            getTopicsForSubscribe();
        }
    }

    private void getAllData() {
        // Passes an empty Data object, which reaches the next activity as the "data" extra.
        gotoNextActivity(new Data());
    }

    /**
     * Runs only for single-exam apps. It asks the server for topics for this exam id and course
     * id, records today's date so checkApiCallDate can throttle the next fetch, then subscribes to
     * each topic. The method returns exam_key as it stands when called; the enqueued callback sets
     * it later.
     */
    private String getTopicsForSubscribe() {
        if (CommonMethods.isSingleApp(context)) {
            String exam = String.valueOf(CommonMethods.getExamId(Splash.this));
            String course = getResources().getString(R.string.L3_id);
            ApiInterface apiService = ApiClient.getClient(false).create(ApiInterface.class);
            apiService.getSubscribe(exam, course).enqueue(new Callback<String>() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Timber.d("Response: %s", response.body());
                    Response modal = ApiClient.getResponseModal(response.body());
                    if (modal.getStatus()) {
                        try {
                            exam_key = modal.getResult().getData();
                            String date = new SimpleDateFormat("dd MM yyyy").format(new Date());
                            SharedPreferences sh = getSharedPreferences("apicheck", MODE_PRIVATE);
                            SharedPreferences.Editor e = sh.edit();
                            e.putBoolean("shared_is_created", true);
                            e.putString("api_call_date", date);
                            e.putString("key", exam_key);
                            e.commit();
                            String result = modal.getResult().getData();
                            // Turns a JSON-like array string into space-separated names, e.g.
                            // ["a","b"] becomes a b, split into a and b. Each piece then goes
                            // through topicSubscribe's name check.
                            result = result.replace("\"", "");
                            result = result.replace(",", " ");
                            result = result.replace("[", "");
                            result = result.replace("]", "");
                            String[] topics = result.split(" ");
                            for (String topic : topics) {
                                topicSubscribe(topic);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else {
                        Timber.d(modal.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Timber.e("Error profile card: %s", "failed" + t.getLocalizedMessage());
                }
            });
        }
        return exam_key;
    }

    /**
     * The target screen is chosen in order, and each later check overrides the earlier one. First
     * launch goes to the slider, a single-exam app to the intro, and anything else to login. A
     * missing language choice goes to the language picker. A logged-in user goes to the exam
     * picker if no base exam id is stored, otherwise to the dashboard.
     */
    @SuppressLint({"NewApi"})
    private void gotoNextActivity(Data data) {
        Intent intent;
        if (CoreUtils.getBoolean("is_first_launch", true)) {
            intent = new Intent(this, SliderActivity.class);
        } else if (CommonMethods.isSingleApp(context)) {
            intent = new Intent(this, IntroActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        // If "is_lang_default_set" was never written, its default becomes whether lang_default
        // holds a real code rather than the -34 sentinel.
        if (!CoreUtils.getBoolean("is_lang_default_set", CoreUtils.getInt("lang_default", -34) != -34)) {
            intent = new Intent(this, LanguageActivity.class);
        }
        if (CoreUtils.getBoolean("is_logged_in", false)) {
            if (CommonMethods.getExamIDBase(context) == null) {
                intent = new Intent(this, AllExamsPopularExamsForNewDesign.class);
            } else {
                intent = new Intent(this, MainDashboard.class);
            }
        }
        intent.putExtra("data", data);
        intent.putExtra("student", this.Students);
        intent.putExtra("test_taken", this.Test_taken);
        intent.putExtra("test_avail", this.Test_avail);
        progressbar.setVisibility(View.GONE);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the next screen can't
        // return here. finish() ends this activity too.
        startActivity(intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Asks the server for the latest version and its feature list. The feature list becomes "1.
     * x\n2. y" for the dialog. A status-false response, missing JSON keys or a bad version string
     * all go straight on to getAllData. The update dialog is shown only when the server version is
     * newer. In that case getAllData isn't called here.
     */
    private void hitApiToCheckAppUpdate() {
        ApiInterface apiService = ApiClient.getClient(false).create(ApiInterface.class);
        apiService.makeGetRequest("/api/v1/android/app_update_version").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response modal = ApiClient.getResponseModal(response.body());
                if (modal.getStatus()) {
                    try {
                        JSONObject updateObject = new JSONObject(modal.getResult().getData());
                        JSONArray featuresUpdated = updateObject.getJSONArray("features_updated");
                        // getInt throws JSONException if "build_number" is absent, which sends the
                        // flow to the catch block and on to getAllData.
                        updateObject.getInt("build_number");
                        String versionName = updateObject.getString("latest_version");

                        StringBuilder featuresUpdatedSB = new StringBuilder("");
                        for (int i = 0; i < featuresUpdated.length(); i++) {
                            if (i == 0)
                                featuresUpdatedSB.append(i + 1).append(". ").append(featuresUpdated.getString(i));
                            else
                                featuresUpdatedSB.append("\n").append(i + 1).append(". ").append(featuresUpdated.getString(i));
                        }

                        // Both versions must have at least three dot-separated integer parts, or
                        // parsing throws and the catch moves on. Leading zeros are fine: "01"
                        // parses as 1.
                        String[] versionNameArr = "01.01.142".split("\\.");
                        int currentMajorVersion = Integer.parseInt(versionNameArr[0]);
                        int currentMinorVersion = Integer.parseInt(versionNameArr[1]);
                        int currentPatchVersion = Integer.parseInt(versionNameArr[2]);

                        String[] latestVersionArr = versionName.split("\\.");
                        int latestMajorVersion = Integer.parseInt(latestVersionArr[0]);
                        int latestMinorVersion = Integer.parseInt(latestVersionArr[1]);
                        int latestPatchVersion = Integer.parseInt(latestVersionArr[2]);

                        // Compares major, then minor, then patch, continuing only while the
                        // current version is at least the latest. With current 1.1.142: latest
                        // 1.1.100 passes and proceeds, latest 1.2.0 fails on minor and shows the
                        // dialog, and latest 2.0.0 fails on major.
                        if ((currentMajorVersion >= latestMajorVersion) && (currentMajorVersion != latestMajorVersion || currentMinorVersion >= latestMinorVersion) && (currentMajorVersion != latestMajorVersion || currentMinorVersion != latestMinorVersion || currentPatchVersion >= latestPatchVersion))
                            getAllData();
                        else
                            new AppUpdateAvailableDialog(Splash.this).show(versionName, featuresUpdatedSB.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        getAllData();
                    }
                } else {
                    getAllData();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On network failure the app still moves on, but it warns the user that the server
                // couldn't be reached.
                progressbar.setVisibility(View.GONE);
                getAllData();
                Toast.makeText(Splash.this, "Could not reach to server!", Toast.LENGTH_LONG).show();
                Timber.e(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Fetches the Facebook app id only when none is cached, and saves it to the
     * "AnalyticsEssentials" preferences for later launches. A "{}" result or a result without
     * "fb_app_id" leaves nothing stored, so the next launch asks again.
     */
    private void storeFacebookAppID() {
        String facebookAppId = getApplicationContext().getSharedPreferences("AnalyticsEssentials", MODE_PRIVATE).getString("fb_app_id", null);
        if (facebookAppId != null) return;

        ApiInterface apiService = ApiClient.getClient(false).create(ApiInterface.class);
        apiService.getSocial().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.body() != null) {
                    Response modal = ApiClient.getResponseModal(response.body());
                    String result = modal.getResult().getData();
                    if (!result.equals("{}")) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.has("fb_app_id")) {
                                String facebookAppId = jsonObject.get("fb_app_id").toString();
                                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("AnalyticsEssentials", MODE_PRIVATE).edit();
                                editor.putString("fb_app_id", facebookAppId);
                                editor.apply();
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Saves each language's symbol into a preferences file named after that language's key, under
     * "lang_code". An error partway through stops the loop, but entries already applied stay
     * saved. An empty object makes names() null, which lands in the catch.
     */
    public void loadLanguages() {
        ApiInterface apiService = ApiClient.getClient(false).create(ApiInterface.class);
        apiService.getLanguages().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    String s;
                    String lang_json = response.body();
                    JSONObject json = new JSONObject(lang_json);
                    for (int i = 0; i < json.names().length(); i++) {
                        s = json.names().getString(i);
                        JSONObject jsonObject = json.getJSONObject(s);
                        final SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(s, MODE_PRIVATE).edit();
                        editor.putString("lang_code", jsonObject.getString("symbol"));
                        editor.apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
