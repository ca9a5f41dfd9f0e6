/*
 * Single shared function that returns its argument unchanged, used by recover.
 */
package app.json;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class Identity extends Lambda<Object> implements Function1<Object, Object> {
    public static final Identity INSTANCE = new Identity();

    public Identity() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
