/*
 * Runnable that calls the invocation and passes its return value straight to the callback, both on
 * whichever thread runs it.
 */
package app.json;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InvocationRunnable implements Runnable {

    public final Function1 callback;

    public final Function0 invocation;

    public InvocationRunnable(Function1 function1, Function0 function0) {
        this.callback = function1;
        this.invocation = function0;
    }

    @Override
    public final void run() {
        Function1 function1 = this.callback;
        Function0 function0 = this.invocation;
        Intrinsics.checkNotNullParameter(function1, "$callback");
        Intrinsics.checkNotNullParameter(function0, "$invocation");
        // The invocation runs first. If it throws, the callback is skipped and the exception
        // leaves run.
        function1.invoke(function0.invoke());
    }
}
