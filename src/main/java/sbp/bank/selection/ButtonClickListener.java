package sbp.bank.selection;

import android.view.View;

import q.Unit;
import q.e0.b.Function0;
import q.e0.c.Intrinsics;

/**
 * Forwards the button click to the holder's onButtonClick.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final BankListAdapter.ButtonViewHolder viewHolder;

    public ButtonClickListener(BankListAdapter.ButtonViewHolder buttonViewHolder) {
        this.viewHolder = buttonViewHolder;
    }

    public final void onClick(View view) {
        BankListAdapter.ButtonViewHolder buttonViewHolder = this.viewHolder;
        Intrinsics.f(buttonViewHolder, "this$0");
        Function0<Unit> function0 = buttonViewHolder.onButtonClick;
        // onButtonClick may be unset, and the click is then ignored.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
