/*
 * Applies ViewState values from CardBindViewModel.viewState to the payment button. The fragment's
 * callbacks field is used both as CardBindCallbacks and as PaymentFormListener, so its type must
 * be assignable to both. Button text comes from CardBindFragment.getButtonText for the state's
 * ButtonTitle. Every branch reads callbacks again and throws UninitializedPropertyAccessException
 * if it was never set. States other than Empty, Show and Hidden change nothing.
 */
package sdk.cardbind;

import app.payment.flow2.AnalyticsEvents;
import app.payment.flow2.PaymentSourceType;
import payment.card.flow.ui.ButtonTitle;
import payment.card.flow.ui.ViewContract.ViewState;
import app.bradenix.coroutines.CoroutineUtils;
import app.payment.webview.PaymentFormListener;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes ViewState and pushes the button title, enabled flag and button state through the
 * fragment's callbacks.
 */
public final class ViewStateObserver implements Observer {
    public final CardBindFragment fragment;

    public ViewStateObserver(CardBindFragment cardBindFragment) {
        this.fragment = cardBindFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CardBindFragment cardBindFragment = this.fragment;
        ViewState viewState = (ViewState) obj;
        int i = CardBindFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(cardBindFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(viewState, "state");
        // Empty only disables the button. Title and button state keep their previous values.
        if (viewState instanceof ViewState.Empty) {
            // In verify mode the view model posts Empty at start, so the button stays disabled
            // until another state is posted.
            PaymentFormListener paymentFormListener = cardBindFragment.callbacks;
            if (paymentFormListener != null) {
                paymentFormListener.setPaymentButtonEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (viewState instanceof ViewState.Show) {
            CardBindFragment.CardBindCallbacks cardBindCallbacks = cardBindFragment.callbacks;
            if (cardBindCallbacks == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            // Show and Hidden both set the title from their ButtonTitle, then enable the button,
            // then set the button state. They differ only in the button state passed.
            CoroutineUtils.setButtonTitle$default(cardBindCallbacks, cardBindFragment.getButtonText(((ViewState.Show) viewState).title), null, null, 6, null);
            PaymentFormListener paymentFormListener2 = cardBindFragment.callbacks;
            if (paymentFormListener2 != null) {
                paymentFormListener2.setPaymentButtonEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            PaymentFormListener paymentFormListener3 = cardBindFragment.callbacks;
            if (paymentFormListener3 != null) {
                paymentFormListener3.setButtonState(PaymentButtonView.b.a.a);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (viewState instanceof ViewState.Hidden) {
            CardBindFragment.CardBindCallbacks cardBindCallbacks2 = cardBindFragment.callbacks;
            if (cardBindCallbacks2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            ViewState.Hidden hidden = (ViewState.Hidden) viewState;
            CoroutineUtils.setButtonTitle$default(cardBindCallbacks2, cardBindFragment.getButtonText(hidden.title), null, null, 6, null);
            PaymentFormListener paymentFormListener4 = cardBindFragment.callbacks;
            if (paymentFormListener4 != null) {
                paymentFormListener4.setPaymentButtonEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            PaymentFormListener paymentFormListener5 = cardBindFragment.callbacks;
            if (paymentFormListener5 != null) {
                paymentFormListener5.setButtonState(new PaymentButtonView.b.b_2(PaymentButtonView.a.b.a));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            // Report the card binding event when the process is shown
            if (hidden.title == ButtonTitle.ShowProcess) {
                AnalyticsEvents.Companion companion = AnalyticsEvents.Companion;
                AnalyticsEvents.events.createEvent(PaymentSourceType.CARD_BIND).report();
            }
        }
    }
}
