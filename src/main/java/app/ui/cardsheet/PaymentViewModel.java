/*
 * Base class for the card sheet view-models. It owns the three LiveData streams that the
 * fragment's observers watch, and one abstract pay method that subclasses implement. Each stream
 * carries a small set of state classes: the stateless ones are singletons reached through
 * INSTANCE, while Redirect and Error carry a URL or a PaymentError that is checked non-null at
 * construction. The streams start with no value, so observers get nothing until the first post.
 */
package app.ui.cardsheet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import payment.model.PaymentError;
import payment.model.PaymentSource;
import app.payment.flow2.CardInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentViewModel extends ViewModel {
    public PaymentSource session;
    /**
     * Watched by PaymentResultObserver. pay posts Loading here, and the binding subclass later
     * posts Success or Error and then Finished.
     */
    public final MutableLiveData<ResultState> resultState = new MutableLiveData<>();
    /**
     * Watched by ButtonStateObserver; both pay implementations post Disabled here.
     */
    public final MutableLiveData<ButtonState> buttonState = new MutableLiveData<>();
    /**
     * Watched by RedirectStateObserver; CardPaymentViewModel feeds it from its web-view callbacks.
     */
    public final MutableLiveData<RedirectState> redirectState = new MutableLiveData<>();

    /**
     * Button states carry no data, so observers tell them apart by type and subclasses post their
     * INSTANCE.
     */
    public static abstract class ButtonState {

        public static final class Disabled extends ButtonState {
            public static final Disabled INSTANCE = new Disabled();

            public Disabled() {
                super(null);
            }
        }

        public static final class Enabled extends ButtonState {
            public static final Enabled INSTANCE = new Enabled();

            public Enabled() {
                super(null);
            }
        }

        public static final class Loading extends ButtonState {
            public static final Loading INSTANCE = new Loading();

            public Loading() {
                super(null);
            }
        }

        public ButtonState() {
        }

        /**
         * Each subtype calls this with null; it does the same as the no-argument constructor.
         */
        public ButtonState(DefaultConstructorMarker marker) {
        }
    }

    public static abstract class RedirectState {

        public static final class Cancelled extends RedirectState {
            public static final Cancelled INSTANCE = new Cancelled();

            public Cancelled() {
                super(null);
            }
        }

        public static final class Redirect extends RedirectState {
            /**
             * RedirectStateObserver passes this to the host's setTitle.
             */
            public final String url;

            public Redirect(String url) {
                super(null);
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
            }
        }

        public RedirectState() {
        }

        public RedirectState(DefaultConstructorMarker marker) {
        }
    }

    public static abstract class ResultState {

        public static final class Error extends ResultState {
            /**
             * CoroutineUtils.errorText turns this into the message that PaymentResultObserver
             * shows.
             */
            public final PaymentError error;

            public Error(PaymentError paymentError) {
                super(null);
                Intrinsics.checkNotNullParameter(paymentError, "error");
                this.error = paymentError;
            }
        }

        public static final class Finished extends ResultState {
            public static final Finished INSTANCE = new Finished();

            public Finished() {
                super(null);
            }
        }

        public static final class Idle extends ResultState {
            public static final Idle INSTANCE = new Idle();

            public Idle() {
                super(null);
            }
        }

        public static final class Loading extends ResultState {
            public static final Loading INSTANCE = new Loading();

            public Loading() {
                super(null);
            }
        }

        public static final class Success extends ResultState {
            public static final Success INSTANCE = new Success();

            public Success() {
                super(null);
            }
        }

        public ResultState() {
        }

        public ResultState(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Both implementations check the card for null, post Loading and Disabled, and only then start
     * their work.
     */
    public abstract void pay(CardInfo card);
}
