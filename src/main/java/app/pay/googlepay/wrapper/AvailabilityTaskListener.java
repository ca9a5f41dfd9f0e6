/*
 * Completes an isReadyToPay task by passing a plain boolean to the stored callback. The boolean is
 * the task's Boolean result, false when that result is null, and false when getResult throws, as
 * it does for a failed task.
 */
package app.pay.googlepay.wrapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AvailabilityTaskListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final Function1 $callback;

    public AvailabilityTaskListener(Function1 function1) {
        this.$callback = function1;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        Function1 resultCallback = this.$callback;
        Intrinsics.checkNotNullParameter(resultCallback, "$callback");
        try {
            Boolean result = (Boolean) task.getResult();
            resultCallback.invoke(result == null ? false : result.booleanValue());
        } catch (Exception e) {
            resultCallback.invoke(false);
        }
    }
}
