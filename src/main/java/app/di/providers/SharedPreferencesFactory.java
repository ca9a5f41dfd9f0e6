/*
 * A one-argument function that opens the named SharedPreferences file through the SDK context in
 * private mode; StorageClientProvider hands it to SharedPreferencesProvider.
 */
package app.di.providers;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SharedPreferencesFactory extends Lambda<SharedPreferences> implements Function1<String, SharedPreferences> {
    public final SdkContext sdkContext;

    public SharedPreferencesFactory(SdkContext sdkContext) {
        // The 1 passed to Lambda is the function's arity, which matches Function1.
        super(1);
        this.sdkContext = sdkContext;
    }

    @Override
    public SharedPreferences invoke(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Mode 0 is Context.MODE_PRIVATE, so the file is accessible only to this app.
        SharedPreferences sharedPreferences = this.sdkContext.context.getSharedPreferences(name, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }
}
