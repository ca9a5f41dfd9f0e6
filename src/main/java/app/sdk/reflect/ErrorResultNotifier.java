/*
 * Handles the failure side of a lock-and-notify handoff. When called with an EvaluationException,
 * it stores a Result.Failure built from that exception in the shared AtomicReference and wakes one
 * thread waiting on the shared lock. ResultNotifier does the same for successes.
 */
package app.sdk.reflect;

import app.json.EvaluationException;
import payment.model.PaymentError;
import payment.model.Result;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorResultNotifier extends Lambda implements Function1 {
    public final Object lock;
    public final AtomicReference result;

    public ErrorResultNotifier(Object lock, AtomicReference atomicReference) {
        super(1);
        this.lock = lock;
        this.result = atomicReference;
    }

    @Override 
    public Object invoke(Object obj) {
        invoke((EvaluationException) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(EvaluationException evaluationException) {
        Intrinsics.checkNotNullParameter(evaluationException, "it");
        Object lock = this.lock;
        AtomicReference atomicReference = this.result;
        // The result is set and notify is called under the same lock, so a waiter that checks the
        // reference while holding this lock cannot miss the wake-up.
        synchronized (lock) {
            atomicReference.set(new Result.Failure<>(PaymentError.Companion.fromException(evaluationException)));
            lock.notify();
        }
    }
}
