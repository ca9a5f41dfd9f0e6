/*
 * Turns the flow's view contracts into LiveData: the inner ButtonListener, ScreenListener and
 * WebListener implement the contracts that bind expects, and each render posts its state to the
 * matching LiveData for UI observers. The tap callback given to the button is kept in
 * onNextCallback for the UI to call.
 */
package card.form;

import payment.card.flow.ui.CardContract;
import payment.card.flow.ui.RedirectContract;
import payment.card.flow.ui.ViewContract;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CardScreenViewModel extends CardSubmitFlow {
    /**
     * Set by ButtonListener.setBackCallback; it stays null until bind has been called with a
     * ButtonListener.
     */
    public Function0<Unit> onNextCallback;
    public final MutableLiveData<CardContract.CardState> screenState = new MutableLiveData<>();
    public final MutableLiveData<ViewContract.ViewState> buttonState = new MutableLiveData<>();
    public final MutableLiveData<RedirectContract.RedirectState> web3dsState = new MutableLiveData<>();

    /**
     * Inner rather than static, so each listener writes to the view model that created it.
     */
    public final class ButtonListener implements ViewContract {
        public ButtonListener() {
            Intrinsics.checkNotNullParameter(CardScreenViewModel.this, "this$0");
        }

        @Override // payment.card.flow.ui.ViewContract
        public void render(ViewContract.ViewState viewState) {
            Intrinsics.checkNotNullParameter(viewState, "state");
            // postValue may be called from any thread and delivers on the main thread; if several
            // states are posted before delivery, observers see only the last one.
            CardScreenViewModel.this.buttonState.postValue(viewState);
        }

        @Override // payment.card.flow.ui.ViewContract
        public void setBackCallback(Function0<Unit> function0) {
            Intrinsics.checkNotNullParameter(function0, "callback");
            CardScreenViewModel.this.onNextCallback = function0;
        }
    }

    public final class ScreenListener implements CardContract {
        public ScreenListener() {
            Intrinsics.checkNotNullParameter(CardScreenViewModel.this, "this$0");
        }

        @Override // payment.card.flow.ui.CardContract
        public void render(CardContract.CardState cardState) {
            Intrinsics.checkNotNullParameter(cardState, "state");
            CardScreenViewModel.this.screenState.postValue(cardState);
        }
    }

    public final class WebListener implements RedirectContract {
        public WebListener() {
            Intrinsics.checkNotNullParameter(CardScreenViewModel.this, "this$0");
        }

        @Override // payment.card.flow.ui.RedirectContract
        public void render(RedirectContract.RedirectState redirectState) {
            Intrinsics.checkNotNullParameter(redirectState, "state");
            CardScreenViewModel.this.web3dsState.postValue(redirectState);
        }
    }
}
