package payment.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;
import java.util.Map;

/**
 * The payment web view. It posts the session's order (PaymentSession.handler) form-encoded to the
 * session's processUrl and reports to the session's listener: the page reaching the order's surl
 * or furl hands the gateway's answer (the URL's query parameters) to onTransactionResponse, back
 * cancels the transaction, and a page that fails to load is reported as such.
 */
public class PaymentActivity extends Activity {
    public PaymentSession session;
    public String surl;
    public String furl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session comes from the shared instance, so it must be set before this activity
        // starts.
        session = PaymentSession.getInstance();
        Map<String, String> params = session.handler.params;
        // The gateway's redirect is resolved against its own URL, so relative surl/furl are too.
        surl = URI.create(session.processUrl).resolve(params.get("surl")).toString();
        furl = URI.create(session.processUrl).resolve(params.get("furl")).toString();

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new AlertChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true keeps the WebView from loading the surl or furl page itself.
                return onUrl(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Also checked at page start, to catch arrivals at surl or furl that never reach
                // shouldOverrideUrlLoading.
                onUrl(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error is reported and ends the activity.
                session.getListener().onErrorLoadingWebPage(errorCode, description, failingUrl);
                finish();
            }
        });
        setContentView(webView);

        Uri.Builder form = new Uri.Builder();
        // Uri.Builder form-encodes each field as a query parameter.
        for (Map.Entry<String, String> field : params.entrySet()) {
            form.appendQueryParameter(field.getKey(), field.getValue());
        }
        // The encoded query is ASCII, so the default charset of getBytes does not change the
        // bytes.
        webView.postUrl(session.processUrl, form.build().getEncodedQuery().getBytes());
    }

    /** At surl or furl: reports the URL's query parameters and closes; true when it did. */
    public boolean onUrl(String url) {
        // This is a prefix match: surl or furl followed by a query string or a longer path also
        // counts.
        if (!url.startsWith(surl) && !url.startsWith(furl)) {
            return false;
        }
        Uri answer = Uri.parse(url);
        Bundle response = new Bundle();
        // For a repeated parameter, only its first value is kept.
        for (String name : answer.getQueryParameterNames()) {
            response.putString(name, answer.getQueryParameter(name));
        }
        session.getListener().onTransactionResponse(response);
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The listener hears the cancel before the activity finishes.
        session.getListener().onBackPressedCancelTransaction();
        super.onBackPressed();
    }
}
