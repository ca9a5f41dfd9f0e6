package app.bradenix.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Card input view.
 */
public interface CardInputView {

    /**
     * View binding mode.
     */
    BindingMode getMode();

    /**
     * Reset.
     */
    void reset();

    /**
     * Set on state change listener.
     *
     * @param listener Listener.
     */
    void setOnStateChangeListener(Function1<? super State, Unit> listener);

    /**
     * Submit.
     */
    void submit();

    /**
     * State.
     */
    enum State {
        /**
         * Each entry stage has a plain and a _VALID variant. Listeners receive them through
         * setOnStateChangeListener.
         */
        CARD_NUMBER, CARD_NUMBER_VALID, CARD_DETAILS, CARD_DETAILS_VALID
    }

}
