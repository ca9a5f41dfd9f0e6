package com.yandex.passport.internal.ui.domik.suggestions;

import com.yandex.passport.legacy.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless instance; a failed avatar load is only logged at INFO and the avatar view is
 * left unchanged.
 */
public final class AvatarLoadErrorCallback implements Consumer {
    public static final AvatarLoadErrorCallback INSTANCE = new AvatarLoadErrorCallback();

    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        int classInitTrigger = AccountSuggestionsFragment.AccountViewHolder.classInitTrigger;
        c.e.a.f.c_2 logger = c.e.a.f.c_2.a_4;
        Intrinsics.checkNotNullExpressionValue(it, "th");
        if (logger.b()) {
            logger.c(c.e.a.f.d.INFO, null, "Load avatar failed", it);
        }
    }
}
