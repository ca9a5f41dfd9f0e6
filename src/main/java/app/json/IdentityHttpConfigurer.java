package app.json;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityHttpConfigurer implements RequestTransformer {
    @Override
    public s.d0.a transform(s.d0.a httpBuilder) {
        Intrinsics.checkNotNullParameter(httpBuilder, "httpBuilder");
        return httpBuilder;
    }
}
