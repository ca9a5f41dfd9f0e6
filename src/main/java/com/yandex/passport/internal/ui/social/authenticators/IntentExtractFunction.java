/*
 * Supplies the launch step of NativeMailTokenAuthenticator. apply returns the intent stored on
 * that authenticator, as read when apply runs; the Context argument is cast but not otherwise
 * used.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;

import com.yandex.passport.legacy.async.Function;

public final class IntentExtractFunction implements Function {
    public final NativeMailTokenAuthenticator authenticator;

    public IntentExtractFunction(NativeMailTokenAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public final Object apply(Object object) {
        NativeMailTokenAuthenticator nativeMailTokenAuthenticator = authenticator;
        Context context = (Context) object;

        return nativeMailTokenAuthenticator.intent;
    }
}
