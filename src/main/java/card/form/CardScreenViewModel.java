package card.form;

import payment.card.flow.ui.CardContract;
import payment.card.flow.ui.RedirectContract;
import payment.card.flow.ui.ViewContract;
import l.q.w;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CardScreenViewModel extends CardSubmitFlow {
    public Function0<Unit> onNextCallback;
    /**
     * One field per contract: screenState for CardContract, buttonState for ViewContract,
     * web3dsState for RedirectContract.
     */
    public final w<CardContract.CardState> screenState = new w<>();
    public final w<ViewContract.ViewState> buttonState = new w<>();
    public final w<RedirectContract.RedirectState> web3dsState = new w<>();

    /**
     * Inner classes, so each listener writes into the view model instance that created it.
     */
    public final class ButtonListener implements ViewContract {
        public ButtonListener() {
            Intrinsics.f(CardScreenViewModel.this, "this$0");
        }

        @Override // payment.card.flow.ui.ViewContract
        public void render(ViewContract.ViewState viewState) {
            Intrinsics.f(viewState, "state");
            CardScreenViewModel.this.buttonState.l(viewState);
        }

        @Override // payment.card.flow.ui.ViewContract
        public void setBackCallback(Function0<Unit> function0) {
            Intrinsics.f(function0, "callback");
            // bind passes its next-tap handler here; each later call replaces the stored callback.
            CardScreenViewModel.this.onNextCallback = function0;
        }
    }

    public final class ScreenListener implements CardContract {
        public ScreenListener() {
            Intrinsics.f(CardScreenViewModel.this, "this$0");
        }

        @Override // payment.card.flow.ui.CardContract
        public void render(CardContract.CardState cardState) {
            Intrinsics.f(cardState, "state");
            CardScreenViewModel.this.screenState.l(cardState);
        }
    }

    public final class WebListener implements RedirectContract {
        public WebListener() {
            Intrinsics.f(CardScreenViewModel.this, "this$0");
        }

        @Override // payment.card.flow.ui.RedirectContract
        public void render(RedirectContract.RedirectState redirectState) {
            Intrinsics.f(redirectState, "state");
            CardScreenViewModel.this.web3dsState.l(redirectState);
        }
    }
}
