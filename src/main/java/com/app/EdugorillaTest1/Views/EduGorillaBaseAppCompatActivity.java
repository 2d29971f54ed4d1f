package com.app.EdugorillaTest1.Views;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of the app's screens: applies the app language and the ViewPump fonts to every screen.
 */
public class EduGorillaBaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleHelper.onAttach(newBase)));
    }

    /**
     * The screen Splash opens for the stored state: slider on first launch, else the landing
     * screen (single-exam app) or login; the language choice until one is set; when logged in,
     * the dashboard, or the exam list while no exam is chosen.
     */
    public static Class<?> getStartActivity(Context context) {
        Class<?> next;
        if (CoreUtils.getBoolean(C.KEY_IS_FIRST_LAUNCH, true)) {
            next = SliderActivity.class;
        } else if (CommonMethods.isSingleApp(context)) {
            next = IntroActivity.class;
        } else {
            next = LoginActivity.class;
        }
        if (!CoreUtils.getBoolean(C.KEY_IS_DEFAULT_LANGUAGE, CoreUtils.getInt(C.KEY_DEFAULT_LANGUAGE, -34) != -34)) {
            next = LanguageActivity.class;
        }
        if (CoreUtils.getBoolean(C.KEY_IS_LOGGED_IN, false)) {
            next = CommonMethods.getExamIDBase(context) == null ? AllExamsPopularExamsForNewDesign.class : MainDashboard.class;
        }
        return next;
    }

    public void sendToPopularExamsIfExamIdNotSet() {
        if (CommonMethods.getExamIDBase(this) == null) {
            startActivity(new Intent(this, AllExamsPopularExamsForNewDesign.class));
            finish();
        }
    }

    /**
     * Drops the session and the signed-in user's details, then opens the start screen of a
     * logged-out user on a fresh task.
     */
    public void initiateLogoutProcess() {
        CoreUtils.getPreferences().edit().putBoolean(C.KEY_IS_LOGGED_IN, false).remove(C.KEY_COOKIE)
                .remove(C.KEY_FULL_NAME).remove(C.KEY_EMAIL).remove(C.KEY_MOBILE).apply();
        startActivity(new Intent(this, getStartActivity(this))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
