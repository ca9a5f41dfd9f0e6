package payment.card.flow.viewmodel;

import payment.card.flow.ui.CardContract;
import payment.card.flow.ui.RedirectContract;
import payment.card.flow.ui.ViewContract;
import l.q.w;
import q.e0.c.r_2;

/**
 * Publishes the flow states as live data for observers.
 */
public final class PaymentViewModel extends PollingViewModel {

    /** Card states for observers */
    public final w<CardContract.CardState> cardStates = new w<>();

    /** Button states for observers */
    public final w<ViewContract.ViewState> buttonStates = new w<>();

    /** Redirect states for observers */
    public final w<RedirectContract.RedirectState> redirects = new w<>();

    /** Callback handed over through the button contract */
    public q.e0.b.a<q.w> backCallback;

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

            r_2.f(state, "state");
            cardStates.l(state);
        }
    }

    /**
     * Posts button states to the live data and keeps the callback
     */
    public final class ButtonContract implements ViewContract {

        @Override
        public void setBackCallback(q.e0.b.a<q.w> callback) {

            r_2.f(callback, "callback");
            // Keeps only the latest callback; each call replaces the previous one.
            backCallback = callback;
        }

        @Override
        public void render(ViewContract.ViewState state) {

            r_2.f(state, "state");
            buttonStates.l(state);
        }
    }

    /**
     * Posts redirect states to the live data
     */
    public final class RedirectRenderer implements RedirectContract {

        @Override
        public void render(RedirectContract.RedirectState state) {

            r_2.f(state, "state");
            redirects.l(state);
        }
    }
}
