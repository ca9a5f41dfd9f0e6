/*
 * Click handler for a button row: it animates the holder's item view and passes the holder's
 * current position to the parent's onItemClick.
 */
package app.ui.click;

import android.view.View;

import app.bradenix.coroutines.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final OptionItem.ButtonHolder holder;
    public final OptionItem parent;

    @Override
    public final void onClick(View view) {
        OptionItem.ButtonHolder holder = this.holder;
        OptionItem parent = this.parent;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(parent, "this$1");
        // A click while the position is -1 is ignored: no animation runs and the parent gets no
        // callback.
        if (holder.getPosition() != -1) {
            CoroutineUtils.animateClick(holder.itemView);
            parent.onItemClick(holder.getPosition());
        }
    }

    public ButtonClickListener(OptionItem.ButtonHolder holder, OptionItem parent) {
        this.holder = holder;
        this.parent = parent;
    }
}
