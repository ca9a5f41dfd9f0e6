/*
 * Returns the AuthSdkSlothActivity held in the AuthSdkModule's activity field, rejecting null so
 * that whatever receives the activity always gets an instance.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import dagger.internal.Factory;
import java.util.Objects;

public final class AuthSdkActivityFactory implements Factory<AuthSdkSlothActivity> {
    public final AuthSdkModule module;

    public AuthSdkActivityFactory(AuthSdkModule authSdkModule) {
        this.module = authSdkModule;
    }

    @Override // javax.inject.Provider
    public AuthSdkSlothActivity get() {
        AuthSdkSlothActivity authSdkSlothActivity = this.module.activity;
        // Throws NullPointerException with this message if the module's activity is still null
        // when requested.
        Objects.requireNonNull(authSdkSlothActivity, "Cannot return null from a non-@Nullable @Provides method");
        return authSdkSlothActivity;
    }
}
