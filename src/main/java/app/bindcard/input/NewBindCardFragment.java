package app.bindcard.input;

import android.content.Context;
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
import app.bradenix.coroutines.CardSaveHolder;
import app.challenger.observers.ChallengeView;
import app.di.locator.ComponentFinder;
import app.di.locator.LocatorHolder;
import app.payment.PaymentApi;
import app.payment.view.CardFormView;
import app.payment.webview.PaymentFormListener;
import app.ui.binding.NewBindCardFragmentBinding;
import card.form.CardInputHolder;
import card.form.ui.CardForm;
import com.yandex.payment.sdk.ui.view.ProgressResultView;
import payment.card.di.AppComponent;
import payment.model.PaymentSource;

import java.text.NumberFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds a new card: the card form, the save-card box and the host's button, which goes to the next
 * field and finally binds the card through the payment kit. Progress, 3DS pages and the outcome
 * go to the host through {@link Callbacks} and {@link #selectCallbacks}.
 */
public final class NewBindCardFragment extends BaseFragment<NewBindCardFragmentBinding> {
    /** The request code of the screen, as its listeners read it. */
    public static final int COMPANION = 0;

    /** The host of the screen. */
    public interface Callbacks extends PaymentFormListener {
        /** The cards known after the bind; null when the host has to load them again. */
        void onCardsAvailable(List<PaymentSource> cards);

        /** A 3DS page to show, by its URL. */
        void setTitle(String url);

        /** The 3DS page is done; the result comes next. */
        void prepareResult();

        void onBackPressed();
    }

    /** The card form, once it is shown, which the save-card box applies to. */
    public static final class PaymentDelegate {
        public CardSaveHolder delegate;
    }

    /** Must be set before the view is created. */
    public Callbacks callbacks;
    /** The host's challenge view, which shows short messages and errors; the host itself when unset. */
    public ChallengeView selectCallbacks;
    public final PaymentDelegate paymentDelegate = new PaymentDelegate();
    private final CardInputHolder cardInputBridge = new CardInputHolder(BindingMode.BindOnly);
    private BindCardViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setBinding(NewBindCardFragmentBinding.inflate(inflater, container, false));
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (selectCallbacks == null && callbacks instanceof ChallengeView) {
            selectCallbacks = (ChallengeView) callbacks;
        }
        AppComponent component = ComponentFinder.INSTANCE.find(LocatorHolder.class, this).getLocator().locate(AppComponent.class);
        final PaymentApi paymentApi = component.getAuthConfig();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return (T) new BindCardViewModel(paymentApi, component.getDeviceInfo(), new BindCardViewModel.BindCardInputListener() {
                    @Override
                    public void onNext() {
                        cardInputBridge.submit();
                    }

                    @Override
                    public void onClose() {
                        callbacks.onBackPressed();
                    }
                }, false, new Handler(Looper.getMainLooper()), selection -> Unit.INSTANCE);
            }
        }).get(BindCardViewModel.class);
        CardFormView form = new CardFormView(requireContext());
        form.cardForm = new CardForm(form.getViewBinding(), component.getJsonFactory(), null);
        form.setMode(BindingMode.BindOnly);
        form.setPaymentApi(paymentApi);
        cardInputBridge.setOnStateChangeListener(state -> {
            viewModel.inputField = state;
            viewModel.updateButtonState();
            return Unit.INSTANCE;
        });
        cardInputBridge.attachView(form);
        paymentDelegate.delegate = form;
        getBinding().cardInputContainer.addView(form);
        if (savedInstanceState == null) {
            form.start();
            // The bind's outcome comes back here once the card is submitted.
            paymentApi.getConfirmationApi().bindCardWithVerify(new BindResultCallback(viewModel));
        }
        getBinding().saveCheckbox.setOnCheckedChangeListener(new SaveCardCheckListener(this));
        getBinding().paymethodBackButton.setOnClickListener(new SavedCardBackClickListener(this));
        callbacks.setPaymentButtonAction(() -> {
            viewModel.inputController.onNext();
            return Unit.INSTANCE;
        });
        viewModel.bindState.observe(getViewLifecycleOwner(), new CardStateObserver(this));
        viewModel.buttonState.observe(getViewLifecycleOwner(), new PayButtonStateObserver(this));
        viewModel.urlState.observe(getViewLifecycleOwner(), new PaymentRedirectObserver(this));
        viewModel.updateButtonState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cardInputBridge.attachView(null);
        paymentDelegate.delegate = null;
    }

    /** Shows the outcome in place of the form; the host prepares for it first. */
    public void showResult(ProgressResultView.a state) {
        callbacks.prepareResult();
        getBinding().progressResultView.setVisibility(View.VISIBLE);
        getBinding().progressResultView.setState(state);
        getBinding().headerView.setVisibility(View.GONE);
        getBinding().scrollView.setVisibility(View.GONE);
    }

    /** The amount with two decimals in the device's language, or null when there is none. */
    public String formatAmount(Double amount, Context context) {
        if (amount == null) {
            return null;
        }
        NumberFormat format = NumberFormat.getNumberInstance(context.getResources().getConfiguration().getLocales().get(0));
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(amount.doubleValue());
    }
}
