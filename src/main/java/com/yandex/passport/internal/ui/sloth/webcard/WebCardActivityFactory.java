/*
 * Provides the web card's activity from WebCardSlothModule to the Dagger graph, reading the module
 * again on every get().
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import java.util.Objects;

import dagger.internal.Factory;

public final class WebCardActivityFactory implements Factory<WebCardSlothActivity> {
    public final WebCardSlothModule module;

    public WebCardActivityFactory(WebCardSlothModule webCardSlothModule) {
        this.module = webCardSlothModule;
    }

    @Override // javax.inject.Provider
    public WebCardSlothActivity get() {
        WebCardSlothActivity activity = this.module.getActivity();
        // A null activity fails here with this message rather than later in the graph.
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
