/*
 * Collects an enquiry of name, phone and message and posts it as a multipart form for the stored
 * exam. It reuses a general form layout with the address and pincode fields hidden. Name and phone
 * are prefilled from stored profile values. Sending and the progress handling go through the base
 * activity's submitForm.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.R;

import okhttp3.MultipartBody;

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
        setScreen(R.layout.screen_form, getString(R.string.enquiry_title));
        // The shared form layout also holds address and pincode, which this enquiry does not send.
        findViewById(R.id.et_address).setVisibility(View.GONE);
        findViewById(R.id.et_pincode).setVisibility(View.GONE);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_message = findViewById(R.id.et_message);
        pb_submit = findViewById(R.id.pb_submit);
        btn_submit = findViewById(R.id.btn_submit);
        // Stored values default to empty strings, so missing profile data leaves the fields blank.
        et_name.setText(CoreUtils.getString("full_name", ""));
        et_phone.setText(CoreUtils.getString("mobile", ""));
        btn_submit.setOnClickListener(v -> sendEnquiry());
    }

    public void sendEnquiry() {
        String name = et_name.getText().toString().trim(), phone = et_phone.getText().toString().trim();
        String message = et_message.getText().toString().trim();
        // Fields are checked after trimming, so input that is only spaces counts as empty.
        if (name.isEmpty() || phone.isEmpty() || message.isEmpty()) {
            Toast.makeText(this, getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show();
            return;
        }
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "submit_lead")
                .addFormDataPart("l2_id", String.valueOf(CommonMethods.getExamId(this)))
                .addFormDataPart("name", name).addFormDataPart("phone", phone)
                .addFormDataPart("email", CoreUtils.getString("email", ""))
                .addFormDataPart("message", message).build();
        // submitForm receives the progress view and the button together with the body.
        submitForm(body, pb_submit, btn_submit);
    }
}
