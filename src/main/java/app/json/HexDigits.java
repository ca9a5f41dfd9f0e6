package app.json;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Base of a settable future: value holds the result once set, and feature wakes the threads
 * waiting on the future.
 */
public abstract class HexDigits<V> {
    public volatile Object value;

    @SuppressWarnings("rawtypes")
    public static final AtomicReferenceFieldUpdater<HexDigits, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(HexDigits.class, Object.class, "value");

    public static void feature(HexDigits<?> future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}
