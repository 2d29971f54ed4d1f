/*
 * Runs the one-time-code verification screen for three flows chosen by an intent extra: signup,
 * forgotten password and social login. onCreate reads the credential, mode, token, signup username
 * and password and a signup value from the intent, then wires the verify and resend controls. With
 * no credential it first opens a full-screen dialog to save a mobile number. For phone
 * verification it starts the Play services SMS Retriever and a five-minute countdown, and an inner
 * receiver extracts the code from the retrieved message and submits it. startOtpVerification
 * dispatches to one verify call per mode; signup chains into a password login, and social login
 * stores a returned cookie, and both then call getProfileCard, which opens the dashboard.
 */
package com.app.EdugorillaTest1.Views;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.CustomDialogs.ChangePasswordDialog;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.Common;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.LoginParameter;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.mukesh.OtpView;
import com.tuyenmonkey.mkloader.MKLoader;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

public class VerificationActivity extends EduGorillaBaseAppCompatActivity {
    /**
     * Key of the int extra holding the flow; callers pass one of the three MODE_ constants below
     * under it, as verifySocialMobile does.
     */
    public static String MODE = "mode";
    public static int MODE_FORGET_PASSWORD = 2;
    public static int MODE_SIGNUP = 1;
    public static int MODE_SOCIAL_LOGIN = 3;
    /**
     * The one running countdown; setUpCountDownTimer cancels it before replacing it, and stopTimer
     * and onDestroy cancel it, so two timers never write to timer_text at once.
     */
    public CountDownTimer countDownTimer;
    /**
     * Holds the mobile-number dialog so onDestroy can dismiss it; it stays null when the
     * credential came with the intent.
     */
    public Dialog dialog;
    /**
     * Value of the X-Device-Signup-Auth extra, passed as the first argument of the resend,
     * signup-verify and forgot-password-verify calls and to ChangePasswordDialog.
     */
    public String eg_temp_user;
    public Context context;
    /**
     * Set to one of the MODE_ values in onCreate and read by startOtpVerification and the resend
     * link to pick a branch.
     */
    public int current_mode = 0;
    /**
     * True when the VERIFICATION_MODE extra is "email"; it switches request keys from phone to
     * email and makes startSmsRetriever do nothing.
     */
    public boolean is_verification_mode_email = false;

    /**
     * Signup credentials from the intent, replayed by loginWithPassword once the signup code is
     * accepted.
     */
    public String password;
    public String username;

    /**
     * Spinner shown in place of the verify button during verification, login and profile requests.
     */
    @BindView(R.id.MKLoader)
    public MKLoader mkLoader;

    @BindView(R.id.otp)
    public OtpView otp;

    @BindView(R.id.progressbar_resend)
    public ProgressBar progressbar_resend;


    @BindView(R.id.tv_resend)
    public TextView tv_resend;

    @BindView(R.id.tv_credential)
    public TextView tv_credential;

    @BindView(R.id.verify)
    public Button verify;

    @BindView(R.id.timer_text)
    public TextView timer_text;

    @BindView(R.id.change_credential)
    public TextView change_credential;

    /**
     * Auto-verification row with the countdown; shown once the SMS Retriever starts and hidden
     * when the countdown ends, the timer stops or the number dialog opens.
     */
    @BindView(R.id.autoverify_ll)
    public LinearLayout autoverify_ll;

    /**
     * Created and registered in onCreate and unregistered in onDestroy; it forwards retrieved
     * codes into the verify flow.
     */
    public SMSBroadcastReceiver smsBroadcastReceiver;
    public Dialog resendOTPDialog;
    /**
     * Social-login token from the intent; saveMobile, otpResendSocial and verifySocialCode all
     * send it.
     */
    public String token;
    /**
     * Phone number or email being verified; it comes from the intent or, in the dialog flow, from
     * the number saved by saveMobile, and is what the verify button submits.
     */
    public String credential_value;

