package app.challenger.observers;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.payment.flow.PaymentCallbacksHolder;
import app.payment.flow.PaymentPollingHolder;
import app.sdk.reflect.ResultCallback;
import payment.card.flow.ui.RedirectContract.RedirectState;
import payment.model.PaymentError;
import payment.model.ProcessingStatus;
import payment.model.WebViewCallbacks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The state of a payment that the PaymentFragment shows: the outcome of the polling that the
 * polling holder tracks (state) and the 3DS redirects that reach the callbacks holder (uriState).
 */
public final class PaymentModel extends ViewModel {
    public final PaymentCallbacksHolder paymentCallbacksHolder;
    public final PaymentPollingHolder paymentPollingHolder;
    public final MutableLiveData<State> state = new MutableLiveData<>();
    public final MutableLiveData<RedirectState> uriState = new MutableLiveData<>();

    public PaymentModel(PaymentCallbacksHolder paymentCallbacksHolder, PaymentPollingHolder paymentPollingHolder) {
        Intrinsics.checkNotNullParameter(paymentCallbacksHolder, "paymentCallbacksHolder");
        Intrinsics.checkNotNullParameter(paymentPollingHolder, "paymentPollingHolder");
        this.paymentCallbacksHolder = paymentCallbacksHolder;
        this.paymentPollingHolder = paymentPollingHolder;
        // A redirect that came before this model existed is replayed to it.
        paymentCallbacksHolder.setDelegateOrDefault(new WebViewCallbacks() {
            @Override
            public void onCancel() {
                uriState.postValue(RedirectState.Ready.INSTANCE);
            }

            @Override
            public void onFailure() {
                uriState.postValue(RedirectState.Ready.INSTANCE);
            }

            @Override
            public void onRedirect(Uri uri) {
                uriState.postValue(new RedirectState.Redirect(uri));
            }

            @Override
            public void onSuccess() {
                uriState.postValue(RedirectState.Ready.INSTANCE);
            }
        }, true);
        // An outcome the holder already has is shown at once; a pending one is shown when it comes.
        PaymentPollingHolder.PollingState pollingState = paymentPollingHolder.state;
        if (pollingState instanceof PaymentPollingHolder.PollingState.ErrorState) {
            state.setValue(new State.Error(((PaymentPollingHolder.PollingState.ErrorState) pollingState).error));
        } else if (pollingState instanceof PaymentPollingHolder.PollingState.ResultState) {
            state.setValue(new State.StatusChanged(((PaymentPollingHolder.PollingState.ResultState) pollingState).result.ordinal()));
        } else if (pollingState instanceof PaymentPollingHolder.PollingState.Pending) {
            state.setValue(State.Loading.INSTANCE);
            paymentPollingHolder.trackCompletion(new ResultCallback<ProcessingStatus, PaymentError>() {
                @Override
                public void onSuccess(ProcessingStatus value) {
                    state.postValue(new State.StatusChanged(value.ordinal()));
                }

                @Override
                public void onError(PaymentError error) {
                    state.postValue(new State.Error(error));
                }
            });
        }
    }

    @Override
    protected void onCleared() {
        paymentCallbacksHolder.setDelegateOrDefault(null, false);
        paymentPollingHolder.callback.delegate = null;
    }

    /** What the payment shows: still polling, failed, or finished with a status. */
    public abstract static class State {

        public static final class Loading extends State {
            public static final Loading INSTANCE = new Loading();
        }

        public static final class Error extends State {
            public final PaymentError error;

            public Error(PaymentError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }
        }

        /** status is the ordinal of the ProcessingStatus the polling ended with. */
        public static final class StatusChanged extends State {
            public final int status;

            public StatusChanged(int status) {
                this.status = status;
            }
        }
    }
}
