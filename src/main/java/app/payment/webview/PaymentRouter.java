/*
 * Builds a browser intent for a URI and supplies a WebViewFactory.
 */
package app.payment.webview;

import android.content.Intent;
import android.net.Uri;

import app.payment.view.WebViewFactory;

public interface PaymentRouter {
    Intent buildBrowserIntent(Uri uri);

    WebViewFactory getCardFormRouter();
}
