package payment.card.flow.viewmodel;

import payment.card.flow.ui.CardContract;
import payment.card.flow.ui.RedirectContract;
import payment.card.flow.ui.ViewContract;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes the flow states as live data for observers.
 */
public final class PaymentViewModel extends PollingViewModel {

    /** Card states for observers */
    public final MutableLiveData<CardContract.CardState> cardStates = new MutableLiveData<>();

    /** Button states for observers */
    public final MutableLiveData<ViewContract.ViewState> buttonStates = new MutableLiveData<>();

    /** Redirect states for observers */
    public final MutableLiveData<RedirectContract.RedirectState> redirects = new MutableLiveData<>();

    /** Callback handed over through the button contract */
    public kotlin.jvm.functions.Function0<kotlin.Unit> backCallback;

    /**
     * Posts card states to the live data
     */
    public final class CardRenderer implements CardContract {

        /**
         * Inner class, so each renderer is tied to one PaymentViewModel and writes to its
         * cardStates.
         */
        @Override
        public void render(CardContract.CardState state) {

            Intrinsics.checkNotNullParameter(state, "state");
            cardStates.postValue(state);
        }
    }

    /**
     * Posts button states to the live data and keeps the callback
     */
    public final class ButtonContract implements ViewContract {

        @Override
        public void setBackCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {

            Intrinsics.checkNotNullParameter(callback, "callback");
            // Keeps only the latest callback; each call replaces the previous one.
            backCallback = callback;
        }

        @Override
        public void render(ViewContract.ViewState state) {

            Intrinsics.checkNotNullParameter(state, "state");
            buttonStates.postValue(state);
        }
    }

    /**
     * Posts redirect states to the live data
     */
    public final class RedirectRenderer implements RedirectContract {

        @Override
        public void render(RedirectContract.RedirectState state) {

            Intrinsics.checkNotNullParameter(state, "state");
            redirects.postValue(state);
        }
    }
}
