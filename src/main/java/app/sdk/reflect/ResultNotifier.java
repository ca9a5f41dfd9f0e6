/*
 * Handles the success side of a lock-and-notify handoff. The value it is called with is wrapped in
 * Result.Success and stored in the shared AtomicReference while holding the lock, and then one
 * waiting thread is woken.
 */
package app.sdk.reflect;

import payment.model.Result;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultNotifier extends Lambda implements Function1 {
    public final Object lock;
    public final AtomicReference result;

    public ResultNotifier(Object lock, AtomicReference atomicReference) {
        super(1);
        this.lock = lock;
        this.result = atomicReference;
    }

    @Override 
    public Object invoke(Object value) {
        Object lock = this.lock;
        AtomicReference atomicReference = this.result;
        synchronized (lock) {
            atomicReference.set(new Result.Success<>(value));
            lock.notify();
        }
        return Unit.INSTANCE;
    }
}
