package payment.webview;

import android.os.Bundle;

/**
 * Payment Gateway listener giving status of Payment Gateway transaction. The transaction response and error messages
 * are notified through the methods declared in this interface
 *
 */
public interface PaymentListener {
    /**
     * Reports the payment Gateway transaction response obtained on completion of Payment Gateway transaction.
     *
     * @param inResponse
     *            The Payment Gateway response delivered
     */
    public void onTransactionResponse(Bundle inResponse);

    /**
     * Reports Payment Gateway Client authentication error
     *
     * @param inErrorMessage
     *            client authentication error message
     */
    public void clientAuthenticationFailed(String inErrorMessage);


    /**
     * Reports user pressed back button on transaction webpage, cancelling the transaction
     */
    public void onBackPressedCancelTransaction();

    /**
     * Reports an error while loading the transaction web page
     *
     * @param inErrorCode
     *            Payment Gateway error code
     * @param inErrorMessage
     *            Payment Gateway error message description
     * @param inFailingUrl
     *            Payment Gateway failing URL at which error occured
     */
    public void onErrorLoadingWebPage(int inErrorCode, String inErrorMessage, String inFailingUrl);

    /**
     * Reports UI errors occurred
     *
     * @param inErrorMessage
     *            UI error message
     */
    public void someUIErrorOccurred(String inErrorMessage);


}
