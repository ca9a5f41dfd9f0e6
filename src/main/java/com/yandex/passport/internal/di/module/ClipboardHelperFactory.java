/*
 * Returns the SystemClipboardWriter supplied by its provider as is, with the module and the writer
 * checked for null first. The factory holds no state beyond its module and provider.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.clipboard.SystemClipboardWriter;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class ClipboardHelperFactory implements Factory
{
    public final DiModuleBase module;
    public final Provider<SystemClipboardWriter> clipboardProvider;
    
    public ClipboardHelperFactory(final DiModuleBase diModuleBase, final Provider<SystemClipboardWriter> clipboardProvider) {
        this.module = diModuleBase;
        this.clipboardProvider = clipboardProvider;
    }
    
    @Override
    public Object get() {
        final DiModuleBase module = this.module;
        final SystemClipboardWriter systemClipboardWriter = this.clipboardProvider.get();
        Objects.requireNonNull(module);
        // A null writer throws a NullPointerException labelled impl before anything is returned.
        Intrinsics.checkNotNullParameter(systemClipboardWriter, "impl");
        return systemClipboardWriter;
    }
}
