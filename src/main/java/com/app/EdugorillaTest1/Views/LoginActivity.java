/*
 * Runs the sign-in screen, which offers four ways in: password login, Facebook or Google sign-in,
 * single sign-on inside a WebView, and a forgot-password request that hands off to
 * VerificationActivity. Password, social and single sign-on logins that succeed store the server's
 * session value under "cookie", set "is_logged_in", and call getProfileCard. The one exception is
 * a social response carrying a "token", which goes to mobile verification instead. getProfileCard
 * saves the profile, pushes user attributes to the analytics SDKs and picks the next screen.
 * onCreate must run setUpSocialLogin, directly or after getSocialSigningKeys, before
 * onActivityResult can forward non-Google results to callbackManager.
 */
package com.app.EdugorillaTest1.Views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.LoginParameter;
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
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.tuyenmonkey.mkloader.MKLoader;

import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * Every BindView field stays null until ButterKnife.bind runs in onCreate, so nothing may touch a
 * view before that call. The network callbacks below write to these views and to shared fields
 * such as social_progress and profileCardModal, which the various login paths share.
 */
@SuppressLint("BinaryOperationInTimber")
public class LoginActivity extends EduGorillaBaseAppCompatActivity {
    /**
     * Request code passed to startActivityForResult in signIn; onActivityResult uses it to tell a
     * Google sign-in result apart from everything else, and everything else goes to the Facebook
     * callback manager.
     */
    public final int RC_SIGN_IN = 7;
    @BindView(R.id.login)
    public Button login;
    @BindView(R.id.email)
    public EditText email;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.mkLoader)
    public MKLoader mkLoader;
    @BindView(R.id.white_label_logo_login)
    public ImageView white_label_logo_login;
    @BindView(R.id.main_app_background_layout_login)
    public RelativeLayout main_app_background_layout_login;
    @BindView(R.id.single_app_background_layout_login)
    public RelativeLayout single_app_background_layout_login;
    @BindView(R.id.login_facebook)
    public ImageButton login_facebook;
    @BindView(R.id.login_google)
    public ImageButton login_google;
    @BindView(R.id.root_container_login)
    public LinearLayout root_container_login;
    @BindView(R.id.root_container_login1)
    public RelativeLayout root_container_login1;
    @BindView(R.id.tv_forget_password)
    public TextView tv_forget_password;
    @BindView(R.id.ll_content_social_login)
    public LinearLayout ll_content_social_login;
    /**
     * Facebook app id and Google client id that enable the social buttons. An empty string means
     * that provider is off. They are null when the launching intent did not supply them and
     * getSocialSigningKeys has not yet filled them. They are forwarded as they stand to
     * SignUpActivity.
     */
    public String fb_key = "", google_key = "";
    /**
     * Set to this activity at the start of onCreate; the async callbacks use it for toasts,
     * dialogs and intents.
     */
    public Context context;
    /**
     * Serializable "data" extra from the launching intent, null when absent; goToNextActivity
     * passes it on to the next screen unchanged.
     */
    public Data data;
    @BindView(R.id.ll_signup)
    public LinearLayout ll_signup;
    @BindView(R.id.sso_login)
    public TextView sso_login;
    @BindView(R.id.wv_sso_login)
    public WebView wv_sso_login;
    @BindView(R.id.ll_sso_login)
    public LinearLayout ll_sso_login;
    @BindView(R.id.rl_sso_login)
    public RelativeLayout rl_sso_login;
    /**
     * Both managers are created in setUpSocialLogin; onActivityResult forwards every non-Google
     * result to callbackManager, so that setup has to have happened first.
     */
    public LoginManager loginManager;
    public CallbackManager callbackManager;
    /**
     * Built only when a non-empty Google client id reaches setUpSocialLogin; signIn reads it, and
     * the Google button is made visible only in that same branch.
     */
    public GoogleApiClient mGoogleApiClient;

    /**
     * Filled by getProfileCard from the server's profile data; goToNextActivity both attaches it
     * as an extra and reads its name for the welcome toast.
     */
    public ProfileCardModal profileCardModal;
    /**
     * Either "phone" or "email". It is chosen each time showForgetPasswordDialog runs, read by the
     * submit handler and by sendOTP, and forwarded to VerificationActivity.
     */
    public String VERIFICATION_MODE;
    public Dialog verify_otp_dialog;
    /**
     * The forgot-password dialog currently built; its close icon dismisses it, and sendOTP
     * dismisses it once the server accepts the request.
     */
    public Dialog forget_password_dialog;
    /**
     * Progress dialog opened when a Facebook or Google login starts. The Facebook callback
     * dismisses it, and onActivityResult dismisses it for Google; a new instance replaces it on
     * every attempt.
     */
    public ProgressDialog social_progress;
    /**
     * These three values are read from the launch intent only when an "activity_data" extra
     * exists, and are otherwise left at their defaults. goToNextActivity passes them on unchanged.
     */
    public Boolean to_be_show=false;
    public String activity_data = "";
    public String fire_base_exam_data = "";
    /**
     * Either "google" or "facebook", assigned just before loginFromSocial, which uses it as the
     * "source" attribute when it tracks a success.
     */
    public String social_login_source = "";

    /**
     * Binds the views, records a screen view, adapts the layout to the kind of app build, reads
     * pass-through extras, prepares social login (from extras or from the server), and wires the
     * click handlers for password login, single sign-on, sign-up and forgotten password.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = LoginActivity.this;
        ButterKnife.bind(this);
        // Records that the app has now gone past its first launch.
        CoreUtils.putBoolean("is_first_launch",false);

        // The tracker is also handed to the login button's handler, so attemptLogin reports its
        // event through the same instance.
        AppController application = (AppController) getApplication();
        //Initialize Analytics
        Tracker mTracker = application.getDefaultTracker();
        //Initialize Custom dimension
        mTracker.set("&cd", "Login");
        // The screen-view hit is sent only after the custom dimension is set, so the hit carries
        // the "Login" value.
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // There are three layout variants. White-label builds tune per package name, single-app
        // builds show their own background, and all other builds show the main background. The
        // white-label check is made first, so a build for which both checks hold gets the
        // white-label layout.
        if (CommonMethods.isWhiteLabelApp(context)) {

            // Makes the window pan instead of resizing when the keyboard opens, which keeps the
            // form's layout fixed.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Two specific package names show the rectangular logo and keep the default layout
            // parameters.
            if (context.getPackageName().equals("com.app.testseries.mocktest247")) {
                white_label_logo_login.setVisibility(View.VISIBLE);
                white_label_logo_login.setImageResource(R.drawable.logo_rect);
            }else if (context.getPackageName().equals("com.app.testseries.englishtutoriallab")) {
                white_label_logo_login.setVisibility(View.VISIBLE);
                white_label_logo_login.setImageResource(R.drawable.logo_rect);
            }else {
                // Other white-label builds centre the form vertically by replacing the root
                // container's layout parameters with full-width, wrap-height parameters whose
                // gravity is centre.
                FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                frameParam.gravity = Gravity.CENTER;
                root_container_login.setLayoutParams(frameParam);
                // This build hides the sign-up link.
                if (context.getPackageName().equals("com.app.testseries.sharpglobalschool")) {
                    ll_signup.setVisibility(View.GONE);
                }
                // This build hides the sign-up link and shows the single sign-on entry, which is
                // the only place here that rl_sso_login is made visible.
                if (context.getPackageName().equals("com.app.testseries.vidyaonline")) {
                    ll_signup.setVisibility(View.GONE);
                    rl_sso_login.setVisibility(View.VISIBLE);
                }
            }


        } else if (CommonMethods.isSingleApp(context)){
            single_app_background_layout_login.setVisibility(View.VISIBLE);
        }else {
            main_app_background_layout_login.setVisibility(View.VISIBLE);
        }

        data = (Data) getIntent().getSerializableExtra("data");

        // to_be_show defaults to false; firebase_exam_data may still be null if only activity_data
        // was sent.
        if (getIntent().getExtras() != null) {
            if(getIntent().getStringExtra("activity_data")!=null) {
                    to_be_show = getIntent().getBooleanExtra("to_be_show",false);
                    activity_data = getIntent().getStringExtra("activity_data");
                    fire_base_exam_data = getIntent().getStringExtra("firebase_exam_data");
            }
        }
        // If the launcher passed neither key, both are fetched from the server; otherwise the
        // passed values configure the buttons directly.
        try {
            fb_key = getIntent().getStringExtra("fb");
            google_key = getIntent().getStringExtra("google");

            if (fb_key == null && google_key == null)
                getSocialSigningKeys();

            else setUpSocialLogin(fb_key, google_key);

        } catch (Exception e) {
            // Any exception from social setup is printed, and onCreate carries on wiring the
            // remaining buttons, so password login stays usable.
            System.out.print(e);
        }

        login.setOnClickListener(view -> attemptLogin(mTracker, view));

        //Support SSO based account
        sso_login.setText(getResources().getString(R.string.app_name));
        // Single sign-on hides the login form, shows the WebView container and starts the web
        // login flow.
        sso_login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ll_sso_login.setVisibility(View.VISIBLE);
                        root_container_login1.setVisibility(View.GONE);
                        webViewLogin();
                    }
                }
        );

        ll_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the current social keys, which may be null or empty, on to sign-up along
                // with the intent.
                Intent intent = new Intent(context, SignUpActivity.class);
                intent.putExtra("fb", fb_key);
                intent.putExtra("google", google_key);
                startActivity(intent);
            }
        });

        tv_forget_password.setOnClickListener(singleView -> showForgetPasswordDialog());

    }

    /**
     * Fetches the social login configuration. The result data is a JSON object whose optional
     * "fb_app_id" and "google_client_id" become "" when missing. For example,
     * {"google_client_id":"abc"} gives fb "" and google "abc", so only the Google button is set
     * up. A network failure hides the social row; a null body or "{}" changes nothing.
     */
    private void getSocialSigningKeys() {
        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        api.getSocial().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Object body = response.body();
                if (body != null) {
                    Timber.d("**social %s", body);
                    String data = ApiClient.getResponseModal(response.body()).getResult().getData();
                    // An empty object means no provider is configured, so the row keeps whatever
                    // visibility the layout gave it.
                    if (!data.equals("{}")) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String fb;
                            if (jsonObject.has("fb_app_id")) {
                                fb = jsonObject.get("fb_app_id").toString();
                            } else {
                                fb = "";
                            }
                            String google;
                            if (jsonObject.has("google_client_id")) {
                                google = jsonObject.get("google_client_id").toString();
                            } else {
                                google = "";
                            }
                            // The row is shown and setup runs only if at least one key is
                            // non-empty; the stored keys are updated only in that case.
                            if (!google.equals("") || !fb.equals("")) {
                                ll_content_social_login.setVisibility(View.VISIBLE);
                                fb_key = fb;
                                google_key = google;
                                setUpSocialLogin(fb, google);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ll_content_social_login.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Turns each non-empty key into a working button, then registers the Facebook callback and
     * both click handlers. The callback manager and click handlers are registered even when a
     * provider is off, but a button whose key is empty is never made visible here.
     */
    private void setUpSocialLogin(String fb, String google) {
        Timber.d("social ids facebood:  %s \n Google: %s", fb, google);
        if (!google.equals("")) {

            // The server sends only the client id prefix, so the standard suffix is appended;
            // "123-abc" becomes "123-abc.apps.googleusercontent.com". Requesting an ID token for
            // it makes the signed-in account carry the token that loginFromGoogle sends as
            // "idToken".
            String googleId = google + ".apps.googleusercontent.com";
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(googleId)
                    .requestEmail()
                    .build();

            GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this);
            // Auto-manage ties the client's connection to this activity's lifecycle; if the
            // connection fails, the user sees a "not available" toast.
            clientBuilder.enableAutoManage(this, connectionResult ->
                    Toast.makeText(context, getString(R.string.google_sign_in_not_available), Toast.LENGTH_SHORT).show());
            clientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
            mGoogleApiClient = clientBuilder.build();
            login_google.setVisibility(View.VISIBLE);
        }
        if (!fb.equals("")) {
            // Sets the Facebook app id at runtime from the fetched or passed key, before any login
            // attempt uses the SDK.
            FacebookSdk.setApplicationId(fb);
            login_facebook.setVisibility(View.VISIBLE);
        }

        // Created whenever setup runs, whatever the keys are, because onActivityResult calls it
        // for every result that is not from Google.
        callbackManager = new CallbackManagerImpl();         // initializing facebook callback Manager

        loginManager = LoginManager.getInstance();
        // On success the progress dialog closes and an async Graph "me" request fetches profile
        // fields. Its callback turns the JSON into a Bundle and calls loginFromFacebook with the
        // access token string. Cancel and error only close the dialog, and error also prints the
        // exception.
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (social_progress != null)
                    social_progress.dismiss();
                AccessToken accessToken = loginResult.getAccessToken();
                String idToken = accessToken.getToken();

                GraphRequest request = GraphRequest.newMeRequest(accessToken,
                        (object, response) -> {
                            Timber.i("LoginActivity %s ", response.toString());
                            Bundle facebookData = getFacebookData(object);
                            loginFromFacebook(facebookData, idToken);
                        });

                Bundle parameters = new Bundle();
                // Only these fields are requested; getFacebookData copies the ones present, and
                // "email" decides whether the server login is tried at all.
                parameters.putString("fields", "id, first_name, last_name, email,gender, birthday, location");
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
                    exception.printStackTrace();
            }
        });

        // A fresh progress dialog is shown before the login screen opens; the registered callback
        // dismisses it whatever the outcome.
        login_facebook.setOnClickListener(view -> {
            social_progress = new ProgressDialog(context);
            social_progress.setMessage(getString(R.string.getting_data_test));
            social_progress.show();
            // Only the "email" read permission is requested.
            loginManager.logIn(this, Arrays.asList("email"));
        });

        login_google.setOnClickListener(view -> signIn());
    }

    /**
     * First reports the login attempt to Google Analytics, and to Facebook app events when an app
     * id is stored. It then validates email before password, so an empty email is reported first.
     * Only when both are filled does it show the spinner and send the request. The keyboard is
     * hidden in every case.
     */
    public void attemptLogin(Tracker mTracker, View view) {
        AppController application = (AppController) getApplication();

        // "&ec", "&ea" and "&el" are the measurement parameters for event category, action and
        // label; the label is this app's package name.
        HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventTracker = new HitBuilders.EventBuilder();
        eventTracker.set("&ec", "Action");
        eventTracker.set("&ea", "EdugorillaLogin");
        eventTracker.set("&el", getPackageName());
        mTracker.send(eventTracker.build());

        //FB analytics
        String fb_App_id = getApplicationContext().getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE)
                .getString("fb_app_id", null);
        // Facebook event logging happens only when an app id was stored in the
        // "AnalyticsEssentials" preferences; SDK errors are logged and do not block the login.
        if (fb_App_id != null)
            try {
                FacebookSdk.setApplicationId(fb_App_id);
                FacebookSdk.setAutoLogAppEventsEnabled(true);
                AppEventsLogger.newLogger(getApplication().getApplicationContext()).logEvent("EdugorillaLogin");
            } catch (Exception e) {

                Timber.e("Error in facebook analytics : %s", e.toString());
            }

        if (TextUtils.isEmpty(email.getText()))
            Toast.makeText(context, getString(R.string.enter_email), Toast.LENGTH_SHORT).show();
        else if (TextUtils.isEmpty(password.getText()))
            Toast.makeText(context, getString(R.string.enter_password), Toast.LENGTH_SHORT).show();

        else {
            mkLoader.setVisibility(View.VISIBLE);
            login.setVisibility(View.INVISIBLE);
            // The email is trimmed of surrounding spaces, while the password is sent exactly as
            // typed.
            loginWithPassword(email.getText().toString().trim(), password.getText().toString());

        }
        Utils.hideSoftKeyboard(context);
    }

    /**
     * Posts the credentials as JSON serialised by Gson from LoginParameter. The result data is
     * read as an integer: 0 is wrong credentials and 1 is success. On 1 it stores the session
     * header and continues in getProfileCard, leaving the spinner showing. Both outcomes are
     * tracked as a "login" event. A missing result shows the no-connection toast.
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    public void loginWithPassword(String username, String userPassword) {
        // Repeats the spinner swap from attemptLogin, so callers that come straight here get the
        // same loading state.
        mkLoader.setVisibility(View.VISIBLE);
        login.setVisibility(View.INVISIBLE);

        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);

        LoginParameter loginParameter = new LoginParameter();
        loginParameter.setUsername(username.toString());
        loginParameter.setPassword(userPassword);

        Gson gson = new Gson();
        Timber.d("LOGIN PARAMS: " + gson.toJson(loginParameter));

        // The body is sent with the "application/json" media type so the server parses it as JSON
        // rather than form data.
        api.Login(RequestBody.create(MediaType.parse("application/json"), gson.toJson(loginParameter))).enqueue(
                new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                        Timber.d(new StringBuilder("Response success:   ").append(response.body()).toString());

                        Response r = ApiClient.getResponseModal(response.body());


                        // A response without a result object, such as a null body turned into an
                        // empty model, is treated as a connectivity problem, and the button is
                        // restored.
                        if (r.getResult() != null) {

                            // Two parallel payloads are built: MoEngage Properties and a Bundle
                            // for the Facebook event. They are filled branch by branch so they
                            // match.
                            Properties trackingParams = new Properties();

                            Bundle bundle = new Bundle();
                            bundle.putString("source", "edugorilla");
                            trackingParams.addAttribute("source", "edugorilla");

                            if (Integer.valueOf(r.getResult().getData()) == 0) {

                                trackingParams.addAttribute("type", "fail");
                                trackingParams.addAttribute("error", "");

                                bundle.putString("type", "fail");
                                bundle.putString("error", "Wrong Credentials");

                                Toast.makeText(LoginActivity.this, context.getResources().getString(R.string.wrong_credentials),
                                        Toast.LENGTH_SHORT).show();
                                mkLoader.setVisibility(View.INVISIBLE);
                                login.setVisibility(View.VISIBLE);

                            }
                            //Validation Success
                            else if (Integer.valueOf(r.getResult().getData()) == 1) {
                                // The session value comes from the "X-Device-Logged-In-Auth"
                                // response header. It is stored, and the logged-in flag set, only
                                // if the header is present, while getProfileCard is called either
                                // way.
                                String cookies = response.raw().headers().get("X-Device-Logged-In-Auth");

                                Timber.d("cookies " + cookies);

                                if (cookies != null) {
                                    CoreUtils.putString("cookie", cookies);
                                    CoreUtils.putBoolean("is_logged_in", true);
                                }

                                Timber.d("cookies " + CoreUtils.getString("cookie", ""));
                                // The spinner stays visible while getProfileCard loads; that
                                // method or its callbacks either leave the screen or restore the
                                // button.
                                getProfileCard();

                                trackingParams.addAttribute("type", "success");

                                bundle.putString("type", "success");

                            }


                            // App name and package are added to the Properties for every outcome;
                            // the Bundle carries only source, type and, on failure, the error.
                            trackingParams.addAttribute("app_name", getString(R.string.app_name));
                            trackingParams.addAttribute("app_package", getPackageName());

                            AppController.logFacebookEvent(bundle, "login");
                            MoEHelper.getInstance(getApplicationContext()).trackEvent("login", trackingParams);

                        } else {
                            mkLoader.setVisibility(View.INVISIBLE);
                            login.setVisibility(View.VISIBLE);
                            Toast.makeText(LoginActivity.this, getString(R.string.no_int_connections),
                                    Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A transport failure only restores the button; no message is shown.
                        mkLoader.setVisibility(View.INVISIBLE);
                        login.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    /**
     * Loads the signed-in user's profile, the shared last step of every login path. It saves name,
     * email and mobile locally, sends user attributes to MoEngage, then picks the next screen. A
     * "nextActivity" extra takes priority. Otherwise, in a non-single-app build with no exam
     * chosen, the exam is taken from the server's course list. Every other case opens
     * MainDashboard.
     */
    public void getProfileCard() {


        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        api.getProfileCard().enqueue(
                new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                        Gson gson = new Gson();
                        Response r = ApiClient.getResponseModal(response.body());


                        try {
                            Timber.d("response profile card: " + response.body());
                            // Result data is a JSON string parsed into ProfileCardModal; a missing
                            // result or bad JSON throws and reaches the catch at the end, which
                            // restores the button.
                            profileCardModal = gson.fromJson(r.getResult().getData(), ProfileCardModal.class);

                            CoreUtils.putString("full_name", profileCardModal.getName());
                            CoreUtils.putString("email", profileCardModal.getEmail());
                            CoreUtils.putString("mobile", profileCardModal.getPhoneNo());


                            Context applicationContext = getApplicationContext();

                            MoEHelper.getInstance(applicationContext).setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", profileCardModal.getUserId());
                            MoEHelper.getInstance(applicationContext).setNumber(profileCardModal.getPhoneNo());
                            String fullName = profileCardModal.getName();
                            String lastName = "", firstName = "";
                            // Splits on the first space only, so "first middle last" gives first
                            // name "first" and last name "middle last", while a single word gives
                            // that word and an empty last name.
                            String[] splited = fullName.split(" ", 2);

                            if (splited.length == 1)
                                firstName = splited[0];
                            else {
                                firstName = splited[0];
                                lastName = splited[1];
                            }


                            MoEHelper.getInstance(applicationContext).setUserAttribute("USER_ATTRIBUTE_USER_NAME", fullName);
                            MoEHelper.getInstance(applicationContext).setUserAttribute("USER_ATTRIBUTE_USER_LAST_NAME", lastName);
                            MoEHelper.getInstance(applicationContext).setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", firstName);
                            MoEHelper.getInstance(applicationContext).setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", profileCardModal.getEmail());
                            MoEHelper.getInstance(applicationContext).setUserAttribute("address", profileCardModal.getAddress());
                            // save coi as csv format
                            StringBuilder coi = new StringBuilder("");
                            for (String c : profileCardModal.getCoi()) {
                                coi.append(c).append(",");
                            }
                            String coiCSVFormat = coi.toString();
                            if (coiCSVFormat.length() > 0) coiCSVFormat = coiCSVFormat.substring(0, coiCSVFormat.length() - 1);

                            MoEHelper.getInstance(applicationContext).setUserAttribute("coi", coiCSVFormat);

                            // "nextActivity" must be a fully qualified class name for
                            // Class.forName; a name that does not resolve throws, and the outer
                            // catch shows the network failure toast.
                            Bundle bundle = getIntent().getExtras();
                            if((bundle != null) && (bundle.getString("nextActivity") != null)) {
                                String nextActivity = bundle.getString("nextActivity");
                                Intent intent;
                                intent = new Intent(context, Class.forName(nextActivity));
                                // Optional JSON object of extras copied into the intent by runtime
                                // type. {"id":5,"title":"x"} becomes an int extra id=5 and a
                                // String extra title="x". Values of other types are skipped.
                                String nextActivityIntentData = bundle.getString("nextActivityIntentData");
                                if (nextActivityIntentData != null) {
                                    JSONObject jsonObject = new JSONObject(nextActivityIntentData);
                                    Iterator<String> keys = jsonObject.keys();
                                    while(keys.hasNext()) {
                                        String key = keys.next();
                                        Object value = jsonObject.get(key);
                                        if (value instanceof Integer) {
                                            intent.putExtra(key, (int) value);
                                        } else if (value instanceof String) {
                                            intent.putExtra(key, (String) value);
                                        } else if (value instanceof Boolean) {
                                            intent.putExtra(key, (Boolean) value);
                                        } else if (value instanceof Float) {
                                            intent.putExtra(key, (Float) value);
                                        }
                                    }
                                }
                                // The new screen starts in a cleared task, so the login screen
                                // does not remain behind it; unlike goToNextActivity, this path
                                // passes none of the stored pass-through extras.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                Toast.makeText(getApplicationContext(), context.getString(R.string.welcome_text) + " " + profileCardModal.getName(), Toast.LENGTH_LONG).show();
                            } else if (!CommonMethods.isSingleApp(context)) {
                                // An empty exam name means no exam is selected yet, so the
                                // server's course list decides. Its first entry, a pair such as
                                // [12,"X"], is saved as the exam (id 12, name "X") before the
                                // dashboard opens. An empty list sends the user to the exam
                                // picker.
                                if (CommonMethods.getExamName(context).isEmpty()) {

                                    ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
                                    api.getCoi().enqueue(
                                            new Callback<String>() {
                                                @Override
                                                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                                                    // Any parse failure in the course list restores the
                                                    // login button and shows the network failure toast,
                                                    // leaving the user on this screen.
                                                    if (response != null) {
                                                        try {
                                                            Response coiResponse = ApiClient.getResponseModal(response.body());
                                                            String responseData = coiResponse.getResult().getData();
                                                            JSONObject jsonObject = new JSONObject(responseData);
                                                            JSONArray coiArray = jsonObject.getJSONArray("coi");

                                                            if (coiArray.length() > 0) {
                                                                JSONArray coi = coiArray.getJSONArray(0);
                                                                CommonMethods.setNewExam(context, Integer.parseInt(coi.get(0).toString()), coi.get(1).toString());
                                                                goToNextActivity(new Intent(context, MainDashboard.class));
                                                            } else {
                                                                goToNextActivity(new Intent(context, AllExamsPopularExamsForNewDesign.class));
                                                            }
                                                        } catch (Exception e) {
                                                            mkLoader.setVisibility(View.INVISIBLE);
                                                            login.setVisibility(View.VISIBLE);
                                                            Toast.makeText(LoginActivity.this, context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<String> call, Throwable t) {
                                                    mkLoader.setVisibility(View.INVISIBLE);
                                                    login.setVisibility(View.VISIBLE);
                                                    Toast.makeText(LoginActivity.this, context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                } else
                                    goToNextActivity(new Intent(context, MainDashboard.class));
                            } else {
                                // Single-app builds always go straight to the dashboard without
                                // checking the exam.
                                goToNextActivity(new Intent(context, MainDashboard.class));
                            }
                        } catch (Exception e) {
                            mkLoader.setVisibility(View.INVISIBLE);
                            login.setVisibility(View.VISIBLE);
                            Toast.makeText(LoginActivity.this, context.getString(R.string.network_fail_message_one),
                                    Toast.LENGTH_SHORT).show();
                            e.printStackTrace();

                        }

                    }

                    // A transport failure shows a fixed message and restores the button, even
                    // though the session value may already be stored.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(LoginActivity.this, "Something went wrong",
                                Toast.LENGTH_SHORT).show();
                        login.setVisibility(View.VISIBLE);

                        Timber.e("Error profilecard: " + t.getLocalizedMessage());
                        mkLoader.setVisibility(View.INVISIBLE);
                    }
                }
        );


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds the forgot-password dialog and chooses the verification mode. White-label builds use
     * email, except one package name that uses phone, and all other builds use phone. Submit
     * checks that the chosen field is filled, then calls sendOTP with this dialog's own button and
     * loader.
     */
    private void showForgetPasswordDialog() {
        forget_password_dialog = new Dialog(context);
        forget_password_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        forget_password_dialog.setContentView(R.layout.forget_password_dialog_design);
        // A transparent window background lets the layout's own drawn shape show without the
        // default dialog frame.
        forget_password_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button submit = forget_password_dialog.findViewById(R.id.btn_submit);
        LinearLayout ll_forget_password_email = forget_password_dialog.findViewById(R.id.ll_forget_password_email);
        LinearLayout ll_forget_password_number = forget_password_dialog.findViewById(R.id.ll_forget_password_number);
        EditText et_email = forget_password_dialog.findViewById(R.id.et_email);
        EditText et_phone = forget_password_dialog.findViewById(R.id.et_phone);
        // This local loader belongs to the dialog and hides the activity's mkLoader field, so
        // sendOTP toggles the dialog's spinner, not the login screen's.
        MKLoader mkLoader = forget_password_dialog.findViewById(R.id.MKLoader);

        ImageView ivclose = forget_password_dialog.findViewById(R.id.iv_close);
        ivclose.setOnClickListener(v -> Dialogs.dismissDialog(forget_password_dialog));

        if (CommonMethods.isWhiteLabelApp(context)) {
            if (context.getPackageName().equalsIgnoreCase("com.app.testseries.mymaxacademy")) {
                ll_forget_password_number.setVisibility(View.VISIBLE);
                VERIFICATION_MODE = "phone";
            } else {
                ll_forget_password_email.setVisibility(View.VISIBLE);
                VERIFICATION_MODE = "email";
            }
        } else {
            //Default mobile verification for student
            VERIFICATION_MODE = "phone";
            ll_forget_password_number.setVisibility(View.VISIBLE);
        }


        submit.setOnClickListener(v -> {
            // The mode was fixed when the dialog was built, so only the visible field is validated
            // and sent.
            if (VERIFICATION_MODE == "phone") {
                if (TextUtils.isEmpty(et_phone.getText())) {
                    Toast.makeText(this, getString(R.string.enter_mobile_first), Toast.LENGTH_SHORT).show();
                } else {
                    sendOTP(et_phone.getText().toString(), submit, mkLoader);
                }
            } else {
                if (TextUtils.isEmpty(et_email.getText())) {
                    Toast.makeText(this, getString(R.string.enter_email_first), Toast.LENGTH_SHORT).show();
                } else {
                    sendOTP(et_email.getText().toString(), submit, mkLoader);
                }
            }

            Utils.hideSoftKeyboard(context);
        });
        forget_password_dialog.show();
    }

    private void sendOTP(String credentialValue, Button submit, MKLoader mkLoader) {
        mkLoader.setVisibility(View.VISIBLE);
        submit.setVisibility(View.INVISIBLE);
        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);  //web api interface method

        JSONObject sendJson = new JSONObject();

        try {
            if (VERIFICATION_MODE == "phone") {
                sendJson.put("phone", credentialValue);
            } else {
                sendJson.put("phone", "");
                sendJson.put("email", credentialValue);
            }


        } catch (Exception e) {
            // Filling the JSON failed, so a toast is shown, but the request below is still sent
            // with whatever was put before the failure.
            Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }

        api.ForgotPassword(RequestBody.create(MediaType.parse("application/json"), sendJson.toString())).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d(new StringBuilder("Response success:   ").append(response.body()).toString());

                Response r = ApiClient.getResponseModal(response.body());

                // The spinner and button are restored before the outcome is checked, so both
                // success and error leave the dialog's controls usable.
                mkLoader.setVisibility(View.INVISIBLE);
                submit.setVisibility(View.VISIBLE);

                if (r.getStatus()) {
                    Dialogs.dismissDialog(forget_password_dialog);
                    String signUP = response.raw().headers().get("X-Device-Signup-Auth");
                    Intent intent = new Intent(context, VerificationActivity.class);
                    intent.putExtra("credential_value", credentialValue);
                    intent.putExtra("X-Device-Signup-Auth", signUP);
                    intent.putExtra("username", "");
                    intent.putExtra("password", "");
                    intent.putExtra("VERIFICATION_MODE", VERIFICATION_MODE);
                    intent.putExtra("mode", VerificationActivity.MODE_FORGET_PASSWORD);
                    context.startActivity(intent);


                } else {
                    Toast.makeText(LoginActivity.this, r.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.d(new StringBuilder("response error: ").append(t.getLocalizedMessage()).toString());
                Toast.makeText(LoginActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                mkLoader.setVisibility(View.INVISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * RC_SIGN_IN results close the progress dialog opened by signIn and are decoded as a Google
     * sign-in. All other request codes, including the Facebook login screen's, go to
     * callbackManager, which fires the callback registered in setUpSocialLogin.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            social_progress.dismiss();
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Success passes the account to loginFromGoogle. A failed result is logged with its status;
     * status code 10 alone also shows an alert saying Google sign-in is unavailable, while other
     * codes are only logged.
     */
    private void handleSignInResult(GoogleSignInResult result) {

        Timber.d("handleSignInResult: %s", result.isSuccess());
        if (result.isSuccess()) {

            GoogleSignInAccount acct = result.getSignInAccount();
            loginFromGoogle(acct);
        } else {
            Status status = result.getStatus();
            Timber.d("Google response: %s  %s", status.getStatusMessage(), status.getStatusCode());
            if (result.getStatus().getStatusCode() == 10) {
                CustomAlertDialog dialog = new CustomAlertDialog(context);
                dialog.setBody(getString(R.string.google_signin_is_not_available_now));
                dialog.setButton3(getString(R.string.text_ok), view -> dialog.dismiss());
                dialog.show();
            }
        }

    }

    /**
     * Builds the form fields for the server's social login: "from" is "google", plus id, display
     * name, email, ID token and photo URL, with the TreeMap keeping them sorted by key. Any
     * exception while building or sending shows an error toast and tracks a failed "google" login
     * in both analytics SDKs.
     */
    private void loginFromGoogle(GoogleSignInAccount acct) {
        TreeMap<String, String> map = new TreeMap<>();
        try {
            map.put("from", "google");
            map.put("id", acct.getId());
            map.put("name", acct.getDisplayName());
            map.put("email", acct.getEmail());
            map.put("idToken", acct.getIdToken());
            map.put("imgURL", acct.getPhotoUrl().toString());

            // Set before the request so that a success tracked later in loginFromSocial reports
            // "google" as its source.
            social_login_source = "google";
            loginFromSocial(map);


            // Logged after the request is queued; loginFromSocial returns at once because the call
            // is asynchronous.
            String json = map.toString();
            Timber.d("JSON OBJECT : %s ", json);


        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.error_in_login_please_Login_by_email), Toast.LENGTH_LONG).show();
            Timber.e("SOCIAL LOGIN ERROR: %s", e.getLocalizedMessage());
            e.printStackTrace();
            Properties trackingParams = new Properties();
            trackingParams.addAttribute("type", "fail");
            trackingParams.addAttribute("source", "google");
            trackingParams.addAttribute("error", e.getLocalizedMessage());
            trackingParams.addAttribute("app_name", getString(R.string.app_name));
            trackingParams.addAttribute("app_package", getPackageName());

            Bundle bundle = new Bundle();
            bundle.putString("type", "fail");
            bundle.putString("source", "google");
            bundle.putString("error", e.getLocalizedMessage());

            AppController.logFacebookEvent(bundle, "login");
            MoEHelper.getInstance(getApplicationContext()).trackEvent("login", trackingParams);

        }

    }

    //Get user data from facebook
    private Bundle getFacebookData(JSONObject object) {
        // Copies the Graph response into a Bundle. The id is required; it also builds the profile
        // picture address on the public Graph picture path at width 200 and height 150. Name,
        // email, gender and birthday are copied only when present, and location is taken from the
        // nested object's "name". Any exception returns null, which then fails inside
        // loginFromFacebook's try block and reaches its error toast.
        try {
            Bundle bundle = new Bundle();
            String userID = object.getString("id");
            URL profilePicUrl = new URL("https://graph.facebook.com/" +userID+"/picture?width=200&height=150");
            String profile_pic = profilePicUrl.toString();
            Timber.i("profile_pic %s",profilePicUrl );

            bundle.putString("profile_pic", profile_pic);
            bundle.putString("idFacebook", userID);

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
            return null;
        }
    }

    /**
     * Maps the Facebook bundle to the same form fields as Google, with "from" set to "fb" and the
     * name made from first and last name joined by a space. An account without an email is not
     * sent. Instead it is tracked as a failure and an error dialog is shown; any exception shows a
     * toast and tracks the failure with its message.
     */
    private void loginFromFacebook(Bundle bundle, String access_token) {
        TreeMap<String, String> map = new TreeMap<>();

        try {
            map.put("from", "fb");
            map.put("id", bundle.getString("idFacebook"));
            map.put("name", bundle.getString("first_name") + " " + bundle.getString("last_name"));
            map.put("email", bundle.getString("email"));
            map.put("idToken", access_token);
            map.put("imgURL", bundle.getString("profile_pic"));

            // Set before the email check; loginFromSocial uses it only for a success that happens
            // after the request is sent.
            social_login_source = "facebook";

            if (bundle.getString("email") != null) {
                loginFromSocial(map);
            } else {
                Properties trackingParams = new Properties();
                trackingParams.addAttribute("type", "fail");
                trackingParams.addAttribute("source", "facebook");
                trackingParams.addAttribute("error", "Email not updated in facebook account");
                trackingParams.addAttribute("app_name", getString(R.string.app_name));
                trackingParams.addAttribute("app_package", getPackageName());
                Bundle eventBundle = new Bundle();
                eventBundle.putString("type", "fail");
                eventBundle.putString("source", "facebook");
                eventBundle.putString("error", "Email not updated in facebook account");
                AppController.logFacebookEvent(eventBundle, "login");
                MoEHelper.getInstance(getApplicationContext()).trackEvent("login", trackingParams);
                Dialogs dialogs = new Dialogs(context);
                Dialogs.showErrorDialog(context, getResources().getString(R.string.emalinotfound_error_message));

            }

            String json = map.toString();
            Timber.d("JSON OBJECT : %s ", json.toString());


        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.error_in_login_by_social), Toast.LENGTH_LONG).show();
            Timber.e("SOCIAL LOGIN ERROR: %s", e.getLocalizedMessage());
            e.printStackTrace();
            Properties trackingParams = new Properties();
            trackingParams.addAttribute("type", "fail");
            trackingParams.addAttribute("source", "facebook");
            trackingParams.addAttribute("error", e.getLocalizedMessage());
            trackingParams.addAttribute("app_name", getString(R.string.app_name));
            trackingParams.addAttribute("app_package", getPackageName());
            Bundle eventBundle = new Bundle();
            eventBundle.putString("type", "fail");
            eventBundle.putString("source", "facebook");
            eventBundle.putString("error", e.getLocalizedMessage());
            AppController.logFacebookEvent(eventBundle, "login");
            MoEHelper.getInstance(getApplicationContext()).trackEvent("login", trackingParams);
        }
    }

    /**
     * Posts the form map to the server's combined login and signup endpoint behind a progress
     * dialog the user cannot cancel. A response is reported to both analytics SDKs. On a true
     * status it is tracked as login or signup from the data's "type". It then stores the session
     * value and loads the profile, or, when a "token" comes back, starts mobile verification
     * instead.
     */
    private void loginFromSocial(Map<String, String> map) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.loggin_in));
        progressDialog.setCancelable(false);
        progressDialog.show();

        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);

        api.makePostRequestForm("/api/v2/auth/loginsignup/fb/go/st1", map).enqueue(
                new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                        AppController application = (AppController) getApplication();

                        //initialize analytics
                        Tracker mTracker = application.getDefaultTracker();
                        //Initialize custom dimension
                        mTracker.set("&cd", "Login");
                        mTracker.enableAdvertisingIdCollection(true);

                        HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventTracker = new HitBuilders.EventBuilder();
                        eventTracker.set("&ec", "Action");
                        eventTracker.set("&ea", "SocialLogin");
                        eventTracker.set("&el", getPackageName());
                        mTracker.send(eventTracker.build());

                        //FB analytics
                        String fb_App_id = getApplicationContext().getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE)
                                .getString("fb_app_id", null);
                        if (fb_App_id != null)
                            try {
                                FacebookSdk.setApplicationId(fb_App_id);
                                FacebookSdk.setAutoLogAppEventsEnabled(true);
                                AppEventsLogger.newLogger(getApplication().getApplicationContext()).logEvent("SocialLogin");
                            } catch (Exception e) {

                                Timber.e("Error in facebook analytics : %s", e.toString());
                            }

                        Timber.d("Response login social: %s", response.body());
                        Timber.d("Social Login response:   %s", response.body());

                        Response r = ApiClient.getResponseModal(response.body());

                        try {
                            // The result data is parsed before the status check, so unparsable
                            // data reaches the catch and its reload toast even when the status is
                            // false.
                            JSONObject resultData = new JSONObject(r.getResult().getData());

                            if (r.getStatus()) {

                                Properties trackingParams = new Properties();
                                trackingParams.addAttribute("type", "success");
                                trackingParams.addAttribute("source", social_login_source);
                                trackingParams.addAttribute("app_name", getString(R.string.app_name));
                                trackingParams.addAttribute("app_package", getPackageName());

                                Bundle bundle = new Bundle();
                                bundle.putString("type", "success");
                                bundle.putString("source", social_login_source);

                                // Only the exact type "login" counts as a login; any other value
                                // is tracked as a signup, and a missing "type" throws into the
                                // catch.
                                if(resultData.get("type").toString().equals("login")){
                                    AppController.logFacebookEvent(bundle, "login");
                                    MoEHelper.getInstance(getApplicationContext()).trackEvent("login", trackingParams);
                                }else {
                                    AppController.logFacebookEvent(bundle, "signup");
                                    MoEHelper.getInstance(getApplicationContext()).trackEvent("signup", trackingParams);
                                }

                                String cookies = response.raw().headers().get("X-Device-Logged-In-Auth");

                                Timber.d("cookies %s", cookies);

                                // A new account without a mobile number is logged in by the verification.
                                if (cookies != null && !resultData.has("token")) {
                                    CoreUtils.putString("cookie", cookies);
                                    CoreUtils.putBoolean("is_logged_in", true);
                                }

                                // A new account without a mobile number verifies one first.
                                if (resultData.has("token")) VerificationActivity.verifySocialMobile(context, resultData.getString("token"));
                                else getProfileCard();


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            Toast.makeText(LoginActivity.this, context.getString(R.string.something_wrong_reload),
                                    Toast.LENGTH_SHORT).show();
                        } finally {
                            // The dialog is dismissed for every outcome, but only while the
                            // activity is still alive, because dismissing after it has started
                            // finishing can fail.
                            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A transport failure closes the dialog and shows the error text in a long
                        // snackbar anchored to the login button.
                        progressDialog.dismiss();
                        Utils.showSnackBarLong(login, t.getLocalizedMessage() + " Please try again!");
                        Timber.e("Social Login Error %s", t.getLocalizedMessage());
                    }
                }
        );
    }

    /**
     * Shows a progress dialog the user cannot cancel, then opens the Google account picker.
     * onActivityResult closes the dialog when RC_SIGN_IN returns. This needs mGoogleApiClient,
     * which is built only when a Google client id was configured.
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
     * Shared exit to a post-login screen. It adds result=1, the profile card and every
     * pass-through extra read in onCreate, starts the screen in a cleared task, greets the user by
     * profile name, and finishes this activity together with those below it that share its
     * affinity.
     */
    private void goToNextActivity(Intent intent) {
        intent.putExtra("result", 1);
        intent.putExtra("profile_card",profileCardModal);
        intent.putExtra("data", data);
        intent.putExtra("to_be_show",to_be_show);
        intent.putExtra("activity_data",activity_data);
        intent.putExtra("firebase_exam_data",fire_base_exam_data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), context.getString(R.string.welcome_text) + " " + profileCardModal.getName(), Toast.LENGTH_LONG).show();
        finishAffinity();
    }

    private void webViewLogin(){
        // The path is appended directly, so BASE_URL must end with a slash; the same resource
        // string also serves as the prefix that decides which links stay in the WebView.
        String url = getResources().getString(R.string.BASE_URL) + "sso_client/login_initiate";

        root_container_login1.setVisibility(View.INVISIBLE);
        wv_sso_login.setVisibility(View.VISIBLE);
        // The WebView must accept third-party cookies because the sign-on pages may set cookies
        // from the identity provider's domain during redirects.
        CookieSyncManager.createInstance(wv_sso_login.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(wv_sso_login, true);
        CookieSyncManager.getInstance().sync();

        final WebSettings webSettings = wv_sso_login.getSettings();

        // JavaScript has to be on for the page to call the "Android" bridge, which exposes
        // ssoSuccessCloseWindow to the page.
        wv_sso_login.getSettings().setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        wv_sso_login.addJavascriptInterface(new WebViewLoginInterface(LoginActivity.this), "Android");
        // This header goes with the first load and with every in-app navigation, because
        // shouldOverrideUrlLoading reloads those through loadUrl with this same map.
        final Map<String, String> extra_header = new HashMap<>();
        extra_header.put("X-Device-WebView-Identifier", "web_view_android");

        wv_sso_login.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload forwards the URL string to the older overload, so one
                // rule covers every Android version.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            // Only the back end's own pages load here, where the login bridge is; other links open in the browser.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading through loadUrl is what attaches extra_header; returning true in both
                // cases stops the WebView from also navigating on its own.
                if (url.startsWith(getResources().getString(R.string.BASE_URL))) wv_sso_login.loadUrl(url, extra_header);
                else startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        // Starts the sign-on flow; the page later reports success through the JavaScript bridge,
        // not through a URL this client watches.
        wv_sso_login.loadUrl(url, extra_header);
    }
    /**
     * Bridge object added to the sign-on WebView under the name "Android"; its methods marked
     * JavascriptInterface are the only ones the page can call.
     */
    public class WebViewLoginInterface {

        public Activity activity;

        public WebViewLoginInterface(Activity activity) {
            this.activity = activity;
        }

        /**
         * The page calls this with a cookie string once sign-on succeeds. The string is sent as
         * the Cookie header of a multipart form whose "action" is "decode_login_cookie_data". A
         * true status stores the returned data as the session value, sets the logged-in flag and
         * loads the profile; otherwise the server message is shown.
         */
        @JavascriptInterface
        public void ssoSuccessCloseWindow(String data) {

            MultipartBody body;
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("action", "decode_login_cookie_data");
            body = builder.build();

            // WebView calls bridge methods on a background thread; this method only queues the
            // request, and the Retrofit callback does the UI work, which on Android runs on the
            // main thread.
            ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
            HashMap<String, String> customHeaderMap = new HashMap<>();
            customHeaderMap.put("Cookie", data);
            api.genericHandlerCustomHeaders(customHeaderMap, body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Response r = ApiClient.getResponseModal(response.body());
                    if (r.getStatus()) {
                        CoreUtils.putString("cookie", r.getResult().getData());
                        CoreUtils.putBoolean("is_logged_in", true);
                        getProfileCard();
                    } else
                        Toast.makeText(context, r.getMsg(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
