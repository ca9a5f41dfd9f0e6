/*
 * Keeps the state of a card binding screen in three LiveData streams: the form or result state,
 * the verify step that drives the payment button, and the web authentication state. The
 * constructor reads a card id from saved state and sends web view callbacks into webState. It then
 * either starts verifying that card through the card API or posts the idle form.
 * BindVerifyListener takes the verification result and writes it back into cardState and webState.
 * Every update uses postValue, so writers may run on any thread, and observers receive the values
 * on the main thread.
 */
package app.bind.verify;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.payment.PaymentApi;
import app.payment.flow.PaymentCallbacksHolder;
import payment.model.BoundCard;
import payment.model.PaymentError;
import payment.model.ValueString;
import payment.model.WebViewCallbacks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class BindCardViewModel extends ViewModel {
    public final PaymentApi paymentApi;
    /**
     * Holds ViewState values: IdleState for the empty form, LoadingState while verifying, then
     * SuccessState or FailureState once the result arrives.
     */
    public final MutableLiveData<ViewState> cardState;
    public final MutableLiveData<VerifyStep> stepState;
    public final MutableLiveData<WebAuthState> webState;
    public final String verifyCardId;

    public BindCardViewModel(PaymentApi paymentApi, PaymentCallbacksHolder paymentCallbacksHolder, SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(paymentApi, "paymentApi");
        Intrinsics.checkNotNullParameter(paymentCallbacksHolder, "paymentCallbacksHolder");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.paymentApi = paymentApi;
        this.cardState = new MutableLiveData<>();
        this.stepState = new MutableLiveData<>();
        this.webState = new MutableLiveData<>();
        // This is null when the saved state has no ARG_VERIFY_CARD_ID entry. The cast throws
        // ClassCastException if the entry is not a String.
        this.verifyCardId = (String) savedStateHandle.get("ARG_VERIFY_CARD_ID");
        // Installs these callbacks on the shared holder. A redirect becomes a RedirectState that
        // carries the URL as a string, and success posts ClearedState. Cancel and failure post
        // nothing, so webState keeps its last value in those cases.
        paymentCallbacksHolder.setDelegateOrDefault(new WebViewCallbacks() {
            @Override 
            public void onCancel() {
            }

            @Override 
            public void onFailure() {
            }

            @Override 
            public void onRedirect(Uri uri) {
                Intrinsics.checkNotNullParameter(uri, "url");
                MutableLiveData<WebAuthState> liveData = BindCardViewModel.this.webState;
                String uri2 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri2, "url.toString()");
                liveData.postValue(new WebAuthState.RedirectState(uri2));
            }

            @Override 
            public void onSuccess() {
                BindCardViewModel.this.webState.postValue(WebAuthState.ClearedState.INSTANCE);
            }
        }, false);
        // Verification runs only for a non-null id that StringsKt.isBlank does not accept. Any other id shows
        // the empty form.
        if (!(verifyCardId == null || StringsKt.isBlank(verifyCardId))) {
            // These are posted before verifyCard so observers can show the loading view and hide
            // the payment button while the request runs. Later, the listener replaces cardState
            // with SuccessState or FailureState but leaves stepState at PendingStep.
            this.cardState.postValue(ViewState.LoadingState.INSTANCE);
            this.stepState.postValue(VerifyStep.PendingStep.INSTANCE);
            paymentApi.getCardApi().verifyCard(new ValueString(verifyCardId), new BindVerifyListener(this));
            // Returning here means the idle and ready posts below never run for a card that is
            // being verified.
            return;
        }
        this.cardState.postValue(ViewState.IdleState.INSTANCE);
        this.stepState.postValue(VerifyStep.ReadyStep.INSTANCE);
    }

    /**
     * The constructor that takes DefaultConstructorMarker lets each nested subclass call
     * super(null). Cases without data are shared singletons, which the observers tell apart with
     * instanceof.
     */
    public static abstract class ViewState {
        public ViewState() {
        }

        public ViewState(DefaultConstructorMarker marker) {
        }

        /**
         * Carries the PaymentError from the verification callback and rejects null.
         */
        public static final class FailureState extends ViewState {
            public final PaymentError error;

            public FailureState(PaymentError paymentError) {
                super(null);
                Intrinsics.checkNotNullParameter(paymentError, "error");
                this.error = paymentError;
            }
        }

        public static final class IdleState extends ViewState {
            public static final IdleState INSTANCE = new IdleState();

            public IdleState() {
                super(null);
            }
        }

        public static final class LoadingState extends ViewState {
            public static final LoadingState INSTANCE = new LoadingState();

            public LoadingState() {
                super(null);
            }
        }

        public static final class SuccessState extends ViewState {
            public final BoundCard card;

            public SuccessState(BoundCard boundCard) {
                super(null);
                Intrinsics.checkNotNullParameter(boundCard, "card");
                this.card = boundCard;
            }
        }
    }

    /**
     * Drives the payment button. PendingStep hides it, while ReadyStep and UnavailableStep both
     * show it but give it different button states.
     */
    public static abstract class VerifyStep {
        public VerifyStep() {
        }

        public VerifyStep(DefaultConstructorMarker marker) {
        }

        public static final class PendingStep extends VerifyStep {
            public static final PendingStep INSTANCE = new PendingStep();

            public PendingStep() {
                super(null);
            }
        }

        public static final class ReadyStep extends VerifyStep {
            public static final ReadyStep INSTANCE = new ReadyStep();

            public ReadyStep() {
                super(null);
            }
        }

        public static final class UnavailableStep extends VerifyStep {
            public static final UnavailableStep INSTANCE = new UnavailableStep();

            public UnavailableStep() {
                super(null);
            }
        }
    }

    /**
     * RedirectState asks the screen to open a web view at the stored URL, and ClearedState asks it
     * to hide that web view.
     */
    public static abstract class WebAuthState {
        public WebAuthState() {
        }

        public WebAuthState(DefaultConstructorMarker marker) {
        }

        public static final class ClearedState extends WebAuthState {
            public static final ClearedState INSTANCE = new ClearedState();

            public ClearedState() {
                super(null);
            }
        }

        public static final class RedirectState extends WebAuthState {
            public final String url;

            public RedirectState(String str) {
                super(null);
                Intrinsics.checkNotNullParameter(str, "url");
                this.url = str;
            }
        }
    }
}
