/*
 * Abstract FrameLayout that puts a concrete web view behind a small set of operations: loading
 * URLs, adding JavaScript bridges, reaching settings through WebSettingsAccessor, a debug flag,
 * wiring an event listener, and destruction.
 */
package app.payment.view;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseWebViewContainer extends FrameLayout {
    public abstract void addJavascriptInterface(Object obj, String interfaceName);

    public abstract void destroy();

    public abstract void loadUrl(String url);

    public abstract WebSettingsAccessor getSettings();

    public abstract void setDebug(boolean enabled);

    public abstract void setWebViewClient(WebViewEventListener webViewEventListener);

    public BaseWebViewContainer(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
