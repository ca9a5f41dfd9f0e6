/*
 * Click handler for a row that also skips positions the holder reports as disabled. Unlike the
 * button handler, it animates the clicked view rather than the holder's item view.
 */
package app.ui.click;

import android.view.View;

import app.bradenix.coroutines.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final OptionItem.Holder holder;
    public final OptionItem parent;

    @Override
    public final void onClick(View view) {
        OptionItem.Holder holder = this.holder;
        OptionItem parent = this.parent;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(parent, "this$1");
        // Both checks must pass, so either position -1 or a disabled position drops the click
        // without animation or callback.
        if (holder.getPosition() != -1 && !holder.isPositionDisabled(holder.getPosition())) {
            // Fails at once if the click arrives with a null view, before anything is animated.
            Intrinsics.checkNotNullExpressionValue(view, "it");
            CoroutineUtils.animateClick(view);
            parent.onItemClick(holder.getPosition());
        }
    }

    public ItemClickListener(OptionItem.Holder holder, OptionItem parent) {
        this.holder = holder;
        this.parent = parent;
    }
}
