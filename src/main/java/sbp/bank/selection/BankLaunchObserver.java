package sbp.bank.selection;

import android.content.Intent;

import app.json.JsonMap;
import app.payment.flow2.AnalyticsEvents;
import payment.model.PaymentError;

import com.eldador.R;

import java.util.Objects;

import l.q.w;
import l.q.x;

import q.e0.c.Intrinsics;

/**
 * Launches the chosen bank app and handles a launch that fails.
 */
public final class BankLaunchObserver implements x {
    public final BankFragment fragment;

    public BankLaunchObserver(BankFragment bankFragment) {
        this.fragment = bankFragment;
    }

    @Override // l.q.x
    public final void a(Object obj) {
        BankFragment bankFragment = this.fragment;
        Intent intent = (Intent) obj;
        int i = BankFragment.defaultValue;
        Intrinsics.f(bankFragment, "this$0");
        BankFragment.Callbacks callbacks = bankFragment.callbacks;
        if (callbacks != null) {
            Intrinsics.e(intent, "intent");
            // A successful open ends handling here. Only a failed launch goes on.
            if (!callbacks.openBankApp(intent)) {
                SbpBankViewModel sbpBankViewModel = bankFragment.viewModel;
                if (sbpBankViewModel == null) {
                    Intrinsics.m("viewModel");
                    throw null;
                } else if (sbpBankViewModel.backEnabled) {
                    sbpBankViewModel.stateLiveData.l(SbpBankViewModel.ScreenState.Hidden.INSTANCE);
                    sbpBankViewModel.textLiveData.l(new SbpBankViewModel.TextState.TextRes(R.string.paymentsdk_sbp_another_bank));
                    String str = sbpBankViewModel.selectedScheme;
                    if (str != null) {
                        AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
                        Objects.requireNonNull(AnalyticsEvents.tracker);
                        Intrinsics.f(str, "scheme");
                        JsonMap params = new JsonMap(null, 1);
                        params.putString("scheme", str);
                        eventBuilder.buildEvent("sbp_failed_bank_open", params).report();
                    }
                    sbpBankViewModel.retryPending = true;
                } else {
                    // Without backEnabled, the failure becomes an ErrorState of kind
                    // startBankError.
                    w<SbpBankViewModel.ScreenState> wVar = sbpBankViewModel.stateLiveData;
                    PaymentError.Factory factory = PaymentError.FACTORY;
                    PaymentError.Kind kind = PaymentError.Kind.startBankError;
                    PaymentError.Trigger trigger = PaymentError.Trigger.nspk;
                    wVar.l(new SbpBankViewModel.ScreenState.ErrorState(new PaymentError(kind, trigger, null, null, "Error starting bank app")));
                }
                // Both failure paths cancel the active payment task.
                sbpBankViewModel.paymentApi.activeTask().cancel();
                return;
            }
            return;
        }
        Intrinsics.m("callbacks");
        throw null;
    }
}
