/*
 * Lets the user choose how to pay for a pack. onCreate reads pack_id and coupon_code from the
 * intent and wires four cards: three of them send a start-payment request through initiatePayment
 * with their gateway constant, while the cod card opens the COD screen directly. When the request
 * succeeds for GATEWAY_PAYU, startPaymentByPayu copies the returned data into a field map on the
 * shared PaymentSession singleton with a gateway URL and a listener, then starts PaymentActivity.
 * That listener's callbacks show either the success dialog, which returns to MainDashboard on a
 * cleared task, or the failed dialog, which leaves this screen open.
 */
package com.app.EdugorillaTest1.Views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Modals.PaymentRequestModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.UIChangerMode.BaseTheme;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import payment.webview.PaymentActivity;
import payment.webview.PaymentHandler;
import payment.webview.PaymentListener;
import payment.webview.PaymentSession;

import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

import java.util.LinkedHashMap;
import java.util.Map;

public class MultiplePaymentActivity extends BaseTheme {
    @BindView(R.id.iv_paytm)
    public CardView iv_paytm;
    @BindView(R.id.iv_cod)
    public CardView iv_cod;
    @BindView(R.id.iv_razor_pay)
    public CardView iv_razor_pay;
    @BindView(R.id.iv_payu)
    public CardView iv_payu;
    @BindView(R.id.main_containerr)
    public LinearLayout main_container;
    @BindView(R.id.title_page)
    public TextView page_title;
    @BindView(R.id.iv_close)
    public ImageView close;
    public String coupon_code;
    public int pack_id;
    /**
     * Gateway constants are compared with equals against the chosen type and sent as gateway_type
     * in the request body.
     */
    public static String GATEWAY_PAYTM = "paytm";
    public static String GATEWAY_PAYU = "payu";
    /**
     * Holds the last card tapped; initiatePayment receives the type as an argument rather than
     * reading this field.
     */
    public String gateway_type;
    public static String GATEWAY_RAZORPAY = "razor";
    public static String GATEWAY_COD = "cod";
    public Context context;
    public String order_id;

