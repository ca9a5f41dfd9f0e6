/*
 * Handles a tap on one bank row. When the row is still bound and is not already selected, it
 * redraws the old and new rows, moves the adapter's selectedPosition to the tapped row, and passes
 * the option's scheme to the holder's onBankSelected callback. A tap on the selected row, or on a
 * row whose adapter position is -1, does nothing.
 */
package sbp.bank.selection;

import android.view.View;

import payment.model.PaymentOption;

import kotlin.jvm.internal.Intrinsics;

public final class BankItemClickListener implements View.OnClickListener {
    public final BankListAdapter.BankViewHolder holder;
    public final BankListAdapter adapter;
    public final PaymentOption info;

    public BankItemClickListener(BankListAdapter.BankViewHolder bankViewHolder, BankListAdapter bankListAdapter, PaymentOption paymentOption) {
        this.holder = bankViewHolder;
        this.adapter = bankListAdapter;
        this.info = paymentOption;
    }

    public final void onClick(View view) {
        BankListAdapter.BankViewHolder bankViewHolder = this.holder;
        BankListAdapter bankListAdapter = this.adapter;
        PaymentOption paymentOption = this.info;
        Intrinsics.checkNotNullParameter(bankViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(bankListAdapter, "this$1");
        Intrinsics.checkNotNullParameter(paymentOption, "$info");
        // -1 is RecyclerView's NO_POSITION, which a holder reports while detached or pending
        // removal. The selectedPosition comparison keeps a repeat tap from firing the callback
        // again.
        if (bankViewHolder.getAdapterPosition() != -1 && bankViewHolder.getAdapterPosition() != bankListAdapter.selectedPosition) {
            // The old position is passed to notifyItemChanged before selectedPosition is overwritten,
            // because the old value is gone after that.
            bankListAdapter.notifyItemChanged(bankListAdapter.selectedPosition);
            bankListAdapter.notifyItemChanged(bankViewHolder.getAdapterPosition());
            bankListAdapter.selectedPosition = bankViewHolder.getAdapterPosition();
            bankViewHolder.onBankSelected.invoke(paymentOption.scheme);
        }
    }
}
