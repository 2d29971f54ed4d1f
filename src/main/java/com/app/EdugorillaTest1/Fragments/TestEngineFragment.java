/*
 * Runs one section of a test. The section JSON travels in the arguments, and readSection turns it
 * into a question array plus three per-question state arrays: answers, visited and marked.
 * setQuestionOnView draws the current question, with its options as radio buttons. The navigation
 * methods only move the index or change state, then redraw. Every redraw and every answer change
 * asks a hosting MainTestEngine to refresh its palette, which it can build from getGridList.
 * putAnswers copies the chosen options into a shared JSON object.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.Modals.QuestionGridModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.MainTestEngine;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One section of a test, shown a question at a time, with the user's answers and marks. Palette
 * types: 2 answered, 3 not visited, 4 not answered, 5 marked, 6 marked and answered.
 */
public class TestEngineFragment extends Fragment {
    public JSONArray questions;
    public String section_name;
    /**
     * answers[i] is the 0-based option chosen for question i, or -1 when none is chosen;
     * readSection sizes all three arrays to one slot per question.
     */
    public int[] answers;
    public boolean[] visited, marked;
    /**
     * 0-based index of the shown question; setQuestionOnView takes a 1-based number, which is why
     * the navigation methods pass current + 1 or current + 2.
     */
    public int current = 0;
    public TextView tv_question_number, tv_question;
    public RadioGroup rg_options;

    public TestEngineFragment() {
    }

    public static TestEngineFragment newInstance(JSONObject section) {
        TestEngineFragment fragment = new TestEngineFragment();
        Bundle args = new Bundle();
        args.putString("section", section.toString());
        fragment.setArguments(args);
        // Parsing here fills the state at once, so the fragment can be used before its view
        // exists; onCreateView parses again only when the fields are empty, as after the system
        // re-creates the fragment.
        fragment.readSection();
        return fragment;
    }

    public void readSection() {
        try {
            JSONObject section = new JSONObject(getArguments().getString("section"));
            section_name = section.optString("name");
            questions = section.getJSONArray("questions");
        } catch (JSONException e) {
            // An unreadable section becomes an empty test, and setQuestionOnView then returns at
            // once.
            questions = new JSONArray();
        }
        answers = new int[questions.length()];
        Arrays.fill(answers, -1);
        visited = new boolean[questions.length()];
        marked = new boolean[questions.length()];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (questions == null) readSection();
        View view = inflater.inflate(R.layout.fragment_test_engine, container, false);
        tv_question_number = view.findViewById(R.id.tv_question_number);
        tv_question = view.findViewById(R.id.tv_question);
        rg_options = view.findViewById(R.id.rg_options);
        setQuestionOnView(current + 1);
        return view;
    }

    /**
     * Shows question number questionNumber (1-based) and marks it visited.
     */
    public void setQuestionOnView(int questionNumber) {
        if (questions.length() == 0) return;
        // Clamps out-of-range numbers: with 10 questions, 0 shows question 1 and 11 shows question
        // 10, so "next" on the last question and "previous" on the first stay in place.
        current = Math.max(0, Math.min(questions.length() - 1, questionNumber - 1));
        visited[current] = true;
        // Before the view exists, only the state changes and drawing is skipped.
        if (tv_question != null) {
            JSONObject question = questions.optJSONObject(current);
            tv_question_number.setText(getString(R.string.question_number, current + 1, questions.length()));
            tv_question.setText(Html.fromHtml(question.optString("question")));
            // The listener is detached before the buttons are rebuilt and the saved answer is
            // re-checked, so the redraw itself does not overwrite answers[current].
            rg_options.setOnCheckedChangeListener(null);
            rg_options.removeAllViews();
            JSONArray options = question.optJSONArray("options");
            for (int i = 0; options != null && i < options.length(); i++) {
                RadioButton option = new RadioButton(getContext());
                // Each button id is its option index + 1; the re-check below and the listener both
                // rely on that offset.
                option.setId(i + 1);
                option.setText(Html.fromHtml(options.optString(i)));
                rg_options.addView(option);
            }
            if (answers[current] >= 0) rg_options.check(answers[current] + 1);
            rg_options.setOnCheckedChangeListener((group, checkedId) -> {
                // current is read when the listener fires, and it is the shown question, because
                // each redraw replaces the listener.
                answers[current] = checkedId - 1;
                refreshEngine();
            });
        }
        refreshEngine();
    }

    public void refreshEngine() {
        if (getActivity() instanceof MainTestEngine) ((MainTestEngine) getActivity()).refreshPalette();
    }

    public void saveAndNext() {
        setQuestionOnView(current + 2);
    }

    public void markAndNext() {
        marked[current] = true;
        setQuestionOnView(current + 2);
    }

    public void previous() {
        setQuestionOnView(current);
    }

    public void clearResponse() {
        answers[current] = -1;
        marked[current] = false;
        // Redraws the same question so its radio buttons lose their check.
        setQuestionOnView(current + 1);
    }

    /**
     * Marked takes precedence over answered, and answered over visited; for example, a marked
     * question with an answer gives 6, and a visited one with no answer gives 4.
     */
    public int getType(int i) {
        if (marked[i]) return answers[i] >= 0 ? 6 : 5;
        if (answers[i] >= 0) return 2;
        return visited[i] ? 4 : 3;
    }

    public ArrayList<QuestionGridModal> getGridList() {
        ArrayList<QuestionGridModal> grid = new ArrayList<>();
        for (int i = 0; i < questions.length(); i++) {
            // The labels are 1-based, and the third argument flags the shown question.
            grid.add(new QuestionGridModal(String.valueOf(i + 1), getType(i), i == current));
        }
        return grid;
    }

    /**
     * Adds this section's answers as question id -> chosen option index.
     */
    public void putAnswers(JSONObject all) throws JSONException {
        for (int i = 0; i < questions.length(); i++) {
            // Unanswered questions are left out; a question id already present in the object is
            // overwritten.
            if (answers[i] >= 0) all.put(questions.getJSONObject(i).optString("id"), answers[i]);
        }
    }
}
