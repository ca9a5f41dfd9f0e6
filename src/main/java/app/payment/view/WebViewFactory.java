/*
 * Creates a web view container for a context and hands it to the callback instead of returning it.
 */
package app.payment.view;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WebViewFactory {
    void createWebView(Context context, Function1<? super BaseWebViewContainer, Unit> callback);
}
