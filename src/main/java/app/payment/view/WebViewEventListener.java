/*
 * Callbacks a web view container uses to report page starts and finishes, main-frame HTTP errors
 * and console errors, all with plain string data.
 */
package app.payment.view;

public interface WebViewEventListener {
    void onConsoleMessage(String message);

    void onHttpError(String url, int statusCode);

    void onPageFinished(String url);

    void onPageStarted(String url);
}
