/*
 * Unlocks a package with an activation key in a chain of dialogs and asynchronous Retrofit calls.
 * A key typed into the coupon dialog is posted to the server. When the server accepts it, the key
 * is stored and the package list is fetched from a URL taken from the response. Picking a package
 * stores its id and name, and the activate button then asks for confirmation. Unlocking starts a
 * payment request, posts the returned transaction back to the returned URL as a success, and then
 * offers to open the dashboard. The fields coupon_code, pack_id and title carry state from one
 * step to the next.
 */
package com.app.EdugorillaTest1.Views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.BuyPackageParentAdapter;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageChildModal;
import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageParentModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.moe.pushlibrary.MoEHelper;
import com.tuyenmonkey.mkloader.MKLoader;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.moengage.core.Properties;

import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

public class ActivationKeyActivity extends EduGorillaBaseAppCompatActivity {

    /**
     * Set in onCreate and used by every callback for toasts, dialogs and the adapter, so no call
     * may start before onCreate assigns it.
     */
    public Context context;
    public Tracker mTracker;
    @BindView(R.id.iv_close)   public ImageView iv_close;
    public Dialog activationKeyDialog;
    public EditText et_activation_key;
    /**
     * A TextView in the coupon dialog that shows the server's message for a rejected key; it stays
     * null until showCouponDialog runs.
     */
    public TextView et_activation_key_layout;
    @BindView(R.id.parent_layout)  public LinearLayout parent_layout;
    @BindView(R.id.recyclerview)   public RecyclerView recyclerview;
    @BindView(R.id.activate_this_package)   public Button activate_this_package;
    /**
     * Null until the server accepts a key, so the activate button refuses to continue until
     * applyActivationCode has succeeded.
     */
    public String coupon_code;
    /**
     * Both are set together by the adapter's item callback in populateView; a later pick
     * overwrites the earlier one.
     */
    public String pack_id,title;
    /**
     * Sent as gateway_type in the unlock request.
     */
    public String payment_gateway="payu";
    @BindView(R.id.progressBar)   public ProgressBar progressBar;
    @BindView(R.id.title_page)   public TextView title_page;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_key);

        AppController application = (AppController) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.set("&cd", "Activation Key");
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        Properties params = new Properties();
        params.addAttribute("app_name", getString(R.string.app_name));
        params.addAttribute("app_package", getPackageName());
        AppController.logFacebookEvent(new Bundle(),"open_activation_key");
        MoEHelper.getInstance(getApplicationContext()).trackEvent("open_activation_key", params);

        // The @BindView fields stay null until this call, so anything that touches title_page,
        // progressBar or the buttons must come after it; the analytics calls above use no views.
        ButterKnife.bind(this);
        context = ActivationKeyActivity.this;
        // Without a true show extra no coupon dialog opens, so coupon_code stays null and the
        // activate button only shows the select-a-package toast.
        if (getIntent().getBooleanExtra("show", false)) {
            showCouponDialog();
            title_page.setText(getResources().getString(R.string.please_select_a_package_to_unlock));
            progressBar.setVisibility(View.INVISIBLE);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        activate_this_package.setOnClickListener(v -> {
            // Each of the three values comes from a different step: coupon_code from an accepted
            // key, and pack_id with title from a package pick. A missing one means that step has
            // not happened yet.
            if(pack_id==null || coupon_code==null || title==null){
                Toast.makeText(context, getString(R.string.select_a_package_first), Toast.LENGTH_SHORT).show();
            }else {
                showConfirmationDialog(title,coupon_code,pack_id);
            }
        });

    }

    /**
     * Posts {"coupon": key} and swaps the submit button for the loader while the request runs, so
     * the key cannot be sent twice. Every path, success or failure, brings the button back. A
     * false status writes the server message under the key field and logs a failed_activation_key
     * event. A true status closes the dialog and loads the packages.
     */
    private void applyActivationCode(String activation_code, MKLoader mkLoader,
                                     Button btn_apply) {
        mkLoader.setVisibility(View.VISIBLE);
        btn_apply.setVisibility(View.INVISIBLE);
        ApiInterface mApiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject params = new JSONObject();
        try {
            params.put("coupon", activation_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Call<String> request_call = mApiInterface.ApplyPackageCouponCode(body);
        request_call.enqueue(new Callback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response: %s", response.body());
                Response responseModal = ApiClient.getResponseModal(response.body());
                mkLoader.setVisibility(View.INVISIBLE);
                btn_apply.setVisibility(View.VISIBLE);
                if (!responseModal.getStatus()) {
                    et_activation_key_layout.setText(responseModal.getMsg());
                    Properties params = new Properties();
                    params.addAttribute("msg", responseModal.getMsg());
                    params.addAttribute("app_name", getString(R.string.app_name));
                    params.addAttribute("app_package", getPackageName());
                    Bundle params_fb = new Bundle();
                    params_fb.putString("msg", responseModal.getMsg());
                    AppController.logFacebookEvent(params_fb,"failed_activation_key");
                    MoEHelper.getInstance(getApplicationContext()).trackEvent("failed_activation_key", params);
                } else {
                    // The dialog is closed and the key stored before the package fetch is queued;
                    // an exception in any of these steps is only printed, which can leave the
                    // dialog already closed.
                    try {
                        Dialogs.dismissDialog(activationKeyDialog);
                        coupon_code=activation_code;
                        // The result's data string is used directly as the URL for the GET request
                        // that lists the packages.
                        getPackagesToBuy(responseModal.getResult().getData());
                        parent_layout.setVisibility(View.VISIBLE);

                        Properties params = new Properties();
                        params.addAttribute("app_name", getString(R.string.app_name));
                        params.addAttribute("app_package", getPackageName());
                        AppController.logFacebookEvent(new Bundle(),"correct_activation_key");
                        MoEHelper.getInstance(getApplicationContext()).trackEvent("correct_activation_key", params);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error profile card: %s", t.getLocalizedMessage());
                mkLoader.setVisibility(View.INVISIBLE);
                btn_apply.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Fetches the package list from the given URL and parses it as nested JSON arrays. Each item
     * is [name, id, [[childName, [product, ...]], ...]]. For example
     * [["Bank",7,[["Mock",["A","B"]]]]] gives one parent named Bank with id 7, holding one child
     * named Mock with the sub-children A and B. Any exception during parsing, including one from
     * an empty body, shows the network failure snackbar instead of a list.
     */
    private void getPackagesToBuy(String url) {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface mApiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> request_call = mApiInterface.makeGetRequest(url);
        request_call.enqueue(new Callback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response: %s", response.body());
                // The bar is hidden before parsing starts, so it goes away whether or not the
                // parse succeeds.
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    JSONArray jsonArray=new JSONArray(response.body());
                    ArrayList<BuyPackageParentModal> list=new ArrayList<>();
                    for (int i=0;i<jsonArray.length();i++){
                        BuyPackageParentModal modal=new BuyPackageParentModal();
                        JSONArray chilProductsArray=jsonArray.getJSONArray(i);
                        modal.setName(chilProductsArray.getString(0));
                        modal.setId(chilProductsArray.getInt(1));
                        ArrayList<BuyPackageChildModal> programsArray= new ArrayList<>();
                        for(int j=0;j<chilProductsArray.getJSONArray(2).length();j++){
                            BuyPackageChildModal childModal=new BuyPackageChildModal();
                            JSONArray filteredProducts=chilProductsArray.getJSONArray(2).getJSONArray(j);
                            childModal.setName(filteredProducts.getString(0));
                            ArrayList<String> productsArray=new ArrayList<>();
                            for(int k=0;k<filteredProducts.getJSONArray(1).length();k++){
                                productsArray.add(filteredProducts.getJSONArray(1).getString(k));
                            }
                            childModal.setSubChild(productsArray);
                            programsArray.add(childModal);
                        }
                        modal.setBuyPackageChildModalArrayList(programsArray);
                        list.add(modal);
                    }
                    // The adapter is built only after the whole response has parsed, so a bad item
                    // anywhere leaves no partial list on screen.
                    populateView(list);
                }catch (Exception e){
                    Utils.showSnackBarLong(progressBar,getString(R.string.network_fail_message_one));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error profile card: %s", t.getLocalizedMessage());
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
    /**
     * Replaces the recycler's adapter on each call. The click callback copies the picked item's
     * id, as a string, and its name into the fields that the activate button checks.
     */
    private void populateView(ArrayList<BuyPackageParentModal> list) {
        BuyPackageParentAdapter adapter = new BuyPackageParentAdapter(context
                , list,item -> {
            ActivationKeyActivity.this.pack_id=String.valueOf(item.getId());
            ActivationKeyActivity.this.title=item.getName();
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(adapter);

    }
    /**
     * The package title appears in quotes on its own line between two string resources. "No" only
     * closes the dialog. The unlock button starts the unlock with the values passed in when the
     * activate button was pressed, then closes the dialog.
     */
    private void showConfirmationDialog(String title, String coupon_code,String pack_id) {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle(context.getResources().getString(R.string.text_messge1)
                + "\n \"" + title + "\" " + context.getResources().getString(R.string.text_messge2));
        dialog.setButton1(context.getResources().getString(R.string.text_no), view -> dialog.dismiss());
        dialog.setButton3(context.getResources().getString(R.string.text_unlock), view -> {
            unlockCoupon(coupon_code,pack_id,title);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Posts coupon_code, pack_id and gateway_type to the payment endpoint behind a dialog that
     * cannot be cancelled, so the screen is blocked until a reply or a failure arrives. On a true
     * status, the result data is parsed as JSON whose surl, amount and txnid strings go to
     * finalizeSuccessFlow. On a false status, the server message is shown in a snackbar anchored
     * on progressBar.
     */
    private void unlockCoupon(String coupon_code, String pack_id,String pack_title){
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getResources().getString(R.string.text_unlocking_package));
        progressDialog.show();
        ApiInterface mApiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject params = new JSONObject();
        try {
            params.put("coupon_code", coupon_code);
            params.put("pack_id", pack_id);
            params.put("gateway_type", payment_gateway);

        }catch (Exception e){
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        Call<String> request_call = mApiInterface.StartPayment(body);
        request_call.enqueue(new Callback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response: %s", response.body());
                Response responseModal = ApiClient.getResponseModal(response.body());
                progressDialog.dismiss();
                if (responseModal.getStatus()) {
                    try {
                        JSONObject jsonObject=new JSONObject(responseModal.getResult().getData());
                        // finalizeSuccessFlow only queues its request, so the
                        // success_activation_key analytics below are logged at once, before the
                        // server confirms the transaction. If surl, amount or txnid is missing,
                        // the JSONException skips both finalizing and the analytics.
                        ActivationKeyActivity.this.finalizeSuccessFlow(jsonObject.getString("surl")
                                ,jsonObject.getString("amount"),jsonObject.getString("txnid"));

                        Properties params = new Properties();
                        params.addAttribute("amount", jsonObject.getString("amount"));
                        params.addAttribute("package_id", pack_id);
                        params.addAttribute("package_name",pack_title);
                        params.addAttribute("app_name", getString(R.string.app_name));
                        params.addAttribute("app_package", getPackageName());

                        Bundle params_fb = new Bundle();
                        params_fb.putString("amount", jsonObject.getString("amount"));
                        params_fb.putString("package_id", pack_id);
                        params_fb.putString("package_name",pack_title);
                        AppController.logFacebookEvent(params_fb,"success_activation_key");
                        MoEHelper.getInstance(ActivationKeyActivity.this.getApplicationContext()).trackEvent("success_activation_key", params);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                } else {
                    Utils.showSnackBarLong(progressBar, responseModal.getMsg());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error : %s", t.getLocalizedMessage());
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Posts txnid, amount and a fixed status of "success" as form fields to the surl URL that the
     * payment call returned. The TreeMap passes the fields in key order: amount, status, txnid. A
     * true status opens the success dialog; any other reply shows its message in a snackbar.
     */
    private void finalizeSuccessFlow(String surl,String amount,String txn_id) {
        ProgressDialog barProgressDialog=new ProgressDialog(context);
        barProgressDialog.setCancelable(false);
        barProgressDialog.setMessage(context.getResources().getString(R.string.verifying));
        barProgressDialog.show();

        ApiInterface mApiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("txnid", txn_id);
        params.put("status", "success");
        params.put("amount", amount);

        Call<String> request_call = mApiInterface.makePostRequestForm(surl, params);
        request_call.enqueue(new Callback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response: %s", response.body());
                Response responseModal = ApiClient.getResponseModal(response.body());
                barProgressDialog.dismiss();
                if (responseModal.getStatus()) {
                    ActivationKeyActivity.this.showSuccessDialog();
                } else {
                    Utils.showSnackBarLong(progressBar, responseModal.getMsg());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error : %s", t.getLocalizedMessage());
                barProgressDialog.dismiss();
            }
        });
    }

    /**
     * The only button opens MainDashboard with show_bought_packages set. NEW_TASK together with
     * CLEAR_TASK removes every activity of the existing task, so the user cannot go back to this
     * screen. finish is also called on this activity.
     */
    private void showSuccessDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle(getString(R.string.bought_packages_success));
        dialog.setButton3(getString(R.string.text_show_me_packages), view -> {
            context.startActivity(new Intent(context, MainDashboard.class)
                    .putExtra("show_bought_packages",true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            dialog.dismiss();
            ((Activity) context).finish();
        });
        dialog.show();
    }

    /**
     * Builds the coupon dialog, which back presses and outside touches cannot dismiss. It closes
     * only through its own close icon, which also ends the activity, or through an accepted key in
     * applyActivationCode. Its error TextView and key field are kept in fields so the request
     * callback can write to them.
     */
    private void showCouponDialog() {
        activationKeyDialog = new Dialog(context);
        activationKeyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activationKeyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        activationKeyDialog.setContentView(R.layout.activation_key_dialog);
        activationKeyDialog.setCancelable(false);
        activationKeyDialog.setCanceledOnTouchOutside(false);
        Button submit = activationKeyDialog.findViewById(R.id.btn_submit);
        et_activation_key = activationKeyDialog.findViewById(R.id.et_activation_key);
        // This is the dialog's own close icon, which hides the activity field of the same name
        // inside this method.
        ImageView iv_close = activationKeyDialog.findViewById(R.id.iv_close);
        MKLoader mkLoader = activationKeyDialog.findViewById(R.id.MKLoader);
        et_activation_key_layout = activationKeyDialog.findViewById(R.id.activation_key_error);
        iv_close.setOnClickListener(v -> {
            Dialogs.dismissDialog(activationKeyDialog);
            finish();
        });
        // The button starts greyed out; the TextWatcher below switches its look and clickability
        // as the key length changes.
        submit.setClickable(false);
        et_activation_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit button is only enabled once a 10-character key is entered
                if (s.length() == 10) {
                    submit.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.green_button_design));
                    submit.setTextColor(getApplication().getResources().getColor(R.color.html_white));
                    submit.setClickable(true);
                } else {
                    submit.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.green_button_disable));
                    submit.setTextColor(getApplication().getResources().getColor(R.color.disable_text_color));
                    submit.setClickable(false);
                    // Once the length leaves 10, any server message from the previous attempt is
                    // cleared. For example, after 10 characters are rejected, deleting one
                    // character blanks the error.
                    et_activation_key_layout.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        submit.setOnClickListener(view -> {
            // The handler checks only that the field is not empty before it sends the typed key.
            if (!et_activation_key.getText().toString().isEmpty()) {
                applyActivationCode(et_activation_key.getText().toString(),
                        mkLoader, submit);
            }
        });
        activationKeyDialog.show();
    }

}
