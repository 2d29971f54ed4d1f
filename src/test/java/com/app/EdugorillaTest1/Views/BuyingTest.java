/*
 * Runs the app's buying flows against the StubServer under HostRunner, with HostWebView standing
 * in for the WebView that shows the PayU checkout page. Each test signs a user in with
 * AppSteps.login or newUser. It then either opens a screen directly or follows the intent the
 * previous screen started, using started or next, and presses the screen's views. Because server
 * answers reach the app only as the main looper runs, every result is awaited with until before it
 * is checked. The static helpers bundle repeated steps and return without waiting, so each caller
 * waits for its own outcome.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.Views.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.EdugorillaTest1.Adapter.BoughtAdapter;
import com.app.EdugorillaTest1.R;

import host.HostRunner;
import host.HostWebView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import payment.webview.PaymentActivity;

/** Activation keys, my packages, plans, the cart and its coupons, cash on delivery and PayU through the web checkout. */
@RunWith(HostRunner.class)
@Config(shadows = HostWebView.class)
public class BuyingTest extends AppSteps {
    /**
     * Opens ActivationKeyActivity with "show" set to true, so activationKeyDialog exists straight
     * after setup. It types the key into the dialog and submits it, then returns at once; the
     * caller waits for either the package list or the error.
     */
    static ActivationKeyActivity keyEntered(String key) {
        ActivationKeyActivity a = open(ActivationKeyActivity.class, new Intent().putExtra("show", true));
        a.et_activation_key.setText(key);
        a.activationKeyDialog.findViewById(R.id.btn_submit).performClick();
        return a;
    }

    @Test
    public void fullActivationKeyUnlocksTheChosenPackageWhichShowsInMyPackages() throws Exception {
        login("ravi@example.com", "ravi1234");
        ActivationKeyActivity a = keyEntered("EGFULL2026");
        // The adapter is set only once the server has answered the key, so the rows can be read
        // safely after this.
        until(() -> a.recyclerview.getAdapter() != null);
        assertTrue(shown(a.recyclerview).contains("SSC CGL Mock Pack"));
        // Selects the second package the key offers (row 1, counting from 0) before asking to
        // activate it.
        row(a.recyclerview, 1).itemView.performClick();
        a.activate_this_package.performClick();
        // The confirmation is captured here so that the wait below can tell a new dialog apart
        // from it.
        Dialog confirm = dialog();
        ((AlertDialog) confirm).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The result arrives as a second AlertDialog after the server answers, so the wait needs a
        // dialog that is different, of the right type and showing. Pressing that dialog's positive
        // button leads on to the dashboard.
        until(() -> dialog() != confirm && dialog() instanceof AlertDialog && dialog().isShowing());
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // started drains every intent queued before the one it looks for, so the dashboard is
        // taken first and MyPackageActivity is awaited after it.
        next(MainDashboard.class);
        MyPackageActivity mine = next(MyPackageActivity.class);
        until(() -> !mine.list.isEmpty());
        // The activated package is expected first in the list and marked valid.
        assertEquals("SSC CGL Mock Pack", mine.list.get(0).getName());
        assertTrue(mine.list.get(0).isValid());
    }

    @Test
    public void wrongActivationKeyShowsItsError() throws Exception {
        login("ravi@example.com", "ravi1234");
        ActivationKeyActivity a = keyEntered("EGWRONG999");
        // The error text is shown in et_activation_key_layout, and the dialog stays open so that
        // the key can be typed again.
        until(() -> "Invalid activation key".equals(a.et_activation_key_layout.getText().toString()));
        assertTrue(a.activationKeyDialog.isShowing());
    }

    @Test
    public void myPackagesLeadToAPackagesTests() throws Exception {
        login("asha@example.com", "asha1234");
        MyPackageActivity mine = open(MyPackageActivity.class, new Intent());
        // Asha owns two packages. Row 1 is expired, so its next button is disabled; only row 0
        // leads on to the package's tests.
        until(() -> mine.list.size() == 2);
        BoughtAdapter.BoughtViewHolder expired = (BoughtAdapter.BoughtViewHolder) row(mine.recyclerView, 1);
        assertFalse(expired.next.isEnabled());
        ((BoughtAdapter.BoughtViewHolder) row(mine.recyclerView, 0)).next.performClick();
        BoughtL3Activity tests = next(BoughtL3Activity.class);
        until(() -> !tests.names.isEmpty());
        // The test names must arrive in this order, the full mock first.
        assertEquals(Arrays.asList("IBPS PO Full Mock 1", "IBPS PO Free Practice Test"), tests.names);
    }

