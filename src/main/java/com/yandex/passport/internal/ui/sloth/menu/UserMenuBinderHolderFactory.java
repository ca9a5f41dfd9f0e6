/*
 * Wraps the UserMenuCommandRouter from its provider in a new UserMenuBinderHolder every time one
 * is requested.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserMenuBinderHolderFactory implements Factory<UserMenuBinderHolder> {
    public final Provider<UserMenuCommandRouter> wrapperProvider;

    public UserMenuBinderHolderFactory(Provider<UserMenuCommandRouter> wrapperProvider) {
        this.wrapperProvider = wrapperProvider;
    }

    @Override // javax.inject.Provider
    public UserMenuBinderHolder get() {
        // The router is fetched only at this point, so building the factory does not require it to
        // exist yet.
        return new UserMenuBinderHolder(this.wrapperProvider.get());
    }
}
