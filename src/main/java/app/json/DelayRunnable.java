/*
 * Runnable that blocks its thread for delayMillis and then resolves the settler with Unit, turning
 * a delay into a promise outcome.
 */
package app.json;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DelayRunnable implements Runnable {
    public final long delayMillis;

    public final Settler deferredPromise;

    public DelayRunnable(long j, Settler settler) {
        this.delayMillis = j;
        this.deferredPromise = settler;
    }

    @Override
    public final void run() {
        try {
            long j = this.delayMillis;
            Settler settler = this.deferredPromise;
            Intrinsics.checkNotNullParameter(settler, "$deferredPromise");
            // A negative delay makes sleep throw IllegalArgumentException, and an interrupt throws
            // InterruptedException. Either one leaves run through sneakyThrow, and the settler is
            // then never resolved.
            Thread.sleep(j);
            settler.resolve(Unit.INSTANCE);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
