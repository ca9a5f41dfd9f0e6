/*
 * Provides the passport bridge when the optional passport library can be loaded. The Lazy holds
 * the loader's factory function, each getPassportAdapter call invokes it, and the result is null
 * when the loader found nothing.
 */
package app.sdk.reflect;

import app.bradenix.coroutines.CoroutineUtils;

import passport.auth.PassportBridge;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class PassportAdapterHolder {
    public static final PassportAdapterHolder INSTANCE = new PassportAdapterHolder();
    public static final Lazy adapter = CoroutineUtils.lazy(PassportAdapterLoader.INSTANCE);

    public final PassportBridge getPassportAdapter() {
        Function0 factory = (Function0) adapter.getValue();
        return factory == null ? null : (PassportBridge) factory.invoke();
    }
}
