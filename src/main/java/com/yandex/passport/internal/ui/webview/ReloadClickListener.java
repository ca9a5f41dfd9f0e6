/*
 * Retry handler for the web view screen: it clears the client's error flag, hides the error view,
 * shows the progress view, sets the control views and reloads the page.
 */
package com.yandex.passport.internal.ui.webview;

import android.view.View;
import android.webkit.WebView;

public final class ReloadClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public ReloadClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebViewActivity activity = this.activity;
        ActivityWebViewClient webViewClient = activity.webViewClient;
        // Cleared before the reload so the failure of the previous load is no longer marked on the
        // client.
        webViewClient.hasError = false;
        WebViewController viewController = activity.viewController;
        viewController.errorView.hide();
        viewController.progressView.setVisibility(View.VISIBLE);
        // When hideControls is set, both control views are hidden; otherwise both are shown. The
        // secondary control view may be null, and it is then skipped in either branch.
        if (viewController.hideControls) {
            View secondaryControlView = viewController.secondaryControlView;
            if (secondaryControlView != null) {
                secondaryControlView.setVisibility(View.GONE);
            }
            viewController.controlView.setVisibility(View.GONE);
        } else {
            View secondaryControlView = viewController.secondaryControlView;
            if (secondaryControlView != null) {
                secondaryControlView.setVisibility(View.VISIBLE);
            }
            viewController.controlView.setVisibility(View.VISIBLE);
        }
        WebView webView = activity.webView;
        webView.reload();
    }
}
