/*
 * Reacts to a checkbox toggle on the SbpFragment card form. When the fragment's showCharity flag
 * is set, it moves the form's root layout into the container_layout view and shows the charity
 * label only while the box is unchecked. It then sends a save-card analytics event on every
 * toggle, whether or not the charity block is shown.
 */
package sbp.bank.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.bradenix.coroutines.CoroutineUtils;
import app.payment.flow2.Analytics;
import app.payment.flow2.PaymentSourceType;
import app.ui.binding.BindCardFragmentBinding;

import com.eldador.R;

import kotlin.jvm.internal.Intrinsics;

public final class CharityCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SbpFragment fragment;

    public CharityCheckListener(SbpFragment sbpFragment) {
        this.fragment = sbpFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SbpFragment fragment = this.fragment;
        int requestCode = SbpFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // showCharity is read on each toggle, so a change to it takes effect on the next toggle
        // without registering the listener again.
        if (fragment.showCharity) {
            LinearLayout linearLayout = ((BindCardFragmentBinding) fragment.getBinding()).rootView;
            // container_layout is looked up from the window's root view, not from the fragment's
            // own view, so it can sit outside the fragment's layout; if the id is absent, the
            // non-null check on the next line throws.
            View findViewById = fragment.requireView().getRootView().findViewById(R.id.container_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById, "requireView().rootView.f…Id(R.id.container_layout)");
            CoroutineUtils.moveInto(linearLayout, (ViewGroup) findViewById);
            View view = ((BindCardFragmentBinding) fragment.getBinding()).charityLabel;
            Intrinsics.checkNotNullExpressionValue(view, "binding.charityLabel");
            // 0 is View.VISIBLE and 8 is View.GONE: unchecked (false) shows the charity label, and
            // checked hides it along with its space.
            view.setVisibility(!isChecked ? 0 : 8);
        }
        Analytics.Companion companion = Analytics.Companion;
        // The event reads saveCheckbox from the binding, not the isChecked argument. It
        // reports that checkbox whichever button this listener is attached to.
        Analytics.events.saveCardEvent(((BindCardFragmentBinding) fragment.getBinding()).saveCheckbox.isChecked(), PaymentSourceType.NEW_CARD_PAY, false).send();
    }
}
