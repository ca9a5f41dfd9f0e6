package app.json;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set of strings (or other values) as kept in preferences, in insertion order.
 */
public final class FlagSet<T> {
    public final Set<T> values;

    public FlagSet(Set<T> values) {
        this.values = values;
    }

    /**
     * Default-argument form: mask bit 1 starts with an empty set.
     */
    public FlagSet(Set<T> values, int mask) {
        this((mask & 1) != 0 || values == null ? new LinkedHashSet<>() : values);
    }

    public int size() {
        return this.values.size();
    }

    public boolean contains(T value) {
        return this.values.contains(value);
    }
}
