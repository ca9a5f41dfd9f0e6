/*
 * Mirrors the save-card checkbox into the fragment's payment delegate each time its checked state
 * changes.
 */
package app.bindcard.input;

import android.widget.CompoundButton;

import app.bradenix.coroutines.CardSaveHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SaveCardCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NewBindCardFragment fragment;

    public SaveCardCheckListener(NewBindCardFragment newBindCardFragment) {
        this.fragment = newBindCardFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NewBindCardFragment bindCardFragment = this.fragment;
        int i = NewBindCardFragment.COMPANION;
        Intrinsics.checkNotNullParameter(bindCardFragment, "this$0");
        // The holder is looked up on every change; when the delegate has none, the toggle is
        // dropped and is not applied later once a holder appears.
        CardSaveHolder cardSaveHolder = bindCardFragment.paymentDelegate.delegate;
        if (cardSaveHolder != null) {
            cardSaveHolder.setSaveCardOnPayment(isChecked);
        }
    }
}
