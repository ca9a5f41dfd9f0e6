/*
 * Dagger factory creating a new AnnounceSender on each get() call, using the Context the injected
 * provider supplies at that moment.
 */
package com.yandex.passport.internal.core.announcing;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnnounceSenderFactory implements Factory {

    public final Provider<Context> contextProvider;

    public AnnounceSenderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new AnnounceSender(this.contextProvider.get());
    }
}
