package com.yandex.passport.internal.ui.suspicious;

import com.yandex.passport.legacy.async.Consumer;

public final class MapLoadErrorCallback implements Consumer {
    public static final MapLoadErrorCallback INSTANCE = new MapLoadErrorCallback();

    /**
     * The failure arrives as a Throwable and is never rethrown, so it goes no further than this
     * callback.
     */
    @Override
    public final void accept(Object t) {
        Throwable throwable = (Throwable) t;
        c.e.a.f.c_2 logger = c.e.a.f.c_2.a_4;
        if (logger.b()) {
            logger.c(c.e.a.f.d.ERROR, null, "Error loading map", throwable);
        }
    }
}
