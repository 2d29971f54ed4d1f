package com.app.EdugorillaTest1.Views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.LoginParameter;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.moe.pushlibrary.MoEHelper;
import com.tuyenmonkey.mkloader.MKLoader;

import e.j.b0;
import e.j.c1.v;
import e.j.d0;
import e.j.f0;
import e.j.g1.e0;
import e.j.g1.g0;
import e.j.j0;
import e.j.m0;
import e.m.a.c.b.f_2;
import e.m.a.c.b.j_2;
import e.m.a.c.c.a.e.b_2;
import e.m.a.c.c.a.e.c.e_2;
import app.core.tasks.w;

import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p.c0;

@SuppressLint("BinaryOperationInTimber")
public class LoginActivity extends EdugorillaAppCompatActivity {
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
    public String fb_key = "", google_key = "";
    public Context context;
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
    public e0 loginManager;
    public b0 callbackManager;
    public e.m.a.c.e.m.d_2 mGoogleApiClient;

    public ProfileCardModal profileCardModal;
    public String VERIFICATION_MODE;
    public Dialog verify_otp_dialog;
    public Dialog forget_password_dialog;
    public ProgressDialog social_progress;
    public Boolean to_be_show=false;
    public String activity_data = "";
    public String fire_base_exam_data = "";
    public String social_login_source = "";

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = LoginActivity.this;
        ButterKnife.a(this);
        e.m.c.u.e_2.G0("is_first_launch",false);

        AppController application = (AppController) getApplication();
        //Initialize Analytics
        j_2 mTracker = application.getDefaultTracker();
        //Initialize Custom dimension
        mTracker.n("&cd", "Login");
        mTracker.a = true;
        mTracker.l(new e.m.a.c.b.g_2().b());

