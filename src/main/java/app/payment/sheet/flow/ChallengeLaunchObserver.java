/*
 * Observer that opens the SBP challenge screen when a pair is posted. It puts both pair values and
 * all extras of the host activity's intent into an Intent for SbpChallengerActivity.
 */
package app.payment.sheet.flow;

import android.content.Intent;
import android.os.Parcelable;

import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class ChallengeLaunchObserver implements Observer {
    public final PaymentFlowFragment flow;

    public ChallengeLaunchObserver(PaymentFlowFragment paymentFlowFragment) {
        this.flow = paymentFlowFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PaymentFlowFragment fragment = this.flow;
        Pair it = (Pair) obj;
        int stateKey = PaymentFlowFragment.stateKey;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent(fragment.requireContext(), SbpChallengerActivity.class);
        // it.getFirst() must be the challenge info and it.getSecond() the SBP token. Both must be Parcelable, or
        // the casts throw ClassCastException.
        intent.putExtra("CHALLENGE_INFO_DATA", (Parcelable) it.getFirst());
        intent.putExtra("SBP_TOKEN_DATA", (Parcelable) it.getSecond());
        // The activity intent's extras are forwarded as one Bundle under MODULE_DATA;
        // requireActivity throws if the fragment is detached.
        intent.putExtra("MODULE_DATA", fragment.requireActivity().getIntent().getExtras());
        // The activity starts the challenge, so the result with request code 1111 arrives in the
        // activity's onActivityResult, not the fragment's.
        fragment.requireActivity().startActivityForResult(intent, 1111);
    }
}
