/*
 * Holds one public mutable static flag that starts out false.
 */
package payment.webview;

public class WebViewConfig {
    public static boolean enabled = false;
}
