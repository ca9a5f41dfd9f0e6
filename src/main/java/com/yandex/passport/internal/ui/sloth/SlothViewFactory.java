/*
 * Produces a SlothStringRepository backed by the ErrorMapper from its provider, building a new
 * repository on every get().
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.internal.ui.ErrorMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothViewFactory implements Factory<SlothStringRepository> {
    /**
     * Supplies the ErrorMapper; it is resolved only when get() runs, not when the factory is
     * constructed.
     */
    public final Provider<ErrorMapper> viewProvider;

    public SlothViewFactory(Provider<ErrorMapper> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override // javax.inject.Provider
    public SlothStringRepository get() {
        return new SlothStringRepository(this.viewProvider.get());
    }
}
