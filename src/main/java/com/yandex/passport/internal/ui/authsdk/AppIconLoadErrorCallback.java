package com.yandex.passport.internal.ui.authsdk;

public final class AppIconLoadErrorCallback implements com.yandex.passport.legacy.async.Consumer {
    public static final AppIconLoadErrorCallback INSTANCE = new AppIconLoadErrorCallback();

    @Override // com.yandex.passport.legacy.async.Consumer
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        c.e.a.f.c_2 logger = c.e.a.f.c_2.a_4;
        if (logger.b()) {
            logger.c(c.e.a.f.d.ERROR, null, "Error loading app icon", th);
        }
    }
}
