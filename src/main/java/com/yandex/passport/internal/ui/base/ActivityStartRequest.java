package com.yandex.passport.internal.ui.base;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.legacy.async.Function;

/**
 * The name social authenticators use for a {@link LaunchIntentProvider}.
 */
public class ActivityStartRequest extends LaunchIntentProvider {
    public ActivityStartRequest(Function<Intent, Context> intentFactory, int requestCode) {
        super(intentFactory, requestCode);
    }
}
