package com.app.EdugorillaTest1.Views;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.DashBoardAdapter;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.PlayStoreRatingDialog;
import com.app.EdugorillaTest1.CustomViews.ContactUsBottomSheet;
import com.app.EdugorillaTest1.CustomViews.NonSwipeableViewPager;
import com.app.EdugorillaTest1.Fragments.BlankFragmentForHandleInvalidAction;
import com.app.EdugorillaTest1.Fragments.EbookCourseFragment;
import com.app.EdugorillaTest1.Fragments.EbookFragment;
import com.app.EdugorillaTest1.Fragments.HomeFragment;
import com.app.EdugorillaTest1.Fragments.MultipleVideoCourseFragment;
import com.app.EdugorillaTest1.Fragments.MyTestFragment;
import com.app.EdugorillaTest1.Fragments.VideoCourseFragment;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.JavaScriptInterface;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.ContactDetails;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.ExamupdatesModel;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.moengage.core.Properties;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

/**
 * Main screen after login. It has a drawer of account actions and a bottom tab bar whose pages
 * depend on the exam's feature flags. Those flags are fetched from the server on every creation.
 */
public class MainDashboard extends EduGorillaBaseAppCompatActivity {
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;

    @BindView(R.id.nav_view)
    public NavigationView nav_view;

    @BindView(R.id.user_name)
    public TextView user_name;

    @BindView(R.id.logout)
    public TextView logout;

    @BindView(R.id.rate_us)
    public TextView rate_us;

    @BindView(R.id.tv_settings)
    public TextView tv_settings;

    @BindView(R.id.tv_promo_code)
    public TextView tv_promo_code;

    @BindView(R.id.tv_enquiry)
    public TextView tv_enquiry;

    @BindView(R.id.tv_contact_us)
    public TextView tv_contact_us;

    public TextView tv_home;
    public TextView tv_mytest;
    public TextView tv_ebook;
    public TextView tv_videos;
    public LinearLayout ll_home;
    public LinearLayout ll_my_test;
    public LinearLayout ll_my_ebooks;
    public LinearLayout ll_my_videos;
    public String result;

    @BindView(R.id.tv_attemted_test)
    public TextView tv_attemted_test;

    @BindView(R.id.imageView3)
    public ImageView imageView3;

    @BindView(R.id.unread_notification)
    public TextView unread_notification;

    @BindView(R.id.rl_notification)
    public RelativeLayout rl_notification;

    @BindView(R.id.tv_count)
    public TextView tv_count;

    @BindView(R.id.tv_my_package)
    public TextView tv_my_package;

    @BindView(R.id.header_background)
    public ImageView header_background;

    @BindView(R.id.drawer_icon)
    public ImageView drawer_icon;

    public ActionBarDrawerToggle toggle;

    public Context context;

    public Toolbar toolbar;

    public DashBoardAdapter dashBoardAdapter;

    @BindView(R.id.tv_my_profile)
    public TextView tv_my_profile;

    @BindView(R.id.profile_image)
    public CircleImageView profile_image;

    @BindView(R.id.tab_layout)
    public TabLayout tl_bottom_nav;

    @BindView(R.id.tv_share)
    public TextView tv_share;

    public static String profile_user_name, image_url;

    public ImageView imageView_menubar;


    @BindView(R.id.vp_dashbord)
    public NonSwipeableViewPager vp_dashbord;

    public SharedPreferences sharedPreferences;
    public Boolean traverseFlag;

    public String keydata;

    public Boolean to_be_show = false;
    public String activity_data = "", fire_base_exam_data = "";
    public ProfileCardModal profileCardModal;
    public Tracker mTracker = null;
    public String heading;

    public Data data;

