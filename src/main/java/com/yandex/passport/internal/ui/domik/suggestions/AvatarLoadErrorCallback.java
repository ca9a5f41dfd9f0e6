/*
 * Failure consumer for avatar loading. It logs the throwable at INFO level and makes no change to
 * the avatar view.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import app.logging.Log2;
import app.logging.LogLevel2;
import com.yandex.passport.legacy.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarLoadErrorCallback implements Consumer {
    /**
     * Holds no state, so this one shared instance serves every load.
     */
    public static final AvatarLoadErrorCallback INSTANCE = new AvatarLoadErrorCallback();

    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        Log2 logger = Log2.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(it, "th");
        if (logger.isEnabled()) {
            // The message is logged only while the logger is enabled; the null check above runs
            // either way.
            logger.log(LogLevel2.INFO, null, "Load avatar failed", it);
        }
    }
}
