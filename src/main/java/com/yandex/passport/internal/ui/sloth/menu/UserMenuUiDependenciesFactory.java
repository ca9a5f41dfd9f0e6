/*
 * Supplies a new UserMenuUiDependencies, built with no arguments, on each get(), through one
 * shared factory instance.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import dagger.internal.Factory;

public final class UserMenuUiDependenciesFactory implements Factory<UserMenuUiDependencies> {
    @Override // javax.inject.Provider
    public UserMenuUiDependencies get() {
        return new UserMenuUiDependencies();
    }

    /**
     * Holds the single shared factory, which the JVM creates when Holder is first accessed.
     */
    public static final class Holder {
        public static final UserMenuUiDependenciesFactory INSTANCE = new UserMenuUiDependenciesFactory();
    }
}
