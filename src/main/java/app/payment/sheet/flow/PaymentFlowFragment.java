package app.payment.sheet.flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bradenix.coroutines.BaseFragment;
import app.challenger.observers.ChallengeView;
import app.payment.PaymentApi;
import app.payment.flow.PaymentCvnCompletion;
import app.payment.flow.PaymentProcessor;
import app.payment.sheet.ResultListener;
import app.payment.sheet.SheetFactory;
import app.payment.sheet.SheetMarker;
import app.payment.webview.PaymentFormListener;
import app.ui.binding.SelectFragmentBinding;
import app.ui.click.OptionItem;
import payment.card.flow.viewmodel.SheetMediator;
import payment.model.CardBrand;
import payment.model.PaymentSource;
import payment.model.PaymentToken2;
import payment.model.PersonalInfo;
import sbp.bank.selection.operation.SbpOperation;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The payment sheet: the payment's methods to choose from (a saved card, a new card, an SBP bank,
 * Yandex Bank, ...), the payer's personal info when the payment asks for it, and the host's pay
 * button. It loads the payment session through the host's payment processor; {@link
 * PaymentSheetViewModel} picks the preferred method or shows the list and pays with the one
 * selected; its states reach the observers of this screen, which act through {@link Callbacks}.
 */
public final class PaymentFlowFragment extends BaseFragment<SelectFragmentBinding> {
    /** The request code of the screen, as its observers read it. */
    public static final int stateKey = 0;

    private static final String ARG_PREFERRED_METHOD = "PREFERRED_METHOD";
    private static final String ARG_DEFAULT_EMAIL = "DEFAULT_EMAIL";
    private static final String ARG_CVV_REQUIRED = "CVV_REQUIRED";
    private static final String ARG_DISABLE_BUTTONS = "DISABLE_BUTTONS_ON_PROGRESS";
    private static final String ARG_PERSONAL_INFO = "PERSONAL_INFO_SCREEN";

    /** The host of the sheet. */
    public interface Callbacks extends ChallengeView, PaymentFormListener {
        /** The payment the sheet pays. */
        PaymentProcessor getPaymentProcessor();

        /** The payment's session has loaded. */
        void startSession(PaymentApi.PaymentSession session);

        /** The personal info the payer entered, handed over before the payment goes on. */
        void fillPersonalInfo(PersonalInfo personalInfo);

        /** Opens the new-card screen; byUser is true when the payer chose it from the list. */
        void openAddCard(boolean byUser);

        /** The methods are shown and the sheet is ready for a choice. */
        void onPaymentReady();

        void onIdle();

        /** Opens the SBP bank choice for operation. */
        void startSbpOperation(String paymentToken, SbpOperation operation, boolean dismissible, String errorMessage);
    }

    /** The sheet's progress view: reset hides it, before a result or an error is shown. */
    public final class ProgressController {
        public void reset() {
            getBinding().progressResultView.setVisibility(View.GONE);
        }
    }

    /** A personal-info screen that is never shown and takes no results. */
    private static final class NoPersonalInfo implements ResultListener {
        @Override
        public void deliver(SheetMarker sheetMarker) {
        }

        @Override
        public boolean isEnabled() {
            return false;
        }
    }

    /** Must be set before the view is created. */
    public Callbacks callbacks;
    public OptionItem adapter;
    /** The payment's description (its total), shown beside a failure on the pay button. */
    public String description;
    /** The brand of the card selected last, for the pay button's look. */
    public CardBrand cardBrand = CardBrand.Unknown;
    /** Whether the payer's personal info is asked for, and takes the sheet's results. */
    public ResultListener personalInfoRequired = new NoPersonalInfo();
    /** Whether the host's buttons are disabled while the payment is in progress. */
    public boolean disableButtonsOnProgress;
    private final ProgressController progressController = new ProgressController();
    private PaymentSheetViewModel viewModel;

