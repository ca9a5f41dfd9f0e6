/*
 * Runnable that detaches a WebView from the config's container and then destroys it. The view is
 * taken out of the container before destroy() is called on it.
 */
package app.webview;

import android.webkit.WebView;

public final class ViewDestroyer implements Runnable {
    public final ViewComponentConfig $container;
    public final WebView $webView;

    public ViewDestroyer(ViewComponentConfig $container, WebView $webView) {
        this.$container = $container;
        this.$webView = $webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.$container.container.removeView(this.$webView);
        this.$webView.destroy();
    }
}
