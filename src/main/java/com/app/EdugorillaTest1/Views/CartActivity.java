/*
 * Shows the cart for the item ids passed as string extras, then the payment options. loadCart
 * posts those ids and any coupon to the generic handler. showCart fills one section per item type
 * and the price breakdown, and stores the server's pack_id and coupon verdict in fields. The pay
 * buttons read those fields at tap time, so they carry whatever the latest answer set; Apply
 * changes the coupon and reloads.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.databinding.ActivityCartBinding;

import okhttp3.MultipartBody;

import org.json.JSONObject;

/**
 * What is being bought (test series, book, ebooks, mock interview, videos), its prices and
 * coupon, then the payment method. The server prices the cart, says whether the coupon applies (only
 * a code it accepts is passed on) and names the package to pay for.
 */
public class CartActivity extends EduGorillaBaseAppCompatActivity {
    /**
     * Intent extras forwarded to the server under the same keys. Each must be a String extra, or
     * getStringExtra returns null and the key is skipped.
     */
    public static final String[] ITEM_EXTRAS = {"pack_id", "ts_pack_id", "book_id", "pi_pack_id", "ebook_course_id", "video_course_id"};
    public ActivityCartBinding binding;
    /**
     * Starts as the coupon extra and becomes the typed code on Apply. showCart sets it to null
     * when the server rejects the code.
     */
    public String coupon;
    /**
     * Package to pay for, taken from the server's answer; it stays 0 until a cart has loaded.
     */
    public int pack_id = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        coupon = getIntent().getStringExtra("coupon");
        binding.etPromocode.setText(coupon);
        binding.MKLoaderApply.setVisibility(View.GONE);
        // Everything that depends on the answer stays hidden until showCart makes it visible.
        binding.mainContainer.setVisibility(View.GONE);
        binding.llGoogleInApp.setVisibility(View.GONE);
        binding.llUnlockPackage.setVisibility(View.GONE);
        binding.llPromoCode.setVisibility(View.GONE);
        binding.tvHaveCouponCode.setOnClickListener(v -> binding.llPromoCode.setVisibility(
                binding.llPromoCode.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.btnApply.setOnClickListener(v -> {
            coupon = binding.etPromocode.getText().toString().trim();
            // Each Apply sends a new request with the trimmed code. An empty code is not sent, so
            // applying an empty box drops the coupon.
            loadCart();
        });
        // Only PayU is offered under other package names, as on the payment-method screen
        if (!getPackageName().contains("edugorilla")) {
            binding.llCod.setVisibility(View.GONE);
            binding.llPaytm.setVisibility(View.GONE);
            binding.llRazorPay.setVisibility(View.GONE);
        }
        // One listener serves the three online methods. pack_id goes here as a String, but as an
        // int to COD, which reads it with getIntExtra.
        View.OnClickListener pay = v -> startActivity(new Intent(this, MultiplePaymentActivity.class)
                .putExtra("pack_id", String.valueOf(pack_id)).putExtra("coupon_code", coupon));
        binding.btnPayU.setOnClickListener(pay);
        binding.btnRazorPay.setOnClickListener(pay);
        binding.btnPayTm.setOnClickListener(pay);
        binding.btnCod.setOnClickListener(v -> startActivity(new Intent(this, COD.class)
                .putExtra("pack_id", pack_id).putExtra("coupon_code", coupon)));
        loadCart();
    }

    public void loadCart() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_cart_details");
        for (String key : ITEM_EXTRAS) {
            // Only extras present on the intent are sent, so the server sees just the item types
            // being bought.
            if (getIntent().getStringExtra(key) != null) builder.addFormDataPart(key, getIntent().getStringExtra(key));
        }
        if (coupon != null && !coupon.isEmpty()) builder.addFormDataPart("coupon", coupon);
        genericHandler(builder.build(), binding.MKLoaderApply, r -> showCart(new JSONObject(r.getResult().getData())));
    }

