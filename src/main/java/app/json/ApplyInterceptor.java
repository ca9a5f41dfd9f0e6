/*
 * Two-argument function that takes a request promise and a RequestInterceptor and returns a new
 * promise whose request has been passed through that interceptor by flatMap.
 */
package app.json;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyInterceptor extends Lambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final ApplyInterceptor INSTANCE = new ApplyInterceptor();

    public ApplyInterceptor() {
        // Declares arity 2, matching the two arguments of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Promise res = (Promise)obj;
        RequestInterceptor interceptor = (RequestInterceptor)obj2;
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        return res.flatMap(new InterceptorAdapter(interceptor));
    }
}
