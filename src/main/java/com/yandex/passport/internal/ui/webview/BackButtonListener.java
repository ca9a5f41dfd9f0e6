/*
 * Click handler that makes a button act like the back key by calling onBackPressed on its
 * WebViewActivity.
 */
package com.yandex.passport.internal.ui.webview;

import android.view.View;

public final class BackButtonListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public BackButtonListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebViewActivity activity = this.activity;
        activity.onBackPressed();
    }
}
