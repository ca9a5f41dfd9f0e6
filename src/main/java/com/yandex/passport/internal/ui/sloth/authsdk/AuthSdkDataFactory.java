/*
 * Provides the SlothParams stored on an AuthSdkModule, checking it for null before handing it on.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.passport.sloth.data.SlothParams;
import dagger.internal.Factory;
import java.util.Objects;

public final class AuthSdkDataFactory implements Factory<SlothParams> {
    public final AuthSdkModule module;

    public AuthSdkDataFactory(AuthSdkModule authSdkModule) {
        this.module = authSdkModule;
    }

    @Override // javax.inject.Provider
    public SlothParams get() {
        SlothParams slothParams = this.module.slothParams;
        // Fails with NullPointerException and this message when slothParams is null; otherwise
        // returns the module's stored reference unchanged on each call.
        Objects.requireNonNull(slothParams, "Cannot return null from a non-@Nullable @Provides method");
        return slothParams;
    }
}
