/*
 * Click listener for one row of the open-with list. Each row gets its own instance, tied to the
 * adapter and that row's view holder. A click passes the item currently bound to the holder to the
 * adapter's itemClickListener callback.
 */
package com.yandex.passport.internal.ui.domik.openwith;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final OpenWithAdapter owner;
    public final OpenWithAdapter.OpenWithViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        OpenWithAdapter owner = this.owner;
        OpenWithAdapter.OpenWithViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        Function1<OpenWithItem, Unit> itemClickListener = owner.itemClickListener;
        OpenWithItem currentItem = viewHolder.getItem();
        // A row clicked before any item is bound throws UninitializedPropertyAccessException
        // naming currentItem. The callback is never called with null.
        if (currentItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentItem");
            throw null;
        }
        // The holder is reused across rows, so the item read here is whatever it holds at click
        // time, not when the listener was made.
        itemClickListener.invoke(currentItem);
    }

    public ItemClickListener(OpenWithAdapter openWithAdapter, OpenWithAdapter.OpenWithViewHolder openWithViewHolder) {
        this.owner = openWithAdapter;
        this.viewHolder = openWithViewHolder;
    }
}
