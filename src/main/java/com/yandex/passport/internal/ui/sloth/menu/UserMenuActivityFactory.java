/*
 * Exposes the UserMenuActivity kept in the userMenuActivity field of a UserMenuDependencies,
 * throwing instead of supplying null.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import dagger.internal.Factory;
import java.util.Objects;

public final class UserMenuActivityFactory implements Factory<UserMenuActivity> {
    public final UserMenuDependencies module;

    public UserMenuActivityFactory(UserMenuDependencies userMenuDependencies) {
        this.module = userMenuDependencies;
    }

    @Override // javax.inject.Provider
    public UserMenuActivity get() {
        UserMenuActivity userMenuActivity = this.module.userMenuActivity;
        // Throws NullPointerException with this message when userMenuActivity is null; otherwise
        // returns the same stored activity on each call.
        Objects.requireNonNull(userMenuActivity, "Cannot return null from a non-@Nullable @Provides method");
        return userMenuActivity;
    }
}
