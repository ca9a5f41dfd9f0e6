/*
 * Forwards a tap on the adapter's button row to the holder's onButtonClick function, and ignores
 * the tap while that function is null. The field is read on each click, so a handler assigned
 * after binding still takes effect.
 */
package sbp.bank.selection;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final BankListAdapter.ButtonViewHolder viewHolder;

    public ButtonClickListener(BankListAdapter.ButtonViewHolder buttonViewHolder) {
        this.viewHolder = buttonViewHolder;
    }

    public final void onClick(View view) {
        BankListAdapter.ButtonViewHolder buttonViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(buttonViewHolder, "this$0");
        Function0<Unit> function0 = buttonViewHolder.onButtonClick;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
