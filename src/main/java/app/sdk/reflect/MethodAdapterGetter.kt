/*
 * Wraps a reflected no-argument method and its receiver as a function that calls it and casts the
 * result to PassportBridge.
 */
package app.sdk.reflect

import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import passport.auth.PassportBridge

class MethodAdapterGetter(
    val method: Method,
    val target: Any
) : Lambda<PassportBridge>(0), Function0<PassportBridge> {

    override fun invoke() : PassportBridge {
        return method.invoke(target) as PassportBridge
    }
}