        if (CommonMethods.isWhiteLabelApp(context)) {

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            if (context.getPackageName().equals("com.app.testseries.mocktest247")) {
                white_label_logo_login.setVisibility(View.VISIBLE);
                white_label_logo_login.setImageResource(R.drawable.logo_rect);
            }else if (context.getPackageName().equals("com.app.testseries.englishtutoriallab")) {
                white_label_logo_login.setVisibility(View.VISIBLE);
                white_label_logo_login.setImageResource(R.drawable.logo_rect);
            }else {
                FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                frameParam.gravity = Gravity.CENTER;
                root_container_login.setLayoutParams(frameParam);
                if (context.getPackageName().equals("com.app.testseries.sharpglobalschool")) {
                    ll_signup.setVisibility(View.GONE);
                }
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

        if (getIntent().getExtras() != null) {
            if(getIntent().getStringExtra("activity_data")!=null) {
                    to_be_show = getIntent().getBooleanExtra("to_be_show",false);
                    activity_data = getIntent().getStringExtra("activity_data");
                    fire_base_exam_data = getIntent().getStringExtra("firebase_exam_data");
            }
        }
        try {
            fb_key = getIntent().getStringExtra("fb");
            google_key = getIntent().getStringExtra("google");

            if (fb_key == null && google_key == null)
                getSocialSigningKeys();

            else setUpSocialLogin(fb_key, google_key);

        } catch (Exception e) {
            System.out.print(e);
        }

        login.setOnClickListener(view -> attemptLogin(mTracker, view));

        //Support SSO based account
        sso_login.setText(getResources().getString(R.string.app_name));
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

                Intent intent = new Intent(context, SignUpActivity.class);
                intent.putExtra("fb", fb_key);
                intent.putExtra("google", google_key);
                startActivity(intent);
            }
        });

        tv_forget_password.setOnClickListener(singleView -> showForgetPasswordDialog());

    }

    private void getSocialSigningKeys() {
        ApiInterface api = ApiClient.getInstance().getClient(false).b(ApiInterface.class);
        api.getSocial().M(new p.d_2<String>() {
            @Override
            public void onResponse(p.b_2<String> call, c0<String> response) {
                Object body = response.b;
                if (body != null) {
                    q.a.a.a("**social %s", body);
                    String data = ApiClient.getResponseModal(response.b).getResult().getData();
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
            public void onFailure(p.b_2<String> call, Throwable t) {
                ll_content_social_login.setVisibility(View.GONE);
            }
        });
    }

    private void setUpSocialLogin(String fb, String google) {
        q.a.a.a("social ids facebood:  %s \n Google: %s", fb, google);
        if (!google.equals("")) {

            String googleId = google + ".apps.googleusercontent.com";
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(googleId)
                    .requestEmail()
                    .build();

            e.m.a.c.e.m.d_2.a clientBuilder = new e.m.a.c.e.m.d_2.a(this);
            clientBuilder.c(this, connectionResult ->
                    Toast.makeText(context, getString(R.string.google_sign_in_not_available), Toast.LENGTH_SHORT).show());
            clientBuilder.a(e.m.a.c.c.a.a.e_4, gso);
            mGoogleApiClient = clientBuilder.b();
            login_google.setVisibility(View.VISIBLE);
        }
        if (!fb.equals("")) {
            j0.z(fb);
            login_facebook.setVisibility(View.VISIBLE);
        }

        callbackManager = new e.j.f1.t();         // initializing facebook callback Manager

        loginManager = e0.a();
        loginManager.e(callbackManager, new d0<g0>() {
            @Override
            public void onSuccess(g0 loginResult) {
                if (social_progress != null)
                    social_progress.dismiss();
                e.j.t accessToken = loginResult.a_4;
                String idToken = accessToken.e_4;

                m0 request = m0.k(accessToken,
                        (object, response) -> {
                            q.a.a.d("LoginActivity %s ", response.toString());
                            Bundle facebookData = getFacebookData(object);
                            loginFromFacebook(facebookData, idToken);
                        });

                Bundle parameters = new Bundle();
                parameters.putString("fields", "id, first_name, last_name, email,gender, birthday, location");
                request.m(parameters);
                request.d();
            }

            @Override
            public void onCancel() {
              if (social_progress != null)
                    social_progress.dismiss();
            }

            @Override
            public void onError(f0 exception) {
                if (social_progress != null)
                    social_progress.dismiss();
                    exception.printStackTrace();
            }
        });

        login_facebook.setOnClickListener(view -> {
            social_progress = new ProgressDialog(context);
            social_progress.setMessage(getString(R.string.getting_data_test));
            social_progress.show();
            loginManager.c(this, Arrays.asList("email"));
        });

        login_google.setOnClickListener(view -> signIn());
    }

    public void attemptLogin(j_2 mTracker, View view) {
        AppController application = (AppController) getApplication();

        f_2<e.m.a.c.b.d_2> eventTracker = new e.m.a.c.b.d_2();
        eventTracker.c("&ec", "Action");
        eventTracker.c("&ea", "EdugorillaLogin");
        eventTracker.c("&el", getPackageName());
        mTracker.l(eventTracker.b());

        //FB analytics
        String fb_App_id = getApplicationContext().getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE)
                .getString("fb_app_id", null);
        if (fb_App_id != null)
            try {
                j0.z(fb_App_id);
                j0.y(true);
                v.c(getApplication().getApplicationContext()).a("EdugorillaLogin");
            } catch (Exception e) {

                q.a.a.c("Error in facebook analytics : %s", e.toString());
            }

        if (e.b.c.a.a.B(email))
            Toast.makeText(context, getString(R.string.enter_email), Toast.LENGTH_SHORT).show();
        else if (e.b.c.a.a.B(password))
            Toast.makeText(context, getString(R.string.enter_password), Toast.LENGTH_SHORT).show();

        else {
            mkLoader.setVisibility(View.VISIBLE);
            login.setVisibility(View.INVISIBLE);
            TestLoginA(email.getText().toString().trim(), password.getText().toString());

        }
        Utils.hideSoftKeyboard(context);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    public void TestLoginA(String USERNAME, String PASSWORD) {
        mkLoader.setVisibility(View.VISIBLE);
        login.setVisibility(View.INVISIBLE);

        ApiInterface api = ApiClient.getInstance().getClient(false).b(ApiInterface.class);

        LoginParameter loginParameter = new LoginParameter();
        loginParameter.setUsername(USERNAME.toString());
        loginParameter.setPassword(PASSWORD);

        e.m.d.j_2 gson = new e.m.d.j_2();
        q.a.a.a("LOGIN PARAMS: " + gson.g(loginParameter));

        api.Login(m.d0.c(m.v.c("application/json"), gson.g(loginParameter))).M(
                new p.d_2<String>() {
                    @Override
                    public void onResponse(p.b_2<String> call, c0<String> response) {
                        q.a.a.a(e.b.c.a.a.o("Response success:   ").append(response.b).toString());

                        Response r = ApiClient.getResponseModal(response.b);


                        if (r.getResult() != null) {

                            w trackingParams = new w();

                            Bundle bundle = new Bundle();
                            bundle.putString("source", "edugorilla");
                            trackingParams.a("source", "edugorilla");

                            if (Integer.valueOf(r.getResult().getData()) == 0) {

                                trackingParams.a("type", "fail");
                                trackingParams.a("error", "");

                                bundle.putString("type", "fail");
                                bundle.putString("error", "Wrong Credentials");

                                Toast.makeText(LoginActivity.this, context.getResources().getString(R.string.wrong_credentials),
                                        Toast.LENGTH_SHORT).show();
                                mkLoader.setVisibility(View.INVISIBLE);
                                login.setVisibility(View.VISIBLE);

                            }
                            //Validation Success
                            else if (Integer.valueOf(r.getResult().getData()) == 1) {
                                String cookies = response.a.f.c("X-Device-Logged-In-Auth");

                                q.a.a.a("cookies " + cookies);

                                if (cookies != null) {
                                    e.m.c.u.e_2.J0("cookie", cookies);
                                    e.m.c.u.e_2.G0("is_logged_in", true);
                                }

                                q.a.a.a("cookies " + e.m.c.u.e_2.R("cookie", ""));
                                getProfileCard();

                                trackingParams.a("type", "success");

                                bundle.putString("type", "success");

                            }


                            trackingParams.a("app_name", getString(R.string.app_name));
                            trackingParams.a("app_package", getPackageName());

                            AppController.logFacebookEvent(bundle, "login");
                            MoEHelper.b(getApplicationContext()).q("login", trackingParams);

                        } else {
                            mkLoader.setVisibility(View.INVISIBLE);
                            login.setVisibility(View.VISIBLE);
                            Toast.makeText(LoginActivity.this, getString(R.string.no_int_connections),
                                    Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(p.b_2<String> call, Throwable t) {
                        mkLoader.setVisibility(View.INVISIBLE);
                        login.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    public void getProfileCard() {


        ApiInterface api = ApiClient.getInstance().getClient(false).b(ApiInterface.class);
        api.getProfileCard().M(
                new p.d_2<String>() {
                    @Override
                    public void onResponse(p.b_2<String> call, c0<String> response) {
                        e.m.d.j_2 gson = new e.m.d.j_2();
                        Response r = ApiClient.getResponseModal(response.b);


                        try {
                            q.a.a.a("response profile card: " + response.b);
                            profileCardModal = gson.b(r.getResult().getData(), ProfileCardModal.class);

                            e.m.c.u.e_2.J0("full_name", profileCardModal.getName());
                            e.m.c.u.e_2.J0("email", profileCardModal.getEmail());
                            e.m.c.u.e_2.J0("mobile", profileCardModal.getPhoneNo());


                            Context applicationContext = getApplicationContext();

                            MoEHelper.b(applicationContext).m("USER_ATTRIBUTE_UNIQUE_ID", profileCardModal.getUserId());
                            MoEHelper.b(applicationContext).k(profileCardModal.getPhoneNo());
                            String fullName = profileCardModal.getName();
                            String lastName = "", firstName = "";
                            String[] splited = fullName.split(" ", 2);

                            if (splited.length == 1)
                                firstName = splited[0];
                            else {
                                firstName = splited[0];
                                lastName = splited[1];
                            }


                            MoEHelper.b(applicationContext).n("USER_ATTRIBUTE_USER_NAME", fullName);
                            MoEHelper.b(applicationContext).n("USER_ATTRIBUTE_USER_LAST_NAME", lastName);
                            MoEHelper.b(applicationContext).n("USER_ATTRIBUTE_USER_FIRST_NAME", firstName);
                            MoEHelper.b(applicationContext).n("USER_ATTRIBUTE_USER_EMAIL", profileCardModal.getEmail());
                            MoEHelper.b(applicationContext).n("address", profileCardModal.getAddress());
                            // save coi as csv format
                            StringBuilder coi = new StringBuilder("");
                            for (String c : profileCardModal.getCoi()) {
                                coi.append(c).append(",");
                            }
                            String coiCSVFormat = coi.toString();
                            if (coiCSVFormat.length() > 0) coiCSVFormat = coiCSVFormat.substring(0, coiCSVFormat.length() - 1);

                            MoEHelper.b(applicationContext).n("coi", coiCSVFormat);

                            Bundle bundle = getIntent().getExtras();
                            if((bundle != null) && (bundle.getString("nextActivity") != null)) {
                                String nextActivity = bundle.getString("nextActivity");
                                Intent intent;
                                intent = new Intent(context, Class.forName(nextActivity));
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
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                Toast.makeText(getApplicationContext(), context.getString(R.string.welcome_text) + " " + profileCardModal.getName(), Toast.LENGTH_LONG).show();
                            } else if (!CommonMethods.isSingleApp(context)) {
                                if (CommonMethods.getExamName(context).isEmpty()) {

                                    ApiInterface api = ApiClient.getInstance().getClient(false).b(ApiInterface.class);
                                    api.getCoi().M(
                                            new p.d_2<String>() {
                                                @Override
                                                public void onResponse(p.b_2<String> call, c0<String> response) {
                                                    if (response != null) {
                                                        try {
                                                            Response response1 = ApiClient.getResponseModal(response.b);
                                                            String responseData = response1.getResult().getData();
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
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(p.b_2<String> call, Throwable t) {

                                                }
                                            });
                                } else
                                    goToNextActivity(new Intent(context, MainDashboard.class));
                            } else {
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

                    @Override
                    public void onFailure(p.b_2<String> call, Throwable t) {
                        Toast.makeText(LoginActivity.this, "Something went wrong",
                                Toast.LENGTH_SHORT).show();
                        login.setVisibility(View.VISIBLE);

                        q.a.a.c("Error profilecard: " + t.getLocalizedMessage());
                        mkLoader.setVisibility(View.INVISIBLE);
                    }
                }
        );


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void showForgetPasswordDialog() {
        forget_password_dialog = new Dialog(context);
        forget_password_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        forget_password_dialog.setContentView(R.layout.forget_password_dialog_design);
        forget_password_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button submit = (Button) forget_password_dialog.findViewById(R.id.btn_submit);
        LinearLayout ll_forgets_password_email = forget_password_dialog.findViewById(R.id.ll_forget_password_email);
        LinearLayout ll_forget_password_number = forget_password_dialog.findViewById(R.id.ll_forget_password_number);
        EditText et_email = forget_password_dialog.findViewById(R.id.et_email);
        EditText et_phone = forget_password_dialog.findViewById(R.id.et_phone);
        MKLoader mkLoader = forget_password_dialog.findViewById(R.id.MKLoader);

        ImageView ivclose = (ImageView) forget_password_dialog.findViewById(R.id.iv_close);
        ivclose.setOnClickListener(v -> Dialogs.dismissDialog(forget_password_dialog));

        if (CommonMethods.isWhiteLabelApp(context)) {
            if (context.getPackageName().equalsIgnoreCase("com.app.testseries.mymaxacademy")) {
                ll_forget_password_number.setVisibility(View.VISIBLE);
                VERIFICATION_MODE = "phone";
            } else {
                ll_forgets_password_email.setVisibility(View.VISIBLE);
                VERIFICATION_MODE = "email";
            }
        } else {
            //Default mobile verification for student
            VERIFICATION_MODE = "phone";
            ll_forget_password_number.setVisibility(View.VISIBLE);
        }


        submit.setOnClickListener(v -> {
            if (VERIFICATION_MODE == "phone") {
                if (e.b.c.a.a.B(et_phone)) {
                    Toast.makeText(this, getString(R.string.enter_mobile_first), Toast.LENGTH_SHORT).show();
                } else {
                    sendOTP(et_phone.getText().toString(), submit, mkLoader);
                }
            } else {
                if (e.b.c.a.a.B(et_email)) {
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
        ApiInterface api = ApiClient.getInstance().getClient(false).b(ApiInterface.class);  //web api interface method

        JSONObject sendJson = new JSONObject();

        try {
            if (VERIFICATION_MODE == "phone") {
                sendJson.put("phone", credentialValue);
            } else {
                sendJson.put("phone", "");
                sendJson.put("email", credentialValue);
            }


        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }

        api.ForgotPassword(m.d0.c(m.v.c("application/json"), sendJson.toString())).M(new p.d_2<String>() {
            @Override
            public void onResponse(p.b_2<String> call, c0<String> response) {
                q.a.a.a(e.b.c.a.a.o("Response success:   ").append(response.b).toString());

                Response r = ApiClient.getResponseModal(response.b);

                mkLoader.setVisibility(View.INVISIBLE);
                submit.setVisibility(View.VISIBLE);

                if (r.getStatus()) {
                    Dialogs.dismissDialog(forget_password_dialog);
                    String signUP = response.a.f.c("X-Device-Signup-Auth");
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
            public void onFailure(p.b_2<String> call, Throwable t) {
                q.a.a.a(e.b.c.a.a.o("response error: ").append(t.getLocalizedMessage()).toString());
                Toast.makeText(LoginActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                mkLoader.setVisibility(View.INVISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            social_progress.dismiss();
            b_2 result = e.m.a.c.c.a.e.c.g_2.a(data);
            handleSignInResult(result);
        } else {
            callbackManager.a(requestCode, resultCode, data);
        }
    }

    private void handleSignInResult(b_2 result) {

        q.a.a.a("handleSignInResult: %s", result.a());
        if (result.a()) {

            GoogleSignInAccount acct = result.b;
            loginFromGoogle(acct);
        } else {
            Status status = result.a;
            q.a.a.a("Google response: %s  %s", status.c_4, status.b);
            if (result.a.b == 10) {
                CustomAlertDialog dialog = new CustomAlertDialog(context);
                dialog.setBody(getString(R.string.google_signin_is_not_available_now));
                dialog.setButton3(getString(R.string.text_ok), view -> dialog.dismiss());
                dialog.show();
            }
        }

    }

    private void loginFromGoogle(GoogleSignInAccount acct) {
        TreeMap<String, String> map = new TreeMap<>();
        try {
            map.put("from", "google");
            map.put("id", acct.b);
            map.put("name", acct.e_4);
            map.put("email", acct.d);
            map.put("idToken", acct.c_4);
            map.put("imgURL", acct.f.toString());

            social_login_source = "google";
            loginFromSocial(map);


            String json = map.toString();
            q.a.a.a("JSON OBJECT : %s ", json);


        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.error_in_login_please_Login_by_email), Toast.LENGTH_LONG).show();
            q.a.a.c("SOCIAL LOGIN ERROR: %s", e.getLocalizedMessage());
            e.printStackTrace();
            w trackingParams1 = new w();
            trackingParams1.a("type", "fail");
            trackingParams1.a("source", "google");
            trackingParams1.a("error", e.getLocalizedMessage());
            trackingParams1.a("app_name", getString(R.string.app_name));
            trackingParams1.a("app_package", getPackageName());

            Bundle bundle = new Bundle();
            bundle.putString("type", "fail");
            bundle.putString("source", "google");
            bundle.putString("error", e.getLocalizedMessage());

            AppController.logFacebookEvent(bundle, "login");
            MoEHelper.b(getApplicationContext()).q("login", trackingParams1);

        }

    }

    //Get user data from facebook
    private Bundle getFacebookData(JSONObject object) {
        try {
            Bundle bundle = new Bundle();
            String userID = object.getString("id");
            URL object1 = new URL("https://graph.facebook.com/" +userID+"/picture?width=200&height=150");
            String profile_pic = object1.toString();
            q.a.a.d("profile_pic %s",object1 );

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

            q.a.a.a("Error while getting facebook data: %s", e.getLocalizedMessage());
            return null;
        }
    }

    private void loginFromFacebook(Bundle bundle, String access_token) {
        TreeMap<String, String> map = new TreeMap<>();

        try {
            map.put("from", "fb");
            map.put("id", bundle.getString("idFacebook"));
            map.put("name", bundle.getString("first_name") + " " + bundle.getString("last_name"));
            map.put("email", bundle.getString("email"));
            map.put("idToken", access_token);
            map.put("imgURL", bundle.getString("profile_pic"));

            social_login_source = "facebook";

            if (bundle.getString("email") != null) {
                loginFromSocial(map);
            } else {
                w trackingParams2 = new w();
                trackingParams2.a("type", "fail");
                trackingParams2.a("source", "facebook");
                trackingParams2.a("error", "Email not updated in facebook account");
                trackingParams2.a("app_name", getString(R.string.app_name));
                trackingParams2.a("app_package", getPackageName());
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "fail");
                bundle1.putString("source", "facebook");
                bundle1.putString("error", "Email not updated in facebook account");
                AppController.logFacebookEvent(bundle1, "login");
                MoEHelper.b(getApplicationContext()).q("login", trackingParams2);
                Dialogs dialogs = new Dialogs(context);
                Dialogs.showErrorDialog(context, getResources().getString(R.string.emalinotfound_error_message));

            }

            String json = map.toString();
            q.a.a.a("JSON OBJECT : %s ", json.toString());


        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.error_in_login_by_social), Toast.LENGTH_LONG).show();
            q.a.a.c("SOCIAL LOGIN ERROR: %s", e.getLocalizedMessage());
            e.printStackTrace();
            w trackingParams1 = new w();
            trackingParams1.a("type", "fail");
            trackingParams1.a("source", "facebook");
            trackingParams1.a("error", e.getLocalizedMessage());
            trackingParams1.a("app_name", getString(R.string.app_name));
            trackingParams1.a("app_package", getPackageName());
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", "fail");
            bundle1.putString("source", "facebook");
            bundle1.putString("error", e.getLocalizedMessage());
            AppController.logFacebookEvent(bundle1, "login");
            MoEHelper.b(getApplicationContext()).q("login", trackingParams1);
        }
    }

    private void loginFromSocial(Map<String, String> map) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.loggin_in));
        progressDialog.setCancelable(false);
        progressDialog.show();

        ApiInterface api = ApiClient.getInstance().getClient(false).b(ApiInterface.class);

        api.makePostRequestForm("/api/v2/auth/loginsignup/fb/go/st1", map).M(
                new p.d_2<String>() {
                    @Override
                    public void onResponse(p.b_2<String> call, c0<String> response) {
                        AppController application = (AppController) getApplication();

                        //initialize analytics
                        j_2 mTracker = application.getDefaultTracker();
                        //Initialize custom dimension
                        mTracker.n("&cd", "Login");
                        mTracker.a = true;

                        f_2<e.m.a.c.b.d_2> eventTracker = new e.m.a.c.b.d_2();
                        eventTracker.c("&ec", "Action");
                        eventTracker.c("&ea", "SocialLogin");
                        eventTracker.c("&el", getPackageName());
                        mTracker.l(eventTracker.b());

                        //FB analytics
                        String fb_App_id = getApplicationContext().getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE)
                                .getString("fb_app_id", null);
                        if (fb_App_id != null)
                            try {
                                j0.z(fb_App_id);
                                j0.y(true);
                                v.c(getApplication().getApplicationContext()).a("SocialLogin");
                            } catch (Exception e) {

                                q.a.a.c("Error in facebook analytics : %s", e.toString());
                            }

                        q.a.a.a("Response login social: %s", response.b);
                        q.a.a.a("Social Login response:   %s", response.b);

                        Response r = ApiClient.getResponseModal(response.b);

                        try {
                            JSONObject js = new JSONObject(r.getResult().getData());

                            if (r.getStatus()) {

                                w trackingParams = new w();
                                trackingParams.a("type", "success");
                                trackingParams.a("source", social_login_source);
                                trackingParams.a("app_name", getString(R.string.app_name));
                                trackingParams.a("app_package", getPackageName());

                                Bundle bundle = new Bundle();
                                bundle.putString("type", "success");
                                bundle.putString("source", social_login_source);

                                if(js.get("type").toString().equals("login")){
                                    AppController.logFacebookEvent(bundle, "login");
                                    MoEHelper.b(getApplicationContext()).q("login", trackingParams);
                                }else {
                                    AppController.logFacebookEvent(bundle, "signup");
                                    MoEHelper.b(getApplicationContext()).q("signup", trackingParams);
                                }

                                String cookies = response.a.f.c("X-Device-Logged-In-Auth");

                                q.a.a.a("cookies %s", cookies);

                                if (cookies != null) {
                                    e.m.c.u.e_2.J0("cookie", cookies);
                                    e.m.c.u.e_2.G0("is_logged_in", true);
                                }

                                getProfileCard();


                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            Toast.makeText(LoginActivity.this, context.getString(R.string.something_wrong_reload),
                                    Toast.LENGTH_SHORT).show();
                        } finally {
                            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(p.b_2<String> call, Throwable t) {
                        progressDialog.dismiss();
                        Utils.showSnackBarLong(login, t.getLocalizedMessage() + " Please try again!");
                        q.a.a.c("Social Login Error %s", t.getLocalizedMessage());
                    }
                }
        );
    }

    private void signIn() {
        social_progress = new ProgressDialog(context);
        social_progress.setMessage("Please wait....");
        social_progress.setCancelable(false);
        social_progress.show();
        Intent signInIntent = ((e_2) e.m.a.c.c.a.a.f).a(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);

    }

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
        String url = getResources().getString(R.string.BASE_URL) + "sso_client/login_initiate";

        root_container_login1.setVisibility(View.INVISIBLE);
        wv_sso_login.setVisibility(View.VISIBLE);
        CookieSyncManager.createInstance(wv_sso_login.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(wv_sso_login, true);
        CookieSyncManager.getInstance().sync();

        final WebSettings webSettings = wv_sso_login.getSettings();

        wv_sso_login.getSettings().setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        wv_sso_login.addJavascriptInterface(new WebViewLoginInterface(LoginActivity.this), "Android");
        final Map<String, String> extra_header = new HashMap<>();
        extra_header.put("X-Device-WebView-Identifier", "web_view_android");

        wv_sso_login.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                wv_sso_login.loadUrl(request.getUrl().toString(), extra_header);
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wv_sso_login.loadUrl(url, extra_header);
                return true;
            }
        });
        wv_sso_login.loadUrl(url, extra_header);
    }
    public class WebViewLoginInterface {

        public Activity activity;

        public WebViewLoginInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void ssoSuccessCloseWindow(String data) {

            m.w body;
            m.w.a builder = new m.w.a();
            builder.d(m.w.f);
            builder.a("action", "decode_login_cookie_data");
            body = builder.c();

            ApiInterface ai = ApiClient.getInstance().getClient(false).b(ApiInterface.class);
            HashMap<String, String> customHeaderMap = new HashMap<>();
            customHeaderMap.put("Cookie", data);
            ai.genericHandlerCustomHeaders(customHeaderMap, body).M(new p.d_2<String>() {
                @Override
                public void onResponse(p.b_2<String> call, c0<String> response) {
                    Response r = ApiClient.getResponseModal(response.b);
                    if (r.getStatus()) {
                        e.m.c.u.e_2.J0("cookie", r.getResult().getData());
                        e.m.c.u.e_2.G0("is_logged_in", true);
                        getProfileCard();
                    } else
                        Toast.makeText(context, r.getMsg(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(p.b_2<String> call, Throwable t) {
                    Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
