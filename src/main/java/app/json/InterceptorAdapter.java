/*
 * One-argument function that ApplyInterceptor hands to flatMap. It casts the promised value to
 * HttpRequest and returns whatever the stored interceptor's intercept gives for it.
 */
package app.json;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterceptorAdapter extends Lambda implements Function1 {
    public final RequestInterceptor interceptor;

    public InterceptorAdapter(RequestInterceptor interceptor) {
        super(1);
        this.interceptor = interceptor;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value that is not an HttpRequest fails here with ClassCastException.
        HttpRequest request = (HttpRequest)obj;
        Intrinsics.checkNotNullParameter(request, "request");
        return interceptor.intercept(request);
    }
}