    private void startSmsRetriever() {
        // The retriever only applies to SMS, so email mode skips it entirely.
        if (!is_verification_mode_email) {
            OnSuccessListener<Void> onSuccessListener = new OnSuccessListener<Void>() {
                public void onSuccess(Void unused) {
                    // Once listening starts, a five-minute countdown is shown in the auto-verify
                    // row; calling this again after a resend restarts the countdown because
                    // setUpCountDownTimer cancels the old one.
                    setUpCountDownTimer("5", timer_text);
                    autoverify_ll.setVisibility(View.VISIBLE);
                }
            };
            OnFailureListener onFailureListener = new OnFailureListener() {
                public void onFailure(Exception exc) {
                    // If the retriever cannot start, the row is hidden and any running countdown
                    // cancelled, leaving manual entry of the code.
                    stopTimer();
                }
            };
            // Play services task listeners run on the main thread by default, so these callbacks
            // can touch views directly.
            SmsRetriever.getClient(this)
                    .startSmsRetriever()
                    .addOnSuccessListener(onSuccessListener)
                    .addOnFailureListener(onFailureListener);
        }
    }

    // The code is expected to start two characters after the first ':' and be six characters long
    private String getVerificationCode(String message) {
        // Example: for "OTP: 482913" the colon is at index 3, so substring(5, 11) returns
        // "482913"; a message with no colon yields null.
        int colonIndex = message.indexOf(":");
        if (colonIndex != -1) {
            return message.substring(colonIndex + 2, colonIndex + 2 + 6);
        }
        return null;
    }