    public int new_test_count;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);

        context = MainDashboard.this;
        ButterKnife.bind(MainDashboard.this);

        sendToPopularExamsIfExamIdNotSet();

        mTracker = ((AppController) getApplication()).getDefaultTracker();
        mTracker.set("&cd", "Main Dashboard");
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        setBottomNavigationIconsAndSetContactDetails();

        // Refresh the unread notification count every second
        try {
            // Polls the unread message count every second on a background thread. The label is set
            // through runOnUiThread because views may only be changed on the main thread.
            Runnable runnable = () -> {
                try {
                    runOnUiThread(() -> {
                        MoEHelper moEHelper = MoEHelper.getInstance(getApplicationContext());
                        int count = moEHelper.getUnreadMessagesCount();
                        unread_notification.setText(String.valueOf(count));
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
            // Replaced in onResume and shut down in onPause and onDestroy.
            service = Executors.newSingleThreadScheduledExecutor();
            service.scheduleAtFixedRate(runnable, 0, 1, TimeUnit.SECONDS);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        //inapp update controller
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inAppUpdateController();
            }
        }, 1000);

        // the bell opens the notification center
        imageView3.setOnClickListener(view -> startActivity(new Intent(this, CustomNotificationCenterActivity.class)));

        //toggle the view
        imageView_menubar = findViewById(R.id.menu_bar);
        imageView_menubar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START);
                else drawer.openDrawer(GravityCompat.START);
            }
        });

        // Stock drawer images and color apply only outside the white-label build; white-label apps
        // keep the layout's own.
        if (!CommonMethods.isWhiteLabelApp(context)) {
            drawer_icon.setImageResource(R.drawable.drawer_icon);
            header_background.setImageResource(R.drawable.nav_header_image);
            nav_view.setBackgroundColor(getResources().getColor(R.color.navigation_drawer_background));
        }

        if (context.getPackageName().equals("com.app.whitelabel.sample16")) {
            tv_promo_code.setVisibility(View.GONE);
        }


        /* toolbar and drawer */

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // No scrim and no elevation, so the moved and shrunk content is not dimmed or shadowed.
        drawer.setScrimColor(Color.TRANSPARENT);
        drawer.setDrawerElevation(0.0f);

        sharedPreferences = getSharedPreferences("ShowCase", Context.MODE_PRIVATE);
        traverseFlag = sharedPreferences.getBoolean("MainDasboard-traverse", true);

        // Set when this screen is started with a notification payload. activity_data is the guard,
        // and to_be_show and firebase_exam_data are read along with it.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("activity_data") != null) {
            to_be_show = getIntent().getBooleanExtra("to_be_show", false);
            activity_data = getIntent().getStringExtra("activity_data");
            fire_base_exam_data = getIntent().getStringExtra("firebase_exam_data");
        }

        if (getIntent().getBooleanExtra("show_bought_packages", false)) {
            // Clears the task so back cannot return to this screen.
            startActivity(new Intent(context, MyPackageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }

        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Slide and shrink the main content together with the drawer
                int limit = (int) (drawerView.findViewById(R.id.main_header_rl).getWidth() * slideOffset );
                findViewById(R.id.main_container).setX(limit);

                float diffScaleOffset = slideOffset * (1 - 0.9f);
                float offsetScale = 1 - diffScaleOffset;
                findViewById(R.id.main_container).setScaleX(offsetScale);
                findViewById(R.id.main_container).setScaleY(offsetScale);

                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        // The drawer indicator is off; the menu_bar image toggles the drawer instead.
        toggle.setDrawerIndicatorEnabled(false);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Read once at creation, so the share text follows the locale at that time. Only the bare
        // language names below match exactly. Any other display name, including one with a country
        // part, falls through to English.
        String name = Locale.getDefault().getDisplayName();
        // Share the App
        tv_share.setOnClickListener(view -> {
            LocaleHelper.onAttach(this.context);
            String applicationId = context.getPackageName();
            String shareBody;
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.try_this));
            Properties parameters = new Properties();
            Bundle params = new Bundle();
            if (name.equals("हिन्दी")) {
                parameters.addAttribute("lang", "hi");
                params.putString("lang", "hi");
                if (!CommonMethods.isWhiteLabelApp(this.context)) {
                    if (CommonMethods.isSingleApp(this.context)) {
                        shareBody = "अपने " + getString(R.string.app_name) + " स्कोर को बेहतर बनाने के लिए, Brightpath " +
                                getString(R.string.app_name) + " ऐप डाउनलोड करें। हम आपको " +
                                getString(R.string.app_name) + " के लिए आपकी तैयारी में सहायता करने हेतु " +
                                getString(R.string.app_name) + " मॉक टेस्ट, अनुभागीय परीक्षण और पिछले वर्षों के प्रश्नपत्र का प्रदान करते हैं।\n" +
                                "https://play.google.com/store/apps/details?id=" + applicationId;
                    } else {
                        shareBody = "अपने " + getString(R.string.app_name) + " स्कोर को बेहतर बनाने के लिए, " +
                                getString(R.string.app_name) + " ऐप डाउनलोड करें। हम आपको " +
                                getString(R.string.app_name) + " के लिए आपकी तैयारी में सहायता करने हेतु " +
                                getString(R.string.app_name) + " मॉक टेस्ट, अनुभागीय परीक्षण और पिछले वर्षों के प्रश्नपत्र का प्रदान करते हैं।\n" +
                                "https://play.google.com/store/apps/details?id=" + applicationId;
                    }
                } else {
                    shareBody = "अपने " + getString(R.string.app_name) + " स्कोर को बेहतर बनाने के लिए, " +
                            getString(R.string.app_name) + " ऐप डाउनलोड करें। हम आपको " +
                            getString(R.string.app_name) + " के लिए आपकी तैयारी में सहायता करने हेतु " +
                            getString(R.string.app_name) + " मॉक टेस्ट, अनुभागीय परीक्षण और पिछले वर्षों के प्रश्नपत्र का प्रदान करते हैं।\n" +
                            "https://play.google.com/store/apps/details?id=" + applicationId;
                }
            } else if (name.equals("ಕನ್ನಡ")) {
                parameters.addAttribute("lang", "kn");
                params.putString("lang", "kn");

                if (!CommonMethods.isWhiteLabelApp(this.context)) {
                    if (CommonMethods.isSingleApp(this.context)) {
                        shareBody = "ನಿಮ್ಮ  ಸ್ಕೋರ್ ಸುಧಾರಿಸಲು ,Brightpath \n";
                    } else {
                        shareBody = "ನಿಮ್ಮ  ಸ್ಕೋರ್ ಸುಧಾರಿಸಲು , \n";
                    }
                } else {
                    shareBody = "ನಿಮ್ಮ  ಸ್ಕೋರ್ ಸುಧಾರಿಸಲು ,\n";
                }
                shareBody = shareBody + getString(R.string.app_name) + " ಅಪ್ಲಿಕೇಶನ್ ಡೌನ್\u200cಲೋಡ್ ಮಾಡಿಕೊಡಿ ನಾವು ನಿಮಗೆ ಸಮರ್ಧಿಯನ್ನು ಒದಗಿಸುತ್ತವೆ " +
                        getString(R.string.app_name) + " ನಿಮ್ಮ  ತಯಾರಿಕೆಯಲ್ಲಿ ನಿಮಗೆ ಸಹಾಯ ಮಾಡಲು ಅಣಕು ಪರೀಕ್ಷೆಗಳು , " +
                        getString(R.string.app_name) + " ವಿಭಾಗಯ ಪರೀಕ್ಷೆಗಳು ಮತ್ತುಹಿಂದಿನ ವರ್ಶದ ಪತ್ರಿಕೆಗಳು.\n" +
                        "https://play.google.com/store/apps/details?id=" + applicationId;
            } else {
                parameters.addAttribute("lang", "en");
                params.putString("lang", "en");

                if (!CommonMethods.isWhiteLabelApp(this.context)) {
                    if (CommonMethods.isSingleApp(this.context)) {
                        shareBody = "To improve your " + getString(R.string.app_name) + " score, download the Brightpath " +
                                getString(R.string.app_name) + " App.\nWe provide you with a plethora of " +
                                getString(R.string.app_name) + " mock tests, sectional tests and previous year papers to aid you in your preparation for " +
                                getString(R.string.app_name) +
                                "\nhttps://play.google.com/store/apps/details?id=" + applicationId;
                    } else {
                        shareBody = "To improve your " + getString(R.string.app_name) + " score, download the " +
                                getString(R.string.app_name) + " App.\nWe provide you with a plethora of " +
                                getString(R.string.app_name) + " mock tests, sectional tests and previous year papers to aid you in your preparation for " +
                                getString(R.string.app_name) +
                                "\nhttps://play.google.com/store/apps/details?id=" + applicationId;
                    }
                } else {
                    shareBody = "To improve your " + getString(R.string.app_name) + " score, download the " +
                            getString(R.string.app_name) + " App.\nWe provide you with a plethora of " +
                            getString(R.string.app_name) + " mock tests, sectional tests and previous year papers to aid you in your preparation for " +
                            getString(R.string.app_name) +
                            "\nhttps://play.google.com/store/apps/details?id=" + applicationId;
                }

            }
            parameters.addAttribute("app_name", this.context.getString(R.string.app_name));
            parameters.addAttribute("app_package", this.context.getPackageName());
            // The same share event goes to both trackers. Only the MoEngage properties carry the
            // app name and package.
            AppController.logFacebookEvent(params, "share_app");
            MoEHelper.getInstance(this.context.getApplicationContext()).trackEvent("share_app", parameters);
            share.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(share, this.context.getString(R.string.share_via_text)));
        });


        tv_contact_us.setOnClickListener(view -> {
            ContactUsBottomSheet contactUsBottomSheet = new ContactUsBottomSheet();
            contactUsBottomSheet.show(getSupportFragmentManager(), "Contact Us");

            closeDrawer();
        });

        CoreUtils.putString("base_url", getString(R.string.BASE_URL));

        String examName = CommonMethods.getExamName(this);
        TextView exam_name = findViewById(R.id.exam_name);
        exam_name.setText(examName);

        LinearLayout coiLayout = findViewById(R.id.open_coi_activity);
        coiLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), CoiView.class);
            startActivity(intent);
        });

        // Logout Implementation
        logout.setOnClickListener(view -> {

            // Logout runs only from the confirm button; "no" just closes the dialog.
            CustomAlertDialog customDialog = new CustomAlertDialog(context);

            customDialog.setBody(getString(R.string.text_do_u_really_want_logout));
            customDialog.setButton1(getString(R.string.text_no), view1 -> customDialog.dismiss());
            customDialog.setButton3(getString(R.string.text_logout),view1 -> {
                customDialog.dismiss();
                initiateLogoutProcess();
            });
            customDialog.show();
        });

        rate_us.setOnClickListener(view -> {
            closeDrawer();
            PlayStoreRatingDialog playStoreRatingDialog = new PlayStoreRatingDialog(context);
            playStoreRatingDialog.show("");
        });

        tv_settings.setOnClickListener(view -> {
            startActivity(new Intent(context, SettingsActivity.class));
            closeDrawer();
            MainDashboard.this.finish();
        });

        String email = CoreUtils.getString("email", null);
        // Promo code and package entries appear only when an email is stored and it is not one
        // fixed account email. setViewLogin stores the email, so a change shows on the next
        // creation.
        if (email != null && !email.equals("demo.reviewer@mail.example")) {
            tv_promo_code.setVisibility(View.VISIBLE);
            tv_my_package.setVisibility(View.VISIBLE);
            tv_promo_code.setOnClickListener(view -> {
                startActivity(new Intent(context, ActivationKeyActivity.class).putExtra("show", true));
                closeDrawer();
            });
            tv_my_package.setOnClickListener(view -> {
                startActivity(new Intent(context, MyPackageActivity.class));
                closeDrawer();
                MainDashboard.this.finish();
            });
        }


        tv_my_profile.setOnClickListener(view -> {
            Intent intent = new Intent(context, EditProfile.class);
            // The profile card loads asynchronously, so this may still be null if tapped early.
            intent.putExtra("profile_card", profileCardModal);
            startActivity(intent);
            closeDrawer();
        });

        if (CommonMethods.isWhiteLabelApp(context)) {
            tv_enquiry.setVisibility(View.GONE);
        } else {
            tv_enquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(context, LeadsActivity.class));
                }
            });
        }


        tv_attemted_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, Attmpted_test_activty.class));
                closeDrawer();
            }
        });

        // A notification payload under "extra_data". Logged-out users go to IntroActivity with the
        // payload under the same extras this screen reads near the start of onCreate, and this
        // screen closes.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("extra_data") != null) {
            /* If any Firebase notification call it from there else show or call it from here*/
            if (!CoreUtils.getBoolean("is_logged_in", false)) {
                Intent intent = new Intent(context, IntroActivity.class);
                intent.putExtra("to_be_show", true);
                intent.putExtra("firebase_exam_data", getIntent().getStringExtra("extra_data"));
                intent.putExtra("activity_data", "none");
                startActivity(intent);
                this.finish();
                return;
            }
            else {
                parseFirebasejson(getIntent().getStringExtra("extra_data"));
            }
        } else if (to_be_show && !fire_base_exam_data.equalsIgnoreCase("")) {
            parseFirebasejson(fire_base_exam_data);
        }
    }


    public ScheduledExecutorService service;

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            service.shutdownNow();
        }catch(IllegalStateException e){
            e.printStackTrace();
        }
        mTracker.set("&cd", null);
        // Resets the stored "notification_value" flag when the screen is destroyed.
        SharedPreferences.Editor notification = context.getSharedPreferences("notification", Context.MODE_PRIVATE).edit();
        notification.putBoolean("notification_value", false);
        notification.apply();

    }

    @Override
    public void onPause() {
        // A shut-down executor accepts no new tasks, so onResume builds a fresh one instead of
        // reusing this one.
        try{
            service.shutdownNow();
        }catch(IllegalStateException e){
            e.printStackTrace();
        }

        // Clears the screen name so hits sent while the screen is away are not tagged with it.
        // onResume sets it back.
        mTracker.set("&cd", null);

        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        try{

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MoEHelper moEHelper = MoEHelper.getInstance(getApplicationContext());
                                int count = moEHelper.getUnreadMessagesCount();
                                unread_notification.setText(String.valueOf(count));
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Stops any running poller first, so two pollers never update the label at once.
            if (service != null) {
                service.shutdownNow();
            }
            service = Executors.newSingleThreadScheduledExecutor();
            service.scheduleAtFixedRate(runnable, 0, 1, TimeUnit.SECONDS);
        }catch(IllegalStateException e){
            e.printStackTrace();
        }
        // The flag is false on the first resume because it arrives with the feature response,
        // which calls getUpcomingTest itself.
        if(active_classroom_assistant){
            getUpcomingTest();
        }
        drawer.setBackground(new ColorDrawable(Color.TRANSPARENT));
        setViewLogin();

        mTracker.set("&cd", "Main Dashboard");

        // Index 1 is the Tests tab when tests are available. The extra stays on the intent, so
        // this runs on every resume.
        if (getIntent().getBooleanExtra("attemptTest", false)) {
            tl_bottom_nav.selectTab(tl_bottom_nav.getTabAt(1), true);
        }


        if (getIntent().getBooleanExtra("attemptQuiz", false)) {
            Intent intent = new Intent(context, MainQuizEngine.class);
            startActivity(intent);
        }


    }

    /**
     * Feature state from the feature response. A null ebook count means none.
     */
    public Integer total_ebook_available=null;
    public Boolean daily_news_and_current_affairs_availability = false;
    public Boolean active_classroom_assistant = false;
    public JSONArray video_courses_array = new JSONArray();
    public ArrayList<ExamupdatesModel> exam_updates;
    /**
     * Builds the pages and bottom tabs from the feature flags. With tests the order is Home 0,
     * Tests 1, Ebook 2, Video 3; without tests it is Ebook 0, Video 1. The tab listeners and the
     * hiding below depend on these fixed positions, so every slot gets a page, a blank placeholder
     * when the feature is off.
     */
    private void setTablayout(boolean tests_available) throws JSONException {
        String email = CoreUtils.getString("email", null);

        dashBoardAdapter = new DashBoardAdapter(getSupportFragmentManager());
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View v;


        if(tests_available){
            dashBoardAdapter.addFragment(new HomeFragment(), getString(R.string.home));
            dashBoardAdapter.addFragment(new MyTestFragment(), getString(R.string.tests));
            v= layoutInflater.inflate(R.layout.custom_bottom_nav, null, false);
        }
        else{
            v= layoutInflater.inflate(R.layout.custom_bottom_nav_videos, null, false);
        }

        // null or 0 gives a placeholder, 1 gives the single-book page, and more than 1 gives the
        // course list.
        if (total_ebook_available == null || total_ebook_available == 0) {
            dashBoardAdapter.addFragment(new BlankFragmentForHandleInvalidAction(), getString(R.string.ebook));
        }else if(total_ebook_available == 1){
            dashBoardAdapter.addFragment(new EbookFragment(), getString(R.string.ebook));
        }
        else if(total_ebook_available > 1){
            dashBoardAdapter.addFragment(new EbookCourseFragment(), getString(R.string.ebook));
        }

        // One id opens that course directly; several use the list page. With none, a placeholder
        // keeps the positions fixed and the tab is hidden further down.
        if(video_courses_array.length()==1) {
            VideoCourseFragment fragment = VideoCourseFragment.newInstance(video_courses_array.getInt(0));
            dashBoardAdapter.addFragment(fragment, getString(R.string.video));
        }
        else if(video_courses_array.length()>1){
            dashBoardAdapter.addFragment(new MultipleVideoCourseFragment(),getString(R.string.video));
        }
        else{
            dashBoardAdapter.addFragment(new BlankFragmentForHandleInvalidAction(), getString(R.string.video));
        }


        vp_dashbord.setAdapter(dashBoardAdapter);
        // Creates one tab per adapter page, so the adapter must be set first. getTabAt returns
        // null past the last page, and requireNonNull then throws.
        tl_bottom_nav.setupWithViewPager(vp_dashbord);

        ViewGroup rlRoot = v.findViewById(R.id.rl_root);
        TransitionManager.beginDelayedTransition(rlRoot);

        if(tests_available){
            ViewGroup home = v.findViewById(R.id.home);
            TransitionManager.beginDelayedTransition(home, new TransitionSet().addTransition(new ChangeBounds()));
            ll_home = v.findViewById(R.id.home);
            ViewGroup my_test = v.findViewById(R.id.my_test);
            TransitionManager.beginDelayedTransition(my_test, new TransitionSet().addTransition(new ChangeBounds()));
            ll_my_test = v.findViewById(R.id.my_test);

            ViewGroup my_ebook = v.findViewById(R.id.my_ebook);
            TransitionManager.beginDelayedTransition(my_ebook, new TransitionSet().addTransition(new ChangeBounds()));
            ll_my_ebooks = v.findViewById(R.id.my_ebook);

            ViewGroup ll_my_videos = v.findViewById(R.id.ll_my_videos);
            TransitionManager.beginDelayedTransition(ll_my_videos, new TransitionSet().addTransition(new ChangeBounds()));
            this.ll_my_videos = v.findViewById(R.id.ll_my_videos);

            Objects.requireNonNull(tl_bottom_nav.getTabAt(0)).setCustomView(ll_home);
            Objects.requireNonNull(tl_bottom_nav.getTabAt(1)).setCustomView(ll_my_test);
            Objects.requireNonNull(tl_bottom_nav.getTabAt(2)).setCustomView(ll_my_ebooks);
            Objects.requireNonNull(tl_bottom_nav.getTabAt(3)).setCustomView(this.ll_my_videos);
        }
        else{
            ViewGroup ebook_red = v.findViewById(R.id.ll_ebook_red);
            TransitionManager.beginDelayedTransition(ebook_red, new TransitionSet().addTransition(new ChangeBounds()));
            TabLayout.Tab ebookTab = Objects.requireNonNull(tl_bottom_nav.getTabAt(0));
            ebookTab.setCustomView(v.findViewById(R.id.ll_ebook_red));

            ViewGroup my_videos = v.findViewById(R.id.ll_my_videos);
            TransitionManager.beginDelayedTransition(my_videos, new TransitionSet().addTransition(new ChangeBounds()));
            this.ll_my_videos = v.findViewById(R.id.ll_my_videos);

            ViewGroup my_videos_red = v.findViewById(R.id.ll_my_videos_red);
            TransitionManager.beginDelayedTransition(my_videos_red, new TransitionSet().addTransition(new ChangeBounds()));

            // Without ebooks, the first tab is hidden and the pager opens on the video page. That
            // tab takes the layout variant used for the selected look, since it starts selected.
            if(total_ebook_available == null || total_ebook_available == 0){
                Objects.requireNonNull(tl_bottom_nav.getTabAt(0)).view.setVisibility(View.GONE);

                TabLayout.Tab videosTab = Objects.requireNonNull(tl_bottom_nav.getTabAt(1));
                videosTab.setCustomView(v.findViewById(R.id.ll_my_videos_red));

                vp_dashbord.setCurrentItem(1);
            }
            else{
                TabLayout.Tab videosTab = Objects.requireNonNull(tl_bottom_nav.getTabAt(1));
                videosTab.setCustomView(v.findViewById(R.id.ll_my_videos));
            }

        }


        // Hidden tabs keep their pages and positions. One fixed account email also hides the ebook
        // and video tabs.
        if (tests_available) {
            if (total_ebook_available == null || total_ebook_available == 0 || "demo.reviewer@mail.example".equals(email)) {
                Objects.requireNonNull(tl_bottom_nav.getTabAt(2)).view.setVisibility(View.GONE);
            }


            if (video_courses_array.length() == 0 || "demo.reviewer@mail.example".equals(email)) {
                Objects.requireNonNull(tl_bottom_nav.getTabAt(3)).view.setVisibility(View.GONE);
            }
            tabBehaviourClick();
        }else{
            if (video_courses_array.length() == 0) {
                Objects.requireNonNull(tl_bottom_nav.getTabAt(1)).view.setVisibility(View.GONE);
            }
            tabBehaviourClickWithoutTestSeries();
        }


        // Keeps up to four pages on each side alive. With at most four pages, all of them are
        // created at once and each one attaches, which the countdown set below relies on.
        vp_dashbord.setOffscreenPageLimit(4);
        // Set after setupWithViewPager so it equals the number of tabs built from the adapter.
        countOfFragmentsToAttach = tl_bottom_nav.getTabCount();

        TransitionManager.beginDelayedTransition(vp_dashbord);
        TransitionManager.beginDelayedTransition(tl_bottom_nav);
    }


    public View view_Selected;

    private void tabBehaviourClick() {

        tl_bottom_nav.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                // Positions map to Home, Tests, Ebook and Video as built in setTablayout. Each
                // branch looks up views inside that tab's own custom layout.
                view_Selected = tab.getCustomView();
                if (tab.getPosition() == 0) {
                    ImageView ic_home = view_Selected.findViewById(R.id.ic_home);
                    TextView tv_home = view_Selected.findViewById(R.id.tv_home);
                    ic_home.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_red));
                    tv_home.setTextColor(getResources().getColor(R.color.edugorilla_red));
                    Properties parameters = new Properties();
                    parameters.addAttribute("app_name", MainDashboard.this.getString(R.string.app_name));
                    parameters.addAttribute("app_package", MainDashboard.this.getPackageName());
                    Bundle params = new Bundle();
                    AppController.logFacebookEvent(params, "main_dashboard");
                    MoEHelper.getInstance(context).
                            trackEvent("main_dashboard", parameters);
                } else if (tab.getPosition() == 1) {
                    ImageView ic_assessment = view_Selected.findViewById(R.id.ic_assessment);
                    TextView tv_mytest = view_Selected.findViewById(R.id.tv_mytest);
                    ic_assessment.setImageDrawable(getResources().getDrawable(R.drawable.ic_tests_red));
                    tv_mytest.setTextColor(getResources().getColor(R.color.edugorilla_red));
                    Properties parameters = new Properties();
                    parameters.addAttribute("action", "tab click");
                    parameters.addAttribute("app_name", MainDashboard.this.getString(R.string.app_name));
                    parameters.addAttribute("app_package", MainDashboard.this.getPackageName());
                    Bundle params = new Bundle();
                    params.putString("action", "tab click");
                    AppController.logFacebookEvent(params, "my_tests");
                    MoEHelper.getInstance(getApplicationContext())
                            .trackEvent("my_tests", parameters);
                } else if (tab.getPosition() == 2) {
                    ImageView ic_my_ebook = view_Selected.findViewById(R.id.ic_my_ebook);
                    TextView tv_ebook = view_Selected.findViewById(R.id.tv_ebook);
                    ic_my_ebook.setImageDrawable(getResources().getDrawable(R.drawable.ic_ebook_red));
                    tv_ebook.setTextColor(getResources().getColor(R.color.edugorilla_red));


                } else if (tab.getPosition() == 3) {
                    ImageView ic_my_videos = view_Selected.findViewById(R.id.ic_my_videos);
                    TextView tv_my_videos = view_Selected.findViewById(R.id.tv_my_videos);
                    ic_my_videos.setImageDrawable(getResources().getDrawable(R.drawable.ic_video_red));
                    tv_my_videos.setTextColor(getResources().getColor(R.color.edugorilla_red));

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


                View view = tab.getCustomView();

                if (tab.getPosition() == 0) {
                    ImageView ic_home = view.findViewById(R.id.ic_home);
                    TextView tv_home = view.findViewById(R.id.tv_home);

                    ic_home.setImageDrawable(getResources().getDrawable(R.drawable.ic_home));
                    tv_home.setTextColor(getResources().getColor(R.color.light_gray1));
                } else if (tab.getPosition() == 1) {
                    ImageView ic_assessment = view.findViewById(R.id.ic_assessment);
                    TextView tv_mytest = view.findViewById(R.id.tv_mytest);

                    ic_assessment.setImageDrawable(getResources().getDrawable(R.drawable.ic_tests));
                    tv_mytest.setTextColor(getResources().getColor(R.color.light_gray1));

                } else if (tab.getPosition() == 2) {
                    ImageView ic_my_ebook = view.findViewById(R.id.ic_my_ebook);
                    TextView tv_ebook = view.findViewById(R.id.tv_ebook);

                    ic_my_ebook.setImageDrawable(getResources().getDrawable(R.drawable.ic_ebook));
                    tv_ebook.setTextColor(getResources().getColor(R.color.light_gray1));

                } else if (tab.getPosition() == 3) {
                    ImageView ic_my_videos = view.findViewById(R.id.ic_my_videos);
                    TextView tv_my_videos = view.findViewById(R.id.tv_my_videos);

                    ic_my_videos.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_video));
                    tv_my_videos.setTextColor(getResources().getColor(R.color.light_gray1));

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void tabBehaviourClickWithoutTestSeries() {

        tl_bottom_nav.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                view_Selected = tab.getCustomView();
                if (tab.getPosition() == 0) {
                    ImageView ic_ebook_red = view_Selected.findViewById(R.id.iv_ebook_red);
                    TextView tv_ebook_red = view_Selected.findViewById(R.id.tv_ebook_red);
                    ic_ebook_red.setImageDrawable(getResources().getDrawable(R.drawable.ic_ebook_red));
                    tv_ebook_red.setTextColor(getResources().getColor(R.color.edugorilla_red));

                } else if (tab.getPosition() == 1) {
                    ImageView ic_my_videos = null;
                    TextView tv_my_videos = null;
                    // Which view ids exist depends on the layout variant setTablayout gave this
                    // tab.
                    if(total_ebook_available == null || total_ebook_available == 0){
                        ic_my_videos = view_Selected.findViewById(R.id.iv_my_videos_red);
                        tv_my_videos = view_Selected.findViewById(R.id.tv_my_videos_red);
                    }
                    else{
                        ic_my_videos = view_Selected.findViewById(R.id.iv_my_videos);
                        tv_my_videos = view_Selected.findViewById(R.id.tv_my_videos);
                    }

                    ic_my_videos.setImageDrawable(getResources().getDrawable(R.drawable.ic_video_red));
                    tv_my_videos.setTextColor(getResources().getColor(R.color.edugorilla_red));

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


                View view = tab.getCustomView();

                if (tab.getPosition() == 0) {
                    ImageView ic_ebook_red = view.findViewById(R.id.iv_ebook_red);
                    TextView tv_ebook_red = view.findViewById(R.id.tv_ebook_red);

                    ic_ebook_red.setImageDrawable(getResources().getDrawable(R.drawable.ic_ebook));
                    tv_ebook_red.setTextColor(getResources().getColor(R.color.light_gray1));
                } else if (tab.getPosition() == 1) {
                    ImageView ic_my_videos = view.findViewById(R.id.iv_my_videos);
                    TextView tv_my_videos = view.findViewById(R.id.tv_my_videos);

                    ic_my_videos.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_video));
                    tv_my_videos.setTextColor(getResources().getColor(R.color.light_gray1));

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }



    /**
     * Despite the name, this starts the immediate update flow. It does so only when an update is
     * available and that type is allowed; otherwise nothing happens. Request code 1212 returns
     * through onActivityResult.
     */
    public void startFlexibleUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo){

        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            boolean immediateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);
            if (immediateAllowed) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 1212);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }


    }





    /**
     * Selects the tab stored in the intent extra "tab" (1-based); otherwise logs the dashboard open event.
     */

    public void checkIntentExtraForTabSwitchingAndSwitch(){
        try {
            if (getIntent().getExtras() != null && getIntent().getStringExtra("tab") != null) {
                // The extra is 1-based, so "2" gives index 1.
                int tabPosition = Integer.parseInt(getIntent().getStringExtra("tab")) - 1;

                // Out-of-range positions are ignored, but the extra is still removed below. A
                // non-numeric value throws into the catch before removal, so it stays on the
                // intent.
                boolean validPosition = tabPosition >= 0 && tabPosition < tl_bottom_nav.getTabCount();
                if (validPosition) {
                    TabLayout.Tab selectedTab = tl_bottom_nav.getTabAt(tabPosition);
                    tl_bottom_nav.selectTab(selectedTab, true);
                }

                // Removed so later attach callbacks do not force the tab again.
                getIntent().removeExtra("tab");
            } else {
                Properties parameters = new Properties();
                parameters.addAttribute("app_name", this.getString(R.string.app_name));
                parameters.addAttribute("app_package", this.getPackageName());
                Bundle params = new Bundle();
                AppController.logFacebookEvent(params, "main_dashboard");
                MoEHelper.getInstance(context).
                        trackEvent("main_dashboard", parameters);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Asks Play for update info. Both listeners run on the main thread, since the success path
     * starts an activity flow.
     */
    public void inAppUpdateController(){
        AppUpdateManager manager = AppUpdateManagerFactory.create(getApplicationContext());
        Task<AppUpdateInfo> task = manager.getAppUpdateInfo();

        //handle failure
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> e.printStackTrace());
        //handle success
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, appUpdateInfo -> {
            startFlexibleUpdate(manager, appUpdateInfo);
        });
    }

    /**
     * Closes the drawer only when it is open.
     */
    private void closeDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }


    @Override
    public void onBackPressed() {
        // When tests are available, back first returns to Home from any other tab.
        if(tl_bottom_nav.getSelectedTabPosition() != 0 && tests_availability){
            tl_bottom_nav.selectTab(tl_bottom_nav.getTabAt(0), true);
            return;
        }
        // A second back press within 2 s sends the user to the launcher and finishes. The first
        // press only shows a hint and arms this flag.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            this.finish();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, context.getString(R.string.tap_back_message), Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    /**
     * Set by the first back press and cleared 2 s later.
     */
    public boolean doubleBackToExitPressedOnce = false;

    /**
     * Counts upcoming tests for the current month, sent as "MM:yyyy", and shows the count on the
     * notification badge.
     */
    private void getUpcomingTest() {

        try {

            ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);

            JSONObject data = new JSONObject();

            try {
                data.put("period", new SimpleDateFormat("MM:yyyy").format(new Date()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), data.toString());

            Call<String> call_upcoming_test = apiService.getUpcomingTest(requestBody);

            call_upcoming_test.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    if (response.body() != null) {
                        try {
                            JSONObject main_response = new JSONObject(response.body());
                            JSONObject result = new JSONObject(main_response.getString("result"));
                            JSONArray data = new JSONArray(result.getString("data"));
                            // Starts from all rows and subtracts those already ended; 5 rows with
                            // 2 past sch_end gives 3. A row whose sch_end does not match the
                            // pattern stays counted.
                            new_test_count = data.length();


                            for (int i1 = 0; i1 < data.length(); i1++) {
                                JSONObject webinar_data = data.getJSONObject(i1);

                                try {
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss+00");
                                    formatter.setTimeZone(TimeZone.getTimeZone("IST"));
                                    Date now = new Date();
                                    // Now is formatted and parsed back with the same pattern and
                                    // zone, so both sides compare at whole-second precision.
                                    String currentTime = formatter.format(now);
                                    Date cur = formatter.parse(currentTime);

                                    Date test_cur = formatter.parse(webinar_data.getString("sch_end"));


                                    long diff = test_cur.getTime() - cur.getTime();

                                    // Tests whose schedule has already ended are not counted
                                    if (diff < 0) {
                                        new_test_count = new_test_count-1;
                                    }

                                    if (data.length() == 0) {
                                        unread_notification.setVisibility(View.GONE);
                                    }


                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Runs even when parsing stopped part way, showing the count reached so
                        // far. A null body leaves the badge untouched.
                        rl_notification.setVisibility(View.VISIBLE);
                        rl_notification.setOnClickListener(view -> startActivity(new Intent(MainDashboard.this, ClassroomAssistanceActivity.class)));
                        tv_count.setText(new_test_count+"");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a notification-open event and shows the payload's popup. The action is
     * ga_analytics_code plus "_Open", for example "abc_Open". Unparseable JSON or a missing code
     * gives "NotificationOpen".
     */
    private void parseFirebasejson(String firebase_json) {

        try {
            JSONObject firebase_data = new JSONObject(firebase_json);
            keydata  = firebase_data.getString("ga_analytics_code") + "_Open";
        } catch (Exception e) {
            keydata = "NotificationOpen";
        }

        mTracker = ((AppController) getApplication()).getDefaultTracker();
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.set("&ec", "Action");
        eventBuilder.set("&ea", keydata);
        eventBuilder.set("&el", getPackageName());
        mTracker.send(eventBuilder.build());

        // A missing updated_test_popup_html throws here, and no dialog is shown. The value is
        // URL-decoded before display.
        try {
            JSONObject firebase_data = new JSONObject(firebase_json);
            String result_html = firebase_data.getString("updated_test_popup_html");
            try {
                result = URLDecoder.decode(result_html, StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            showPackageDetailDialog(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the given HTML in a WebView inside a dialog with a close button.
     */
    private void showPackageDetailDialog(String packageDetailsHTML) {
        final AlertDialog alertDialog;
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.fire_base_dialog, null);
        AlertDialog.Builder alertDialog_builder = new AlertDialog.Builder(
                MainDashboard.this);

        alertDialog = alertDialog_builder.create();
        alertDialog.setView(dialogView);

        WebView webView = dialogView.findViewById(R.id.html_text);
        ImageView cancel_dailog_btn = dialogView.findViewById(R.id.cancel_dailog_btn);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        // Transparent window so only the inflated layout's own background shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setAllowFileAccess(false);
        webViewSettings.setAllowFileAccessFromFileURLs(false);
        webViewSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.loadData(packageDetailsHTML, "text/html; charset=utf-8", null);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        JavaScriptInterface jsi = new JavaScriptInterface(this);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsi, "JSInterface");

        alertDialog.show();

        cancel_dailog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Pages still expected to attach. setTablayout sets it to the tab count, and
     * callBackFromFragmentOnAttach counts it down.
     */
    public int countOfFragmentsToAttach = 0;

    /**
     * Each page fragment calls this when it attaches. The intent's "tab" extra is applied only
     * once the count drops below 1, so the target page exists when it is selected. With four tabs,
     * the fourth call (4 to 0) triggers it. While the count is still 0, before setTablayout sets
     * it, a single call already triggers it.
     */
    public void callBackFromFragmentOnAttach(){
        countOfFragmentsToAttach--;
        if(countOfFragmentsToAttach<1){
            checkIntentExtraForTabSwitchingAndSwitch();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only logs; the update flow's result is not acted on.
        Timber.d("*****In Result %s", data);
    }


    /**
     * Fetches the exam's feature flags and contact details, stores them, then builds the tabs.
     * Nothing is retried on failure, so the tab bar stays empty.
     */
    public void setBottomNavigationIconsAndSetContactDetails() {

        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        int examId = CommonMethods.getExamId(context);
        Call<String> callFeatureStatus = apiService.getAppFeatureStatus(examId);

        callFeatureStatus.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    Response res = ApiClient.getResponseModal(response.body());
                    if (res.getStatus()) {
                        String data = res.getResult().getData();
                        if (data != null) {
                            JSONObject contactDetailsData = new JSONObject(data);
                            Gson gson = new Gson();
                            ContactDetails contactDetails = gson.fromJson(String.valueOf(contactDetailsData), ContactDetails.class);
                            // Round-trips through ContactDetails, so only the fields that model
                            // maps are stored.
                            String contactDetailsJson = gson.toJson(contactDetails);

                            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("contact_details", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("contact_details_value", contactDetailsJson);
                            editor.apply();

                            // getBoolean, getInt and getJSONArray throw when a key is missing. Any
                            // absent key skips the rest, including setTablayout, and the catch
                            // only logs.
                            if( contactDetailsData.getBoolean ( "ft_show_news_and_current_affairs" ) && contactDetailsData.getBoolean ( "active_current_affairs" ) ) {
                               daily_news_and_current_affairs_availability = true;
                            }
                            if(contactDetailsData.getBoolean ( "ft_show_quizes" )){
                                quiz_availability = true;
                            }

                            if(contactDetailsData.getBoolean ( "ft_allow_l2_single" )){
                                about_exam_availability = true;
                            }

                            if(contactDetailsData.getBoolean ( "active_classroom_assistant" )){
                                active_classroom_assistant=true;
                                getUpcomingTest();
                            }

                            // A null or absent value leaves total_ebook_available null, which
                            // setTablayout treats as no ebooks.
                            if(!contactDetailsData.isNull ( "ft_allow_e_library" )){
                                total_ebook_available = contactDetailsData.getInt("ft_allow_e_library");
                            }


                            video_courses_array = contactDetailsData.getJSONArray("video_course_ids");
                            exam_updates = CommonMethods.jsonRows(contactDetailsData.getString("exam_updates"), ExamupdatesModel.class);
                            // The exam's package, whose plans My packages offers.
                            getSharedPreferences("showplanid", Context.MODE_PRIVATE).edit()
                                    .putInt("id", contactDetailsData.getInt("package_id")).apply();
                            // Every flag above must be set before setTablayout reads them.
                            // onBackPressed also reads this one.
                            tests_availability = contactDetailsData.getBoolean("tests_available");
                            setTablayout(tests_availability);

                        }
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

    /**
     * Filled from the feature response. tests_availability also decides how back behaves.
     */
    public Boolean quiz_availability = false,about_exam_availability=false,tests_availability=false;

    /**
     * When logged in, loads the profile card and caches name, email and mobile. Otherwise shows a
     * placeholder image and greeting.
     */
    public void setViewLogin() {

        boolean isLoggedIn = CoreUtils.getBoolean("is_logged_in", false);
        if (isLoggedIn) {


            ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);

            Call<String> call_get_profile = apiService.getProfileCard();
            call_get_profile.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Gson gson = new Gson();
                    Response res = ApiClient.getResponseModal(response.body());
                    try {
                        Timber.d("response profile card:  %s", response.body());
                        profileCardModal = gson.fromJson(res.getResult().getData(), ProfileCardModal.class);

                        CoreUtils.putString("full_name", profileCardModal.getName());
                        CoreUtils.putString("email", profileCardModal.getEmail());
                        CoreUtils.putString("mobile", profileCardModal.getPhoneNo());
                        profile_user_name = profileCardModal.getName();
                        Utils.loadImage(context, profile_image, profileCardModal.getProfileImage(), R.drawable.user_profile);
                        user_name.setText(profileCardModal.getName());
                    } catch (Exception e) {
                        // Any failure reading the card, including an empty or missing result, is
                        // treated as a session ended elsewhere and logs out. A network failure
                        // only logs.
                        MainDashboard.this.initiateLogoutProcess();
                        Toast.makeText(MainDashboard.this.context, MainDashboard.this.getString(R.string.logged_in_somewhere_else), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Timber.e("Error profilecard: %s", t.getLocalizedMessage());
                }
            });

        } else {
            profile_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_balance_black_24dp));
            user_name.setText(getString(R.string.heythere));
        }
    }

}
