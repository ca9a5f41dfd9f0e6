/*
 * Creates a new SlothUi on each get() call from the Activity and ResourceProvider suppliers it was
 * given.
 */
package com.yandex.passport.sloth.ui;

import android.app.Activity;
import com.yandex.passport.sloth.ui.string.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<SlothUi> {
    public final Provider<Activity> activity;
    public final Provider<ResourceProvider> resources;

    public PresenterFactory(Provider<Activity> activity, Provider<ResourceProvider> resources) {
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public SlothUi get() {
        // Both values are fetched when get() runs, so a failing provider surfaces here rather than
        // when the factory is built.
        return new SlothUi(this.activity.get(), this.resources.get());
    }
}