    @Test
    public void theExamsPackagePlansLeadToTheCartForTheChosenPlan() throws Exception {
        // A new social-sign-in user owns no package, so My packages shows its empty box and the
        // "get it" button.
        newUser("kiran@example.com", "Kiran Das");
        dashboard().tv_my_package.performClick();
        MyPackageActivity mine = next(MyPackageActivity.class);
        until(() -> mine.rl_empty_box.getVisibility() == View.VISIBLE);
        mine.bt_get_it.performClick();
        ShowPlans plans = next(ShowPlans.class);
        until(() -> plans.plans.size() == 2);
        String rows = shown(plans.recyclerView);
        // Both plan prices must appear among the shown row texts. The message of the assertion is
        // the whole row text, to show what was there instead.
        assertTrue(rows, rows.contains("₹999") && rows.contains("₹699"));
        row(plans.recyclerView, 1).itemView.performClick();
        plans.findViewById(R.id.ll_bottom_action).performClick();
        // Choosing row 1 and then the bottom bar starts the cart for pack "5012". The cart is only
        // checked through its intent and is never opened.
        assertEquals("5012", started(CartActivity.class).getStringExtra("pack_id"));
    }

    /**
     * A null coupon is still put as an extra, which holds null. mainContainer becomes visible once
     * the cart has been priced, so the returned cart is ready to read.
     */
    static CartActivity cart(String packId, String coupon) throws Exception {
        CartActivity c = open(CartActivity.class, new Intent().putExtra("pack_id", packId).putExtra("coupon", coupon));
        until(() -> c.binding.mainContainer.getVisibility() == View.VISIBLE);
        return c;
    }

    /**
     * The wait is for couponStatus to change from its earlier text. A code whose answer leaves the
     * same text would therefore end in the AssertionError from until.
     */
    static void apply(CartActivity c, String code) throws Exception {
        String before = c.binding.couponStatus.getText().toString();
        c.binding.tvHaveCouponCode.performClick();
        c.binding.etPromocode.setText(code);
        c.binding.btnApply.performClick();
        until(() -> !before.equals(c.binding.couponStatus.getText().toString()));
    }

    @Test
    public void cartPricesThePlanAndSave20TakesItsShare() throws Exception {
        login("ravi@example.com", "ravi1234");
        CartActivity c = cart("5011", null);
        assertEquals("Banking Complete Pack", c.binding.tvTitle.getText().toString());
        // Pack 5011 sells at ₹999, with ₹1999 struck through. With no coupon, the payable total
        // equals the final price.
        assertEquals("₹999", c.binding.priceFinal.getText().toString());
        assertEquals("₹1999", c.binding.priceStrike.getText().toString());
        assertEquals("₹999", c.binding.tvTotalAmountPayable.getText().toString());
        apply(c, "SAVE20");
        assertEquals("Coupon SAVE20 applied", c.binding.couponStatus.getText().toString());
        assertEquals("₹199", c.binding.tvCouponDiscount.getText().toString());
        // SAVE20 takes ₹199 off here: 999 − 199 = 800 payable.
        assertEquals("₹800", c.binding.tvTotalAmountPayable.getText().toString());
        c.binding.btnPayU.performClick();
        // The applied code travels to the payment screen as the "coupon_code" extra.
        assertEquals("SAVE20", started(MultiplePaymentActivity.class).getStringExtra("coupon_code"));
    }

    @Test
    public void aCodeThatDoesNotApplyLeavesThePrice() throws Exception {
        login("ravi@example.com", "ravi1234");
        CartActivity c = cart("5031", null);
        apply(c, "SAVE20");
        // A refused code hides the discount row, leaves pack 5031 at ₹799 and passes no
        // coupon_code on.
        assertEquals("Coupon SAVE20 does not apply to this package", c.binding.couponStatus.getText().toString());
        assertEquals(View.GONE, c.binding.llCouponDiscount.getVisibility());
        assertEquals("₹799", c.binding.tvTotalAmountPayable.getText().toString());
        c.binding.btnPayU.performClick();
        assertEquals(null, started(MultiplePaymentActivity.class).getStringExtra("coupon_code"));
    }

