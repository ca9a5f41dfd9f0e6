/*
 * Logs failed avatar loads for the password screen at INFO level, with the Throwable attached. It
 * keeps no state, so the one INSTANCE is shared by every caller.
 */
package com.yandex.passport.internal.ui.domik.password;

import com.yandex.passport.legacy.async.Consumer;

import app.logging.Log2;
import app.logging.LogLevel2;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarLoadErrorLogger implements Consumer {
    public static final AvatarLoadErrorLogger INSTANCE = new AvatarLoadErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        PasswordFragment.Companion companion = PasswordFragment.companion;
        Log2 log = Log2.INSTANCE;
        // A null Throwable throws NullPointerException here, before any logging.
        Intrinsics.checkNotNullExpressionValue(th, "th");
        // When logging is off, nothing is built or written.
        if (log.isEnabled()) {
            log.log(LogLevel2.INFO, null, "Load avatar failed", th);
        }
    }
}