    /**
     * The sheet for a payment: preferredMethod (or null) is paid or shown at once, defaultEmail is
     * the receipt's e-mail unless the payer enters one, cvvRequired asks a saved card for its CVV,
     * disableButtonsOnProgress keeps the host's buttons off while the payment runs, and
     * personalInfoScreen (or null) asks for the payer's personal info.
     */
    public static PaymentFlowFragment newInstance(PaymentSource preferredMethod, String defaultEmail, boolean cvvRequired, boolean disableButtonsOnProgress, SheetFactory personalInfoScreen) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PREFERRED_METHOD, preferredMethod);
        args.putString(ARG_DEFAULT_EMAIL, defaultEmail);
        args.putBoolean(ARG_CVV_REQUIRED, cvvRequired);
        args.putBoolean(ARG_DISABLE_BUTTONS, disableButtonsOnProgress);
        args.putParcelable(ARG_PERSONAL_INFO, personalInfoScreen);
        PaymentFlowFragment fragment = new PaymentFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ProgressController getProgressController() {
        return this.progressController;
    }

    /** The token of the payment the sheet pays. */
    public String getPaymentToken() {
        return callbacks.getPaymentProcessor().paymentToken.token;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setBinding(SelectFragmentBinding.inflate(inflater, container, false));
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = requireArguments();
        disableButtonsOnProgress = args.getBoolean(ARG_DISABLE_BUTTONS);
        SheetFactory personalInfoScreen = args.getParcelable(ARG_PERSONAL_INFO);
        if (personalInfoScreen != null) {
            personalInfoRequired = personalInfoScreen.createScreen(this, stateKey);
        }
        boolean personalInfoShown = personalInfoRequired.isEnabled();
        getBinding().personalInfoTitle.setVisibility(personalInfoShown ? View.VISIBLE : View.GONE);
        getBinding().personalInfoView.setVisibility(personalInfoShown ? View.VISIBLE : View.GONE);

        final PaymentProcessor processor = callbacks.getPaymentProcessor();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                PaymentSource preferred = args.getParcelable(ARG_PREFERRED_METHOD);
                return (T) new PaymentSheetViewModel(requireActivity().getApplication(), processor, processor.paymentApi, preferred, null,
                        args.getString(ARG_DEFAULT_EMAIL), args.getBoolean(ARG_CVV_REQUIRED));
            }
        }).get(PaymentSheetViewModel.class);
        if (viewModel.mediator == null) {
            viewModel.mediator = new SheetMediator(new SavedCardVerifier(viewModel), new StateChangeListener(viewModel));
        }

        final MethodSelectedHandler onSelected = new MethodSelectedHandler(viewModel);
        adapter = new OptionItem(new OptionItem.Listener() {
            @Override
            public void onOptionSelected(PaymentSource method) {
                if (method instanceof PaymentSource.Card) {
                    cardBrand = ((PaymentSource.Card) method).system;
                }
                viewModel.mediator.select(method);
                onSelected.invoke(method);
            }

            @Override
            public void onOptionUnbind(PaymentSource method) {
            }
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(adapter);

        viewModel.viewState.observe(getViewLifecycleOwner(), new ProgressStateObserver(this));
        viewModel.cvvState.observe(getViewLifecycleOwner(), new PaymentButtonStateObserver(this));
        viewModel.navigation.observe(getViewLifecycleOwner(), new ErrorEventObserver(this));
        viewModel.paymentLiveData.observe(getViewLifecycleOwner(), new PaymentInfoObserver(this));
        viewModel.pairedLiveData.observe(getViewLifecycleOwner(), new ChallengeLaunchObserver(this));

        if (savedInstanceState == null && viewModel.payment == null) {
            viewModel.viewState.setValue(new PaymentSheetViewModel.PaymentViewState.ProgressState(false, false));
            processor.paymentApi.startPayment(new PaymentToken2(processor.paymentToken.token), processor.paymentOptions, false,
                    new PaymentCvnCompletion(processor, new PaymentResultCallback(viewModel)));
        }
    }

    /**
     * Arms the host's pay button for the state just shown: a tap pays with the selected method,
     * the e-mail the payer entered (if any) and whether the CVV is valid.
     */
    public void finishSession() {
        callbacks.setPaymentButtonAction(() -> {
            PersonalInfo personalInfo = personalInfoRequired.isEnabled() ? getBinding().personalInfoView.getPersonalInfo() : null;
            String email = personalInfo == null ? null : personalInfo.email;
            viewModel.submitPayment(new PaymentSheetViewModel.UserInput(email == null || email.isEmpty() ? null : email,
                    viewModel.cvnState instanceof payment.card.flow.cvn.CvnContract.CvnState.Valid));
            return Unit.INSTANCE;
        });
    }
}
