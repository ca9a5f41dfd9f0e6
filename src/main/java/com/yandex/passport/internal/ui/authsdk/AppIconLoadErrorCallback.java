/*
 * Stateless singleton consumer that logs a failed app icon load at ERROR level with the Throwable
 * attached, skipping all work when Log2 is disabled.
 */
package com.yandex.passport.internal.ui.authsdk;

import app.logging.Log2;
import app.logging.LogLevel2;

public final class AppIconLoadErrorCallback implements com.yandex.passport.legacy.async.Consumer {
    public static final AppIconLoadErrorCallback INSTANCE = new AppIconLoadErrorCallback();

    @Override // com.yandex.passport.legacy.async.Consumer
    public final void accept(Object obj) {
        // The cast throws ClassCastException if a non-Throwable value is passed.
        Throwable th = (Throwable) obj;
        Log2 logger = Log2.INSTANCE;
        if (logger.isEnabled()) {
            logger.log(LogLevel2.ERROR, null, "Error loading app icon", th);
        }
    }
}
