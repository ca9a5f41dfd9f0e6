package app.json;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list of listeners that are told of each emitted value.
 */
public final class Signal<T> {
    public final List<Function1<T, Unit>> listeners = new CopyOnWriteArrayList<>();
}
