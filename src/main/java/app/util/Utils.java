package app.util;

import java.util.Map;

import app.flags.Variable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Small helpers the providers use: a lazily computed value and filling the predefined variables
 * map.
 */
public final class Utils {
    private Utils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** Puts the variable under key, replacing what the map held there. */
    public static void putVariable(Map<String, Variable> map, String key, Variable variable) {
        map.put(key, variable);
    }
}