    /**
     * Fills the address and pincode and submits, then returns without waiting, so tests can check
     * either a synchronous refusal or a later finish.
     */
    static COD codFilled(Intent intent, String address, String pincode) {
        COD cod = open(COD.class, intent);
        cod.et_address.setText(address);
        cod.et_pincode.setText(pincode);
        cod.btn_submit.performClick();
        return cod;
    }

    @Test
    public void cashOnDeliveryIsPlacedForTheCartsPrice() throws Exception {
        login("ravi@example.com", "ravi1234");
        cart("5011", "SAVE20").binding.btnCod.performClick();
        // Carries on from the cart that was opened with SAVE20 on pack 5011, so the order should
        // be for the same ₹800 as in cartPricesThePlanAndSave20TakesItsShare.
        COD cod = codFilled(started(COD.class), "12 FC Road, Pune", "411004");
        // The COD screen finishes itself once the server has placed the order; the toast checked
        // next is the one it shows.
        until(cod::isFinishing);
        assertEquals("Order placed: pay Rs 800 on delivery; the package unlocks once the payment is received", toast());
    }

    @Test
    public void cashOnDeliveryWithAnEmptyFieldIsRefused() throws Exception {
        login("ravi@example.com", "ravi1234");
        // Here pack_id is put as an int rather than a String. The empty pincode is refused before
        // any server call, so the toast is checked without waiting.
        COD cod = codFilled(new Intent().putExtra("pack_id", 5011), "12 FC Road, Pune", "");
        assertEquals(cod.getString(R.string.fill_all_fields), toast());
        assertFalse(cod.isFinishing());
    }

    /** PayU chosen on the payment screen; the web checkout shown as the host shows it. */
    static MultiplePaymentActivity payByPayu(Intent intent) throws Exception {
        // Taps PayU on the payment screen, then opens the PaymentActivity that the tap started, so
        // the checkout page loads in HostWebView. The payment screen is returned because the
        // result dialogs belong to it.
        MultiplePaymentActivity pay = open(MultiplePaymentActivity.class, intent);
        pay.iv_payu.performClick();
        open(PaymentActivity.class, started(PaymentActivity.class));
        return pay;
    }

    static String dialogText(Dialog d) {
        // Gathers every visible text in the dialog's window, since the title and message live in
        // the dialog's own layout.
        return shown(d.getWindow().getDecorView());
    }

    @Test
    public void freeOrderPaidByPayuCompletesWithTheSuccessDialog() throws Exception {
        login("ravi@example.com", "ravi1234");
        CartActivity c = cart("5011", "EGFREE100");
        // EGFREE100 brings the payable amount down to ₹0 before paying.
        assertEquals("₹0", c.binding.tvTotalAmountPayable.getText().toString());
        c.binding.btnPayU.performClick();
        payByPayu(started(MultiplePaymentActivity.class));
        // Only the result dialog has btn_action, so this wait skips any loading dialog that was
        // shown earlier.
        until(() -> dialog() != null && dialog().findViewById(R.id.btn_action) != null);
        assertTrue(dialogText(dialog()).contains("Payment successful"));
        dialog().findViewById(R.id.btn_action).performClick();
        // The success button goes back to the dashboard with show_bought_packages set to true.
        assertTrue(started(MainDashboard.class).getBooleanExtra("show_bought_packages", false));
    }

    @Test
    public void unpaidOrderEndsWithTheFailedDialog() throws Exception {
        login("ravi@example.com", "ravi1234");
        payByPayu(new Intent().putExtra("pack_id", "5011"));
        // Moves the main looper's clock 21 seconds ahead, so tasks that the checkout posted with a
        // delay of up to that long run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        until(() -> dialog() != null && dialog().findViewById(R.id.btn_action) != null);
        String failed = ((TextView) dialog().findViewById(R.id.message)).getText().toString();
        // The failure reason is expected at the end of the message text; the whole text is the
        // message of the assertion.
        assertTrue(failed, failed.endsWith("Payment not received (unpaid)"));
        assertTrue(dialogText(dialog()).contains("Payment failed"));
    }
}
