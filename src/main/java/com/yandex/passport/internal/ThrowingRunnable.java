/*
 * A Runnable that throws the same stored RuntimeException instance every time it runs, passing the
 * failure to whichever caller or executor runs it.
 */
package com.yandex.passport.internal;

public final class ThrowingRunnable implements Runnable {

    public final RuntimeException exception;

    @Override
    public final void run() {
        throw exception;
    }

    public ThrowingRunnable(RuntimeException runtimeException) {
        exception = runtimeException;
    }
}
