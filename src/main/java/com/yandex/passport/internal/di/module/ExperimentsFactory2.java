/*
 * Each get() call reads the package name from the injected context and passes it, together with
 * the fixed number 73601, to a new ExperimentsExcluder. The module and the context are
 * null-checked first.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.internal.flags.experiments.ExperimentsExcluder;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds an ExperimentsExcluder keyed by the host application's package name.
 */
public final class ExperimentsFactory2 implements Factory
{
    public final DiModuleBase module;
    public final Provider<Context> contextProvider;
    
    public ExperimentsFactory2(final DiModuleBase diModuleBase, final Provider<Context> contextProvider) {
        this.module = diModuleBase;
        this.contextProvider = contextProvider;
    }
    
    @Override
    public Object get() {
        final DiModuleBase module = this.module;
        final Context context = this.contextProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        final String packageName = context.getPackageName();
        // The package name is checked for null before use, so a context that yields none fails
        // here instead of inside the excluder.
        Intrinsics.checkNotNullExpressionValue(packageName, "applicationContext.packageName");
        return new ExperimentsExcluder(73601, packageName);
    }
}
