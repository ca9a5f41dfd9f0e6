package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.common.WebCaseHandle;

/**
 * A {@link WebCaseHandle} that does nothing.
 */
public final class NoOpCloseable implements WebCaseHandle {

    /**
     * Stateless, so one shared instance serves every caller, and close() may be called repeatedly.
     */
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override
    public void close() {
        // do nothing
    }
}
