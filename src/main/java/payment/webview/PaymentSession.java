/*
 * Keeps one shared payment session that getInstance creates on first use; initEndpoints fills its
 * close and process URLs and switches PaymentStore into production mode, and reset drops the
 * shared instance so the next getInstance call builds a fresh one.
 */
package payment.webview;

import app.utils.CoreUtils;

public class PaymentSession {
    public volatile PaymentHandler handler = null;
    public volatile ErrorInfo errorInfo;
    public volatile PaymentListener listener;
    public volatile String processUrl;
    public String tokenUrl;
    public String statusUrl;
    public volatile boolean  enabled = false;
    public volatile String closeUrl;

    public static synchronized PaymentSession initEndpoints() {
        PaymentSession paymentSession = getInstance();

        paymentSession.closeUrl = "https://securegw.paytm.in/theia/closeOrder";
        paymentSession.processUrl = "https://securegw.paytm.in/theia/processTransaction";
        PaymentStore.getInstance().productionMode = true;

        return paymentSession;
    }

    /**
     * Falls back to PaymentStore's listener only while this session has none of its own set.
     */
    public PaymentListener getListener() {
        if (this.listener == null) {
            return PaymentStore.getInstance().listener;
        } else {
            return this.listener;
        }
    }
    public volatile String callbackUrl;
    public static volatile PaymentSession instance = null;

    public static synchronized PaymentSession getInstance() {
        try {
            if (instance == null) {
                CoreUtils.trace();
                instance = new PaymentSession();
                CoreUtils.trace();
            }
        } catch (Exception e) {
            CoreUtils.logError(e);
        }

        return instance;
    }

    /**
     * References already handed out keep pointing at the old session, whose fields are left
     * untouched.
     */
    public synchronized void reset() {
        instance = null;
        CoreUtils.trace();
    }
}
