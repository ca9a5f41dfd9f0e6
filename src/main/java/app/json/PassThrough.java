/*
 * Shared success handler for recoverWith that wraps a value in a resolved promise.
 */
package app.json;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThrough extends Lambda<Promise> implements Function1<Object, Promise> {
    public static final PassThrough INSTANCE = new PassThrough();

    public PassThrough() {
        super(1);
    }

    @Override
    public final Promise invoke(Object obj) {
        return Flows.resolvedPromise(obj);
    }
}
