/*
 * Binds a card through the payment API and turns the outcome into the shared LiveData states. pay
 * posts loading and a disabled button, installs web-view callbacks that feed redirectState, and
 * subscribes to the card-binding result before it submits the card. A success stores the bound
 * card. Both success and error schedule ResetStateRunnable on the injected handler, which posts
 * Finished 1500 ms later.
 */
package app.ui.cardsheet;

import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.payment.PaymentApi;
import app.sdk.reflect.ResultCallback;
import app.payment.session.PaymentSessionController;
import payment.model.BoundCard;
import payment.model.PaymentError;
import payment.model.WebViewCallbacks;
import app.payment.flow.PaymentCallbacksHolder;
import app.payment.flow2.CardInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CardPaymentViewModel extends PaymentViewModel {
    /**
     * The same instance is also cast to PaymentSessionController to submit the card, so the API
     * given here must be one, or pay throws ClassCastException.
     */
    public final PaymentApi paymentApi;
    public final PaymentCallbacksHolder paymentCallbacksHolder;
    /**
     * Runs the delayed reset to Finished; its looper decides which thread the runnable runs on.
     */
    public final Handler handler;
    /** The card the last pay bound, once it is bound. */
    public BoundCard boundCard;

    public CardPaymentViewModel(PaymentApi paymentApi, PaymentCallbacksHolder paymentCallbacksHolder, Handler handler) {
        super();
        Intrinsics.checkNotNullParameter(paymentApi, "paymentApi");
        Intrinsics.checkNotNullParameter(paymentCallbacksHolder, "paymentCallbacksHolder");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.paymentApi = paymentApi;
        this.paymentCallbacksHolder = paymentCallbacksHolder;
        this.handler = handler;
    }

    @Override // app.ui.cardsheet.PaymentViewModel
    public void pay(CardInfo card) {
        Intrinsics.checkNotNullParameter(card, "card");
        // postValue instead of setValue lets pay be called off the main thread; observers receive
        // these values on a later main-thread pass.
        this.resultState.postValue(ResultState.Loading.INSTANCE);
        this.buttonState.postValue(ButtonState.Disabled.INSTANCE);
        // A fresh callbacks object is handed to the holder on every pay call, with the false and 2
        // arguments passed as given.
        PaymentCallbacksHolder.setDelegateOrDefault(this.paymentCallbacksHolder, new WebViewCallbacks() {

            @Override // payment.model.WebViewCallbacks
            public void onSuccess() {
                // A web-view success is posted as RedirectState.Cancelled, which
                // RedirectStateObserver turns into prepareResult on the host.
                CardPaymentViewModel.this.redirectState.postValue(RedirectState.Cancelled.INSTANCE);
            }

            @Override // payment.model.WebViewCallbacks
            public void onRedirect(Uri uri) {
                Intrinsics.checkNotNullParameter(uri, "url");
                MutableLiveData<RedirectState> redirectLiveData = CardPaymentViewModel.this.redirectState;
                String uri2 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri2, "url.toString()");
                // The URI is posted in its string form; RedirectStateObserver passes that string
                // to setTitle.
                redirectLiveData.postValue(new RedirectState.Redirect(uri2));
            }

            @Override // payment.model.WebViewCallbacks
            public void onFailure() {
            }

            @Override // payment.model.WebViewCallbacks
            public void onCancel() {
            }
        }, false, 2);
        // Subscribed before the card is submitted at the end of pay, so the result listener is in
        // place before the request starts.
        this.paymentApi.cardBinding().subscribe(new ResultCallback() {
            @Override // app.sdk.reflect.ResultCallback
            public void onError(Object obj) {
                // The result arrives as an untyped object; the cast expects a PaymentError and
                // throws ClassCastException for anything else.
                PaymentError paymentError = (PaymentError) obj;
                Intrinsics.checkNotNullParameter(paymentError, "error");
                CardPaymentViewModel.this.resultState.postValue(new ResultState.Error(paymentError));
                Handler handler = CardPaymentViewModel.this.handler;
                CardPaymentViewModel cardPaymentViewModel = CardPaymentViewModel.this;
                // An error also leads to Finished after 1500 ms, which PaymentResultObserver turns
                // into onCardsAvailable and onBackPressed on the host, so the sheet goes back
                // after an error as well.
                handler.postDelayed(new ResetStateRunnable(cardPaymentViewModel), 1500L);
            }

            @Override // app.sdk.reflect.ResultCallback
            public void onSuccess(Object obj) {
                Intrinsics.checkNotNullParameter((BoundCard) obj, "value");
                // Stored before Success is posted, so code that reacts to Success can already read
                // the bound card.
                CardPaymentViewModel.this.boundCard = (BoundCard) obj;
                CardPaymentViewModel.this.resultState.postValue(ResultState.Success.INSTANCE);
                Handler handler = CardPaymentViewModel.this.handler;
                CardPaymentViewModel cardPaymentViewModel = CardPaymentViewModel.this;
                handler.postDelayed(new ResetStateRunnable(cardPaymentViewModel), 1500L);
            }
        });
        ((PaymentSessionController) this.paymentApi).submitCard(card);
    }
}
