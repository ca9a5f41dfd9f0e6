/*
 * Box for a result value, so a null result can be stored as a map value.
 */
package app.json;

public final class Resolved<T> {
    public final T value;

    public Resolved(T t) {
        this.value = t;
    }
}
