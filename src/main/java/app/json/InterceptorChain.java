/*
 * Runs a request through a list of RequestInterceptors and then sends the result through a
 * delegate RequestExecutor, so the chain can stand in wherever a single executor is expected. The
 * interceptors are folded with ApplyInterceptor over a promise seeded with the original request.
 * thenCompose then passes the request that fold produces to the local RequestUpdate function,
 * which calls the delegate.
 */
package app.json;

import java.util.List;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class InterceptorChain implements RequestExecutor {
    public final RequestExecutor delegate;
    public final List<RequestInterceptor> interceptors;

    public InterceptorChain(RequestExecutor delegate, List<RequestInterceptor> interceptors) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(interceptors, "interceptors");
        this.delegate = delegate;
        this.interceptors = interceptors;
    }

    @Override // app.json.RequestExecutor
    public Promise<HttpResponse> execute(HttpRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Bridges the folded request to the delegate; it reads delegate through the enclosing
        // chain, so every request sent by this chain reaches the same executor.
        final class RequestUpdate extends Lambda<Promise<HttpResponse>> implements Function1<HttpRequest, Promise<HttpResponse>> {
            RequestUpdate() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Promise<HttpResponse> invoke(HttpRequest updatedRequest) {
                Intrinsics.checkNotNullParameter(updatedRequest, "updatedRequest");
                return InterceptorChain.this.delegate.execute(updatedRequest);
            }
        }
        // Flows.single wraps the request as the starting promise, so the interceptors run before
        // the delegate sees anything.
        return CoroutineUtils.fold(this.interceptors, ApplyInterceptor.INSTANCE, Flows.single(request)).thenCompose(new RequestUpdate());
    }
}
