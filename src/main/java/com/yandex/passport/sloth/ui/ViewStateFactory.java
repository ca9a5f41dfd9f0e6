/*
 * Creates a SlothUiController from a SlothUi, a ResourceProvider and a SlothReporter each time
 * get() is called, keeping only the three providers as state.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.ui.string.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewStateFactory implements Factory<SlothUiController> {
    public final Provider<SlothUi> presenter;
    public final Provider<ResourceProvider> resources;
    public final Provider<SlothReporter> store;

    public ViewStateFactory(Provider<SlothUi> presenter, Provider<ResourceProvider> resources, Provider<SlothReporter> store) {
        this.presenter = presenter;
        this.resources = resources;
        this.store = store;
    }

    @Override
    public SlothUiController get() {
        // When built by SlothComponentImpl, the SlothUi and SlothReporter providers are cached, so
        // every controller made here shares them with the rest of the component.
        return new SlothUiController(this.presenter.get(), this.resources.get(), this.store.get());
    }
}
