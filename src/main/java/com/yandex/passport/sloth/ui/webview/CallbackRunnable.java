/*
 * Wraps a callback that takes a WebView so it can be queued and run later. When it runs, it checks
 * the controller's lifecycle first and drops the call if the controller has been destroyed.
 */
package com.yandex.passport.sloth.ui.webview;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import kotlin.jvm.functions.Function1;

public final class CallbackRunnable implements Runnable {
    public final WebViewController controller;

    public final Function1 callback;

    public final WebView webView;

    @Override
    public final void run() {
        // The lifecycle is read when the runnable executes, not when it is built, so a destroy
        // that happens while it waits in a queue still stops the callback.
        WebViewController controller = this.controller;
        // Skip the callback once the controller's lifecycle is destroyed.
        if (controller.lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            this.callback.invoke(this.webView);
        }
    }

    public CallbackRunnable(WebViewController controller, Function1 callback, WebView webView) {
        this.controller = controller;
        this.callback = callback;
        this.webView = webView;
    }
}
