/*
 * Finds the optional passport integration by reflection and returns a function that produces a
 * PassportBridge, or null when the integration is absent. It first checks that the passport API
 * class exists. It then instantiates the factory class through its no-argument constructor and
 * looks up that class's no-argument "create" method.
 */
package app.sdk.reflect;

import java.lang.reflect.Method;

import passport.auth.PassportBridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PassportAdapterLoader extends Lambda implements Function0 {
    public static final PassportAdapterLoader INSTANCE = new PassportAdapterLoader();

    public PassportAdapterLoader() {
        super(0);
    }

    @Override 
    public final Object invoke() {
        try {
            MethodAdapterGetter methodAdapterGetter = null;
            try {
                Class.forName("com.yandex.passport.api.PassportApi");
                Class<?> factoryClass = Class.forName("com.yandex.payment.sdk.passport.PassportAdapterFactory");
                Object factory = factoryClass.getConstructor(new Class[0]).newInstance(new Object[0]);
                Class<PassportBridge> bridgeClass = PassportBridge.class;
                Method method = factoryClass.getMethod("create", new Class[0]);
                Class<?> returnType = method.getReturnType();
                // The factory is kept only if create's declared return type is PassportBridge or a
                // subtype. Otherwise null is returned, just as when a class is missing.
                if (bridgeClass.isAssignableFrom(returnType)) {
                    methodAdapterGetter = new MethodAdapterGetter(method, factory);
                }
            } catch (ClassNotFoundException e) {
                // the passport library is not on the classpath
            }
            return methodAdapterGetter;
        } catch (Throwable throwable) {
            // Only ClassNotFoundException means the library is absent. A missing constructor or
            // create method, or a constructor that throws, escapes to here and is rethrown
            // unchanged.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
