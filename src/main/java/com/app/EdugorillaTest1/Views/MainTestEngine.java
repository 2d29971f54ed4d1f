/*
 * Runs a timed test. loadTest fetches the test by id, and showTest builds one TestEngineFragment
 * per section in a ViewPager, with a spinner kept on the same index. A page change credits the
 * time spent to the section being left, through elapsed-realtime stamps, and redraws the drawer's
 * question palette for the new section. A CountDownTimer counts down from the server's limit and
 * submits when it ends. Pausing shifts the time stamps forward so paused time is not counted.
 * submitTest collects every fragment's answers and per-section seconds, posts them once while the
 * submitted flag guards against a repeat, and shows the score summary.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.DashBoardAdapter;
import com.app.EdugorillaTest1.Adapter.MarksDistributionTableAdapter;
import com.app.EdugorillaTest1.Adapter.QuestionsGridAdapter;
import com.app.EdugorillaTest1.Fragments.ScoreSummaryFragment;
import com.app.EdugorillaTest1.Fragments.TestEngineFragment;
import com.app.EdugorillaTest1.Modals.DistributionTableModal;
import com.app.EdugorillaTest1.Modals.InstructionModal.InstructionModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.ScoreCardSection;
import com.app.EdugorillaTest1.Modals.ScoreSummary;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Takes a test (extras test_id, title): one page per section, a question palette in the drawer, a
 * countdown, then submits the answers and shows the score summary.
 */
