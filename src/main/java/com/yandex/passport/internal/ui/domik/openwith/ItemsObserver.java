/*
 * Keeps the open-with adapter in step with an observed list. Each emitted list replaces the
 * adapter's whole item list, and then every row is redrawn.
 */
package com.yandex.passport.internal.ui.domik.openwith;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsObserver implements Observer {
    public final OpenWithDialogFragment owner;

    @Override
    public final void onChanged(Object obj) {
        OpenWithDialogFragment owner = this.owner;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        OpenWithAdapter adapter = owner.adapter;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(list, "newItems");
        // Clear then addAll copies the elements into the adapter's own list instead of keeping the
        // emitted list. An empty list leaves the adapter with no rows.
        adapter.items.clear();
        adapter.items.addAll(list);
        // No finer change notice is given, so every visible row is rebound after each emission.
        adapter.notifyDataSetChanged();
    }

    public ItemsObserver(OpenWithDialogFragment openWithDialogFragment) {
        this.owner = openWithDialogFragment;
    }
}
