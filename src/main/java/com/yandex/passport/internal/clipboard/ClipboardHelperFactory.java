package com.yandex.passport.internal.clipboard;

import android.content.ClipboardManager;

import n.b.d;

public final class ClipboardHelperFactory implements d {
    public final p.a.a<ClipboardManager> clipboardManagerProvider;

    public ClipboardHelperFactory(p.a.a<ClipboardManager> clipboardManagerProvider) {
        this.clipboardManagerProvider = clipboardManagerProvider;
    }

    /**
     * Each call wraps the provider's ClipboardManager in a new SystemClipboardWriter.
     */
    @Override
    public Object get() {
        return new SystemClipboardWriter(this.clipboardManagerProvider.get());
    }
}
