package sbp.bank.selection;

import android.view.View;

import payment.model.PaymentOption;

import q.e0.c.Intrinsics;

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
        Intrinsics.f(bankViewHolder, "this$0");
        Intrinsics.f(bankListAdapter, "this$1");
        Intrinsics.f(paymentOption, "$info");
        // A position of -1, or a click on the row that is already selected, changes nothing.
        if (bankViewHolder.f() != -1 && bankViewHolder.f() != bankListAdapter.selectedPosition) {
            // The old position is passed to the delegate before selectedPosition is overwritten,
            // because the old value is gone after that.
            bankListAdapter.delegate.d(bankListAdapter.selectedPosition, 1, null);
            bankListAdapter.delegate.d(bankViewHolder.f(), 1, null);
            bankListAdapter.selectedPosition = bankViewHolder.f();
            // The scheme is handed on only after selectedPosition points at the clicked row.
            bankViewHolder.onBankSelected.invoke(paymentOption.scheme);
        }
    }
}
