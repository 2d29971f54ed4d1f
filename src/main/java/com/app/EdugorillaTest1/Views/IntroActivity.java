/*
 * Runs the app's entry screen: it rotates quotations, shows platform counters, lists exam topics
 * in single-app builds, and offers email login or signup plus Facebook and Google login. onCreate
 * starts three requests: one for social keys, which decides whether the social buttons appear and
 * configures them through setUpSocialLogin; one for exam topics; and, six seconds later, one for
 * the counters. Facebook goes from the Graph reply through getFacebookData to loginFromFacebook,
 * and Google goes from onActivityResult through handleSignInResult to loginFromGoogle. Both reach
 * loginFromSocial, which either starts mobile verification or calls getProfileCard, which opens
 * the dashboard and finishes. The social keys and the launch extras are shared fields forwarded to
 * whichever screen comes next.
 */
package com.app.EdugorillaTest1.Views;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.transition.TransitionManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.App_Content;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.Data_Object.Quotation;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.Helpers.NumtoEngConvert;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.L3Obj;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.tuyenmonkey.mkloader.MKLoader;

import timber.log.Timber;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class IntroActivity extends EduGorillaBaseAppCompatActivity {

    @BindView(R.id.content)
    public RecyclerView content;
    @BindView(R.id.exm_cvr)
    public TextView exm_cvr;
    @BindView(R.id.head1)
    public ImageView head1;
    @BindView(R.id.ll_content_social_login)
    public LinearLayout ll_content_social_login;
    @BindView(R.id.loader)
    public MKLoader loader;
    @BindView(R.id.login)
    public Button login;
    @BindView(R.id.login_facebook)
    public ImageButton login_facebook;
    @BindView(R.id.login_google)
    public ImageButton login_google;
    @BindView(R.id.signup)
    public Button signup;
    @BindView(R.id.std)
    public TextView std;
    @BindView(R.id.tst_avail)
    public TextView tst_avail;
    @BindView(R.id.tst_tkn)
    public TextView tst_tkn;
    @BindView(R.id.tv_quotation)
    public TextView tv_quotation;
    @BindView(R.id.linearLayout)
    public CardView linearLayout;
    @BindView(R.id.ll_exam_counter)
    public LinearLayout ll_exam_counter;
    @BindView(R.id.ll_quote)
    public LinearLayout ll_quote;

    /**
     * Filled only by startLoadingPackage, which parses the L0 result into a Data object.
     */
    public Data data;
    public Quotation quotation;
    public Handler quotation_handler;
    /**
     * The quotation rotation thread. Its run loop reads this same field to check for interruption,
     * and onDestroy interrupts it.
     */
    public Thread thread;
    public Context context;
    public ArrayList<String> content_data;
    public ViewGroup transition_container;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    /**
     * Set by a successful loadTestCounts. The failure path uses them as defaults when the
     * "Test_Data" preferences lack a key, so they are 0 unless this instance already loaded
     * counts.
     */
    public int Test_avail, Test_taken, Students, Exam_Covered;
    /**
     * Progress dialog shown when a social button is tapped. It is dismissed by the Facebook
     * callbacks, by onActivityResult for Google, and by onDestroy.
     */
    public ProgressDialog social_progress;
    /**
     * Set to "facebook" or "google" just before loginFromSocial runs, which reads it when it
     * records success analytics.
     */
    public String social_login_source = "";
    /**
     * Request code passed to startActivityForResult by signIn; onActivityResult uses it to tell
     * the Google result from Facebook results.
     */
    public final int RC_SIGN_IN = 7;
    public GoogleApiClient mGoogleApiClient;
    /**
     * Stay empty until getSocialSigningKeys gets a reply with at least one nonempty id. The login
     * and signup buttons forward them as the "fb" and "google" extras.
     */
    public String fb_key = "", google_key = "";
    /**
     * to_be_show, activity_data and fire_base_exam_data come from the launching intent and are
     * passed unchanged to login, signup and the dashboard.
     */
    public Boolean to_be_show = false;
    public String activity_data = "";

    public String fire_base_exam_data = "";


    /**
     * Both are created only inside setUpSocialLogin. onActivityResult forwards every non-Google
     * result to callbackManager.
     */
    public LoginManager loginManager;
    public CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);


        // Records in CoreUtils storage that the first launch has happened.
        CoreUtils.putBoolean("is_first_launch", false);

        // Both social buttons start hidden; setUpSocialLogin shows each one whose id came back
        // nonempty.
        login_facebook.setVisibility(View.GONE);
        login_google.setVisibility(View.GONE);

        // Started first so the keys can arrive before the user taps login or signup, since those
        // buttons read fb_key and google_key at click time.
        getSocialSigningKeys();

        // Sends one screen-view hit to Google Analytics, tagged with this screen's name and with
        // advertising-id collection turned on.
        mTracker = ((AppController) getApplication()).getDefaultTracker();

        mTracker.set("&cd", "Intro Activity");
        HitBuilders.ScreenViewBuilder analyticsBuilder = new HitBuilders.ScreenViewBuilder();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.send(analyticsBuilder.build());

        // Facebook app events are logged only when an app id was stored earlier under
        // "AnalyticsEssentials". Any SDK error here is only logged and does not stop the screen
        // from loading.
        SharedPreferences sharedpreferences = getApplicationContext().getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE);
        String fb_app_id = sharedpreferences.getString("fb_app_id", null);
        if (fb_app_id != null) {

            try {
                FacebookSdk.setApplicationId(fb_app_id);
                FacebookSdk.setAutoLogAppEventsEnabled(true);
                AppEventsLogger.newLogger(this).logEvent("Intro Activity");
            } catch (Exception e) {
                Timber.e("Error in facebook analytics : %s", e.toString());
            }
        }

        // Textview Animation - [ Entry animation ]
        TransitionManager.beginDelayedTransition(ll_exam_counter, null);
        // Shows a quotation right away. The rotation thread calls getQuotation again as soon as it
        // starts and then every 3000 ms.
        quotation = new Quotation();
        quotation_handler = new Handler();
        tv_quotation.setText(quotation.getQuotation());

        // The three launch fields are read only when an "activity_data" extra is present;
        // otherwise they keep false, "" and "".
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("activity_data") != null) {
                to_be_show = getIntent().getBooleanExtra("to_be_show", false);
                activity_data = getIntent().getStringExtra("activity_data");

                // May be null when the extra is absent. It is forwarded as is.
                fire_base_exam_data = getIntent().getStringExtra("firebase_exam_data");
            }
        }

        // Rotates the quotation every three seconds
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // setText has to run on the UI thread, so each update is posted with
                    // runOnUiThread. An interrupt during sleep throws InterruptedException and
                    // ends the loop through the empty catch. An interrupt between sleeps is caught
                    // by the loop condition.
                    while (!thread.isInterrupted()) {
                        runOnUiThread(() -> tv_quotation.setText(quotation.getQuotation()));
                        Thread.sleep(3000);
                    }
                } catch (InterruptedException e) {
                }
            }
        };
        thread.start();

        // The login and signup listeners forward the same five extras to different screens. Any
        // change to what one passes usually belongs in the other as well.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, LoginActivity.class);
                i.putExtra("fb", fb_key);
                i.putExtra("google", google_key);
                i.putExtra("to_be_show", to_be_show);
                i.putExtra("activity_data", activity_data);

                i.putExtra("firebase_exam_data", fire_base_exam_data);

                startActivity(i);
            }
        });

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(context, SignUpActivity.class);
                i.putExtra("fb", fb_key);
                i.putExtra("google", google_key);
                i.putExtra("to_be_show", to_be_show);
                i.putExtra("activity_data", activity_data);

                i.putExtra("firebase_exam_data", fire_base_exam_data);

                startActivity(i);
            }
        });

        // Container that exam_data animates when it reveals the topic card.
        transition_container = findViewById(R.id.ll_container2);

        // Context is assigned here, after the click listeners are built. This is fine because the
        // listeners read it only when clicked. It must stay before exam_data() below and before
        // the delayed loadTestCounts(), since both use it.
        context = IntroActivity.this;

        // Counters are requested after 6000 ms. Until then the quotation panel is the only
        // content; a successful reply hides it and shows the counter row.
        new Handler().postDelayed(() -> loadTestCounts(), 6000);

        // The topic card stays hidden until exam_data succeeds. In builds that are not single-app
        // it never appears.
        linearLayout.setVisibility(View.GONE);
        exam_data();

    }

    /**
     * Fetches the L0 statistics, writes the four counters, animates them up from zero, and caches
     * them in "Test_Data" preferences. If a counter key is missing, JSONException skips the
     * remaining updates and the cache write. On a network failure the cached values are animated
     * instead.
     */
    @SuppressLint("SetTextI18n")
    private void loadTestCounts() {

        ApiInterface apiInterface_L0 = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        apiInterface_L0.getL0().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                Response response_modal = ApiClient.getResponseModal(response.body());
                try {
                    if (response_modal.getResult() != null) {
                        JSONObject data = new JSONObject(response_modal.getResult().getData());

                        Test_avail = Integer.parseInt(data.get("tests_available").toString());
                        Students = Integer.parseInt(data.get("users_month").toString());
                        Test_taken = Integer.parseInt(data.get("questions_attempted").toString());
                        Exam_Covered = Integer.parseInt(data.get("exams_covered").toString());

                        // These texts are written directly and then overwritten by the animators
                        // below, which start from 0.
                        tst_avail.setText(Integer.toString(Test_avail));

                        tst_tkn.setText(Integer.toString(Test_taken));

                        std.setText(Integer.toString(Students) + "+");

                        exm_cvr.setText(Integer.toString(Exam_Covered));

                        ll_quote.setVisibility(View.GONE);
                        ll_exam_counter.setVisibility(View.VISIBLE);

                        // The flag picks the display format for each counter. Tests available and
                        // exams covered count up through Utils.changeFormat, while tests taken and
                        // students are shown as converted text.
                        animateTextView(0, Test_avail, tst_avail, false);
                        animateTextView(0, Test_taken, tst_tkn, true);
                        animateTextView(0, Students, std, true);
                        animateTextView(0, Exam_Covered, exm_cvr, false);

                        // Stored under the same keys that onFailure reads back. commit writes
                        // synchronously before the callback returns.
                        sharedPreferences = getApplicationContext().getSharedPreferences("Test_Data", Context.MODE_PRIVATE);
                        editor = sharedPreferences.edit();
                        editor.putInt("Test_avail", Test_avail);
                        editor.putInt("Test_taken", Test_taken);
                        editor.putInt("Students", Students);
                        editor.putInt("Exam_Covered", Exam_Covered);
                        editor.commit();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable tr) {

                SharedPreferences sharedPreferences = getSharedPreferences("Test_Data", Context.MODE_PRIVATE);
                // Each preference lookup falls back to the matching field, so a first launch with
                // no network shows zeros.
                int Test_avail_val = sharedPreferences.getInt("Test_avail", Test_avail);
                int Test_taken_val = sharedPreferences.getInt("Test_taken", Test_taken);
                int Students_val = sharedPreferences.getInt("Students", Students);
                int Exam_Covered_val = sharedPreferences.getInt("Exam_Covered", Exam_Covered);

                animateTextView(0, Test_avail_val, tst_avail, false);
                animateTextView(0, Test_taken_val, tst_tkn, true);
                animateTextView(0, Students_val, std, true);
                animateTextView(0, Exam_Covered_val, exm_cvr, false);
            }
        });

    }

    /**
     * Runs a 1000 ms ValueAnimator from initialValue to finalValue. With flag false, each frame
     * shows the current animated integer through Utils.changeFormat, so 0 to 500 passes through
     * every value in between. With flag true, each frame shows NumtoEngConvert.convert(finalValue,
     * context), so the same final text is set on every frame. It relies on the context field
     * having been assigned.
     */
    public void animateTextView(int initialValue, int finalValue, final TextView textview, final boolean flag) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (flag == false) {
                    textview.setText(Utils.changeFormat(Integer.parseInt(valueAnimator.getAnimatedValue().toString())));
                }
                if (flag == true) {
                    textview.setText(NumtoEngConvert.convert(finalValue, context));
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Runs only for single-app builds. It requests L3 data for the exam id stored in the Exam_id
     * string resource, which must parse as an int. It collects the topic names in server order
     * into a fresh content_data list and shows them in a two-column grid. On failure, or on a
     * reply without a result, the loader keeps spinning and the card stays hidden.
     */
    public void exam_data() {
        if (CommonMethods.isSingleApp(context)) {
            content_data = new ArrayList<>();
            ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
            apiInterface.getL3(Integer.parseInt(getResources().getString(R.string.Exam_id))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Response response_modal = ApiClient.getResponseModal(response.body());
                    Gson gson = new Gson();

                    if (response_modal.getResult() != null) {

                        L3Obj l3Obj = gson.fromJson(response_modal.getResult().getData(), L3Obj.class);
                        for (int i = 0; i < l3Obj.getL3().size(); i++) {
                            content_data.add(l3Obj.getL3().get(i).getName());
                        }

                        // Starts a transition on the container before the visibility changes, so
                        // the card's appearance and the loader's removal are animated.
                        TransitionManager.beginDelayedTransition(transition_container, null);
                        linearLayout.setVisibility(View.VISIBLE);
                        loader.setVisibility(View.GONE);

                        content.setLayoutManager(new GridLayoutManager(IntroActivity.this, 2));
                        content.hasFixedSize();
                        App_Content adapter = new App_Content(content_data, IntroActivity.this);
                        content.setAdapter(adapter);

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable tr) {

                }
            });
        }
    }

    /**
     * Asks the server which social providers are configured and shows or hides the social panel.
     * Every outcome except a nonempty id hides the panel: a null body, exactly "{}", a JSON parse
     * error, a network failure, or both ids empty. For example, a reply holding only fb_app_id
     * leaves google_key "" and lets setUpSocialLogin hide the Google button.
     */
    private void getSocialSigningKeys() {

        ApiInterface apiInterface_social = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        apiInterface_social.getSocial().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.body() != null) {
                    Timber.d("**social %s", response.body());


                    // fb_key and google_key are filled only here. Until this response arrives, the
                    // login and signup screens receive empty keys.
                    // An answer without a result counts as no social providers.
                    Response social = ApiClient.getResponseModal(response.body());
                    String data = social.getResult() == null || social.getResult().getData() == null ? "{}" : social.getResult().getData();

                    // Only the exact text "{}" is short-circuited. Any other JSON with neither key
                    // still reaches the check below with both ids empty and hides the panel there.
                    if (!data.equals("{}")) {
                        try {

                            JSONObject item = new JSONObject(data);

                            String fb_app_id;
                            // A missing key becomes "", which the check below treats as "provider
                            // not offered".
                            if (item.has("fb_app_id")) {
                                fb_app_id = item.get("fb_app_id").toString();
                            } else {
                                fb_app_id = "";
                            }

                            String google_client_id;
                            if (item.has("google_client_id")) {
                                google_client_id = item.get("google_client_id").toString();
                            } else {
                                google_client_id = "";
                            }

                            if ((google_client_id.equals("")) && (fb_app_id.equals(""))) {
                                ll_content_social_login.setVisibility(View.GONE);
                            } else {
                                ll_content_social_login.setVisibility(View.VISIBLE);

                                // The keys are saved only when at least one provider exists, so
                                // fb_key and google_key stay "" when the panel is hidden.
                                fb_key = fb_app_id;
                                google_key = google_client_id;

                                setUpSocialLogin(fb_app_id, google_client_id);
                            }


                        } catch (JSONException e) {
                            ll_content_social_login.setVisibility(View.GONE);
                            e.printStackTrace();
                        }


                    } else {
                        ll_content_social_login.setVisibility(View.GONE);
                    }

                } else {
                    ll_content_social_login.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable tr) {
                ll_content_social_login.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows and configures each provider whose id is nonempty. For Google, the id gets
     * ".apps.googleusercontent.com" appended to form the web client id; for example, "abc" becomes
     * "abc.apps.googleusercontent.com". That id is used to request an ID token and the email. For
     * Facebook, the SDK application id is set. The Facebook callback manager and button listener
     * are registered even when the Facebook id is empty.
     */
    private void setUpSocialLogin(String fb_id, String google_id) {
        Timber.d("social ids facebood:  %s \n Google: %s", fb_id, google_id);

        if (google_id.equals("")) {
            login_google.setVisibility(View.GONE);
        } else {
            String clientIDWeb = google_id + ".apps.googleusercontent.com";
            GoogleSignInOptions gso = new GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(clientIDWeb)
                    .requestEmail()
                    .build();
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            // enableAutoManage ties the client's connection to this activity's lifecycle. A
            // connection failure only shows a toast.
            builder.enableAutoManage(this, connectionResult -> Toast.makeText(context, getString(R.string.google_sign_in_not_available), Toast.LENGTH_SHORT).show());
            builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
            mGoogleApiClient = builder.build();
            login_google.setVisibility(View.VISIBLE);
        }

        if (fb_id.equals("")) {
            login_facebook.setVisibility(View.GONE);
        } else {

            FacebookSdk.setApplicationId(fb_id);
            login_facebook.setVisibility(View.VISIBLE);
        }

        callbackManager = new CallbackManagerImpl();

        loginManager = LoginManager.getInstance();
        // Every Facebook outcome first dismisses the progress dialog opened by the button tap.
        // Only success continues to the Graph request.
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                if (social_progress != null)
                    social_progress.dismiss();

                // Get user's facebook Profile

                AccessToken accessToken = loginResult.getAccessToken();

                // The raw token is kept here and later sent as "idToken" in the login form.
                final String key = accessToken.getToken();

                // Graph request for the signed-in user. It runs asynchronously, and its callback
                // turns the reply into a Bundle and passes it to loginFromFacebook.
                GraphRequest request = GraphRequest.newMeRequest(accessToken,
                        (object, response) -> {
                            Timber.i("LoginActivity %s ", response.toString());

                            Bundle result = getFacebookData(object);

                            // send result to the server
                            loginFromFacebook(result, key);

                        });
                Bundle parameters = new Bundle();
                // Fields that the reply leaves out are simply not added to the Bundle by
                // getFacebookData.
                parameters.putString("fields", "id, first_name, last_name, email,gender, birthday, location"); // Parámetros que pedimos a facebook
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {

                if (social_progress != null)
                    social_progress.dismiss();
            }

            @Override
            public void onError(FacebookException exception) {

                if (social_progress != null)
                    social_progress.dismiss();

                System.out.println("onError");

                exception.printStackTrace();
            }
        });

        // The dialog is shown before logIn and dismissed in one of the callbacks above. Only the
        // email permission is requested.
        login_facebook.setOnClickListener(view -> {
            social_progress = new ProgressDialog(context);
            social_progress.setMessage(getString(R.string.getting_data_test));
            social_progress.show();

            loginManager.logIn(this, Arrays.asList("email"));
        });

        // signIn uses mGoogleApiClient, which exists only when a Google id was given, the same
        // condition that makes this button visible.
        login_google.setOnClickListener(view -> signIn());
    }

    /**
     * Converts the Graph reply into a Bundle. It always includes the id and a 200 by 150 profile
     * picture address built from that id, and adds the optional fields only when present; location
     * is stored as its nested name. Returns null if the id is missing or any read throws, for
     * example a location without a name.
     */
    private Bundle getFacebookData(JSONObject object) {
        try {
            Bundle bundle = new Bundle();
            String id = object.getString("id");

            URL profile_pic = new URL("https://graph.facebook.com/" + id + "/picture?width=200&height=150");

            Timber.i("profile_pic %s", profile_pic);

            bundle.putString("profile_pic", profile_pic.toString());

            bundle.putString("idFacebook", id);
            if (object.has("first_name"))
                bundle.putString("first_name", object.getString("first_name"));
            if (object.has("last_name"))
                bundle.putString("last_name", object.getString("last_name"));
            if (object.has("email"))
                bundle.putString("email", object.getString("email"));
            if (object.has("gender"))
                bundle.putString("gender", object.getString("gender"));
            if (object.has("birthday"))
                bundle.putString("birthday", object.getString("birthday"));
            if (object.has("location"))
                bundle.putString("location", object.getJSONObject("location").getString("name"));

            return bundle;
        } catch (Exception e) {

            Timber.d("Error while getting facebook data: %s", e.getLocalizedMessage());

        }
        return null;

    }

    /**
     * Builds the sorted form that loginFromSocial posts and sends it only when an email is
     * present. Without an email, the failure is recorded in Facebook events and MoEngage and an
     * error dialog is shown. A null bundle from getFacebookData throws on the first read and ends
     * in the catch block, which shows a toast and logs a failure.
     */
    private void loginFromFacebook(Bundle user, String accessToken) {

        TreeMap<String, String> data = new TreeMap<>();
        try {
            data.put("from", "fb");
            data.put("id", user.getString("idFacebook"));
            data.put("name", user.getString("first_name") + " " + user.getString("last_name"));
            data.put("email", user.getString("email"));
            data.put("idToken", accessToken);
            data.put("imgURL", user.getString("profile_pic"));

            social_login_source = "facebook";

            if (user.getString("email") != null)
                loginFromSocial(data);
            else {
                Properties analyticsParams = new Properties();
                analyticsParams.addAttribute("type", "fail");
                analyticsParams.addAttribute("source", "facebook");
                analyticsParams.addAttribute("error", "Email not updated in facebook account");
                analyticsParams.addAttribute("app_name", getString(R.string.app_name));
                analyticsParams.addAttribute("app_package", getPackageName());


                Bundle fb_bundle = new Bundle();
                fb_bundle.putString("type", "fail");
                fb_bundle.putString("source", "facebook");
                fb_bundle.putString("error", "Email not updated in facebook account");
                AppController.logFacebookEvent(fb_bundle, "login");

                MoEHelper.getInstance(getApplicationContext()).trackEvent("login", analyticsParams);
                new Dialogs(context);
                Dialogs.showErrorDialog(context, getResources().getString(R.string.emalinotfound_error_message));
            }

            Timber.d("JSON OBJECT : %s ", data.keySet().toString());
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.error_in_login_by_social), Toast.LENGTH_LONG).show();
            Timber.e("SOCIAL LOGIN ERROR: %s", e.getLocalizedMessage());
            e.printStackTrace();

            Properties analyticsParams = new Properties();
            analyticsParams.addAttribute("type", "fail");
            analyticsParams.addAttribute("source", "facebook");
            analyticsParams.addAttribute("error", e.getLocalizedMessage());
            analyticsParams.addAttribute("app_name", getString(R.string.app_name));
            analyticsParams.addAttribute("app_package", getPackageName());

            Bundle fb_bundle = new Bundle();
            fb_bundle.putString("type", "fail");
            fb_bundle.putString("source", "facebook");
            fb_bundle.putString("error", e.getLocalizedMessage());
            AppController.logFacebookEvent(fb_bundle, "login");

            MoEHelper.getInstance(getApplicationContext()).trackEvent("login", analyticsParams);

        }
    }

    /**
     * Posts the social form and handles the outcome. A non-cancelable progress dialog covers the
     * request and is dismissed first in either callback. With a true status, it logs a login or
     * signup event and then either starts mobile verification or loads the profile card. With a
     * false status, it shows the server's message in a snackbar. Exceptions, such as a missing
     * result or missing "type", show a generic snackbar.
     */
    private void loginFromSocial(Map<String, String> data) {

        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(getString(R.string.loggin_in));
        progress.setCancelable(false);
        progress.show();

        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);

        Call<String> login = apiInterface.makePostRequestForm("/api/v2/auth/loginsignup/fb/go/st1", data);

        login.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response login social: %s", response.body());

                Timber.d("Social Login response:   %s", response.body());

                Response response_modal = ApiClient.getResponseModal(response.body());

                try {
                    if (progress != null && progress.isShowing())
                        progress.dismiss();

                    // Parsed before the status check, so a reply without a result fails here and
                    // shows the generic error instead of the server message.
                    JSONObject resultData = new JSONObject(response_modal.getResult().getData());

                    // Only a response with a true status records events, stores the cookie and
                    // loads the profile (or verifies the mobile number first). Otherwise the server's
                    // message is shown.
                    if (response_modal.getStatus()) {
                        // Read from the raw HTTP headers; null when the server did not send it.
                        String cookie = response.raw().headers().get("X-Device-Logged-In-Auth");

                        Properties analyticsParams = new Properties();
                        analyticsParams.addAttribute("type", "success");
                        analyticsParams.addAttribute("source", social_login_source);
                        analyticsParams.addAttribute("app_name", getString(R.string.app_name));
                        analyticsParams.addAttribute("app_package", getPackageName());


                        Bundle bundle = new Bundle();
                        bundle.putString("type", "success");
                        bundle.putString("source", social_login_source);

                        // A "type" of "login" records login events; any other value records signup
                        // events.
                        if (resultData.get("type").toString().equals("login")) {

                            AppController.logFacebookEvent(bundle, "login");
                            MoEHelper.getInstance(getApplicationContext()).trackEvent("login", analyticsParams);
                        } else {

                            AppController.logFacebookEvent(bundle, "signup");
                            MoEHelper.getInstance(getApplicationContext()).trackEvent("signup", analyticsParams);
                        }

                        // Check if cookie exists

                        Timber.d("cookies %s", cookie != null);

                        // The cookie and the logged-in flag are saved only when the header is
                        // present; a new account without a mobile number gets them from the
                        // verification, so closing that step leaves the user logged out.
                        if (cookie != null && !resultData.has("token")) {
                            CoreUtils.putString("cookie", cookie);
                            CoreUtils.putBoolean("is_logged_in", true);
                        }
                        // A new account without a mobile number verifies one first.
                        if (resultData.has("token")) VerificationActivity.verifySocialMobile(IntroActivity.this, resultData.getString("token"));
                        else getProfileCard();
                    } else Utils.showSnackBarLong(IntroActivity.this.login, response_modal.getMsg());
                } catch (Exception e) {
                    Utils.showSnackBarLong(IntroActivity.this.login, getString(R.string.error_in_login_by_social));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable tr) {

                if (progress != null && progress.isShowing())
                    progress.dismiss();

                // Network failures show the exception's message with a retry hint appended.
                Utils.showSnackBarLong(IntroActivity.this.login, tr.getLocalizedMessage() + " Please try again!");

                Timber.e("Social Login Error %s", tr.getLocalizedMessage());
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RC_SIGN_IN is the request code used by signIn(). Every other request code is passed
        // to the Facebook callback manager, which setUpSocialLogin creates.
        if (requestCode == RC_SIGN_IN) {
            // The Google result may be a failure, so the dialog opened by signIn is dismissed
            // before the result is checked.
            if (social_progress != null && social_progress.isShowing())
                social_progress.dismiss();

            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends a successful Google sign-in on to loginFromGoogle. On failure, only status code 10
     * shows a dialog; every other failure code ends silently, because the progress dialog is
     * already gone.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Timber.d("handleSignInResult: %s", result.isSuccess());


        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();


            loginFromGoogle(acct);

        } else {

            if (result.getStatus().getStatusCode() == 10) {
                CustomAlertDialog dialog = new CustomAlertDialog(context);
                dialog.setBody(getString(R.string.google_signin_is_not_available_now));
                dialog.setButton3(getString(R.string.text_ok), view -> {
                    dialog.dismiss();
                });
                dialog.show();
            }
        }
    }

    /**
     * Builds the same form fields as the Facebook path, with from set to "google", and calls
     * loginFromSocial. An account without a photo URL throws at getPhotoUrl().toString(), so the
     * server is not called and the catch shows a toast and logs a Google failure.
     */
    private void loginFromGoogle(GoogleSignInAccount acct) {
        TreeMap<String, String> data = new TreeMap<>();
        try {
            data.put("from", "google");
            data.put("id", acct.getId());
            data.put("name", acct.getDisplayName());
            data.put("email", acct.getEmail());
            data.put("idToken", acct.getIdToken());
            data.put("imgURL", acct.getPhotoUrl().toString());

            social_login_source = "google";

            loginFromSocial(data);

            Timber.d("JSON OBJECT : %s ", data.keySet().toString());
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.error_in_login_please_Login_by_email), Toast.LENGTH_LONG).show();
            Timber.e("SOCIAL LOGIN ERROR: %s", e.getLocalizedMessage());
            e.printStackTrace();

            Properties analyticsParams = new Properties();
            analyticsParams.addAttribute("type", "fail");
            analyticsParams.addAttribute("source", "google");
            analyticsParams.addAttribute("error", e.getLocalizedMessage());
            analyticsParams.addAttribute("app_name", getString(R.string.app_name));
            analyticsParams.addAttribute("app_package", getPackageName());


            Bundle bundle = new Bundle();
            bundle.putString("type", "fail");
            bundle.putString("source", "google");
            bundle.putString("error", e.getLocalizedMessage());
            AppController.logFacebookEvent(bundle, "login");

            MoEHelper.getInstance(getApplicationContext()).trackEvent("login", analyticsParams);
        }
    }

    /**
     * The dialog cannot be cancelled by the user; onActivityResult dismisses it when the Google
     * sign-in screen returns.
     */
    private void signIn() {

        social_progress = new ProgressDialog(context);
        social_progress.setMessage("Please wait....");
        social_progress.setCancelable(false);
        social_progress.show();

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    /**
     * Requests L0 data and parses its result into the data field.
     */
    private void startLoadingPackage() {

        ApiInterface apiInterface_L0 = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        apiInterface_L0.getL0().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Gson gson = new Gson();

                Response response_modal = ApiClient.getResponseModal(response.body());
                Timber.e("hello %s", response_modal.getResult().getData());


                data = gson.fromJson(response_modal.getResult().getData(), Data.class);
            }

            @Override
            public void onFailure(Call<String> call, Throwable tr) {
            }
        });

    }

    /**
     * Loads the profile card, records user attributes in MoEngage, opens MainDashboard in a fresh
     * task, clears the Facebook session and finishes. Any exception on the way, such as a missing
     * result or name, shows the wrong-credentials toast and leaves this screen open. A network
     * failure is only logged.
     */
    public void getProfileCard() {
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> profile_card = apiInterface.getProfileCard();


        profile_card.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Gson gson = new Gson();

                try {


                    Timber.d("response profile card: %s", response.body());
                    // The whole body is parsed as a ProfileCardModal and passed to the dashboard
                    // as "profile_card". The attributes below come from a second parse of the
                    // result data.
                    final ProfileCardModal user = gson.fromJson(response.body(),
                            ProfileCardModal.class);


                    Response response_card = ApiClient.getResponseModal(response.body());

                    final ProfileCardModal user_card = gson.fromJson(response_card.getResult().getData(), ProfileCardModal.class);

                    String name = user_card.getName();

                    // Splits the name at the first space only. "A B C" gives first name "A" and
                    // last name "B C", and a one-word name gives an empty last name.
                    String[] user_name = name.split(" ", 2);

                    String fname;
                    String last_name;
                    if (user_name.length == 1) {
                        fname = user_name[0];
                        last_name = "";
                    } else {
                        fname = user_name[0];
                        last_name = user_name[1];
                    }

                    Context c = getApplicationContext();
                    MoEHelper.getInstance(c).setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", user_card.getUserId());
                    MoEHelper.getInstance(c).setUserAttribute("USER_ATTRIBUTE_USER_NAME", name);
                    MoEHelper.getInstance(c).setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", fname);
                    MoEHelper.getInstance(c).setUserAttribute("USER_ATTRIBUTE_USER_LAST_NAME", last_name);
                    MoEHelper.getInstance(c).setNumber(user_card.getPhoneNo());
                    MoEHelper.getInstance(c).setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", user_card.getEmail());
                    MoEHelper.getInstance(c).setUserAttribute("address", user_card.getAddress());

                    // Joins the categories with commas and then drops the trailing comma. ["x",
                    // "y"] becomes "x,y", and an empty list stays "".
                    StringBuilder final_coi = new StringBuilder("");
                    for (String coi : user_card.getCoi()) {
                        final_coi.append(coi).append(",");
                    }

                    String coi_string = final_coi.toString();


                    if (coi_string.length() > 0) {
                        coi_string = coi_string.substring(0, coi_string.length() - 1);
                    }

                    MoEHelper.getInstance(c).setUserAttribute("coi", coi_string);

                    Intent i = new Intent(context, MainDashboard.class);
                    i.putExtra("result", 1);
                    i.putExtra("profile_card", user);

                    i.putExtra("to_be_show", to_be_show);
                    i.putExtra("activity_data", activity_data);
                    i.putExtra("firebase_exam_data", fire_base_exam_data);

                    // A new task with the old one cleared removes this screen and earlier ones
                    // from the back stack, so Back from the dashboard does not return here.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    startActivity(i);

                    // Sign out of the Facebook session
                    LoginManager manager = LoginManager
                            .getInstance();

                    // The token and profile are cleared after the dashboard starts.
                    // This means the next Facebook login begins with no cached session.
                    AccessToken.setCurrentAccessToken(null);


                    Profile.setCurrentProfile(null);

                    manager.logOut();

                    // Hands the dashboard intent back as this activity's result before it
                    // finishes.
                    setResult(Activity.RESULT_OK, i);
                    finish();

                } catch (Exception e) {
                    Toast.makeText(IntroActivity.this, getString(R.string.wrong_credentials), Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable tr) {
                Timber.e("Error profilecard: %s", tr.getLocalizedMessage());

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the quotation rotation, which would otherwise keep running with this screen.
        thread.interrupt();

        // A progress dialog still showing when the screen is destroyed is dismissed here along
        // with it.
        if (social_progress != null && social_progress.isShowing()) {
            social_progress.dismiss();
        }
    }

    /**
     * Default tracker from AppController, assigned in onCreate before the screen-view hit is sent.
     */
    public Tracker mTracker;
}