    /**
     * Posts the pack, gateway and coupon as one JSON body; on a true status it parses the result
     * data as a JSON object and branches on gatewayType, where the GATEWAY_PAYU branch hands it to
     * startPaymentByPayu.
     */
    private void initiatePayment(int packId, String couponCode, String gatewayType) {

        final ProgressDialog progressDialog;
        // Shown until one of the two callbacks dismisses it.
        progressDialog = new ProgressDialog(context);

        progressDialog.setMessage(getString(R.string.starting_payment));
        progressDialog.show();

        ApiInterface apiService =
                ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject postObject = new JSONObject();
        try {
            // pack_id goes out as a string, e.g. 42 becomes "42".
            postObject.put("pack_id", String.valueOf(packId));
            postObject.put("gateway_type", gatewayType);
            // A null coupon is sent as an empty string, so the key is present in every request.
            postObject.put("coupon_code", (couponCode == null ? "" : couponCode));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Timber.d("Request params:   %s", postObject.toString());
        // The JSON text is sent as the raw request body with an application/json media type.
        Call<String> call = apiService.StartPayment(RequestBody.create(MediaType.parse("application/json"), postObject.toString()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                progressDialog.dismiss();
                Response responseModal = ApiClient.getResponseModal(response.body());
                Timber.d("Response success:   %s", response.body());
                if (responseModal.getStatus()) {
                    JSONObject data = null;
                    try {
                        // A malformed data string here, or a missing key read in
                        // startPaymentByPayu, lands in the catch below and is only printed with
                        // its stack trace.
                        data = new JSONObject(responseModal.getResult().getData());
                        if (gatewayType.equals(GATEWAY_RAZORPAY)) {

                        } else if (gatewayType.equals(GATEWAY_PAYU)) {
                            startPaymentByPayu(data);
                        } else if (gatewayType.equals(GATEWAY_PAYTM)) {

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(MultiplePaymentActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.d("response error: %s", t.getLocalizedMessage());

            }
        });
    }

    /**
     * Builds a non-cancelable dialog whose text is the fixed failure message, a newline, then
     * message; with message "" the text ends in a bare newline. Only the button closes it, and
     * finishOnClose decides whether this activity finishes too; every call in this activity passes
     * false, so the user stays on the method list and can try again.
     */
    private void paymentFailedDialog(String message, final boolean finishOnClose) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_payment_failed);
        // Clears the window's default background so only the layout's own views are drawn.
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        Button dialogButton = dialog.findViewById(R.id.btn_action);
        TextView title = dialog.findViewById(R.id.title);
        TextView message_text = dialog.findViewById(R.id.message);
        message_text.setText(context.getString(R.string.sorry_your_payment_was_failed_please_contact_support) + "\n" + message);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener((view) -> {
            dialog.dismiss();
            if (finishOnClose)
                finish();
        });
        dialog.show();
    }

    /**
     * Non-cancelable success dialog whose button is the only way out.
     */
    private void paymentSuccessDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);

        dialog.setContentView(R.layout.dialog_payment_success);

        Button dialogButton = dialog.findViewById(R.id.btn_action);

        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MultiplePaymentActivity.this,MainDashboard.class);
                i.putExtra("show_bought_packages",true);
                // NEW_TASK with CLEAR_TASK removes every activity of the task before MainDashboard
                // starts, so back cannot return to the payment screens; show_bought_packages is
                // passed as true.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Dismissed before finish so the dialog's window is not left attached to a
                // finishing activity.
                dialog.dismiss();
                startActivity(i);
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Every key read with getString or getDouble is required; a missing key throws JSONException
     * to the caller's catch. The request's fields are posted to its gateway URL in PaymentActivity;
     * the gateway's answer shows the success dialog or, as cancel and page errors do, the failed one.
     */
    private void startPaymentByPayu(JSONObject responseData) throws JSONException {

        PaymentRequestModal paymentRequestModal = new PaymentRequestModal();
        paymentRequestModal.setPhone(responseData.getString("phone"));
        paymentRequestModal.setService_provider(responseData.getString("service_provider"));
        paymentRequestModal.setPayu_gateway_url(responseData.getString("PAYU_GATEWAY_URL"));
        paymentRequestModal.setAmount(responseData.getDouble("amount"));
        paymentRequestModal.setEmail(responseData.getString("email"));
        paymentRequestModal.setProduct_info(responseData.getString("productinfo"));
        paymentRequestModal.setSurl(responseData.getString("surl"));
        paymentRequestModal.setFirstname(responseData.getString("firstname"));
        paymentRequestModal.setHash(responseData.getString("hash"));
        paymentRequestModal.setKey(responseData.getString("key"));
        paymentRequestModal.setFurl(responseData.getString("furl"));
        paymentRequestModal.setTxnid(responseData.getString("txnid"));

        // LinkedHashMap keeps insertion order, so the fields are handed over in exactly the order
        // listed below.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("key", paymentRequestModal.key);
        params.put("txnid", paymentRequestModal.txnid);
        // amount was read as a double and is sent in its String.valueOf form, e.g. 499 becomes
        // "499.0".
        params.put("amount", String.valueOf(paymentRequestModal.amount));
        params.put("productinfo", paymentRequestModal.product_info);
        params.put("firstname", paymentRequestModal.firstname);
        params.put("email", paymentRequestModal.email);
        params.put("phone", paymentRequestModal.phone);
        params.put("surl", paymentRequestModal.surl);
        params.put("furl", paymentRequestModal.furl);
        params.put("hash", paymentRequestModal.hash);
        params.put("service_provider", paymentRequestModal.service_provider);
        // The session is a singleton, so these three assignments replace whatever a previous
        // attempt left; they are all made before PaymentActivity is started.
        PaymentSession session = PaymentSession.getInstance();
        session.handler = new PaymentHandler(params);
        session.processUrl = paymentRequestModal.payu_gateway_url;
        session.listener = new PaymentListener() {
            @Override
            public void onTransactionResponse(Bundle inResponse) {
                // Comparing from the literal means a missing status counts as a failure instead of
                // throwing; any status other than "success" shows the failed dialog with
                // error_Message, or "" when that key is absent.
                if ("success".equals(inResponse.getString("status"))) {
                    paymentSuccessDialog();
                } else {
                    paymentFailedDialog(inResponse.getString("error_Message", ""), false);
                }
            }

            @Override
            public void clientAuthenticationFailed(String inErrorMessage) {
                paymentFailedDialog(inErrorMessage, false);
            }

            @Override
            public void onBackPressedCancelTransaction() {
                // Cancelling with back passes an empty message, so the dialog shows only the fixed
                // text.
                paymentFailedDialog("", false);
            }

            @Override
            public void onErrorLoadingWebPage(int inErrorCode, String inErrorMessage, String inFailingUrl) {
                paymentFailedDialog(inErrorMessage, false);
            }

            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                paymentFailedDialog(inErrorMessage, false);
            }
        };
        startActivity(new Intent(context, PaymentActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_payment);
        ButterKnife.bind(this);
        context = MultiplePaymentActivity.this;
        // pack_id arrives as a string extra; a non-numeric value throws NumberFormatException
        // here.
        pack_id = Integer.valueOf(getIntent().getStringExtra("pack_id"));

        // May be null; initiatePayment sends it as "" while the cod card forwards it as is.
        coupon_code = getIntent().getStringExtra("coupon_code");
        iv_payu.setOnClickListener((v) -> {
            gateway_type = GATEWAY_PAYU;
            initiatePayment(pack_id, coupon_code, gateway_type);
        });

        iv_razor_pay.setOnClickListener((v) -> {
            gateway_type = GATEWAY_RAZORPAY;
            initiatePayment(pack_id, coupon_code, gateway_type);
        });

        iv_paytm.setOnClickListener((v) -> {
            gateway_type = GATEWAY_PAYTM;
            initiatePayment(pack_id, coupon_code, gateway_type);
        });

        iv_cod.setOnClickListener((v) -> {
            gateway_type = GATEWAY_COD;
            // The cod card sends no request here and forwards pack_id as an int extra, unlike the
            // string form this screen reads.
            startActivity(new Intent(MultiplePaymentActivity.this, COD.class)
                    .putExtra("coupon_code", coupon_code).putExtra("pack_id", pack_id));
        });

        main_container.setVisibility(View.VISIBLE);
        // Builds under other package names offer only PayU
        if (!context.getPackageName().contains("edugorilla")) {
            iv_cod.setVisibility(View.GONE);
            iv_paytm.setVisibility(View.GONE);
            iv_razor_pay.setVisibility(View.GONE);
        }
        close.setOnClickListener((v) -> {
            finish();
        });
        page_title.setText(getString(R.string.select_a_payment_method));
        page_title.setTextColor(getResources().getColor(R.color.html_red));
    }


}
