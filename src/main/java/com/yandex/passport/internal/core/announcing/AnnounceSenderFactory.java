package com.yandex.passport.internal.core.announcing;

import android.content.Context;

public final class AnnounceSenderFactory implements n.b.d {

    public final p.a.a<Context> contextProvider;

    public AnnounceSenderFactory(p.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new AnnounceSender(this.contextProvider.get());
    }
}
