/*
 * Maps a context to a global router login intent. Its login properties are built from the
 * presenter's, with the given uid set and the intro skipped.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Context;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.legacy.async.Function;

import java.util.Objects;

public final class UidRouterFunction implements Function {
    public final AuthSdkPresenter presenter;
    public final Uid uid;

    @Override // com.yandex.passport.legacy.async.Function
    public final Object apply(Object obj) {
        AuthSdkPresenter authSdkPresenter = this.presenter;
        Uid uid = this.uid;
        Context context = (Context) obj;
        // A null presenter fails here with NullPointerException before any intent is built.
        Objects.requireNonNull(authSdkPresenter);
        GlobalRouterActivity.IntentFactory intentFactory = GlobalRouterActivity.Companion;
        LoginProperties loginProperties = authSdkPresenter.args.properties;
        // All other settings come from the presenter's properties through the builder; only the
        // uid and skipIntro are overridden here.
        LoginProperties.Builder builder = new LoginProperties.Builder(loginProperties);
        builder.setUid(uid);
        builder.skipIntro = true;
        return intentFactory.createLoginIntent(context, builder.build(), true, null, null);
    }

    public UidRouterFunction(AuthSdkPresenter authSdkPresenter, Uid uid) {
        this.presenter = authSdkPresenter;
        this.uid = uid;
    }
}
