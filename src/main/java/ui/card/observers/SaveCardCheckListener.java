/*
 * Handles the save-card checkbox on VerifyFragment. It sends a save-card analytics event with the
 * new checked value and passes that value to the fragment's CardSaveHolder when one is present. If
 * showCharity is set, it also moves the form root into container_layout and shows the charity
 * label only while the box is unchecked.
 */
package ui.card.observers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.bradenix.coroutines.CardSaveHolder;
import app.bradenix.coroutines.CoroutineUtils;
import app.payment.flow2.Analytics;
import app.payment.flow2.PaymentSourceType;
import app.ui.binding.NewBindCardFragmentBinding;

import com.eldador.R;

import kotlin.jvm.internal.Intrinsics;

public final class SaveCardCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VerifyFragment fragment;

    public SaveCardCheckListener(VerifyFragment verifyFragment) {
        this.fragment = verifyFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VerifyFragment fragment = this.fragment;
        int requestCode = VerifyFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Analytics.Companion companion = Analytics.Companion;
        // Unlike the SbpFragment listener, this event reports the isChecked argument itself and is
        // sent before any other step.
        Analytics.events.saveCardEvent(isChecked, PaymentSourceType.NEW_CARD_PAY, false).send();
        CardSaveHolder cardSaveHolder = fragment.saveHolder.cardSaveHolder;
        // A null cardSaveHolder skips the save setting but still runs the charity handling below.
        if (cardSaveHolder != null) {
            cardSaveHolder.setSaveCardOnPayment(isChecked);
        }
        if (fragment.showCharity) {
            LinearLayout linearLayout = ((NewBindCardFragmentBinding) fragment.getBinding()).rootView;
            View findViewById = fragment.requireView().getRootView().findViewById(R.id.container_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById, "requireView().rootView.f…Id(R.id.container_layout)");
            CoroutineUtils.moveInto(linearLayout, (ViewGroup) findViewById);
            View view = ((NewBindCardFragmentBinding) fragment.getBinding()).charityLabel;
            Intrinsics.checkNotNullExpressionValue(view, "binding.charityLabel");
            // 0 is View.VISIBLE and 8 is View.GONE: unchecking shows the charity label, and
            // checking hides it.
            view.setVisibility(!isChecked ? 0 : 8);
        }
    }
}
