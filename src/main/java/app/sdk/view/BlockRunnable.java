/*
 * Adapts a Kotlin no-argument function to Runnable; the constructor accepts null, but run throws
 * when the stored block is null, before invoking it.
 */
package app.sdk.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BlockRunnable implements Runnable {
    public final Function0<Unit> block;

    public BlockRunnable(Function0<Unit> function0) {
        this.block = function0;
    }

    public final void run() {
        Function0 function0 = this.block;
        Intrinsics.checkNotNullParameter(function0, "$block");
        function0.invoke();
    }
}
