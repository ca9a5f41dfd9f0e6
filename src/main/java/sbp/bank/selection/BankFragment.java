package sbp.bank.selection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bradenix.coroutines.BaseFragment;
import app.challenger.observers.ChallengeView;
import app.payment.PaymentApi;
import app.payment.flow.PaymentProcessor;
import app.payment.webview.PaymentFormListener;
import app.ui.binding.InputListBinding;
import payment.model.PaymentOption;
import sbp.bank.selection.operation.SbpOperation;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The SBP bank choice: the installed bank apps (the last one used first), or the list of all banks
 * with a search field; the host's pay button opens the chosen bank's app for the operation the
 * screen was opened for. States come from {@link SbpBankViewModel} to BankListStateObserver,
 * PaymentButtonStateObserver and BankLaunchObserver; the host acts through {@link Callbacks}.
 */
public final class BankFragment extends BaseFragment<InputListBinding> {
    /** The request code of the screen, as its listeners read it. */
    public static final int defaultValue = 0;

    /** The name of the preferences that remember the last bank used. */
    public static final String PREFERENCES_NAME = "paymentsdk_sbp_banks";

    private static final String ARG_PAYMENT_TOKEN = "PAYMENT_TOKEN";
    private static final String ARG_OPERATION = "SBP_OPERATION";
    private static final String ARG_BACK_ENABLED = "BACK_ENABLED";
    private static final String ARG_PRESELECTED_BANK = "PRESELECTED_BANK";

    /** The host of the bank choice. */
    public interface Callbacks extends ChallengeView, PaymentFormListener {
        /** Starts the bank app the intent names; false when none could be started. */
        boolean openBankApp(Intent intent);

        void onBankListShown();

        void onIdle();

        /** The payment API the banks are loaded through. */
        PaymentApi getPaymentApi();

        /** The payment that a Pay or Confirm operation pays; not read for Bind. */
        PaymentProcessor getPaymentProcessor();
    }

    /** Must be set before the view is created. */
    public Callbacks callbacks;
    public SbpBankViewModel viewModel;
    public BankListAdapter adapter;

    /**
     * The bank choice for operation; paymentToken goes with the payment's confirmation, backEnabled
     * lets a failed bank offer going back instead of failing, and preselectedBank (a bank scheme)
     * is opened at once when it is in the list.
     */
    public static BankFragment newInstance(String paymentToken, SbpOperation operation, boolean backEnabled, String preselectedBank) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        Bundle args = new Bundle();
        args.putString(ARG_PAYMENT_TOKEN, paymentToken);
        args.putParcelable(ARG_OPERATION, operation);
        args.putBoolean(ARG_BACK_ENABLED, backEnabled);
        args.putString(ARG_PRESELECTED_BANK, preselectedBank);
        BankFragment fragment = new BankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setBinding(InputListBinding.inflate(inflater, container, false));
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = requireArguments();
        final PaymentApi paymentApi = callbacks.getPaymentApi();
        final SbpOperation operation = args.getParcelable(ARG_OPERATION);
        final PaymentProcessor processor = operation instanceof SbpOperation.Bind ? null : callbacks.getPaymentProcessor();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return (T) new SbpBankViewModel(paymentApi, processor, args.getString(ARG_PAYMENT_TOKEN), operation,
                        args.getBoolean(ARG_BACK_ENABLED), requireContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE),
                        args.getString(ARG_PRESELECTED_BANK));
            }
        }).get(SbpBankViewModel.class);

        adapter = new BankListAdapter(scheme -> {
            viewModel.selectedScheme = scheme;
            return Unit.INSTANCE;
        }, () -> {
            viewModel.loadOtherBanks();
            return Unit.INSTANCE;
        });
        getBinding().banksListRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().banksListRecyclerView.setAdapter(adapter);

        EditText search = getBinding().searchInputLayout.getEditText();
        if (search != null) {
            search.setOnFocusChangeListener(SearchFocusListener.INSTANCE);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    adapter.filter.filter(s);
                }
            });
        }

        callbacks.setPaymentButtonAction(() -> {
            onPayClick();
            return Unit.INSTANCE;
        });

        viewModel.stateLiveData.observe(getViewLifecycleOwner(), new BankListStateObserver(this));
        viewModel.textLiveData.observe(getViewLifecycleOwner(), new PaymentButtonStateObserver(this));
        viewModel.intentLiveData.observe(getViewLifecycleOwner(), new BankLaunchObserver(this));

        if (savedInstanceState == null) {
            viewModel.loadInstalledBanks();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Results that come after the screen is gone for good are dropped by the view model.
        if (viewModel != null && (isRemoving() || (getActivity() != null && getActivity().isFinishing()))) {
            viewModel.destroyed = true;
        }
    }

    /**
     * The pay button was tapped: the chosen bank (its place in the view model's list, whatever the
     * search shows) is opened, or the flow moves on when the button reads Back.
     */
    public void onPayClick() {
        PaymentOption bank = adapter.getSelectedBank();
        int index = bank == null ? -1 : viewModel.banks.indexOf(bank);
        viewModel.onBankSelected(index < 0 ? null : index);
    }
}
