/*
 * Click listener that forwards each tap to the controller's retry callback and does nothing when
 * that callback is null.
 */
package com.yandex.passport.sloth.ui.webview;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryClickListener implements android.view.View.OnClickListener {
    public final WebViewController controller;

    @Override
    public final void onClick(View view) {
        WebViewController controller = this.controller;
        // The callback is read again on every click, so setting or clearing it on the controller
        // takes effect without creating a new listener.
        Function0<Unit> retryCallback = controller.retryCallback;
        if (retryCallback != null) {
            retryCallback.invoke();
        }
    }

    public RetryClickListener(WebViewController controller) {
        this.controller = controller;
    }
}
