/*
 * Shows the languages offered by the server and saves the one the user picks as the app default,
 * then opens the next screen. loadLanguages fills two parallel lists from the server reply, with
 * names for display and symbols for saving. It preselects the row whose symbol matches the stored
 * default. The anonymous adapter draws those lists and moves the single selected index on tap.
 * Continue is refused until an index is chosen; then saveLanguage stores the code and applies the
 * locale, and goToNextActivity picks the next screen from the stored login and launch flags.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.databinding.ActivityLanguageBinding;
import com.app.EdugorillaTest1.databinding.LangListItemBinding;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user choose the app language from the server's list and stores it as the default
 * (lang_default, is_lang_default_set), then goes on as Splash would.
 */
public class LanguageActivity extends EduGorillaBaseAppCompatActivity {
    public ActivityLanguageBinding binding;
    /**
     * names and symbols are filled together, so index i refers to the same language in both;
     * selected indexes into both and is -1 until a language is preselected or tapped.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> symbols = new ArrayList<>();
    public int selected = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // adapter is a field initializer, so it already exists here even though it is declared
        // further down.
        binding.recyclerview.setAdapter(adapter);
        binding.btnContinue.setOnClickListener(v -> {
            // Also covers the time before the list has loaded, when selected is still -1.
            if (selected < 0) {
                Toast.makeText(this, getString(R.string.select_language), Toast.LENGTH_SHORT).show();
                return;
            }
            saveLanguage(symbols.get(selected));
            goToNextActivity();
        });
        loadLanguages();
    }

    public void loadLanguages() {
        ApiClient.getClient(false).create(ApiInterface.class).getLanguages().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // The body is a JSON object whose keys are display names and whose values
                    // carry a "symbol". A null, malformed or empty body, where names() is null,
                    // ends in the catch and shows the network toast.
                    JSONObject json = new JSONObject(response.body());
                    // The stored default is an int code, English when unset, turned into a locale
                    // code so it can be compared with the server symbols.
                    String current = LocaleHelper.getLangCode(CoreUtils.getInt(C.KEY_DEFAULT_LANGUAGE, C.LANG_ENGLISH));
                    for (int i = 0; i < json.names().length(); i++) {
                        String name = json.names().getString(i);
                        String symbol = json.getJSONObject(name).getString("symbol");
                        names.add(name);
                        symbols.add(symbol);
                        // The comparison ignores case, and if several entries match, the last one
                        // stays selected.
                        if (symbol.equalsIgnoreCase(current)) selected = i;
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(LanguageActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(LanguageActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Codes as Splash stores them: 1 en, 2 hi, 3 kn, 4 gu, 5 mr.
     */
    public void saveLanguage(String symbol) {
        int lang;
        // Any symbol not listed here, including "en", is stored as English, while the locale below
        // is still set from the symbol itself.
        switch (symbol.toLowerCase()) {
            case "hi":
                lang = C.LANG_HINDI;
                break;
            case "kn":
                lang = C.LANG_KANNADA;
                break;
            case "gu":
                lang = C.LANG_GUJARATI;
                break;
            case "mr":
                lang = C.LANG_MARATHI;
                break;
            default:
                lang = C.LANG_ENGLISH;
        }
        CoreUtils.putInt(C.KEY_DEFAULT_LANGUAGE, lang);
        // The flag records that a default was chosen explicitly, apart from the stored code.
        CoreUtils.putBoolean(C.KEY_IS_DEFAULT_LANGUAGE, true);
        LocaleHelper.onAttach(this, symbol.toLowerCase());
    }

    public void goToNextActivity() {
        Intent intent;
        // Login is checked first. A logged-in user goes to the dashboard only when an exam id is
        // stored, and otherwise to exam selection. A user who is not logged in sees the slider on
        // first launch, which is assumed when the flag is unset. After that, a single-app build
        // opens IntroActivity and any other build opens LoginActivity.
        if (CoreUtils.getBoolean(C.KEY_IS_LOGGED_IN, false)) {
            intent = new Intent(this, CommonMethods.getExamIDBase(this) == null ? AllExamsPopularExamsForNewDesign.class : MainDashboard.class);
        } else if (CoreUtils.getBoolean(C.KEY_IS_FIRST_LAUNCH, true)) {
            intent = new Intent(this, SliderActivity.class);
        } else if (CommonMethods.isSingleApp(this)) {
            intent = new Intent(this, IntroActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        // Clearing the task removes this screen from the back stack.
        startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public RecyclerView.Adapter<LangHolder> adapter = new RecyclerView.Adapter<LangHolder>() {
        @Override
        public LangHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LangHolder(LangListItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(LangHolder holder, int position) {
            holder.item.tvLanguage.setText(names.get(position));
            holder.item.tvLanguage.setChecked(position == selected);
            holder.item.getRoot().setOnClickListener(v -> {
                // Reads the holder's current position at tap time instead of the position captured
                // at bind time, which may be stale after the list changes.
                selected = holder.getAdapterPosition();
                // Rebinding every row unchecks the previously checked one, so only one row shows
                // as checked.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    };

    public static class LangHolder extends RecyclerView.ViewHolder {
        public LangListItemBinding item;

        public LangHolder(LangListItemBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
