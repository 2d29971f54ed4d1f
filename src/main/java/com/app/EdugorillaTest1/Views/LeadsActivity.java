package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Enquiry form: the user's name, mobile and question are sent to the institute.
 */
public class LeadsActivity extends EduGorillaBaseAppCompatActivity {
    public EditText et_name, et_phone, et_message;
    public Button btn_submit;
    public View pb_submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_form);
        ((TextView) findViewById(R.id.title_page)).setText(getString(R.string.enquiry_title));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.et_address).setVisibility(View.GONE);
        findViewById(R.id.et_pincode).setVisibility(View.GONE);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_message = findViewById(R.id.et_message);
        pb_submit = findViewById(R.id.pb_submit);
        btn_submit = findViewById(R.id.btn_submit);
        et_name.setText(CoreUtils.getString("full_name", ""));
        et_phone.setText(CoreUtils.getString("mobile", ""));
        btn_submit.setOnClickListener(v -> sendEnquiry());
    }

    public void sendEnquiry() {
        String name = et_name.getText().toString().trim(), phone = et_phone.getText().toString().trim();
        String message = et_message.getText().toString().trim();
        if (name.isEmpty() || phone.isEmpty() || message.isEmpty()) {
            Toast.makeText(this, getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show();
            return;
        }
        pb_submit.setVisibility(View.VISIBLE);
        btn_submit.setEnabled(false);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "submit_lead")
                .addFormDataPart("l2_id", String.valueOf(CommonMethods.getExamId(this)))
                .addFormDataPart("name", name).addFormDataPart("phone", phone)
                .addFormDataPart("email", CoreUtils.getString("email", ""))
                .addFormDataPart("message", message).build();
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).androidGenericHandler(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                pb_submit.setVisibility(View.GONE);
                btn_submit.setEnabled(true);
                Response r = ApiClient.getResponseModal(response.body());
                Toast.makeText(LeadsActivity.this, r.getMsg(), Toast.LENGTH_LONG).show();
                if (r.getStatus()) finish();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pb_submit.setVisibility(View.GONE);
                btn_submit.setEnabled(true);
                Toast.makeText(LeadsActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
