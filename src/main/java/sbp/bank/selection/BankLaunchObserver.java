/*
 * Receives each Intent published for launching a bank app and hands it to the fragment's
 * callbacks.openBankApp. A true result ends the call with nothing changed. On false, the view
 * model takes one of two paths. With backEnabled it shows the Hidden screen and the another-bank
 * button text, reports a failure event with the selected scheme, and sets retryPending. Otherwise
 * it posts an ErrorState carrying a startBankError PaymentError. Both failure paths then cancel
 * the active payment task, and an unset callbacks or viewModel throws.
 */
package sbp.bank.selection;

import android.content.Intent;

import app.json.JsonObject2;
import app.payment.flow2.AnalyticsEvents;
import payment.model.PaymentError;

import com.eldador.R;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BankLaunchObserver implements Observer {
    public final BankFragment fragment;

    public BankLaunchObserver(BankFragment bankFragment) {
        this.fragment = bankFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BankFragment bankFragment = this.fragment;
        Intent intent = (Intent) obj;
        int i = BankFragment.defaultValue;
        Intrinsics.checkNotNullParameter(bankFragment, "this$0");
        BankFragment.Callbacks callbacks = bankFragment.callbacks;
        if (callbacks != null) {
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            // Only a false return from openBankApp reaches the fallback below.
            if (!callbacks.openBankApp(intent)) {
                SbpBankViewModel sbpBankViewModel = bankFragment.viewModel;
                if (sbpBankViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (sbpBankViewModel.backEnabled) {
                    sbpBankViewModel.stateLiveData.postValue(SbpBankViewModel.ScreenState.Hidden.INSTANCE);
                    sbpBankViewModel.textLiveData.postValue(new SbpBankViewModel.TextState.TextRes(R.string.paymentsdk_sbp_another_bank));
                    String str = sbpBankViewModel.selectedScheme;
                    // The analytics event has the scheme as its only parameter, so it is skipped
                    // when no scheme was recorded.
                    if (str != null) {
                        AnalyticsEvents.EventBuilder eventBuilder = AnalyticsEvents.builder;
                        Objects.requireNonNull(AnalyticsEvents.tracker);
                        Intrinsics.checkNotNullParameter(str, "scheme");
                        JsonObject2 params = new JsonObject2(null, 1);
                        params.putString("scheme", str);
                        eventBuilder.buildEvent("sbp_failed_bank_open", params).report();
                    }
                    sbpBankViewModel.retryPending = true;
                } else {
                    MutableLiveData<SbpBankViewModel.ScreenState> wVar = sbpBankViewModel.stateLiveData;
                    PaymentError.Factory factory = PaymentError.FACTORY;
                    PaymentError.Kind kind = PaymentError.Kind.startBankError;
                    PaymentError.Trigger trigger = PaymentError.Trigger.nspk;
                    wVar.postValue(new SbpBankViewModel.ScreenState.ErrorState(new PaymentError(kind, trigger, null, null, "Error starting bank app")));
                }
                // The cancel runs after the new state is posted, on both the retry and the error
                // branch.
                sbpBankViewModel.paymentApi.activeTask().cancel();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callbacks");
        throw null;
    }
}
