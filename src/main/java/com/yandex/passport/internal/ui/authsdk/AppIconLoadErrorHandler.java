/*
 * Logs an app icon loading failure at error level with the throwable attached, the same way as the
 * other icon error handler in this package.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.legacy.async.Consumer;

import app.logging.Log2;
import app.logging.LogLevel2;

public final class AppIconLoadErrorHandler implements Consumer {
    public static final AppIconLoadErrorHandler INSTANCE = new AppIconLoadErrorHandler();

    @Override // com.yandex.passport.legacy.async.Consumer
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Log2 log2 = Log2.INSTANCE;
        // The error is written only when Log2 reports itself enabled; otherwise nothing happens.
        if (log2.isEnabled()) {
            log2.log(LogLevel2.ERROR, null, "Error loading app icon", th);
        }
    }
}
