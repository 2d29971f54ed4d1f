/*
 * Stand-in for the device's web engine (a Robolectric shadow of WebView, registered by Host and the tests): each page
 * the app loads counts as loaded, so the client's page started and finished callbacks run as on a device. A form the
 * app posts (postUrl) is sent to its server; the page that comes back is printed, and the redirect it gives is loaded
 * (a refresh after its delay, while the page is still on screen).
 */
package host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class HostWebView extends ShadowWebView {
  @RealObject WebView real;

  @Implementation
  @Override
  protected void loadUrl(String url) {
    performSuccessfulPageLoadClientCallbacks();
    super.loadUrl(url);
  }

  @Implementation
  @Override
  protected void loadUrl(String url, Map<String, String> headers) {
    performSuccessfulPageLoadClientCallbacks();
    super.loadUrl(url, headers);
  }

  @Implementation
  protected void postUrl(String url, byte[] postData) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    // Redirects are not followed by the connection. A Location answer is loaded through loadUrl
    // instead, so the page callbacks run for it.
    c.setInstanceFollowRedirects(false);
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) {
      out.write(postData);
    }
    ByteArrayOutputStream page = new ByteArrayOutputStream();
    try (InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream()) {
      byte[] buf = new byte[8192];
      for (int n; in != null && (n = in.read(buf)) > 0; ) page.write(buf, 0, n);
    }
    System.out.println("HOST web page POST " + url + ": "
        + new String(page.toByteArray(), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
    String next = c.getHeaderField("Location");
    Matcher refresh = Pattern.compile("http-equiv=.refresh.\\s+content=.(\\d+);\\s*url=([^'\"]+)").matcher(new String(page.toByteArray(), StandardCharsets.UTF_8));
    if (next != null) {
      loadUrl(next);
    } else if (refresh.find()) {
      String to = refresh.group(2);
      new Handler(Looper.getMainLooper()).postDelayed(() -> {
        if (real.isAttachedToWindow()) loadUrl(to);
      }, Long.parseLong(refresh.group(1)) * 1000);
    }
  }
}
