package payment.webview;

import java.util.Map;

/**
 * The order a payment session posts to the gateway: its form fields by name, including the success
 * (surl) and failure (furl) URLs the gateway sends the page to.
 */
public class PaymentHandler {
    public final Map<String, String> params;

    /**
     * The map is kept as passed, not copied. Later changes to it show up in the posted form.
     */
    public PaymentHandler(Map<String, String> params) {
        this.params = params;
    }
}
