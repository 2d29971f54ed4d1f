package payment.webview;

/**
 * The shared payment store: the production flag and the listener a session falls back to.
 */
public class PaymentStore {
    private static final PaymentStore instance = new PaymentStore();

    /**
     * Volatile, so a value set on one thread is seen by others without locking.
     */
    public volatile boolean productionMode;
    public volatile PaymentListener listener;

    public static PaymentStore getInstance() {
        return instance;
    }
}
