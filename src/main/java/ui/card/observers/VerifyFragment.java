package ui.card.observers;

import android.os.Bundle;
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
import app.payment.flow.PaymentCallbacksHolder;
import app.payment.view.CardFormView;
import app.payment.webview.PaymentFormListener;
import app.ui.binding.NewBindCardFragmentBinding;
import card.form.CardInputHolder;
import card.form.ui.CardForm;
import payment.card.di.AppComponent;
import payment.card.flow.viewmodel.PaymentViewModel;
import payment.model.PersonalInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The new-card step of a payment: the card form, the save-card box and the pay button of the host.
 * The card entered pays the payment the host has started; 3DS pages, progress and results go to
 * the host through {@link Callbacks}.
 */
public final class VerifyFragment extends BaseFragment<NewBindCardFragmentBinding> {
    /** The request code of the screen, as its listeners read it. */
    public static final int requestCode = 0;

    /** The host of the step. */
    public interface Callbacks extends ChallengeView, PaymentFormListener {
        void showPersonalInfo(PersonalInfo personalInfo);

        /** The payment the card pays. */
        PaymentApi.PaymentSession getPaymentSession();
    }

    /** The card form, once it is shown, which the save-card box applies to. */
    public static final class SaveHolder {
        public CardSaveHolder cardSaveHolder;
    }

    /** Must be set before the view is created. */
    public Callbacks callbacks;
    public final SaveHolder saveHolder = new SaveHolder();
    /** Whether the charity label is shown while the card is not saved. */
    public boolean showCharity;
    public boolean showNext = true;

    private final CardInputHolder cardInputBridge = new CardInputHolder(BindingMode.PayAndBind);
    private CardInputViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setBinding(NewBindCardFragmentBinding.inflate(inflater, container, false));
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppComponent component = ComponentFinder.INSTANCE.find(LocatorHolder.class, this).getLocator().locate(AppComponent.class);
        PaymentCallbacksHolder callbacksHolder = component.getDeviceInfo();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return (T) new CardInputViewModel(() -> callbacks.getPaymentSession(), callbacksHolder, new PaymentViewModel(), cardInputBridge);
            }
        }).get(CardInputViewModel.class);

        CardFormView form = new CardFormView(requireContext());
        form.cardForm = new CardForm(form.getViewBinding(), component.getJsonFactory(), null);
        form.setMode(cardInputBridge.mode);
        form.setPaymentApi(component.getAuthConfig());
        form.getCardForm().onCardNumberChanged = number -> {
            viewModel.setCardNumber(number);
            return Unit.INSTANCE;
        };
        viewModel.cardInputBridge.attachView(form);
        saveHolder.cardSaveHolder = form;
        getBinding().cardInputContainer.addView(form);
        if (savedInstanceState == null) {
            form.start();
        }

        getBinding().saveCheckbox.setOnCheckedChangeListener(new SaveCardCheckListener(this));
        callbacks.setPaymentButtonAction(() -> {
            onPayClick();
            return Unit.INSTANCE;
        });

        PaymentViewModel mediator = viewModel.mediator;
        mediator.cardStates.observe(getViewLifecycleOwner(), new ProgressStateObserver(this));
        mediator.buttonStates.observe(getViewLifecycleOwner(), new PaymentStateObserver(this));
        mediator.redirects.observe(getViewLifecycleOwner(), new NavigationObserver(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.cardInputBridge.attachView(null);
        saveHolder.cardSaveHolder = null;
    }

    /** Whether the pay button leads to the card details (true) or pays (false). */
    public void setShowNext(boolean showNext) {
        this.showNext = showNext;
    }

    /** The pay button was tapped: the next step of the card input, or the payment itself. */
    public void onPayClick() {
        kotlin.jvm.functions.Function0<Unit> next = viewModel.mediator.backCallback;
        if (next != null) {
            next.invoke();
        }
    }
}
