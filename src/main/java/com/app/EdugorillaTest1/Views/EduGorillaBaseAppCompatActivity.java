package com.app.EdugorillaTest1.Views;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.moe.pushlibrary.MoEHelper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Base of the app's screens: applies the app language and the ViewPump fonts to every screen, and
 * holds what screens share (the header, lists, server calls).
 */
public class EduGorillaBaseAppCompatActivity extends AppCompatActivity {

    /**
     * The locale is applied to newBase first and ViewPump wraps that result, so every screen
     * extending this gets both the language and the fonts.
     */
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
        // Later checks overwrite next, so a logged-in user always wins, then a missing language
        // choice, then first-launch state.
        Class<?> next;
        if (CoreUtils.getBoolean(C.KEY_IS_FIRST_LAUNCH, true)) {
            next = SliderActivity.class;
        } else if (CommonMethods.isSingleApp(context)) {
            next = IntroActivity.class;
        } else {
            next = LoginActivity.class;
        }
        // When the flag was never written, a stored language code counts as a choice; -34 is the
        // fallback passed for a missing code.
        if (!CoreUtils.getBoolean(C.KEY_IS_DEFAULT_LANGUAGE, CoreUtils.getInt(C.KEY_DEFAULT_LANGUAGE, -34) != -34)) {
            next = LanguageActivity.class;
        }
        if (CoreUtils.getBoolean(C.KEY_IS_LOGGED_IN, false)) {
            // A logged-in user with no chosen exam goes to the exam list instead of the dashboard.
            next = CommonMethods.getExamIDBase(context) == null ? AllExamsPopularExamsForNewDesign.class : MainDashboard.class;
        }
        return next;
    }

    /**
     * Finishes the caller so back cannot return to a screen that needs an exam.
     */
    public void sendToPopularExamsIfExamIdNotSet() {
        if (CommonMethods.getExamIDBase(this) == null) {
            startActivity(new Intent(this, AllExamsPopularExamsForNewDesign.class));
            finish();
        }
    }

    /**
     * Drops the session and the signed-in user's details, resets the SDK user, then opens the start
     * screen of a logged-out user on a fresh task.
     */
    public void initiateLogoutProcess() {
        MoEHelper.getInstance(this).logoutUser();
        // The logged-in flag is cleared before getStartActivity runs, because that method reads it
        // and would otherwise still pick a logged-in screen.
        CoreUtils.getPreferences().edit().putBoolean(C.KEY_IS_LOGGED_IN, false).remove(C.KEY_COOKIE)
                .remove(C.KEY_FULL_NAME).remove(C.KEY_EMAIL).remove(C.KEY_MOBILE).apply();
        // NEW_TASK with CLEAR_TASK removes every earlier screen, so back cannot reach a logged-in
        // screen.
        startActivity(new Intent(this, getStartActivity(this))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * May throw; enqueue prints the exception and still runs its shown step.
     */
    public interface OnAnswer {
        void onAnswer(Response r) throws Exception;
    }

    /**
     * The screen's layout under its header: the title, and the close button that finishes it.
     */
    public void setScreen(int layout, String title) {
        // The layout must contain title_page and iv_close, or the next two lines fail on null.
        setContentView(layout);
        ((TextView) findViewById(R.id.title_page)).setText(title);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }

    /**
     * screen_list under its header, with its list view listId showing.
     */
    public <V extends View> V showList(String title, int listId) {
        // The caller picks V; if listId is another view type, the cast fails where the caller uses
        // the result.
        setScreen(R.layout.screen_list, title);
        V list = findViewById(listId);
        list.setVisibility(View.VISIBLE);
        return list;
    }

    /**
     * A list screen of two-line rows (name over detail) that parse fills from the answer to call.
     */
    public void showRows(String title, Call<String> call, ArrayList<Map<String, String>> rows, OnAnswer parse) {
        // rows is the adapter's own list, so parse must add to this same list, and each map needs
        // "name" and "detail" keys.
        SimpleAdapter adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "detail"}, new int[]{android.R.id.text1, android.R.id.text2});
        this.<ListView>showList(title, R.id.lv_items).setAdapter(adapter);
        enqueue(call, findViewById(R.id.ll_progress_layout), null, parse, () -> {
            // Runs only after an answer; on a network failure the empty notice keeps its earlier
            // state.
            findViewById(R.id.tv_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Runs call with progress (if any) showing; when it ends, settled runs (if any); the answer
     * goes to onAnswer, then shown runs (if any); a failed call is toasted.
     */
    public void enqueue(Call<String> call, View progress, Runnable settled, OnAnswer onAnswer, Runnable shown) {
        if (progress != null) progress.setVisibility(View.VISIBLE);
        // On Android, Retrofit delivers these callbacks on the main thread, which the view changes
        // below rely on.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // settled runs before onAnswer on a response and before the toast on failure, so
                // cleanup happens either way.
                settle();
                try {
                    onAnswer.onAnswer(ApiClient.getResponseModal(response.body()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when onAnswer threw, since that exception is caught above.
                if (shown != null) shown.run();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                settle();
                Toast.makeText(EduGorillaBaseAppCompatActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }

            void settle() {
                if (progress != null) progress.setVisibility(View.GONE);
                if (settled != null) settled.run();
            }
        });
    }

    /**
     * Returns a fresh Call every time; a Retrofit Call can be enqueued only once.
     */
    public Call<String> genericHandlerCall(MultipartBody body) {
        return ApiClient.getInstance().getClient(false).create(ApiInterface.class).androidGenericHandler(body);
    }

    /**
     * The generic handler's answer to body: a good one goes to onAnswer, a refusal's message is toasted.
     */
    public void genericHandler(MultipartBody body, View progress, OnAnswer onAnswer) {
        // Progress hides whether the handler accepts or refuses.
        enqueue(genericHandlerCall(body), progress, null, r -> {
            if (r.getStatus()) onAnswer.onAnswer(r);
            else Toast.makeText(this, r.getMsg(), Toast.LENGTH_SHORT).show();
        }, null);
    }

    /**
     * Sends a form to the generic handler: the answer's message shows, and a good answer closes the screen.
     */
    public void submitForm(MultipartBody body, View progress, View button) {
        // Disabled so a second submission cannot start while one is in flight; settled re-enables
        // it after success or failure.
        button.setEnabled(false);
        enqueue(genericHandlerCall(body), progress, () -> button.setEnabled(true), r -> {
            // The message shows for refusals as well as successes.
            Toast.makeText(this, r.getMsg(), Toast.LENGTH_LONG).show();
            if (r.getStatus()) finish();
        }, null);
    }

    /**
     * The rows of type that the generic handler lists for action and the current exam, in
     * recyclerView; a loading row (null) shows until the answer comes.
     */
    public <T> void loadExamRows(String action, Class<T> type, ArrayList<T> list, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter must draw a null item as the loading row.
        list.add(null);
        adapter.notifyDataSetChanged();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", action)
                .addFormDataPart("l2_id", String.valueOf(CommonMethods.getExamId(this))).build();
        // settled clears the list, removing the placeholder, before onAnswer adds rows; after a
        // failure the list stays empty.
        enqueue(genericHandlerCall(body), null, () -> {
            list.clear();
            adapter.notifyDataSetChanged();
        }, r -> {
            if (r.getStatus()) list.addAll(CommonMethods.jsonRows(r.getResult().getData(), type));
            else Toast.makeText(this, r.getMsg(), Toast.LENGTH_SHORT).show();
        }, adapter::notifyDataSetChanged);
    }
}
