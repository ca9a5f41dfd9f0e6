/*
 * Function that ignores its input and always returns the intent it was built with, so a ready-made
 * intent can be used wherever a Function is expected.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Intent;

import com.yandex.passport.legacy.async.Function;

public final class IntentFunction implements Function {
    public final Intent intent;

    public IntentFunction(Intent intent2) {
        this.intent = intent2;
    }

    @Override // com.yandex.passport.legacy.async.Function
    public final Object apply(Object obj) {
        return this.intent;
    }
}
