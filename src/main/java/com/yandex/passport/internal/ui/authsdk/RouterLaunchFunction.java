/*
 * Maps a context to a global router login intent built from the stored login properties.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Context;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.legacy.async.Function;

public final class RouterLaunchFunction implements Function {
    public final LoginProperties properties;

    @Override // com.yandex.passport.legacy.async.Function
    public final Object apply(Object obj) {
        LoginProperties loginProperties = this.properties;
        // The properties are used unchanged, with no uid or intro skip applied. The true flag and
        // two null arguments are passed as given.
        return GlobalRouterActivity.Companion.createLoginIntent((Context) obj, loginProperties, true, null, null);
    }

    public RouterLaunchFunction(LoginProperties loginProperties) {
        this.properties = loginProperties;
    }
}
