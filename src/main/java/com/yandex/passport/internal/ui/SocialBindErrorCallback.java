/*
 * Receives the failure from the asynchronous master-token request made while binding a social
 * account to a passport account. It logs the Throwable at debug level and passes it to the owning
 * activity's error handling.
 */
package com.yandex.passport.internal.ui;

import com.yandex.passport.legacy.LegacyLogger;
import com.yandex.passport.legacy.async.Consumer;

import java.util.Objects;

public final class SocialBindErrorCallback implements Consumer {
    public final SocialBindActivity activity;

    public SocialBindErrorCallback(SocialBindActivity socialBindActivity) {
        this.activity = socialBindActivity;
    }

    @Override
    public final void accept(Object obj) {
        SocialBindActivity socialBindActivity = this.activity;
        Throwable th = (Throwable) obj;
        // The activity is checked before logging, so a listener built with no activity throws
        // NullPointerException without writing a log line.
        Objects.requireNonNull(socialBindActivity);
        LegacyLogger.d("Error getting master token on binding social to passport account", th);
        socialBindActivity.handleError(th);
    }
}
