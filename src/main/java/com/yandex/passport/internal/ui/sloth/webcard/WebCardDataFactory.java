/*
 * Provides the SlothParams held by WebCardSlothModule to the Dagger graph, reading them from the
 * module on every get().
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.sloth.data.SlothParams;

import java.util.Objects;

import dagger.internal.Factory;

public final class WebCardDataFactory implements Factory<SlothParams> {
    public final WebCardSlothModule module;

    public WebCardDataFactory(WebCardSlothModule webCardSlothModule) {
        this.module = webCardSlothModule;
    }

    @Override // javax.inject.Provider
    public SlothParams get() {
        SlothParams slothParams = this.module.getParams();
        // Null params throw NullPointerException here, so the graph never receives null.
        Objects.requireNonNull(slothParams, "Cannot return null from a non-@Nullable @Provides method");
        return slothParams;
    }
}
