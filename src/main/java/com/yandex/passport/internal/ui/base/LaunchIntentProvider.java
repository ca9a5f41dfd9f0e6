/*
 * Pairs an intent factory with an integer request code, and builds the intent from a given
 * context.
 */
package com.yandex.passport.internal.ui.base;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.legacy.async.Function;

public class LaunchIntentProvider {
    public final Function<Intent, Context> intentFactory;
    public final int requestCode;

    public LaunchIntentProvider(Function<Intent, Context> intentFactory, int requestCode) {
        this.intentFactory = intentFactory;
        this.requestCode = requestCode;
    }

    /**
     * Any exception from the factory, checked or unchecked, is rethrown wrapped in
     * IllegalStateException, so callers need no catch block.
     */
    public Intent createIntent(Context context) {
        try {
            return this.intentFactory.apply(context);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
