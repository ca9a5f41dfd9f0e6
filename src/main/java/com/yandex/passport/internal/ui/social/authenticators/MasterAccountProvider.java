/*
 * Maps a Context to the Intent already stored on the authenticator, returning that same stored
 * object for every context given.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;

import com.yandex.passport.legacy.async.Function;

public final class MasterAccountProvider implements Function {
    public final NativeMailOauthAuthenticator authenticator;

    public MasterAccountProvider(NativeMailOauthAuthenticator nativeMailOauthAuthenticator) {
        this.authenticator = nativeMailOauthAuthenticator;
    }

    @Override
    public final Object apply(Object obj) {
        NativeMailOauthAuthenticator nativeMailOauthAuthenticator = this.authenticator;
        // The cast still requires a Context, though only the stored intent is returned.
        Context context = (Context) obj;
        return nativeMailOauthAuthenticator.intent;
    }
}
