package sbp.bank.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.bradenix.coroutines.BaseFragment;
import app.bradenix.coroutines.BindingMode;
import app.challenger.observers.ChallengeView;
import app.di.locator.ComponentFinder;
import app.di.locator.LocatorHolder;
import app.payment.flow.PaymentProcessor;
import app.payment.webview.PaymentCardForm;
import app.payment.webview.PaymentFormListener;
import app.ui.binding.BindCardFragmentBinding;
import payment.card.di.AppComponent;
import payment.model.PersonalInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The new-card payment step with the payer's personal info: the card form, the save-card box and
 * the host's pay button. The card entered pays through the host's payment processor; the sheet
 * view model carries the button, progress and navigation states to the observers of this screen.
 */
public final class SbpFragment extends BaseFragment<BindCardFragmentBinding> {
    /** The request code of the screen, as its listeners read it. */
    public static final int requestCode = 0;

    /** How long a started payment may go without an answer before the screen gives up. */
    public static final long PAYMENT_TIMEOUT_MS = 5 * 60 * 1000L;

    /** The host of the step. */
    public interface Callbacks extends ChallengeView, PaymentFormListener {
        void showPersonalInfo(PersonalInfo personalInfo);

        /** The payment the card pays. */
        PaymentProcessor getPaymentProcessor();
    }

    /** Closes the screen if a started payment gets no answer in time; stopped by the result. */
    public final class Timer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable expire = () -> {
            if (callbacks != null) {
                callbacks.dismiss();
            }
        };

        public void start() {
            handler.removeCallbacks(expire);
            handler.postDelayed(expire, PAYMENT_TIMEOUT_MS);
        }

        public void stop() {
            handler.removeCallbacks(expire);
        }
    }

    /** Must be set before the view is created. */
    public Callbacks callbacks;
    /** The card and personal-info form, once the view is created. */
    public PaymentCardForm delegate;
    /** Whether the charity label is shown while the card is not saved. */
    public boolean showCharity;
    /** Whether the host's buttons are disabled once the payment runs. */
    public boolean shouldDisableButtons;
    private final Timer timer = new Timer();
    private SheetViewModel viewModel;

    public Timer getTimer() {
        return this.timer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setBinding(BindCardFragmentBinding.inflate(inflater, container, false));
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppComponent component = ComponentFinder.INSTANCE.find(LocatorHolder.class, this).getLocator().locate(AppComponent.class);
        final PaymentProcessor processor = callbacks.getPaymentProcessor();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return (T) new SheetViewModel(processor);
            }
        }).get(SheetViewModel.class);
        // The pay button follows the form: enabled once every field is valid.
        delegate = new PaymentCardForm(view, (valid, source) -> {
            viewModel.buttonState.setValue(Boolean.TRUE.equals(valid) ? SheetViewModel.ButtonState.Enabled.INSTANCE : SheetViewModel.ButtonState.Disabled.INSTANCE);
            return Unit.INSTANCE;
        }, component.getJsonFactory(), null, false, null, BindingMode.PayAndBind, 32);
        getBinding().paymethodBackButton.setOnClickListener(new BackClickListener(this));
        getBinding().personalInfoBackButton.setOnClickListener(new CloseClickListener(this));
        getBinding().saveCheckbox.setOnCheckedChangeListener(new CharityCheckListener(this));
        callbacks.setPaymentButtonAction(() -> {
            onPayClick();
            return Unit.INSTANCE;
        });
        viewModel.buttonState.observe(getViewLifecycleOwner(), new PaymentButtonStateObserver(this));
        viewModel.resultState.observe(getViewLifecycleOwner(), new ResultStateObserver(this));
        viewModel.navigationState.observe(getViewLifecycleOwner(), new ErrorStateObserver(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.stop();
    }

    /** The pay button was tapped: the card entered pays, with the e-mail of the personal info. */
    public void onPayClick() {
        viewModel.buttonState.setValue(SheetViewModel.ButtonState.Pay.INSTANCE);
        viewModel.resultState.setValue(SheetViewModel.ResultState.Loading.INSTANCE);
        timer.start();
        PersonalInfo personalInfo = delegate.personalInfoView.getPersonalInfo();
        viewModel.coordinator.payWithCard(delegate.collectCardData(), personalInfo == null ? null : personalInfo.email, new ViewModelObserver(viewModel));
    }

    /** Back or close: the payment is left and the host closes the screen. */
    public void onCloseClick() {
        timer.stop();
        callbacks.dismiss();
    }
}
