/*
 * Builds a UserMenuCommandRouter around the FinishWithItemCommandPerformer supplied by its
 * provider, creating a new router on each get() call.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserMenuWrapperFactory implements Factory<UserMenuCommandRouter> {
    /**
     * Supplies the single performer passed to the router; it is resolved inside get(), not at
     * construction.
     */
    public final Provider<FinishWithItemCommandPerformer> bundleProvider;

    public UserMenuWrapperFactory(Provider<FinishWithItemCommandPerformer> bundleProvider) {
        this.bundleProvider = bundleProvider;
    }

    @Override // javax.inject.Provider
    public UserMenuCommandRouter get() {
        return new UserMenuCommandRouter(this.bundleProvider.get());
    }
}
