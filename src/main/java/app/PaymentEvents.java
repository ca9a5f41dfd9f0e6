package app;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * The event listeners of the payment SDK's screens, by the key a screen is started with (its
 * component's listener key). A screen whose key has no listener reports nothing.
 */
public final class PaymentEvents {
    public static final PaymentEvents INSTANCE = new PaymentEvents();

    private static final ConcurrentHashMap<String, PaymentEventListener> listeners = new ConcurrentHashMap<>();

    private PaymentEvents() {
    }

    /** Registers listener for the screens started with key, in place of any earlier one. */
    public static void register(String key, PaymentEventListener listener) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(listener, "listener");
        listeners.put(key, listener);
    }

    /** The listener registered for key, or null. */
    public static PaymentEventListener listenerFor(String key) {
        return key == null ? null : listeners.get(key);
    }
}
