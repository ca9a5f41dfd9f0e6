/*
 * Logs an app icon loading failure at error level, attaching the received throwable to a fixed
 * message.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.legacy.async.Consumer;

import app.logging.Log2;
import app.logging.LogLevel2;

public final class AppIconErrorHandler implements Consumer {
    public static final AppIconErrorHandler INSTANCE = new AppIconErrorHandler();

    @Override // com.yandex.passport.legacy.async.Consumer
    public final void accept(Object obj) {
        // The consumer receives an untyped value, so anything other than a Throwable fails this
        // cast with ClassCastException.
        Throwable th = (Throwable) obj;
        Log2 log2 = Log2.INSTANCE;
        if (log2.isEnabled()) {
            log2.log(LogLevel2.ERROR, null, "Error loading app icon", th);
        }
    }
}
