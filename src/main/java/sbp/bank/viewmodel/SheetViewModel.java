/*
 * Holds the payment sheet's state for SbpFragment as three LiveData streams: button state, result
 * state and navigation state. Each stream uses its own small family of state classes. The
 * constructor seeds buttonState with Enabled and resultState with Idle, so observers see those
 * values first. navigationState starts with no value and notifies no one until something sets it.
 * The observers in this package read these streams and drive the fragment's views.
 */
package sbp.bank.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.payment.flow.PaymentProcessor;
import payment.model.PaymentError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SheetViewModel extends ViewModel {
    /**
     * The payment processor this view model was built with; the constructor rejects null.
     */
    public final PaymentProcessor coordinator;
    public final MutableLiveData<ButtonState> buttonState;
    public final MutableLiveData<ResultState> resultState;
    public final MutableLiveData<NavigationState> navigationState;

    public SheetViewModel(PaymentProcessor coordinator) {
        Intrinsics.checkNotNullParameter(coordinator, "coordinator");
        this.coordinator = coordinator;
        this.buttonState = new MutableLiveData<>();
        this.resultState = new MutableLiveData<>();
        this.navigationState = new MutableLiveData<>();
        // LiveData.setValue must run on the main thread, so this view model has to be constructed
        // there.
        this.buttonState.setValue(ButtonState.Enabled.INSTANCE);
        this.resultState.setValue(ResultState.Idle.INSTANCE);
    }

    /**
     * Idle, Loading and Done are stateless singletons that observers compare by equality with
     * INSTANCE. Failure carries a non-null PaymentError and is matched by type.
     */
    public static abstract class ResultState {

        public static final class Done extends ResultState {
            public static final Done INSTANCE = new Done();

            public Done() {
                super(null);
            }
        }

        public static final class Failure extends ResultState {
            public final PaymentError error;

            public Failure(PaymentError paymentError) {
                super(null);
                Intrinsics.checkNotNullParameter(paymentError, "error");
                this.error = paymentError;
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

        public ResultState() {
        }

        /**
         * This is the constructor the nested subclasses call with null; its body is as empty as
         * the no-argument one.
         */
        public ResultState(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * None of the three button states overrides equals, so observer checks against INSTANCE match
     * only the shared singletons and not newly created objects.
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

        public static final class Pay extends ButtonState {
            public static final Pay INSTANCE = new Pay();

            public Pay() {
                super(null);
            }
        }

        public ButtonState() {
        }

        public ButtonState(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Close is a singleton. OpenUrl carries a non-null url that ErrorStateObserver passes to
     * openUri.
     */
    public static abstract class NavigationState {

        public static final class Close extends NavigationState {
            public static final Close INSTANCE = new Close();

            public Close() {
                super(null);
            }
        }

        public static final class OpenUrl extends NavigationState {
            public final String url;

            public OpenUrl(String str) {
                super(null);
                Intrinsics.checkNotNullParameter(str, "url");
                this.url = str;
            }
        }

        public NavigationState() {
        }

        public NavigationState(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
