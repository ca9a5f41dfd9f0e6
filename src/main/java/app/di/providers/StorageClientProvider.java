/*
 * Creates a new SharedPreferencesProvider on each get(), backed by a SharedPreferencesFactory that
 * opens private preference files through the SDK context.
 */
package app.di.providers;

import app.json.SharedPreferencesProvider;

import dagger.internal.Factory;

public final class StorageClientProvider implements Factory {
    public final SdkContext sdkContext;

    public StorageClientProvider(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    @Override
    public Object get() {
        return new SharedPreferencesProvider(new SharedPreferencesFactory(this.sdkContext));
    }
}
