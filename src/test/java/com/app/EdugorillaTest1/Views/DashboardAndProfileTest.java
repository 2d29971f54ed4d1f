/*
 * Checks the dashboard, exam switching, the profile form, password change and the enquiry form,
 * each against the StubServer after a login. Screens are opened directly or through the intent the
 * previous screen started, and server answers are awaited with until before they are asserted.
 * Some refusals, such as a mismatched password, raise their toast synchronously and are asserted
 * at once. Others, such as a wrong old password, need the server and are awaited. The server is
 * started once for the class, and nothing here resets it between tests, so a password change made
 * by one test stays in place.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.Views.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.app.EdugorillaTest1.Fragments.MyTestFragment;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.R;

import host.HostRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The dashboard (tabs by the exam's flags, exam change, upcoming-tests badge), profile, password and enquiry. */
@RunWith(HostRunner.class)
public class DashboardAndProfileTest extends AppSteps {
    /**
     * Takes titles by tab index from the dashboard adapter, so the adapter's titles must line up
     * with the tab order. Hidden tabs are left out.
     */
    static List<String> visibleTabs(MainDashboard d) {
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < d.tl_bottom_nav.getTabCount(); i++)
            if (d.tl_bottom_nav.getTabAt(i).view.getVisibility() == View.VISIBLE) tabs.add(d.dashBoardAdapter.titles.get(i));
        return tabs;
    }

    @Test
    public void tabsAndTilesFollowTheExamsFeatureFlags() throws Exception {
        login("asha@example.com", "asha1234");
        MainDashboard d = dashboard();
        // Exam 101, which signedIn sets, is expected to show exactly these four tabs in this
        // order.
        assertEquals(Arrays.asList(d.getString(R.string.home), d.getString(R.string.tests), d.getString(R.string.ebook), d.getString(R.string.video)), visibleTabs(d));
        // The tiles belong to the home page, which is inflated after the dashboard appears, so the
        // wait is for the first tile to exist.
        until(() -> d.findViewById(R.id.tv_latest_quizzes) != null);
        for (int tile : new int[]{R.id.tv_latest_quizzes, R.id.tv_about_exam, R.id.tv_daily_news, R.id.tv_current_affairs, R.id.tv_upcoming_tests})
            assertEquals(View.VISIBLE, d.findViewById(tile).getVisibility());

        // The exam is switched without any screen, and a fresh dashboard reads it. For exam 103,
        // no tab is visible and all three feature flags are false.
        CommonMethods.setNewExam(RuntimeEnvironment.getApplication(), 103, "Railway Exams");
        MainDashboard railway = dashboard();
        assertEquals(new ArrayList<String>(), visibleTabs(railway));
        assertFalse(railway.tests_availability || railway.quiz_availability || railway.daily_news_and_current_affairs_availability);
    }

    @Test
    public void choosingAnotherExamChangesTheTitleAndTheLists() throws Exception {
        login("asha@example.com", "asha1234");
        AllExamsPopularExamsForNewDesign exams = open(AllExamsPopularExamsForNewDesign.class, new Intent());
        until(() -> exams.exams.size() == 3);
        // Row 1 is chosen on the all-exams list, then the add button leads to CoiView, which
        // offers two names.
        row(exams.findViewById(R.id.recyclerview), 1).itemView.performClick();
        exams.ll_add_more_exam_btn.performClick();
        CoiView coi = next(CoiView.class);
        until(() -> coi.names.size() == 2);
        assertEquals(Arrays.asList("Banking Exams", "SSC Exams"), coi.names);
        // Taps "SSC Exams" (list index 1) through the list's click handler, which starts the
        // dashboard that is opened next.
        item(coi.findViewById(R.id.lv_items), 1);

        MainDashboard d = open(MainDashboard.class, started(MainDashboard.class));
        until(() -> d.dashBoardAdapter != null);
        assertEquals("SSC Exams", text(d, R.id.exam_name));
        // Index 1 of the dashboard adapter is the tests page. Its names show once the new exam's
        // tests have loaded.
        MyTestFragment tests = (MyTestFragment) d.dashBoardAdapter.getItem(1);
        until(() -> !tests.names.isEmpty());
        assertEquals(Arrays.asList("SSC CGL"), tests.names);
        assertEquals(View.GONE, d.findViewById(R.id.tv_daily_news).getVisibility());
    }

    @Test
    public void upcomingTestsBadgeCountsOnlyTestsNotEnded() throws Exception {
        login("asha@example.com", "asha1234");
        MainDashboard d = dashboard();
        // The badge appears once the server's upcoming tests have been counted. One test is
        // expected to count.
        until(() -> d.rl_notification.getVisibility() == View.VISIBLE);
        assertEquals("1", d.tv_count.getText().toString());
    }

    /** Picks text in the searchable list dialog a picker field opens. */
    static void pick(String text) {
        // The picker opens a searchable list dialog. Typing the text filters it, and row 0 is
        // tapped, so the text must make the wanted entry come first.
        Dialog list = dialog();
        ((EditText) list.findViewById(R.id.search)).setText(text);
        row(list.findViewById(R.id.list), 0).itemView.performClick();
    }

    static EditProfile profileScreen() throws Exception {
        EditProfile p = open(EditProfile.class, new Intent());
        // Waits for the loaded profile to fill the name field, so that edits made afterwards are
        // not overwritten by the load.
        until(() -> p.full_name.getText().length() > 0);
        return p;
    }

    @Test
    public void editedNameAndCityReachTheServerAndTheDrawerHeader() throws Exception {
        login("asha@example.com", "asha1234");
        EditProfile p = profileScreen();
        p.full_name.setText("Asha K Rao");
        p.et_state.performClick();
        pick("Maharashtra");
        p.et_city.performClick();
        pick("Pune");
        p.btn_submit.performClick();
        until(() -> p.getString(R.string.profile_update_success3).equals(toast()));
        assertEquals("Asha K Rao", profile().getString("name"));
        // The server stores the address as "city, state", in that order.
        assertEquals("Pune, Maharashtra", profile().getString("address"));
        MainDashboard d = dashboard();
        // A newly opened dashboard shows the new name in its drawer header once the profile has
        // loaded.
        until(() -> "Asha K Rao".equals(d.user_name.getText().toString()));
    }

    @Test
    public void aPickerResultWithNoImageSavesTheProfileWithoutOne() throws Exception {
        login("asha@example.com", "asha1234");
        EditProfile p = profileScreen();
        p.full_name.setText("Asha Devi Rao");
        // Delivers an OK result for request code 3111 with an intent that has no data, as if the
        // picker gave back no image. Saving must still succeed.
        p.onActivityResult(3111, Activity.RESULT_OK, new Intent());
        p.btn_submit.performClick();
        until(() -> p.getString(R.string.profile_update_success3).equals(toast()));
        assertEquals("Asha Devi Rao", profile().getString("name"));
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        login("asha@example.com", "asha1234");
        EditProfile p = profileScreen();
        p.full_name.setText("");
        p.btn_submit.performClick();
        // The empty name is refused before any server call, so the toast is there at once.
        assertEquals(p.getString(R.string.text_missing_name), toast());
    }

    /**
     * Opens the change-password dialog, fills its three fields and saves. The dialog is returned
     * so that tests can check whether it stayed open.
     */
    static Dialog changePassword(EditProfile p, String old, String neu, String confirm) {
        p.change_password.performClick();
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) d.findViewById(R.id.et_new_password)).setText(neu);
        ((EditText) d.findViewById(R.id.et_new_confirm_password)).setText(confirm);
        d.findViewById(R.id.save_password).performClick();
        return d;
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        login("asha@example.com", "asha1234");
        EditProfile p = profileScreen();
        Dialog d = changePassword(p, "asha0000", "asha7777", "asha7777");
        // A wrong old password is refused by the server, so the toast is awaited, and the dialog
        // stays open.
        until(() -> p.getString(R.string.old_Password_wrong).equals(toast()));
        assertTrue(d.isShowing());
    }

    @Test
    public void mismatchedConfirmIsRefused() throws Exception {
        login("asha@example.com", "asha1234");
        EditProfile p = profileScreen();
        Dialog d = changePassword(p, "asha1234", "asha7777", "asha8888");
        // A confirmation that does not match is refused without the server, so the toast is there
        // at once and the dialog stays open.
        assertEquals(p.getString(R.string.passwords_do_not_match), toast());
        assertTrue(d.isShowing());
    }

    @Test
    public void goodPasswordChangeLetsTheNewPasswordLogIn() throws Exception {
        login("ravi@example.com", "ravi1234");
        EditProfile p = profileScreen();
        Dialog d = changePassword(p, "ravi1234", "ravi7777", "ravi7777");
        until(() -> p.getString(R.string.password_change_success).equals(toast()));
        // After success the dialog closes, and the server keeps the new password. loginAnswer then
        // gives "0" for the old password and "1" for the new one.
        assertFalse(d.isShowing());
        assertEquals("0", loginAnswer("ravi@example.com", "ravi1234"));
        assertEquals("1", loginAnswer("ravi@example.com", "ravi7777"));
    }

    @Test
    public void enquiryIsSubmitted() throws Exception {
        login("asha@example.com", "asha1234");
        // Only the message is typed; the other fields are sent with the values the screen already
        // holds.
        LeadsActivity l = open(LeadsActivity.class, new Intent());
        l.et_message.setText("Is there a weekend batch?");
        l.btn_submit.performClick();
        // The screen closes itself after the server accepts the enquiry, and then shows the thanks
        // toast.
        until(l::isFinishing);
        assertEquals("Thank you, our counsellor will call you soon", toast());
    }

    @Test
    public void enquiryWithAnEmptyFieldIsRefused() throws Exception {
        login("asha@example.com", "asha1234");
        LeadsActivity l = open(LeadsActivity.class, new Intent());
        // Clearing the phone makes the form refuse at once, with no server call; the screen stays
        // open.
        l.et_phone.setText("");
        l.et_message.setText("Is there a weekend batch?");
        l.btn_submit.performClick();
        assertEquals(l.getString(R.string.fill_all_fields), toast());
        assertFalse(l.isFinishing());
    }
}
