/*
 * Hands out the SlothParams already held by a StandaloneSlothModule, failing at once when that
 * field is null instead of passing null on to whatever receives it.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.data.SlothParams;
import dagger.internal.Factory;
import java.util.Objects;

public final class SlothDataFactory implements Factory<SlothParams> {
    public final StandaloneSlothModule module;

    public SlothDataFactory(StandaloneSlothModule standaloneSlothModule) {
        this.module = standaloneSlothModule;
    }

    @Override // javax.inject.Provider
    public SlothParams get() {
        SlothParams slothParams = this.module.slothParams;
        // Throws NullPointerException with this message when the module's slothParams is null;
        // otherwise the same stored reference is returned on every call.
        Objects.requireNonNull(slothParams, "Cannot return null from a non-@Nullable @Provides method");
        return slothParams;
    }
}
