/*
 * Builds a UserMenuErrorPresenter from the UserMenuLayout and ResourceProvider supplied by its
 * providers, making a new presenter per request.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.sloth.ui.string.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserMenuViewFactory implements Factory<UserMenuErrorPresenter> {
    public final Provider<ResourceProvider> stringProvider;
    public final Provider<UserMenuLayout> viewModelProvider;

    /**
     * The layout provider comes first, matching the order in which get() passes the values to
     * UserMenuErrorPresenter.
     */
    public UserMenuViewFactory(Provider<UserMenuLayout> viewModelProvider, Provider<ResourceProvider> stringProvider) {
        this.viewModelProvider = viewModelProvider;
        this.stringProvider = stringProvider;
    }

    @Override // javax.inject.Provider
    public UserMenuErrorPresenter get() {
        return new UserMenuErrorPresenter(this.viewModelProvider.get(), this.stringProvider.get());
    }
}
