/*
 * Supplies ClipboardControllerImpl objects to the dependency graph by wrapping whatever
 * ClipboardManager the held provider returns.
 */
package com.yandex.passport.internal.clipboard;

import android.content.ClipboardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each call wraps the provider's ClipboardManager in a new ClipboardControllerImpl.
 */
public final class ClipboardControllerImplFactory implements Factory {
    public final Provider<ClipboardManager> clipboardManagerProvider;

    public ClipboardControllerImplFactory(Provider<ClipboardManager> clipboardManagerProvider) {
        this.clipboardManagerProvider = clipboardManagerProvider;
    }

    @Override
    public Object get() {
        // A null ClipboardManager is passed on unchanged, since ClipboardControllerImpl's
        // constructor takes a nullable manager.
        return new ClipboardControllerImpl(this.clipboardManagerProvider.get());
    }
}
