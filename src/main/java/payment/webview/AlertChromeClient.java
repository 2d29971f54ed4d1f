/*
 * Traces each JavaScript alert and then returns whatever the base WebChromeClient decides; the
 * constructor ignores and does not store its activity argument.
 */
package payment.webview;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.utils.CoreUtils;

public class AlertChromeClient extends WebChromeClient {

    public AlertChromeClient(PaymentActivity activity) {
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        CoreUtils.trace();
        return super.onJsAlert(webView, url, message, result);
    }
}
