/*
 * Looks up the platform ClipboardManager for the injected context on each get() call. It goes
 * through ContextCompat so that the same call works across Android API levels.
 */
package com.yandex.passport.internal.di.module;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class ClipboardManagerFactory implements Factory
{
    public final DiModuleBase module;
    public final Provider<Context> contextProvider;
    
    public ClipboardManagerFactory(final DiModuleBase diModuleBase, final Provider<Context> contextProvider) {
        this.module = diModuleBase;
        this.contextProvider = contextProvider;
    }
    
    @Override
    public Object get() {
        final DiModuleBase module = this.module;
        final Context context = this.contextProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        // ContextCompat.getSystemService returns null when the service is not available, and that
        // null is returned to the caller as is.
        return (ClipboardManager)ContextCompat.getSystemService(context, ClipboardManager.class);
    }
}
