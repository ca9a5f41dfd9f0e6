/*
 * Dagger factory that wraps the ClipboardManager from its single provider in a new
 * SystemClipboardWriter on every get() call.
 */
package com.yandex.passport.internal.clipboard;

import android.content.ClipboardManager;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ClipboardHelperFactory implements Factory {
    public final Provider<ClipboardManager> clipboardManagerProvider;

    public ClipboardHelperFactory(Provider<ClipboardManager> clipboardManagerProvider) {
        this.clipboardManagerProvider = clipboardManagerProvider;
    }

    @Override
    public Object get() {
        return new SystemClipboardWriter(this.clipboardManagerProvider.get());
    }
}