public class MainTestEngine extends EduGorillaBaseAppCompatActivity {
    @BindView(R.id.spinner)
    public MaterialSpinner spinner_tst;
    @BindView(R.id.section_name_nav_bar)
    public TextView nav_section_name;
    @BindView(R.id.count_attempted)
    public TextView count_attempted;
    @BindView(R.id.count_solve_later)
    public TextView count_solve_later;
    @BindView(R.id.count_solve_later_answered)
    public TextView count_solve_later_answered;
    @BindView(R.id.count_not_attmt)
    public TextView count_not_attempted;
    @BindView(R.id.count_not_ans)
    public TextView count_not_answered;
    @BindView(R.id.button_submit)
    public Button submit;
    @BindView(R.id.linearLayout15)
    public LinearLayout time_limit;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.tv_text_time_left)
    public TextView tv_text_time_left;
    @BindView(R.id.button_instruction)
    public Button button_instruction;
    @BindView(R.id.drawer_icon)
    public ImageView drawer_icon;
    @BindView(R.id.tv_exam_title)
    public TextView exam_title;
    @BindView(R.id.tv_timer)
    public TextView countdown_timer;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.button_pause)
    public Button button_pause;
    @BindView(R.id.ll_spinner)
    public LinearLayout ll_spinner;
    @BindView(R.id.imgBtnCal)
    public ImageButton btnCalculator;

    /**
     * Defaults to 0 when the extra is missing.
     */
    public int test_id;
    public String instructions = "";
    public InstructionModal instructionModal;
    public ArrayList<DistributionTableModal> marks_distribution = new ArrayList<>();
    public ArrayList<TestEngineFragment> fragments = new ArrayList<>();
    public RecyclerView rv_question_grid;
    public CountDownTimer timer;
    /**
     * time_left_ms is refreshed on each tick so that resuming after a pause restarts from the
     * remaining time. started_at is moved forward by every pause so that time_taken leaves it out.
     */
    public long time_left_ms = 0, started_at;
    /** Time spent on each section, and since when the shown section has been counted. */
    public long[] section_ms;
    public long section_since;
    /**
     * Index into section_ms of the page now being timed; it starts at 0, matching the pager's
     * first page.
     */
    public int current_section;
    /**
     * Set while a submission is in flight or done; it is reset on failure so the user can try
     * again.
     */
    public boolean submitted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_test_engine);
        ButterKnife.bind(this);
        test_id = getIntent().getIntExtra("test_id", 0);
        exam_title.setText(getIntent().getStringExtra("title"));
        btnCalculator.setVisibility(View.GONE);
        rv_question_grid = findViewById(R.id.rv_question_grid);
        // The palette shows five question cells per row.
        rv_question_grid.setLayoutManager(new GridLayoutManager(this, 5));
        drawer_icon.setOnClickListener(v -> drawer.openDrawer(GravityCompat.END));
        button_instruction.setOnClickListener(v -> showInstructions());
        button_pause.setOnClickListener(v -> pauseTest());
        submit.setOnClickListener(v -> new AlertDialog.Builder(this).setMessage(R.string.submit_test_confirm)
                .setPositiveButton(R.string.text_submit, (d, w) -> submitTest())
                .setNegativeButton(R.string.text_cancel, null).show());
        findViewById(R.id.button_previous).setOnClickListener(v -> {
            // The test loads asynchronously, so these buttons do nothing until the section
            // fragments exist.
            if (!fragments.isEmpty()) currentFragment().previous();
        });
        findViewById(R.id.button_save_next).setOnClickListener(v -> {
            if (!fragments.isEmpty()) currentFragment().saveAndNext();
        });
        findViewById(R.id.answer_later).setOnClickListener(v -> {
            if (!fragments.isEmpty()) currentFragment().markAndNext();
        });
        findViewById(R.id.clear_response).setOnClickListener(v -> {
            if (!fragments.isEmpty()) currentFragment().clearResponse();
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Credits the section being left before current_section moves to the new page. The
                // spinner and palette are then synced to it.
                if (section_ms != null) countSectionTime(position);
                spinner_tst.setSelectedIndex(position);
                refreshPalette();
            }
        });
        // The spinner and the pager each move the other, so both always show the same section
        // index.
        spinner_tst.setOnItemSelectedListener((view, position, id, item) -> viewPager.setCurrentItem(position));
        loadTest();
    }

    /**
     * The instructions, with the marks table of the sections when the labels exist in the chosen language.
     */
    public void showInstructions() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.instructions)
                .setMessage(Html.fromHtml(instructions)).setPositiveButton(R.string.text_ok, null);
        // The marks table is added only when the instruction data has language labels for its
        // table head; otherwise only the HTML text is shown.
        if (instructionModal != null && instructionModal.getPage2().getTableHead().getLanguageData() != null) {
            RecyclerView table = new RecyclerView(this);
            table.setLayoutManager(new LinearLayoutManager(this));
            table.setAdapter(new MarksDistributionTableAdapter(marks_distribution, this, instructionModal));
            builder.setView(table);
        }
        builder.show();
    }

    public TestEngineFragment currentFragment() {
        // Fragments were added in page order, so the pager's current item indexes the matching
        // fragment.
        return fragments.get(viewPager.getCurrentItem());
    }

    public void closeDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.END)) drawer.closeDrawer(GravityCompat.END);
    }

    public void loadTest() {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_test_questions")
                .addFormDataPart("test_id", String.valueOf(test_id)).build();
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).androidGenericHandler(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response r = ApiClient.getResponseModal(response.body());
                try {
                    // If the server reports a failure, its message is shown and the screen closes.
                    // A parse error is only printed and leaves the screen empty.
                    if (!r.getStatus()) {
                        Toast.makeText(MainTestEngine.this, r.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    showTest(new JSONObject(r.getResult().getData()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(MainTestEngine.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public void showTest(JSONObject test) throws Exception {
        // optString gives an empty string when instructions are absent, so the dialog still opens.
        instructions = test.optString("instructions");
        Gson gson = new Gson();
        if (test.has("instruction_data")) instructionModal = gson.fromJson(test.getJSONObject("instruction_data").toString(), InstructionModal.class);
        JSONArray table = test.optJSONArray("marks_distribution");
        for (int i = 0; table != null && i < table.length(); i++) {
            marks_distribution.add(gson.fromJson(table.getJSONObject(i).toString(), DistributionTableModal.class));
        }
        if (test.has("title")) exam_title.setText(test.getString("title"));
        // sections is required; if it is missing, this throws and the test is not shown.
        JSONArray sections = test.getJSONArray("sections");
        DashBoardAdapter pages = new DashBoardAdapter(getSupportFragmentManager());
        for (int i = 0; i < sections.length(); i++) {
            fragments.add(TestEngineFragment.newInstance(sections.getJSONObject(i)));
            pages.addFragment(fragments.get(i), sections.getJSONObject(i).optString("name"));
        }
        spinner_tst.setItems(pages.titles);
        // The section spinner is shown only when there is more than one section.
        ll_spinner.setVisibility(pages.titles.size() > 1 ? View.VISIBLE : View.GONE);
        // Keeps every section page alive, so the pager does not recreate fragments that hold
        // answers and state when the user switches away.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        viewPager.setAdapter(pages);
        // The limit arrives in seconds. For example, 5400 becomes 5,400,000 ms. A missing or zero
        // value leaves no timer and hides the time row.
        time_left_ms = test.optLong("time") * 1000;
        time_limit.setVisibility(time_left_ms > 0 ? View.VISIBLE : View.GONE);
        started_at = SystemClock.elapsedRealtime();
        // One slot per section. Timing starts at the same moment as the whole test.
        section_ms = new long[fragments.size()];
        section_since = started_at;
        startTimer();
        refreshPalette();
    }

    public void startTimer() {
        // Tests without a limit, or with none left, get no timer; resuming after a pause also
        // relies on this.
        if (time_left_ms <= 0) return;
        timer = new CountDownTimer(time_left_ms, 1000) {
            @Override
            public void onTick(long left) {
                time_left_ms = left;
                // Hours are not wrapped. For example, 5,400,000 ms gives 1 hour, 90 % 60 = 30
                // minutes and 5400 % 60 = 0 seconds, shown as "01:30:00".
                countdown_timer.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", left / 3600000, left / 60000 % 60, left / 1000 % 60));
            }

            @Override
            public void onFinish() {
                time_left_ms = 0;
                // When time runs out, the test is submitted automatically; the submitted flag
                // stops a duplicate if the user also presses submit.
                submitTest();
            }
        }.start();
    }

    /** Adds the time since the last switch to the section being left, then counts for next. */
    public void countSectionTime(int next) {
        long now = SystemClock.elapsedRealtime();
        // For example, with section_since at 10,000 and now at 25,000, 15,000 ms go to the current
        // section. Passing the current index closes the open interval without switching sections.
        section_ms[current_section] += now - section_since;
        section_since = now;
        current_section = next;
    }

    /** Stops the countdown; the paused time counts neither in the section times nor in the time taken. */
    public void pauseTest() {
        if (timer != null) timer.cancel();
        long paused_at = SystemClock.elapsedRealtime();
        // The dialog cannot be dismissed, so the only way out is resume, which accounts for the
        // paused time.
        new AlertDialog.Builder(this).setMessage(R.string.test_paused).setCancelable(false)
                .setPositiveButton(R.string.resume, (d, w) -> {
                    // For example, a 60,000 ms pause moves both started_at and section_since
                    // 60,000 ms later, so neither the total nor the section time includes it.
                    long paused = SystemClock.elapsedRealtime() - paused_at;
                    started_at += paused;
                    section_since += paused;
                    // Starts a new timer from the last ticked remainder; with no limit, it does
                    // nothing.
                    startTimer();
                }).show();
    }

    /**
     * Redraws the palette and the counts of the current section.
     */
    public void refreshPalette() {
        if (fragments.isEmpty() || rv_question_grid == null) return;
        int section = viewPager.getCurrentItem();
        TestEngineFragment fragment = fragments.get(section);
        nav_section_name.setText(fragment.section_name);
        int[] counts = new int[7];
        // getType must return a value from 0 to 6 because it indexes counts. Index 2 feeds the
        // answered label, 5 marked, 6 marked and answered, 3 not visited and 4 not answered.
        for (int i = 0; i < fragment.questions.length(); i++) counts[fragment.getType(i)]++;
        count_attempted.setText(getString(R.string.palette_answered, counts[2]));
        count_solve_later.setText(getString(R.string.palette_marked, counts[5]));
        count_solve_later_answered.setText(getString(R.string.palette_marked_answered, counts[6]));
        count_not_attempted.setText(getString(R.string.palette_not_visited, counts[3]));
        count_not_answered.setText(getString(R.string.palette_not_answered, counts[4]));
        // A new grid adapter is built on every refresh from the section's current grid list,
        // together with all fragments and the section index.
        rv_question_grid.setAdapter(new QuestionsGridAdapter(fragment.getGridList(), this, fragments, section));
    }

    public void submitTest() {
        // Guards against a second submission, for example from the timer ending after the button
        // was pressed, and against submitting before anything loads.
        if (submitted || fragments.isEmpty()) return;
        submitted = true;
        if (timer != null) timer.cancel();
        JSONObject answers = new JSONObject();
        try {
            // A fragment that throws while adding answers is only logged; the answers gathered
            // before it are still sent.
            for (TestEngineFragment fragment : fragments) fragment.putAnswers(answers);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes the open interval of the shown section so its last stretch is counted.
        countSectionTime(current_section);
        JSONArray section_times = new JSONArray();
        // Integer division gives whole seconds, so 1,999 ms is sent as 1.
        for (long ms : section_ms) section_times.put(ms / 1000);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "submit_test")
                .addFormDataPart("section_times", section_times.toString())
                .addFormDataPart("test_id", String.valueOf(test_id))
                .addFormDataPart("answers", answers.toString())
                .addFormDataPart("time_taken", String.valueOf((SystemClock.elapsedRealtime() - started_at) / 1000)).build();
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).androidGenericHandler(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response r = ApiClient.getResponseModal(response.body());
                try {
                    if (!r.getStatus()) {
                        // Clearing the flag lets the user retry; the timer stays cancelled.
                        submitted = false;
                        Toast.makeText(MainTestEngine.this, r.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONObject result = new JSONObject(r.getResult().getData());
                    Gson gson = new Gson();
                    // A summary object is required, while the per-section list is optional and may
                    // be empty.
                    ScoreSummary summary = gson.fromJson(result.getJSONObject("summary").toString(), ScoreSummary.class);
                    ArrayList<ScoreCardSection> sections = new ArrayList<>();
                    JSONArray array = result.optJSONArray("sections");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        sections.add(gson.fromJson(array.getJSONObject(i).toString(), ScoreCardSection.class));
                    }
                    showResult(summary, sections);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                submitted = false;
                Toast.makeText(MainTestEngine.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showResult(ScoreSummary summary, ArrayList<ScoreCardSection> sections) {
        closeDrawer();
        // Locking the drawer closed stops the palette from opening over the result.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        findViewById(R.id.result_container).setVisibility(View.VISIBLE);
        // Allowing state loss lets the result appear even if the reply arrives after the activity
        // saved its state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.result_container, ScoreSummaryFragment.newInstance(summary, sections)).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The open drawer is closed first. Leaving without confirmation is allowed only after
        // submission or before the test has loaded; otherwise the user must confirm.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            closeDrawer();
        } else if (submitted || fragments.isEmpty()) {
            super.onBackPressed();
        } else {
            new AlertDialog.Builder(this).setMessage(R.string.leave_test_confirm)
                    .setPositiveButton(R.string.text_ok, (d, w) -> finish())
                    .setNegativeButton(R.string.text_cancel, null).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a countdown that outlives the activity from triggering submitTest.
        if (timer != null) timer.cancel();
    }
}
