/*
 * Drives the quiz list and the test engine against the stub server and checks the results the
 * engine shows. Each test logs in and opens MainTestEngine, either from a quiz row or directly
 * with a test_id extra. section waits for a section fragment and its option group, answer taps a
 * radio button, and submit confirms the submit dialog and waits for the result views. The second
 * test also checks the palette counters, a pause, and the attempted-tests list.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.Views.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.app.EdugorillaTest1.Fragments.TestEngineFragment;
import com.app.EdugorillaTest1.R;

import host.HostRunner;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Latest quizzes and the test engine: answers, palette, submit, score summary, attempted tests. */
@RunWith(HostRunner.class)
public class TestsAndQuizzesTest extends AppSteps {
    static TestEngineFragment section(MainTestEngine engine, int n) throws Exception {
        // Waits until fragment n exists and its option group is bound, so options can be tapped
        // right after.
        until(() -> engine.fragments.size() > n && engine.fragments.get(n).rg_options != null);
        return engine.fragments.get(n);
    }

    /** The user's tap on option n of the question shown. */
    static void answer(TestEngineFragment section, int n) {
        ((RadioButton) section.rg_options.getChildAt(n)).performClick();
    }

    static void submit(MainTestEngine engine) throws Exception {
        // The submit button opens a dialog whose positive button confirms. The wait ends once the
        // result's tag_performance view is in the engine's layout.
        engine.submit.performClick();
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> engine.findViewById(R.id.tag_performance) != null);
    }

    @Test
    public void latestQuizIsAnsweredSubmittedAndScoredWithItsAccuracy() throws Exception {
        login("asha@example.com", "asha1234");
        MainQuizEngine quizzes = open(MainQuizEngine.class, new Intent());
        until(() -> quizzes.flagLoaded);
        // Tapping the first quiz is expected to start the engine for test 11. started gives that
        // intent, which is then used to open the engine.
        row(quizzes.recyclerQuizList, 0).itemView.performClick();
        Intent quiz = started(MainTestEngine.class);
        assertEquals(11, quiz.getIntExtra("test_id", 0));

        MainTestEngine engine = open(MainTestEngine.class, quiz);
        TestEngineFragment questions = section(engine, 0);
        // Option 1 is answered on question one, save-next moves on, and option 0 is answered on
        // question two. The expected Score 1 / 2 and Accuracy 50% mean one of the two attempted
        // answers is right, and 1 / 2 = 50%.
        answer(questions, 1);
        engine.findViewById(R.id.button_save_next).performClick();
        answer(questions, 0);
        submit(engine);
        assertEquals("Score 1 / 2", text(engine, R.id.tag_performance));
        assertEquals("Accuracy 50%", text(engine, R.id.tv_efficiency_details));
    }

    @Test
    public void testEngineCountsThePaletteScoresNegativeMarksAndListsTheAttempt() throws Exception {
        login("asha@example.com", "asha1234");
        // Test 7001 is opened directly through its extras, skipping the quiz list.
        MainTestEngine engine = open(MainTestEngine.class, new Intent().putExtra("test_id", 7001).putExtra("title", "IBPS PO Full Mock 1"));
        TestEngineFragment quant = section(engine, 0);
        answer(quant, 1);
        engine.findViewById(R.id.button_save_next).performClick();
        answer(quant, 0);
        engine.findViewById(R.id.answer_later).performClick();
        // The expected counters total three questions, all visited: one answered, one answered and
        // marked via answer_later, and one left unanswered.
        assertEquals("Answered: 1", engine.count_attempted.getText().toString());
        assertEquals("Answered and marked: 1", engine.count_solve_later_answered.getText().toString());
        assertEquals("Not answered: 1", engine.count_not_answered.getText().toString());
        assertEquals("Marked for review: 0", engine.count_solve_later.getText().toString());
        assertEquals("Not visited: 0", engine.count_not_attempted.getText().toString());
        engine.button_pause.performClick();
        // The looper's clock is moved five minutes while paused. The dialog shown on pause is then
        // confirmed with its positive button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        submit(engine);
        assertEquals("00:00", text(engine, R.id.tv_section_time));
        // Two attempted and one incorrect giving 0.75 fits one right answer worth 1 less a
        // negative mark of 0.25 for the wrong one, out of a total of 5.
        assertEquals("Score 0.75 / 5", text(engine, R.id.tag_performance));
        assertEquals("2", text(engine, R.id.tv_attempted));
        assertEquals("1", text(engine, R.id.tv_incorrect));

        Attmpted_test_activty attempted = open(Attmpted_test_activty.class, new Intent());
        until(() -> !attempted.rows.isEmpty());
        String detail = null;
        // The last row with this name wins. If none matches, detail stays null and the assertion
        // throws NullPointerException.
        for (Map<String, String> row : attempted.rows) if ("IBPS PO Full Mock 1".equals(row.get("name"))) detail = row.get("detail");
        assertTrue(detail, detail.startsWith("Score 0.75 / 5"));
    }
}
