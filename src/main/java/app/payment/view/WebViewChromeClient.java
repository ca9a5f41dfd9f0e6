/*
 * Chrome client that forwards only ERROR-level console messages, as plain text, to the web view
 * event listener; null messages and other levels are dropped.
 */
package app.payment.view;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewChromeClient extends WebChromeClient {
    public final WebViewEventListener client;

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            WebViewEventListener webViewEventListener = this.client;
            String message = consoleMessage.message();
            Intrinsics.checkNotNullExpressionValue(message, "consoleMessage.message()");
            webViewEventListener.onConsoleMessage(message);
        }
        // Returning false leaves the default console handling in place.
        return false;
    }

    public WebViewChromeClient(WebViewEventListener webViewEventListener) {
        this.client = webViewEventListener;
    }
}
