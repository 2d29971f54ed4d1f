/*
 * Renders the result of a submitted test from a ScoreSummary and a list of ScoreCardSection passed
 * through the fragment arguments by newInstance. onCreateView reads both back and fills the header
 * figures through number(). It then picks the strongest, weakest, fastest and slowest section in
 * one pass, and binds one row per section through an inline RecyclerView adapter. The reattempt
 * button restarts the hosting activity with its own starting intent.
 */
package com.app.EdugorillaTest1.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.ScoreCardSection;
import com.app.EdugorillaTest1.Modals.ScoreSummary;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.databinding.DistributionItemListBinding;
import com.app.EdugorillaTest1.databinding.FragmentScoreSummaryBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Result of a submitted test: counts, score, speed, strongest/weakest and fastest/slowest
 * sections and a row per section.
 */
public class ScoreSummaryFragment extends Fragment {
    public ScoreSummary summary;
    public ArrayList<ScoreCardSection> sections;

    public ScoreSummaryFragment() {
    }

    /**
     * Both objects travel as Serializable arguments so they survive fragment re-creation; the
     * fragment must be built through this method, since onCreateView reads them from getArguments.
     */
    public static ScoreSummaryFragment newInstance(ScoreSummary summary, ArrayList<ScoreCardSection> sections) {
        ScoreSummaryFragment fragment = new ScoreSummaryFragment();
        Bundle args = new Bundle();
        args.putSerializable("summary", summary);
        args.putSerializable("sections", sections);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        summary = (ScoreSummary) getArguments().getSerializable("summary");
        sections = (ArrayList<ScoreCardSection>) getArguments().getSerializable("sections");
        FragmentScoreSummaryBinding binding = FragmentScoreSummaryBinding.inflate(inflater, container, false);
        binding.tvAttempted.setText(number(summary.getAttempted()));
        binding.tvCorrect.setText(number(summary.getCorrect()));
        binding.tvIncorrect.setText(number(summary.getIncorrect()));
        binding.tvEmpty.setText(number(summary.getNot_attempted()));
        binding.tagPerformance.setText(getString(R.string.score_out_of, number(summary.getScore()), number(summary.getTotal_score())));
        binding.tvEfficiencyDetails.setText(getString(R.string.accuracy_percent, number(summary.getAccuracy())));
        binding.tvTimePerQuestion.setText(getString(R.string.seconds_per_question,
                number(summary.getAttempted() > 0 ? summary.getTime_taken() / summary.getAttempted() : 0)));
        // The percentage is rounded to a whole step for the bar, e.g. 72.6 gives 73.
        binding.progressBar3.setProgress(Math.round(summary.getPercentage()));
        binding.cardViewWeb.setVisibility(View.GONE);
        binding.btnViewResults.setVisibility(View.GONE);
        // Reattempt reuses the intent that started the activity: the current instance finishes and
        // a fresh one starts with the same extras.
        binding.btnReattempt.setOnClickListener(v -> {
            Intent intent = getActivity().getIntent();
            getActivity().finish();
            startActivity(intent);
        });

        // Single pass over the sections; because the comparisons are strict, a tie keeps the
        // earlier section.
        ScoreCardSection strong = null, weak = null, fast = null, slow = null;
        for (ScoreCardSection s : sections) {
            if (strong == null || s.getAccuracy() > strong.getAccuracy()) strong = s;
            if (weak == null || s.getAccuracy() < weak.getAccuracy()) weak = s;
            // perQuestion returns Float.MAX_VALUE for a section with no attempts, so such a
            // section loses the fastest pick to any section with attempts, and the first such
            // section wins the slowest pick.
            if (fast == null || perQuestion(s) < perQuestion(fast)) fast = s;
            if (slow == null || perQuestion(s) > perQuestion(slow)) slow = s;
        }
        // The comparison block is shown only when there are at least two sections; with zero or
        // one it is hidden, and the possibly null picks are never read.
        binding.llStrong.setVisibility(sections.size() > 1 ? View.VISIBLE : View.GONE);
        if (sections.size() > 1) {
            binding.tvStrongSection.setText(strong.getSection_name());
            binding.tvWeakSection.setText(weak.getSection_name());
            binding.tvFastSection.setText(fast.getSection_name());
            binding.tvSlowSection.setText(slow.getSection_name());
        }
        binding.recyclerViewForSectionItem.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewForSectionItem.setAdapter(new RecyclerView.Adapter<SectionHolder>() {
            @Override
            public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SectionHolder(DistributionItemListBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public void onBindViewHolder(SectionHolder holder, int position) {
                ScoreCardSection s = sections.get(position);
                // The denominator is at least 1, so a section with 0 questions gives 0% bars
                // instead of a division by zero; with 10 questions and 7 attempted, the bar shows
                // 70.
                float total = Math.max(1, s.getTotal_question());
                holder.row.tvSectionName.setText(s.getSection_name());
                // Splits the section time into minutes and seconds, e.g. 125 gives "02:05"; 100
                // minutes or more simply widens the minutes field.
                holder.row.tvSectionTime.setText(String.format(Locale.ENGLISH, "%02d:%02d", (int) s.getTime() / 60, (int) s.getTime() % 60));
                holder.row.pbHorizontalAttempted.setProgress(Math.round(s.getAttempted() * 100 / total));
                holder.row.tvProgressHorizontalAttempted.setText(number(s.getAttempted()) + "/" + number(s.getTotal_question()));
                holder.row.pbHorizontalCorrect.setProgress(Math.round(s.getCorrect() * 100 / total));
                holder.row.tvProgressHorizontalCorrect.setText(number(s.getCorrect()) + "/" + number(s.getTotal_question()));
                holder.row.pbHorizontalAccuracy.setProgress(Math.round(s.getAccuracy()));
                holder.row.tvProgressHorizontalAccuracy.setText(number(s.getAccuracy()) + "%");
            }

            @Override
            public int getItemCount() {
                return sections.size();
            }
        });
        return binding.getRoot();
    }

    /**
     * Average time per attempted question in a section, used only for the fast and slow picks;
     * Float.MAX_VALUE stands for "no attempts" so it sorts after every real average.
     */
    public float perQuestion(ScoreCardSection s) {
        return s.getAttempted() > 0 ? s.getTime() / s.getAttempted() : Float.MAX_VALUE;
    }

    /**
     * Whole values print without decimals and others with two decimals in English digits: 12.0
     * gives "12" and 12.5 gives "12.50".
     */
    public static String number(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format(Locale.ENGLISH, "%.2f", value);
    }

    /**
     * Keeps the binding of one section row so onBindViewHolder reaches its views without lookups.
     */
    public static class SectionHolder extends RecyclerView.ViewHolder {
        public DistributionItemListBinding row;

        public SectionHolder(DistributionItemListBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
