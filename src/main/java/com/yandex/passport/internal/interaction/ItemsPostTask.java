/*
 * Carries a list of items to the owning interaction's onSuccessMainThread callback. MailAppsLoader
 * posts it to the interaction's main handler, so the callback runs on that handler's thread rather
 * than on the loader's.
 */
package com.yandex.passport.internal.interaction;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemsPostTask implements Runnable {
    public final OpenWithAppsInteraction owner;
    public final List items;

    public ItemsPostTask(OpenWithAppsInteraction openWithAppsInteraction, List list) {
        this.owner = openWithAppsInteraction;
        this.items = list;
    }

    @Override
    public final void run() {
        OpenWithAppsInteraction openWithAppsInteraction = this.owner;
        List list = this.items;
        Intrinsics.checkNotNullParameter(openWithAppsInteraction, "this$0");
        Intrinsics.checkNotNullParameter(list, "$items");
        openWithAppsInteraction.onSuccessMainThread.invoke(list);
    }
}