    public void showCart(JSONObject cart) throws Exception {
        // getInt throws when pack_id is absent; enqueue catches the exception, so the screen stays
        // hidden.
        pack_id = cart.getInt("pack_id");
        // Dropping a rejected code here keeps it out of the intents the pay buttons send.
        if (!cart.optBoolean("coupon_valid")) coupon = null;
        JSONObject item;
        item = section(cart, "package", binding.packageLayoutView, binding.tvTitle, binding.priceFinal, binding.priceStrike);
        if (item != null) binding.tvValidityDay.setText(item.optString("validity_days"));
        section(cart, "book", binding.bookLayoutView, binding.tvBookTitle, binding.bookPriceFinal, binding.bookPriceStrike);
        item = section(cart, "ebook_course", binding.ebooksLayoutView, binding.ebooksCourseTitle, binding.ebookCourseFinalPrice, binding.ebookCourseOriginalPrice);
        if (item != null) binding.totalEbooks.setText(item.optString("total"));
        section(cart, "pi", binding.piLayoutView, binding.tvSession, binding.piPriceFinal, binding.tvPiPriceStrike);
        item = section(cart, "video_course", binding.videosLayoutView, binding.videoLectureTitle, binding.videoLectureFinalPrice, binding.videoLectureOriginalPrice);
        if (item != null) binding.totalLectures.setText(item.optString("total"));

        amount(binding.llActualPrice, binding.tvActualPrice, cart.optInt("actual_price"));
        amount(binding.llOfferDiscount, binding.tvOfferDiscount, cart.optInt("offer_discount"));
        amount(binding.llCouponDiscount, binding.tvCouponDiscount, cart.optInt("coupon_discount"));
        amount(binding.llTotalAmountPayable, binding.tvTotalAmountPayable, cart.optInt("total_payable"));
        // Example: offer_discount 200 and coupon_discount 50 give a saving of 250, shown as the
        // rupee symbol followed by 250.
        int saving = cart.optInt("offer_discount") + cart.optInt("coupon_discount");
        binding.tvSavingMsg.setVisibility(saving > 0 ? View.VISIBLE : View.GONE);
        binding.tvSavingMsg.setText(getString(R.string.you_save, getString(R.string.rupee_symbol) + saving));
        // coupon_status shows whenever the answer carries the key, even if its text is empty.
        binding.couponStatus.setVisibility(cart.has("coupon_status") ? View.VISIBLE : View.GONE);
        binding.couponStatus.setText(cart.optString("coupon_status"));
        binding.llUnlockPackage.setVisibility(View.VISIBLE);
        binding.mainContainer.setVisibility(View.VISIBLE);
    }

    /**
     * When cart has an object under key, shows that section, fills its title and prices, and
     * returns the object so callers can read extra fields. Otherwise it hides the section and
     * returns null.
     */
    public JSONObject section(JSONObject cart, String key, LinearLayout layout, TextView title, TextView price, TextView strike) {
        JSONObject item = cart.optJSONObject(key);
        layout.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item != null) {
            title.setText(item.optString("title"));
            price.setText(getString(R.string.rupee_symbol) + item.optInt("price"));
            strike.setText(getString(R.string.rupee_symbol) + item.optInt("strike_price"));
            strike.setPaintFlags(strike.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-out price shows only when it is higher. For example, price 499 with
            // strike_price 999 shows it, while equal prices hide it.
            strike.setVisibility(item.optInt("strike_price") > item.optInt("price") ? View.VISIBLE : View.GONE);
        }
        return item;
    }

    public void amount(LinearLayout layout, TextView view, int value) {
        // A zero or negative amount hides its row, except the total payable, which shows even at
        // 0.
        layout.setVisibility(value > 0 || layout == binding.llTotalAmountPayable ? View.VISIBLE : View.GONE);
        view.setText(getString(R.string.rupee_symbol) + value);
    }
}
