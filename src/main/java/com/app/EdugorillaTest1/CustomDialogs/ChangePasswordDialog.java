/*
 * Shows a password dialog for two flows chosen by type: changing a known password (old plus new),
 * or setting a new one after a forgotten password using an OTP and a cookie. show builds the
 * dialog, hides the old-password field in the forget flow and checks the inputs on Save before
 * handing off to savePassword or savePasswordForget. Each of those swaps the Save button for a
 * loader, posts JSON through Retrofit, then restores the button and reads the result string to
 * pick the toast and decide whether to close. On success the forget flow also finishes the hosting
 * activity.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.tuyenmonkey.mkloader.MKLoader;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

public class ChangePasswordDialog {
    public Context context;
    /**
     * Compared with C.TYPE_CHANGE_PASSWORD and C.TYPE_CHANGE_PASSWORD_FORGET. A value matching
     * neither keeps the old-password field visible but skips its empty check, and Save then goes
     * to the forget flow.
     */
    public int type;
    /**
     * cookie is sent only with the forget-flow request; credential is added as email only when
     * is_verification_mode_email is true.
     */
    public String cookie, credential;
    public boolean is_verification_mode_email;
    public Call<String> call;

    public ChangePasswordDialog(Context context, int type, String cookie, String credential,boolean is_verification_mode_email) {
        LocaleHelper.onAttach(context);
        this.context = context;
        this.type = type;
        this.cookie = cookie;
        this.credential = credential;
        this.is_verification_mode_email=is_verification_mode_email;
    }

    /**
     * new_conf_pass repeats newPassword, since show has already checked that the two fields match
     * before this is called.
     */
    private void savePassword(final Dialog dialog, String oldPassword, String newPassword, final MKLoader loader, final Button save_password) {
        loader.setVisibility(View.VISIBLE);
        save_password.setVisibility(View.INVISIBLE);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("new_conf_pass", newPassword);
            jsonObject.put("old_pass", oldPassword);
            jsonObject.put("new_pass", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON object's text, sent with the application/json media type.
        RequestBody passwordBody = RequestBody.create(MediaType
                .parse("application/json"), jsonObject.toString());
        // Unlike the forget flow, this request carries no cookie.
        Call<String> call = apiService.ChangePassword(passwordBody);
        // Retrofit on Android delivers these callbacks on the main thread, so the views and toasts
        // can be touched directly.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Change Password response: %s",response.body());
                Response responseJSON=ApiClient.getResponseModal(response.body());
                // The loader and button are swapped back before the result is checked, so Save is
                // usable again after every outcome.
                loader.setVisibility(View.INVISIBLE);
                save_password.setVisibility(View.VISIBLE);
                // A result of 0 means the old password was wrong and 1 means success. Any other
                // answer (none, or not a number) shows the error, and the dialog stays open.
                String result = responseJSON.getResult() == null ? null : responseJSON.getResult().getData();
                if("0".equals(result))
                    Toast.makeText(context,context.getString(R.string.old_Password_wrong),Toast.LENGTH_LONG).show();
                else if("1".equals(result)){
                    Toast.makeText(context,context.getString(R.string.password_change_success),Toast.LENGTH_LONG).show();
                    // Only the success result closes the dialog; dismissDialog leaves it alone if
                    // the activity is finishing or destroyed.
                    Dialogs.dismissDialog(dialog);
                } else
                    Toast.makeText(context,context.getString(R.string.error_message_something_went_wrong),Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.d("Change Password error: %s",t.getLocalizedMessage());
                // On a network or conversion failure the button comes back and the dialog stays
                // open, so the user can press Save again.
                loader.setVisibility(View.INVISIBLE);
                save_password.setVisibility(View.VISIBLE);
                Toast.makeText(context,context.getString(R.string.network_fail_message_one),Toast.LENGTH_LONG).show();

            }
        });
    }

    private void savePasswordForget(final Dialog dialog, String newPassword, final MKLoader loader, final Button save_password,String otp) {
        loader.setVisibility(View.VISIBLE);
        save_password.setVisibility(View.INVISIBLE);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // Both branches send password, confirm_password and otp; only the email branch adds
            // credential as email.
            if (!is_verification_mode_email) {
                jsonObject.put("confirm_password", newPassword);
                jsonObject.put("password", newPassword);
                jsonObject.put("otp",otp);
            }
            else {
                jsonObject.put("confirm_password", newPassword);
                jsonObject.put("password", newPassword);
                jsonObject.put("otp",otp);
                jsonObject.put("email",credential);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody passwordBody = RequestBody.create(MediaType
                .parse("application/json"), jsonObject.toString());
        // Unlike ChangePassword, this request also carries the stored cookie.
        Call<String> call = apiService.ChangePasswordForget(cookie, passwordBody);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Change Password response: %s",response.body());
                Response responseJSON=ApiClient.getResponseModal(response.body());
                loader.setVisibility(View.INVISIBLE);
                save_password.setVisibility(View.VISIBLE);
                // On a result of 0, this reuses the wrong-old-password message, even though this
                // flow has no old password. Any other answer (none, or not a number) shows the error.
                String result = responseJSON.getResult() == null ? null : responseJSON.getResult().getData();
                if("0".equals(result))
                    Toast.makeText(context,context.getString(R.string.old_Password_wrong),Toast.LENGTH_LONG).show();
                else if("1".equals(result)){
                    Toast.makeText(context,context.getString(R.string.password_change_success_fully_),Toast.LENGTH_LONG).show();
                    // After the toast, the dialog closes and the hosting activity finishes; the
                    // cast throws ClassCastException if context is not an Activity.
                    Dialogs.dismissDialog(dialog);
                    ((Activity)context).finish();
                } else
                    Toast.makeText(context,context.getString(R.string.error_message_something_went_wrong),Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.d("Change Password error: %s",t.getLocalizedMessage());
                loader.setVisibility(View.INVISIBLE);
                save_password.setVisibility(View.VISIBLE);
                Toast.makeText(context,context.getString(R.string.network_fail_message_one),Toast.LENGTH_LONG).show();

            }
        });
    }

    public void show(String otp) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show at the edges.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.change_password_dialog_design);
        Button save_password = dialog.findViewById(R.id.save_password);
        EditText et_old_password = dialog.findViewById(R.id.et_old_password);
        EditText et_new_password = dialog.findViewById(R.id.et_new_password);
        final MKLoader mkloader=dialog.findViewById(R.id.MKLoader);
        EditText et_confirm_password=dialog.findViewById(R.id.et_new_confirm_password);
        TextView et_old_password_et=dialog.findViewById(R.id.et_old_password_et);
        // In the forget flow the old-password input, its label and its layout wrapper are all
        // hidden.
        if(type==C.TYPE_CHANGE_PASSWORD_FORGET) {
            et_old_password.setVisibility(View.GONE);
            et_old_password_et.setVisibility(View.GONE);
            dialog.findViewById(R.id.textInputLayout2).setVisibility(View.GONE);
        }
        save_password.setOnClickListener(view -> {
            // The checks run in order and stop at the first failure: old password (change flow
            // only), new empty, confirm empty, mismatch, then fewer than 6 characters. For
            // example, "abc" typed in both fields passes the match check and then fails on length.
            if (type == C.TYPE_CHANGE_PASSWORD && et_old_password.getText().toString().isEmpty()) {
                Toast.makeText(context, context.getString(R.string.enter_old_Password_), Toast.LENGTH_SHORT).show();
            } else if (et_new_password.getText().toString().isEmpty()) {
                Toast.makeText(context, context.getString(R.string.enter_new_passwrd_), Toast.LENGTH_SHORT).show();
            } else if (et_confirm_password.getText().toString().isEmpty()) {
                Toast.makeText(context,context.getString(R.string.please_confirm_password),Toast.LENGTH_SHORT).show();
            } else if (!et_new_password.getText().toString().equals(et_confirm_password.getText().toString())) {
                Toast.makeText(context,context.getString(R.string.passwords_do_not_match),Toast.LENGTH_SHORT).show();
            } else if(et_new_password.getText().length()<6){
                Toast.makeText(context,context.getString(R.string.password_must_be_6_digits),Toast.LENGTH_SHORT).show();
            } else {
                if(type==C.TYPE_CHANGE_PASSWORD)
                    savePassword(dialog, et_old_password.getText().toString(), et_new_password.getText().toString(),mkloader,save_password);
                else
                    savePasswordForget(dialog, et_new_password.getText().toString(),mkloader,save_password,otp);
            }

        });
        // The dialog only appears when context is an Activity that is not finishing; from any
        // other context the dialog is built but never shown.
        if (context instanceof Activity && !((Activity)context).isFinishing()) dialog.show();
    }


}
