/*
 * Error consumer for map loading that only logs the throwable at error level and does nothing else
 * when the logger is enabled. It holds no state, so a single shared instance serves every caller.
 */
package com.yandex.passport.internal.ui.suspicious;

import app.logging.Log2;
import app.logging.LogLevel2;
import com.yandex.passport.legacy.async.Consumer;

public final class MapLoadErrorCallback implements Consumer {
    public static final MapLoadErrorCallback INSTANCE = new MapLoadErrorCallback();

    @Override
    public final void accept(Object t) {
        Throwable throwable = (Throwable) t;
        Log2 logger = Log2.INSTANCE;
        if (logger.isEnabled()) {
            logger.log(LogLevel2.ERROR, null, "Error loading map", throwable);
        }
    }
}
