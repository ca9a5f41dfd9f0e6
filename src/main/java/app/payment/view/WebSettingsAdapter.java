/*
 * Adapter that implements WebSettingsAccessor by passing each setter straight to a wrapped Android
 * WebSettings. Nothing is cached, so each change takes effect on the WebView that owns those
 * settings.
 */
package app.payment.view;

import android.webkit.WebSettings;

import kotlin.jvm.internal.Intrinsics;

public final class WebSettingsAdapter implements WebSettingsAccessor {
    public WebSettings webSettings;

    @Override
    public final void setAllowContentAccess(boolean enabled) {
        this.webSettings.setAllowContentAccess(enabled);
    }

    @Override
    public final void setAllowFileAccess(boolean enabled) {
        this.webSettings.setAllowFileAccess(enabled);
    }

    @Override
    public final void setJavaScriptEnabled(boolean enabled) {
        this.webSettings.setJavaScriptEnabled(enabled);
    }

    public WebSettingsAdapter(WebSettings webSettings) {
        Intrinsics.checkNotNullParameter(webSettings, "webSettings");
        this.webSettings = webSettings;
    }
}
