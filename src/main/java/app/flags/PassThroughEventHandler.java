/*
 * FlagRegistrar that registers nothing and hands the given promise back unchanged, after checking
 * that the event name and promise are non-null.
 */
package app.flags;

import app.json.Promise;

import kotlin.jvm.internal.Intrinsics;

public class PassThroughEventHandler implements FlagRegistrar {
    @Override
    public <T> Promise<T> register(String eventName, Promise<T> promise) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(promise, "promise");
        return promise;
    }
}
