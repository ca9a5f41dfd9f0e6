/*
 * Exposes the StandaloneSlothActivity stored on a StandaloneSlothModule, so the activity held by
 * the module can be handed to the objects that need it.
 */
package com.yandex.passport.internal.ui.sloth;

import dagger.internal.Factory;
import java.util.Objects;

public final class StandaloneSlothActivityFactory implements Factory<StandaloneSlothActivity> {
    public final StandaloneSlothModule module;

    public StandaloneSlothActivityFactory(StandaloneSlothModule standaloneSlothModule) {
        this.module = standaloneSlothModule;
    }

    @Override // javax.inject.Provider
    public StandaloneSlothActivity get() {
        StandaloneSlothActivity standaloneSlothActivity = this.module.activity;
        // A null activity field on the module makes this throw NullPointerException with this
        // message rather than return null; otherwise the same stored activity is returned on each
        // call.
        Objects.requireNonNull(standaloneSlothActivity, "Cannot return null from a non-@Nullable @Provides method");
        return standaloneSlothActivity;
    }
}
