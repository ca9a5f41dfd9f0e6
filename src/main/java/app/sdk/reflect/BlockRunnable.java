/*
 * Adapts a Kotlin no-argument function to Runnable: run invokes the stored block and discards its
 * result.
 */
package app.sdk.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BlockRunnable implements Runnable {
    public final Function0 block;

    public BlockRunnable(Function0 function0) {
        this.block = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function0 function0 = this.block;
        // A null block fails here with Kotlin's null-parameter exception before anything runs.
        Intrinsics.checkNotNullParameter(function0, "$block");
        function0.invoke();
    }
}
