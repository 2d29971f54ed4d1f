/*
 * Empty class with no fields or methods; PaymentSession keeps one as errorInfo.
 */
package payment.webview;

public class ErrorInfo {
}
