/*
 * A single shared WebCaseHandle whose close does nothing, for callers that must hold a handle but
 * have nothing to release.
 */
package com.yandex.passport.common;

public final class NoopCloseable implements WebCaseHandle {

    public static final NoopCloseable INSTANCE = new NoopCloseable();

    @Override
    public final void close() {
    }
}