    /**
     * Social-login resend: repeats the mobile-saving request with the stored token and current
     * number instead of calling the resend endpoint, disabling the resend link and showing its
     * small spinner until a callback arrives.
     */
    private void otpResendSocial() {
        progressbar_resend.setVisibility(View.VISIBLE);
        tv_resend.setEnabled(false);
        final ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("token", token);
            requestJson.put("phone_no", credential_value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Timber.d("singup data: %s", requestJson.toString());
        apiInterface
                .SaveMobile(
                        RequestBody.create(
                                MediaType.parse("application/json"), requestJson.toString()))
                .enqueue(
                        new Callback<String>() {
                            public void onResponse(Call<String> call, retrofit2.Response<String> apiResponse) {
                                Timber.d("Response: %s", apiResponse.body());
                                Response responseModal =
                                        ApiClient.getResponseModal(apiResponse.body());
                                progressbar_resend.setVisibility(View.INVISIBLE);
                                tv_resend.setEnabled(true);
                                // On success the credential text is refreshed and the retriever
                                // and countdown restarted for the new message; on rejection the
                                // server's message is shown in an alert.
                                if (responseModal.getStatus()) {
                                    Toast.makeText(
                                            VerificationActivity.this,
                                            getString(R.string.text_success),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                    tv_credential.setText(credential_value);
                                    startSmsRetriever();
                                    return;
                                }
                                CustomAlertDialog customAlertDialog =
                                        new CustomAlertDialog(context);
                                customAlertDialog.setBody(responseModal.getMsg());
                                customAlertDialog.setButton3(
                                        "Ok", view -> customAlertDialog.dismiss());
                                customAlertDialog.show();
                            }

                            public void onFailure(Call<String> call, Throwable t) {
                                progressbar_resend.setVisibility(View.INVISIBLE);
                                tv_resend.setEnabled(true);
                                Timber.e("Error: %s", t.getLocalizedMessage());
                                Toast.makeText(
                                        VerificationActivity.this,
                                        getString(R.string.network_fail_message_one),
                                        Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
    }

    private void registerBroadcast() {
        if (smsBroadcastReceiver != null) {
            // The permission argument limits delivery of this action to senders that hold the Play
            // services SEND permission.
            registerReceiver(
                    smsBroadcastReceiver,
                    new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null);
        }
    }

    /**
     * Non-social resend: sends the credential under phone or email, plus whatever is currently in
     * the code box, with the signup value.
     */
    private void resendOTP() {
        String credentialKey;
        progressbar_resend.setVisibility(View.VISIBLE);
        tv_resend.setEnabled(false);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject requestJson = new JSONObject();
        try {
            if (!is_verification_mode_email) {
                credentialKey = "phone";
            } else {
                credentialKey = "email";
            }
            requestJson.put(credentialKey, credential_value);
            requestJson.put("otp", otp.getText().toString());
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestJson.toString());
        apiInterface.ResendOTP(eg_temp_user,requestBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response: %s", response.body());
                Response responseModal = ApiClient.getResponseModal(response.body());
                progressbar_resend.setVisibility(View.INVISIBLE);
                tv_resend.setEnabled(true);
                // Success shows a snackbar and restarts the retriever, which does nothing in email
                // mode; rejection toasts the server message, and a network failure is only logged,
                // with no message to the user.
                if (responseModal.getStatus()) {
                    Utils.showSnackBarShort(tv_resend, context.getString(R.string.veri));
                    startSmsRetriever();
                    return;
                }
                Toast.makeText(VerificationActivity.this, responseModal.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressbar_resend.setVisibility(View.INVISIBLE);
                tv_resend.setEnabled(true);
                Timber.e("Error: %s", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Saves the number typed in the dialog against the social token; loader, button and dialog all
     * belong to that dialog, so progress shows there rather than on the main screen.
     */
    private void saveMobile(final MKLoader loader, final Button button, final String phoneNumber, String socialToken, final Dialog numberDialog) {
        loader.setVisibility(View.VISIBLE);
        button.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("token", socialToken);
            requestJson.put("phone_no", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Timber.d("singup data: %s", requestJson.toString());
        apiInterface.SaveMobile(RequestBody.create(MediaType.parse("application/json"), requestJson.toString())).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response: %s", response.body());
                Response responseModal = ApiClient.getResponseModal(response.body());
                loader.setVisibility(View.INVISIBLE);
                button.setVisibility(View.VISIBLE);
                button.setEnabled(true);
                if (responseModal.getStatus()) {
                    Toast.makeText(VerificationActivity.this, getString(R.string.mobile_num_savedd), Toast.LENGTH_SHORT).show();
                    tv_credential.setText(phoneNumber);
                    // Storing the number in credential_value is what lets the verify button and
                    // resend use it; the dialog closes only on success, so a rejected number can
                    // be corrected and saved again.
                    credential_value = phoneNumber;
                    Dialogs.dismissDialog(numberDialog);
                    startSmsRetriever();
                    return;
                }
                // On rejection the number dialog stays open behind this alert.
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                customAlertDialog.setBody(responseModal.getMsg());
                customAlertDialog.setButton3("Ok", view -> customAlertDialog.dismiss());
                customAlertDialog.show();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.setVisibility(View.INVISIBLE);
                button.setVisibility(View.VISIBLE);
                Timber.e("Error: %s", t.getLocalizedMessage());
                Toast.makeText(VerificationActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                button.setEnabled(true);
            }
        });
    }

    private void setUpCountDownTimer(String minutes, final TextView textView) {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // minutes must be a decimal integer string: "5" gives 5 * 1000 * 60 = 300000 ms, with a
        // tick every 1000 ms.
        final long millisInFuture = (long) ((Integer.parseInt(minutes) * 1000) * 60);
        this.countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            // When time runs out only the auto-verify row is hidden; the verify button still
            // accepts a typed code.
            public void onFinish() {
                Toast.makeText(context, "Time Up", Toast.LENGTH_SHORT).show();
                autoverify_ll.setVisibility(View.INVISIBLE);
            }

            public void onTick(long millisUntilFinished) {
                // Example: at 299000 ms left, 299000 / 60000 = 4 and (299000 / 1000) % 60 = 59, so
                // the text reads 04:59.
                String format = String.format("%02d:%02d", (millisUntilFinished / 60000) % 60, (millisUntilFinished / 1000) % 60);
                textView.setText(format);
            }
        }.start();
    }

    /**
     * Full-screen, non-cancelable dialog for entering a mobile number when the intent carried no
     * credential.
     */
    private void showMobileNumberDialog() {
        final Dialog numberDialog = new Dialog(this);
        // Kept in the field so onDestroy can dismiss it if the activity ends while it is open.
        dialog = numberDialog;
        // FEATURE_NO_TITLE must be requested before setContentView.
        numberDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.phone_number_dialog_design);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Width and height are MATCH_PARENT, so the dialog fills the screen, centred
        // vertically.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        dialog.getWindow().setAttributes(layoutParams);
        ImageView closeButton = dialog.findViewById(R.id.btn_close);
        final EditText editText = dialog.findViewById(R.id.editText);
        final Button saveButton = dialog.findViewById(R.id.btn_save);
        final MKLoader loader = dialog.findViewById(R.id.MKLoader);
        // No SMS can arrive before a number is saved, so the auto-verify row is hidden.
        autoverify_ll.setVisibility(View.INVISIBLE);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Utils.hideSoftKeyboard(context);
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(VerificationActivity.this, getString(R.string.enter_mobile_first), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without a social token the save click does nothing further, since saveMobile
                // sends the token.
                if (token != null) {
                    saveMobile(loader, saveButton, editText.getText().toString(), token, numberDialog);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Closing the dialog also finishes the activity, returning to the previous screen
                // rather than leaving one with no credential to verify.
                Dialogs.dismissDialog(numberDialog);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Shared entry for the verify button and the SMS receiver; it disables verify to block a
     * second submission, and the per-mode callbacks re-enable it on errors.
     */
    private void startOtpVerification(String otpCode, String credential) {
        verify.setEnabled(false);
        mkLoader.setVisibility(View.VISIBLE);
        if (current_mode == MODE_SIGNUP) {
            verifyOTP(otpCode, credential);
        } else if (current_mode == MODE_FORGET_PASSWORD) {
            verifyForgetPasswordCode(otpCode, credential);
        } else if (current_mode == MODE_SOCIAL_LOGIN) {
            // Social login also sends the token from the intent.
            verifySocialCode(otpCode, credential, token);
        } else {
            Toast.makeText(this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the auto-verify row; the null check lets this run before any timer exists, as when the
     * retriever fails on its first start.
     */
    private void stopTimer() {
        autoverify_ll.setVisibility(View.INVISIBLE);
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    private void unregisterBroadcast() {
        if (smsBroadcastReceiver != null) {
            unregisterReceiver(smsBroadcastReceiver);
        }
    }

    /**
     * Forgot-password check: the credential goes under the phone or email key according to the
     * mode.
     */
    private void verifyForgetPasswordCode(String otpCode, final String phone) {
        String credentialKey;

        mkLoader.setVisibility(View.VISIBLE);
        verify.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject requestJson = new JSONObject();
        try {
            if (!is_verification_mode_email) {
                credentialKey = "phone";
            } else {
                credentialKey = "email";
            }
            requestJson.put(credentialKey, phone);
            requestJson.put("otp", otpCode);
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestJson.toString());
        apiInterface.VerifyOTPForgetPassword(eg_temp_user, requestBody).enqueue(new Callback<String>() {
            public void onResponse(Call<String> call, retrofit2.Response<String> apiResponse) {
                Timber.d("Response success:   %s", apiResponse.body());
                Response responseModal = ApiClient.getResponseModal(apiResponse.body());
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                if (responseModal.getStatus()) {
                    // The accepted code, credential and signup value go to ChangePasswordDialog,
                    // which takes over from here; verify stays disabled on this path.
                    new ChangePasswordDialog(context, C.TYPE_CHANGE_PASSWORD_FORGET, eg_temp_user, phone, is_verification_mode_email).show(otpCode);
                    return;
                }
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                customAlertDialog.setBody(responseModal.getMsg());
                // Besides dismissing the dialog, this re-enables the verify button, which
                // startOtpVerification disabled.
                customAlertDialog.setButton3("Ok", new View.OnClickListener() {
                    public void onClick(View view) {
                        customAlertDialog.dismiss();
                        verify.setEnabled(true);
                        verify.setVisibility(View.VISIBLE);
                    }
                });
                customAlertDialog.show();
            }

            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.d("response error: %s", t.getLocalizedMessage());
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                verify.setEnabled(true);
            }
        });
    }

    /**
     * Signup check: the credential is always sent under the phone key here, whatever the
     * verification mode.
     */
    private void verifyOTP(String otpCode, final String phone) {
        mkLoader.setVisibility(View.VISIBLE);
        verify.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("otp", otpCode);
            requestJson.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Timber.d("singup data: %s", requestJson.toString());
        apiInterface.VerifyOTP(eg_temp_user, RequestBody.create(MediaType.parse("application/json"), requestJson.toString())).enqueue(new Callback<String>() {
            public void onResponse(Call<String> call, retrofit2.Response<String> apiResponse) {
                Timber.d("Response: %s", apiResponse.body());
                Response responseModal = ApiClient.getResponseModal(apiResponse.body());
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                verify.setEnabled(true);
                if (responseModal.getStatus()) {
                    // An accepted code logs in with the username and password from the intent,
                    // which then leads to the profile card and the dashboard.
                    loginWithPassword(username, password);
                    return;
                }
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                customAlertDialog.setBody(responseModal.getMsg());
                customAlertDialog.setButton3("Ok", view -> customAlertDialog.dismiss());
                customAlertDialog.show();
            }

            public void onFailure(Call<String> call, Throwable t) {
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                Timber.e("Error: %s", t.getLocalizedMessage());
                Toast.makeText(VerificationActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                verify.setEnabled(true);
            }
        });
    }

    /**
     * Social check: sends code, phone and token, without the signup value.
     */
    private void verifySocialCode(String otpCode, String phone, String socialToken) {
        mkLoader.setVisibility(View.VISIBLE);
        verify.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("otp", otpCode);
            requestJson.put("phone", phone);
            requestJson.put("token", socialToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Timber.d("singup data: %s", requestJson.toString());
        apiInterface.VerifySocialMobile(RequestBody.create(MediaType.parse("application/json"), requestJson.toString())).enqueue(new Callback<String>() {
            public void onResponse(Call<String> call, retrofit2.Response<String> apiResponse) {
                Timber.d("Response: %s", apiResponse.body());
                Response responseModal = ApiClient.getResponseModal(apiResponse.body());
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                verify.setEnabled(true);
                if (responseModal.getStatus()) {
                    // The session comes back in the X-Device-Logged-In-Auth response header;
                    // storing it and is_logged_in marks the user as logged in before
                    // getProfileCard runs.
                    String cookie = apiResponse.raw().headers().get("X-Device-Logged-In-Auth");
                    Timber.d("cookies " + (cookie != null ? "received" : "missing"));
                    if (cookie != null) {
                        CoreUtils.putString("cookie", cookie);
                        CoreUtils.putBoolean("is_logged_in", true);
                        getProfileCard();
                        return;
                    }
                    // If the header is absent nothing further happens: the loader is already
                    // hidden and the user stays on this screen.
                    return;
                }
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                customAlertDialog.setBody(responseModal.getMsg());
                customAlertDialog.setButton3(context.getString(R.string.text_ok), view -> customAlertDialog.dismiss());
                customAlertDialog.show();
            }

            public void onFailure(Call<String> call, Throwable t) {
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                Timber.e("Error: %s", t.getLocalizedMessage());
                verify.setEnabled(true);
            }
        });
    }

    /**
     * Logs in with the signup credentials; the result data is a numeric string where 0 means wrong
     * credentials and 1 means success.
     */
    public void loginWithPassword(String username, String password) {
        mkLoader.setVisibility(View.VISIBLE);
        verify.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        LoginParameter loginParameter = new LoginParameter();
        loginParameter.setUsername(username);
        loginParameter.setPassword(password);
        String json = new Gson().toJson(loginParameter);
        apiInterface.Login(RequestBody.create(MediaType.parse("application/json"), json)).enqueue(new Callback<String>() {
            public void onResponse(Call<String> call, retrofit2.Response<String> apiResponse) {
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                Timber.d("Response success:   %s", apiResponse.body());
                Response responseModal = ApiClient.getResponseModal(apiResponse.body());
                // Example: data "1" toasts success and saves the header cookie; data "0" toasts
                // the wrong-credential message and saves nothing.
                if (Integer.valueOf(responseModal.getResult().getData()) == 0) {
                    Toast.makeText(context, context.getString(R.string.wrong_user_name_password), Toast.LENGTH_SHORT).show();
                } else if (Integer.valueOf(responseModal.getResult().getData()) == 1) {
                    Toast.makeText(context, context.getString(R.string.login_succes), Toast.LENGTH_SHORT).show();
                    String cookie = apiResponse.raw().headers().get("X-Device-Logged-In-Auth");
                    Timber.d("cookies %s", cookie != null ? "received" : "missing");
                    if (cookie != null) {
                        CoreUtils.putString("cookie", cookie);
                        CoreUtils.putBoolean("is_logged_in", true);
                    }
                    Timber.d("cookies %s", "".equals(CoreUtils.getString("cookie", "")) ? "not stored" : "stored");
                }
                // getProfileCard runs after either outcome and after any other numeric value.
                getProfileCard();
            }

            public void onFailure(Call<String> call, Throwable t) {
                Timber.d("response error: %s", t.getLocalizedMessage());
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads the profile card and opens the dashboard with it as an extra, replacing this screen.
     */
    public void getProfileCard() {
        mkLoader.setVisibility(View.VISIBLE);
        verify.setVisibility(View.INVISIBLE);
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).getProfileCard().enqueue(new Callback<String>() {
            public void onResponse(Call<String> call, retrofit2.Response<String> apiResponse) {
                Gson gson = new Gson();
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                Response responseModal = ApiClient.getResponseModal(apiResponse.body());
                try {
                    Timber.d("response profile card: %s", apiResponse.body());
                    // The result data holds the card as JSON; any exception from parsing through
                    // startActivity lands in the catch, which toasts and leaves this screen open.
                    ProfileCardModal profileCardModal = gson.fromJson(responseModal.getResult().getData(), ProfileCardModal.class);
                    Intent intent = new Intent(context, MainDashboard.class);
                    intent.putExtra("result", 1);
                    intent.putExtra("profile_card", profileCardModal);
                    // NEW_TASK with CLEAR_TASK makes the dashboard the only activity in a new
                    // task, so Back cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error profilecard: %s", t.getLocalizedMessage());
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Social-login mode: the user saves and verifies a mobile number against the sign-in's token. */
    public static void verifySocialMobile(Context context, String token) {
        // No credential_value is passed, so onCreate opens the number dialog before any code can
        // be verified.
        context.startActivity(new Intent(context, VerificationActivity.class).putExtra("VERIFICATION_MODE", "phone")
                .putExtra(MODE, MODE_SOCIAL_LOGIN).putExtra("token", token));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_verification);
        context = this;
        ButterKnife.bind(this);
        // The VERIFICATION_MODE extra must be present; only "email" selects email mode, and any
        // other value means phone.
        if (getIntent().getStringExtra("VERIFICATION_MODE").equals("email")) {
            is_verification_mode_email = true;
        }
        // A null or empty credential means none is known yet, so the number dialog collects one;
        // otherwise it is shown as the target of the code.
        if (getIntent().getStringExtra("credential_value") == null || getIntent().getStringExtra("credential_value").equals("")) {
            showMobileNumberDialog();
        } else {
            String credential = getIntent().getStringExtra("credential_value");
            credential_value = credential;
            tv_credential.setText(credential);
        }
        // The mode extra defaults to MODE_SIGNUP. An unknown value leaves current_mode at 0, which
        // startOtpVerification rejects with a toast.
        if (getIntent().getIntExtra(MODE, MODE_SIGNUP) == MODE_SIGNUP) {
            current_mode = MODE_SIGNUP;
        } else if (getIntent().getIntExtra(MODE, MODE_SIGNUP) == MODE_FORGET_PASSWORD) {
            current_mode = MODE_FORGET_PASSWORD;
            // In forgot-password mode the change-credential link's text is cleared.
            change_credential.setText("");
        } else if (getIntent().getIntExtra(MODE, MODE_SIGNUP) == MODE_SOCIAL_LOGIN) {
            current_mode = MODE_SOCIAL_LOGIN;
        }
        // The number dialog may already be showing, but it reads token only when its save button
        // is clicked, by which time this has run.
        token = getIntent().getStringExtra("token");
        change_credential.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The link closes this screen and returns to whichever activity is below it in the
                // back stack.
                VerificationActivity.this.finish();
            }
        });
        username = getIntent().getStringExtra("username");
        password = getIntent().getStringExtra("password");
        eg_temp_user = getIntent().getStringExtra("X-Device-Signup-Auth");

        verify.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Empty input and fewer than six characters get separate toasts; six or more
                // characters are submitted against credential_value.
                if (!otp.getText().toString().isEmpty()) {
                    if (otp.getText().toString().length() >= 6) {
                        startOtpVerification(otp.getText().toString(), credential_value);
                        return;
                    } else {
                        Toast.makeText(VerificationActivity.this, getString(R.string.otp_must_be_6_digit), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(VerificationActivity.this, getString(R.string.enter_otp), Toast.LENGTH_SHORT).show();
            }
        });
        tv_resend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Social login resends by saving the number again; the other modes use the resend
                // endpoint.
                if (current_mode == MODE_SOCIAL_LOGIN) {
                    otpResendSocial();
                } else {
                    resendOTP();
                }
            }
        });
        // A code from the SMS fills the box, stops the countdown and is submitted at once, without
        // a press of verify.
        smsBroadcastReceiver = new SMSBroadcastReceiver(new Common.OTPListener() {
            public void onOTPReceived(String code) {
                otp.setText(code);
                stopTimer();
                startOtpVerification(code, credential_value);
            }

        });
        // The receiver is registered in every mode, but social login does not start the retriever
        // here; saveMobile or a social resend starts it once a number is saved.
        registerBroadcast();
        if (current_mode != MODE_SOCIAL_LOGIN) {
            startSmsRetriever();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the timer and dismisses the number dialog before unregistering the receiver, so
        // none of them outlives the activity.
        stopTimer();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        unregisterBroadcast();
        super.onDestroy();
    }

    /**
     * Inner class so it can call the activity's getVerificationCode on the retrieved message.
     */
    public class SMSBroadcastReceiver extends BroadcastReceiver {
        public Common.OTPListener otpListener;

        public SMSBroadcastReceiver(Common.OTPListener listener) {
            otpListener = listener;
        }

        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored.
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                // Only a successful status is passed on; timeouts and other statuses are ignored
                // without notifying the listener.
                if (((Status) extras.get(SmsRetriever.EXTRA_STATUS)).getStatusCode() == CommonStatusCodes.SUCCESS) {
                    String code =
                            getVerificationCode((String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE));
                    // The listener receives null when the message has no colon.
                    otpListener.onOTPReceived(code);
                }
            }
        }
    }
}
