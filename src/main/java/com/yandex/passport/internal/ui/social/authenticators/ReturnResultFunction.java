/*
 * Activity-start function that returns the result field of the given AuthFlow, read at the moment
 * apply runs. Apart from the cast, it ignores its Context argument.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;

import com.yandex.passport.legacy.async.Function;

public final class ReturnResultFunction implements Function {
    public final AuthFlow authenticator;

    public ReturnResultFunction(AuthFlow authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public final Object apply(Object object) {
        AuthFlow authenticator2 = authenticator;
        Context context = (Context) object;

        return authenticator2.result;
    }
}
