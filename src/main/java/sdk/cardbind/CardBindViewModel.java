/*
 * Drives the card screen in one of two modes, chosen once in the constructor from the saved
 * "ARG_VERIFY_CARD_ID" argument. In bind mode it hands the card form to the mediator, which gets
 * its result through bindCardWithVerify and receives web view events through its eventListener. In
 * verify mode this class runs the flow itself. Web view events and the loadBanksBy result, via
 * VerifyResultCallback, are posted into the three LiveData fields that the fragment's observers
 * read. Mode and id are final, so an instance never switches mode.
 */
package sdk.cardbind;

import android.net.Uri;

import app.payment.PaymentApi;
import payment.model.BoundCard;
import payment.model.PaymentError;
import payment.model.ValueString;
import payment.model.WebViewCallbacks;
import app.sdk.reflect.ResultCallback;
import app.payment.flow.PaymentCallbacksHolder;
import card.form.CardInputHolder;
import card.form.CardScreenViewModel;
import payment.card.flow.ui.CardResultSource;
import payment.card.flow.ui.ViewContract.ViewState;
import payment.card.flow.ui.RedirectContract.RedirectState;
import payment.card.flow.ui.CardContract.CardState;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CardBindViewModel extends ViewModel {
    public final CardInputHolder cardInputBridge;
    /**
     * Fed with postValue, so background callbacks can set it. If two values are posted before the
     * main thread dispatches, observers see only the last one.
     */
    public final MutableLiveData<CardState> cardState = new MutableLiveData<>();
    public final boolean isVerifyMode;
    public final CardScreenViewModel mediator;
    public final PaymentApi paymentApi;
    public final MutableLiveData<RedirectState> redirectState = new MutableLiveData<>();
    public final String verifyCardId;
    public final MutableLiveData<ViewState> viewState = new MutableLiveData<>();

    public CardBindViewModel(PaymentApi paymentApi, PaymentCallbacksHolder paymentCallbacksHolder, CardScreenViewModel cardScreenViewModel, CardInputHolder cardInputHolder, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(paymentApi, "paymentApi");
        Intrinsics.checkNotNullParameter(paymentCallbacksHolder, "paymentCallbacksHolder");
        Intrinsics.checkNotNullParameter(cardScreenViewModel, "mediator");
        Intrinsics.checkNotNullParameter(cardInputHolder, "cardInputBridge");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.paymentApi = paymentApi;
        this.mediator = cardScreenViewModel;
        this.cardInputBridge = cardInputHolder;
        // Null when the argument was never saved. The cast assumes any saved value is a String.
        String str = (String) savedStateHandle.get("ARG_VERIFY_CARD_ID");
        this.verifyCardId = str;
        // Verify mode needs a non-null id for which StringsKt.isBlank returns false. A missing id always
        // selects bind mode.
        this.isVerifyMode = str != null && !StringsKt.isBlank(str);
        if (!this.isVerifyMode) {
            // In bind mode, the mediator's result source calls bindCardWithVerify with the completion
            // it is given.
            CardResultSource cardResultSource = new CardResultSource() {
                @Override // payment.card.flow.ui.CardResultSource
                public void subscribe(ResultCallback<BoundCard, PaymentError> resultCallback) {
                    Intrinsics.checkNotNullParameter(resultCallback, "completion");
                    CardBindViewModel.this.paymentApi.getConfirmationApi().bindCardWithVerify(resultCallback);
                }
            };
            Intrinsics.checkNotNullParameter(cardResultSource, "api");
            cardScreenViewModel.processor = cardResultSource;
            Intrinsics.checkNotNullParameter(cardInputHolder, "cardInput");
            cardScreenViewModel.bind(cardInputHolder, cardScreenViewModel.new ButtonListener(), cardScreenViewModel.new WebListener(), cardScreenViewModel.new ScreenListener());
            // In this mode web view events go to the mediator. The return after this keeps the
            // verify-mode delegate, the initial posts and loadBanksBy below from running.
            paymentCallbacksHolder.setDelegateOrDefault(cardScreenViewModel.eventListener, false);
            return;
        }
        // Verify mode routes web view events to redirectState. A redirect posts the target Uri,
        // which RedirectStateObserver opens in a web view, and success posts Ready, which makes
        // that observer call onBackPressed.
        paymentCallbacksHolder.setDelegateOrDefault(new WebViewCallbacks() {
            @Override // payment.model.WebViewCallbacks
            public void onCancel() {
            }

            @Override // payment.model.WebViewCallbacks
            public void onFailure() {
            }

            @Override // payment.model.WebViewCallbacks
            public void onRedirect(Uri uri) {
                Intrinsics.checkNotNullParameter(uri, "url");
                CardBindViewModel.this.redirectState.postValue(new RedirectState.Redirect(uri));
            }

            @Override // payment.model.WebViewCallbacks
            public void onSuccess() {
                CardBindViewModel.this.redirectState.postValue(RedirectState.Ready.INSTANCE);
            }
        }, false);
        // Initial verify-mode states before the lookup answers. Blank makes ModelStateObserver
        // show the loading view and hide the form, and Empty makes ViewStateObserver disable the
        // button.
        this.cardState.postValue(CardState.Blank.INSTANCE);
        this.viewState.postValue(ViewState.Empty.INSTANCE);
        // When this call reports back, VerifyResultCallback posts Ready to redirectState and then
        // Success or Failure to cardState.
        paymentApi.getConfirmationApi().loadBanksBy(new ValueString(this.verifyCardId), new VerifyResultCallback(this));
    }
}
