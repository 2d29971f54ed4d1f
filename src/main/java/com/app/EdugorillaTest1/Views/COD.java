/*
 * Collects the buyer's name, phone, address and pincode, with name and phone prefilled from stored
 * preferences. It then sends a cash-on-delivery order for the package and coupon passed in the
 * extras. submitForm disables the button while the request runs, shows the server's message, and
 * closes the screen when the order is accepted.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.R;

import okhttp3.MultipartBody;

/**
 * Cash on delivery: takes the delivery address and places the order for the package.
 */
public class COD extends EduGorillaBaseAppCompatActivity {
    public EditText et_name, et_phone, et_address, et_pincode;
    public Button btn_submit;
    public View pb_submit;
    /**
     * Read with getIntExtra, so the caller must put an int; a missing extra, or one put as a
     * string, leaves it at 0.
     */
    public int pack_id;
    /**
     * May be null when no coupon was passed, or when the cart dropped a code the server rejected.
     */
    public String coupon_code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.screen_form, getString(R.string.cash_on_delivery));
        pack_id = getIntent().getIntExtra("pack_id", 0);
        coupon_code = getIntent().getStringExtra("coupon_code");
        // The shared form layout has a message box that this screen does not use.
        findViewById(R.id.et_message).setVisibility(View.GONE);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_address = findViewById(R.id.et_address);
        et_pincode = findViewById(R.id.et_pincode);
        pb_submit = findViewById(R.id.pb_submit);
        btn_submit = findViewById(R.id.btn_submit);
        et_name.setText(CoreUtils.getString("full_name", ""));
        et_phone.setText(CoreUtils.getString("mobile", ""));
        btn_submit.setOnClickListener(v -> placeOrder());
    }

    public void placeOrder() {
        String name = et_name.getText().toString().trim(), phone = et_phone.getText().toString().trim();
        String address = et_address.getText().toString().trim(), pincode = et_pincode.getText().toString().trim();
        // Each field is trimmed first, so whitespace-only input counts as empty and no request is
        // sent.
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty() || pincode.isEmpty()) {
            Toast.makeText(this, getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show();
            return;
        }
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "place_cod_order")
                .addFormDataPart("pack_id", String.valueOf(pack_id))
                .addFormDataPart("coupon_code", coupon_code == null ? "" : coupon_code)
                .addFormDataPart("name", name).addFormDataPart("phone", phone)
                .addFormDataPart("address", address).addFormDataPart("pincode", pincode).build();
        submitForm(body, pb_submit, btn_submit);
    }
}
