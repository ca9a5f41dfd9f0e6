/*
 * Immutable box for one value, which may be null; Result2 uses it to tell a null success value
 * apart from a failure.
 */
package app.json;

public class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
