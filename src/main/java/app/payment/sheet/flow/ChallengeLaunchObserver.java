package app.payment.sheet.flow;

import android.content.Intent;
import android.os.Parcelable;

import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import l.q.Observer;

import q.e0.c.Intrinsics;
import q.Pair;

public final class ChallengeLaunchObserver implements Observer {
    public final PaymentFlowFragment flow;

    public ChallengeLaunchObserver(PaymentFlowFragment paymentFlowFragment) {
        this.flow = paymentFlowFragment;
    }

    @Override // l.q.Observer
    public final void a(Object obj) {
        PaymentFlowFragment fragment = this.flow;
        Pair it = (Pair) obj;
        int stateKey = PaymentFlowFragment.stateKey;
        Intrinsics.f(fragment, "this$0");
        Intent intent = new Intent(fragment.x0(), SbpChallengerActivity.class);
        // it.a_4 must be the challenge info and it.b the SBP token. Both must be Parcelable, or
        // the casts throw ClassCastException.
        intent.putExtra("CHALLENGE_INFO_DATA", (Parcelable) it.a_4);
        intent.putExtra("SBP_TOKEN_DATA", (Parcelable) it.b);
        // The host's own extras are forwarded unchanged as MODULE_DATA.
        intent.putExtra("MODULE_DATA", fragment.v0().getIntent().getExtras());
        fragment.v0().startActivityForResult(intent, 1111);
    }
}
