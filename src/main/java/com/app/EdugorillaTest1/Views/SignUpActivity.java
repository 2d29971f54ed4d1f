/*
 * Validates the sign-up form and posts it as a form request to the signup endpoint. On success it
 * starts VerificationActivity in sign-up mode with the mobile number, email, password and a device
 * header taken from the response. CommonMethods.isSingleApp decides which background layout
 * appears, and each social button appears only when its fb or google extra is non-empty. Every
 * route back to login passes this screen's extras on to LoginActivity and finishes this one. While
 * a request is in flight the loader replaces the submit button, and both response paths swap them
 * back.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.databinding.ActivitySignUpBinding;

import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Sign-up form: posts name, email, mobile and password, then verifies the mobile number by OTP in
 * VerificationActivity (sign-up mode), which logs in with the same credentials.
 */
public class SignUpActivity extends EduGorillaBaseAppCompatActivity {
    public ActivitySignUpBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        boolean single = CommonMethods.isSingleApp(this);
        binding.singleAppBackgroundLayoutSignup.setVisibility(single ? View.VISIBLE : View.GONE);
        binding.mainAppBackgroundLayoutSignup.setVisibility(single ? View.GONE : View.VISIBLE);
        binding.signupExtraFields.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the loader's space in the layout, so showing it later
        // does not change the layout.
        binding.MKLoader.setVisibility(View.INVISIBLE);

        // Social sign-up is the login-or-sign-up flow of the login screen.
        String fb = getIntent().getStringExtra("fb"), google = getIntent().getStringExtra("google");
        binding.loginFacebook.setVisibility(TextUtils.isEmpty(fb) ? View.GONE : View.VISIBLE);
        binding.loginGoogle.setVisibility(TextUtils.isEmpty(google) ? View.GONE : View.VISIBLE);
        // The whole social section is hidden only when both extras are null or empty.
        binding.socialLogin.setVisibility(TextUtils.isEmpty(fb) && TextUtils.isEmpty(google) ? View.GONE : View.VISIBLE);
        binding.loginFacebook.setOnClickListener(v -> openLogin());
        binding.loginGoogle.setOnClickListener(v -> openLogin());
        binding.linkToLogin.setOnClickListener(v -> openLogin());

        binding.btnPassword.setOnClickListener(v -> attemptSignUp());
    }

    public void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Forwarding the extras passes fb, google and any other values on to LoginActivity.
        if (getIntent().getExtras() != null) intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        finish();
    }

    public void attemptSignUp() {
        String name = String.valueOf(binding.etFullName.getText()).trim();
        String email = String.valueOf(binding.etEmail.getText()).trim();
        String mobile = String.valueOf(binding.etMobile.getText()).trim();
        // The password is not trimmed, so spaces count toward the six-character minimum.
        String password = String.valueOf(binding.etPassword.getText());
        String confirm = String.valueOf(binding.etConfirmPassword.getText());
        String error = null;
        // Checks run in order and only the first failure is shown: name, email, mobile, password
        // length, confirmation match, then the terms checkbox. The confirmation is compared only
        // when its field is visible, so a hidden field never blocks sign-up.
        if (name.isEmpty()) error = getString(R.string.text_missing_name);
        else if (email.isEmpty()) error = getString(R.string.enter_email);
        else if (mobile.isEmpty()) error = getString(R.string.enter_mobile_first);
        else if (password.length() < 6) error = getString(R.string.password_must_be_6_digits);
        else if (binding.tlConfirmPassword.getVisibility() == View.VISIBLE && !password.equals(confirm))
            error = getString(R.string.passwords_do_not_match);
        else if (!binding.checkboxUserAgreement.isChecked()) error = getString(R.string.accept_terms_first);
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.hideSoftKeyboard(this);
        signUp(name, email, mobile, password);
    }

    public void signUp(String name, String email, String mobile, String password) {
        binding.MKLoader.setVisibility(View.VISIBLE);
        binding.btnPassword.setVisibility(View.INVISIBLE);
        Map<String, String> form = new TreeMap<>();
        form.put("name", name);
        form.put("email", email);
        // The mobile number is sent under the field name phone.
        form.put("phone", mobile);
        form.put("password", password);
        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        api.makePostRequestForm("/api/v2/auth/signup", form).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // Both callbacks restore the button first, so the user can retry after any
                // outcome.
                binding.MKLoader.setVisibility(View.INVISIBLE);
                binding.btnPassword.setVisibility(View.VISIBLE);
                // The body is parsed into the app's Response model, and its status, not the HTTP
                // code, decides which branch runs.
                Response r = ApiClient.getResponseModal(response.body());
                if (r.getStatus()) {
                    Intent intent = new Intent(SignUpActivity.this, VerificationActivity.class);
                    intent.putExtra("credential_value", mobile);
                    // The header is read from the raw OkHttp response and forwarded; if it is
                    // absent, get returns null and the extra is null.
                    intent.putExtra("X-Device-Signup-Auth", response.raw().headers().get("X-Device-Signup-Auth"));
                    // The email is passed as the username for the login that follows verification.
                    intent.putExtra("username", email);
                    intent.putExtra("password", password);
                    intent.putExtra("VERIFICATION_MODE", "phone");
                    intent.putExtra(VerificationActivity.MODE, VerificationActivity.MODE_SIGNUP);
                    startActivity(intent);
                } else {
                    Toast.makeText(SignUpActivity.this, r.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                binding.MKLoader.setVisibility(View.INVISIBLE);
                binding.btnPassword.setVisibility(View.VISIBLE);
                // Failures to reach the server show a generic network message, while rejections by
                // the server show r.getMsg() instead.
                Toast.makeText(SignUpActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
