/*
 * Sets the value atomically only while the state is still null, and calls feature on this when the
 * set succeeds.
 */
package app.json;

public final class ValueFuture<V> extends HexDigits<V> {
    public boolean trySet(V val) {
        boolean b = stateUpdater.compareAndSet(this, null, val);
        boolean result = b;
        if (b) {
            feature(this);
        }
        return result;
    }
}
