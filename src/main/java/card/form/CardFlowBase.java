/*
 * Drives a card entry form through four views that bind stores: the input reports state changes,
 * which update cardInputState and re-render the button through toButtonState. A button tap either
 * advances the input or, in the final state, reports analytics and hands over to the subclass
 * through onSubmit. eventListener relays web-view callbacks to the redirect view, and resetViews
 * and showError drive the screen and the button. Every field starts null, so nothing reaches the
 * views until bind has run.
 */
package card.form;

import android.net.Uri;

import app.payment.flow2.Analytics;
import app.payment.flow2.AnalyticsEvents;
import app.payment.flow2.PaymentSourceType;
import app.json.JsonObject2;
import payment.model.PaymentError;
import payment.model.WebViewCallbacks;
import app.bradenix.coroutines.CardInputView;
import app.bradenix.coroutines.CoroutineUtils;
import payment.card.flow.ui.ButtonTitle;
import payment.card.flow.ui.CardContract;
import payment.card.flow.ui.RedirectContract;
import payment.card.flow.ui.ViewContract;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class CardFlowBase {
    public ViewContract button;
    /**
     * Starts at CARD_NUMBER and is replaced only by the state listener set up in bind, so a tap
     * before any state change is judged against this starting value.
     */
    public CardInputView.State cardInputState = CardInputView.State.CARD_NUMBER;
    public CardInputView cardInput;
    public CardContract screen;
    public RedirectContract web3dsView;

    /**
     * Web-view callbacks relayed to the views stored by bind; each handler does nothing while its
     * field is still null, and onCancel does nothing at all.
     */
    public final WebViewCallbacks eventListener = new WebViewCallbacks() {
        @Override // payment.model.WebViewCallbacks
        public void onCancel() {
        }

        @Override // payment.model.WebViewCallbacks
        public void onFailure() {
            // On failure the card input is submitted again, and the redirect view is not told
            // anything.
            CardInputView cardInputView = CardFlowBase.this.cardInput;
            if (cardInputView != null) {
                cardInputView.submit();
            }
        }

        @Override // payment.model.WebViewCallbacks
        public void onRedirect(Uri uri) {
            Intrinsics.checkNotNullParameter(uri, "url");
            RedirectContract redirectContract = CardFlowBase.this.web3dsView;
            if (redirectContract != null) {
                redirectContract.render(new RedirectContract.RedirectState.Redirect(uri));
            }
        }

        @Override // payment.model.WebViewCallbacks
        public void onSuccess() {
            // Success only returns the redirect view to Ready; the screen is not re-rendered here.
            RedirectContract redirectContract = CardFlowBase.this.web3dsView;
            if (redirectContract != null) {
                redirectContract.render(RedirectContract.RedirectState.Ready.INSTANCE);
            }
        }
    };

    /**
     * Must run before taps, callbacks or resets have any effect, since every other method reads
     * the fields it fills.
     */
    public void bind(CardInputView cardInputView, ViewContract viewContract, RedirectContract redirectContract, CardContract cardContract) {
        Intrinsics.checkNotNullParameter(cardInputView, "cardInput");
        Intrinsics.checkNotNullParameter(viewContract, "button");
        Intrinsics.checkNotNullParameter(redirectContract, "web3dsView");
        Intrinsics.checkNotNullParameter(cardContract, "screen");
        // cardInput is stored first because the tap handler reads this field rather than the
        // argument.
        this.cardInput = cardInputView;
        final class StateListener extends Lambda implements Function1 {
            StateListener() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                CardInputView.State state2 = (CardInputView.State) obj;
                Intrinsics.checkNotNullParameter(state2, "newState");
                // The state is recorded before rendering so the tap handler and toButtonState see
                // the same value; the button is re-rendered only once bind has stored it, so
                // states reported while the listener is being registered only update the field.
                CardFlowBase.this.cardInputState = state2;
                ViewContract viewContract2 = CardFlowBase.this.button;
                if (viewContract2 != null) {
                    viewContract2.render(CardFlowBase.this.toButtonState(state2));
                }
                return Unit.INSTANCE;
            }
        }
        cardInputView.setOnStateChangeListener(new StateListener());
        // The button always starts as Show(ShowNext), whatever state the input is in.
        viewContract.render(new ViewContract.ViewState.Show(ButtonTitle.ShowNext));
        // Handles button taps depending on the current card input state
        final class NextClickHandler extends Lambda implements Function0 {
            NextClickHandler() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                CardInputView cardInputView2 = CardFlowBase.this.cardInput;
                if (cardInputView2 != null) {
                    // Branches on enum ordinals, so reordering the State constants changes which
                    // tap moves on and which submits. Only ordinals 1 and 3 are accepted; 0 and 2
                    // throw.
                    int ordinal = CardFlowBase.this.cardInputState.ordinal();
                    if (ordinal == 1) {
                        Analytics.Companion companion = Analytics.Companion;
                        AnalyticsEvents analyticsEvents = Analytics.events;
                        PaymentSourceType scenario = CoroutineUtils.toScenario(cardInputView2.getMode());
                        Objects.requireNonNull(analyticsEvents);
                        Intrinsics.checkNotNullParameter(scenario, "scenario");
                        JsonObject2 params = new JsonObject2(null, 1);
                        params.put("scenario", scenario.value);
                        companion.event("card_data_form_next_button-tapped", params).report();
                        // In state 1 a tap logs the next-button event, then moves the input on to
                        // the card details.
                        cardInputView2.submit();
                    } else if (ordinal == 3) {
                        // In state 3 a submit event for the same scenario is reported before the
                        // subclass's onSubmit runs.
                        Analytics.events.submitTapped(CoroutineUtils.toScenario(cardInputView2.getMode())).report();
                        CardFlowBase.this.onSubmit();
                    } else {
                        throw new IllegalStateException("Illegal card input state");
                    }
                    return Unit.INSTANCE;
                }
                // bind stores cardInput before installing this handler, so this is reached only if
                // the field is cleared later.
                throw new IllegalStateException("Null card input");
            }
        }
        // The tap handler goes in through setBackCallback; the button, web3dsView and screen are
        // stored only after it, and the screen is put in Idle before being stored.
        viewContract.setBackCallback(new NextClickHandler());
        this.button = viewContract;
        this.web3dsView = redirectContract;
        cardContract.render(CardContract.CardState.Idle.INSTANCE);
        this.screen = cardContract;
    }

    /**
     * Maps input state to button state by ordinal: 0 shows ShowNext, 1 hides with ShowNext, 2
     * shows ShowProcess, 3 hides with ShowProcess, and anything else throws. For example ordinal 2
     * yields Show(ShowProcess). The tap handler accepts only 1 and 3, the ordinals for which this
     * returns Hidden.
     */
    public ViewContract.ViewState toButtonState(CardInputView.State state) {
        ButtonTitle buttonTitle;
        Intrinsics.checkNotNullParameter(state, "state");
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return new ViewContract.ViewState.Hidden(ButtonTitle.ShowNext);
            }
            if (ordinal == 2) {
                return new ViewContract.ViewState.Show(ButtonTitle.ShowProcess);
            }
            if (ordinal == 3) {
                return new ViewContract.ViewState.Hidden(ButtonTitle.ShowProcess);
            }
            throw new NoWhenBranchMatchedException();
        }
        buttonTitle = ButtonTitle.ShowNext;
        return new ViewContract.ViewState.Show(buttonTitle);
    }

    /**
     * Called by the tap handler in state 3; subclasses decide what a final tap does.
     */
    public abstract void onSubmit();

    /**
     * Clears the screen to Blank and the button to Empty; either step is skipped if bind has not
     * stored that view.
     */
    public final void resetViews() {
        CardContract cardContract = this.screen;
        if (cardContract != null) {
            cardContract.render(CardContract.CardState.Blank.INSTANCE);
        }
        ViewContract viewContract = this.button;
        if (viewContract != null) {
            viewContract.render(ViewContract.ViewState.Empty.INSTANCE);
        }
    }

    /**
     * Puts the redirect view back to Ready before the screen shows a Failure carrying the error,
     * so the redirect state is reset before the failure appears.
     */
    public final void showError(PaymentError paymentError) {
        Intrinsics.checkNotNullParameter(paymentError, "error");
        RedirectContract redirectContract = this.web3dsView;
        if (redirectContract != null) {
            redirectContract.render(RedirectContract.RedirectState.Ready.INSTANCE);
        }
        CardContract cardContract = this.screen;
        if (cardContract != null) {
            cardContract.render(new CardContract.CardState.Failure(paymentError));
        }
    }
}
