/*
 * Hands out the ReportDelegate stored in the reportDelegate field of the SlothDependencies module,
 * reading that field anew on each get() call.
 */
package com.yandex.passport.sloth.dependencies;

import dagger.internal.Factory;
import java.util.Objects;

public final class ClockProvider implements Factory {
    public final SlothDependencies module;


    public ClockProvider(SlothDependencies module) {
        this.module = module;
    }

    @Override
    public Object get() {
        ReportDelegate reportDelegate = this.module.reportDelegate;
        // A null field fails here with a NullPointerException carrying this message, instead of
        // handing null to consumers.
        Objects.requireNonNull(reportDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return reportDelegate;
    }
}
