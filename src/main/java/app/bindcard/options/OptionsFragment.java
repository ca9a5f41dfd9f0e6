package app.bindcard.options;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bradenix.coroutines.BaseFragment;
import app.di.locator.ComponentFinder;
import app.di.locator.LocatorHolder;
import app.payment.PaymentApi;
import app.payment.model.PaymentSelection;
import app.payment.webview.PaymentFormListener;
import app.personalinfo.PaymentOptionSource;
import app.ui.binding.SelectFragmentBinding;
import app.ui.click.OptionItem;

import com.eldador.R;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import payment.card.di.AppComponent;
import payment.model.PaymentError;
import payment.model.PaymentSource;

/**
 * The list of the account's payment options. The user picks one and confirms it with the host's
 * button, or turns the list to its edit mode with the header's button and unbinds cards and SBP
 * tokens there. The options are loaded through the payment kit, or taken from optionSource when the
 * host set one. Everything the host must do goes through {@link Callbacks}.
 */
public final class OptionsFragment extends BaseFragment<SelectFragmentBinding> implements OptionItem.Listener {
    public static final String ARG_DEFAULT_OPTION_ID = "ARG_DEFAULT_OPTION_ID";
    public static final String ARG_SHOW_LOADING = "ARG_SHOW_LOADING";

    /** The host of the screen. */
    public interface Callbacks extends PaymentFormListener {
        /** The options as loaded; null once an option was unbound and the host's list is stale. */
        void onOptionsLoaded(List<PaymentSource> options);

        /** The new card option was picked (true) or left (false). */
        void setProcessing(boolean processing);

        /** The user confirmed this option. */
        void onMethodSelected(PaymentSelection selection);

        /** This option was unbound. */
        void onMethodBound(PaymentSource method);

        /** Loading or unbinding failed; titleRes is the text to show with the error. */
        void onError(PaymentError error, int titleRes);
    }

    /** Must be set before the view is created. */
    public Callbacks callbacks;
    /** Set by the host to give the options itself instead of having them loaded. */
    public PaymentOptionSource optionSource;
    public OptionItem adapter;
    public PaymentOptionsViewModel viewModel;
    /** Whether a confirmed option shows the loading title while the host goes on. */
    public boolean showLoading;

    /** The screen with defaultOptionId (a method id, or null) selected first. */
    public static OptionsFragment newInstance(String defaultOptionId, boolean showLoading) {
        Bundle args = new Bundle();
        args.putString(ARG_DEFAULT_OPTION_ID, defaultOptionId);
        args.putBoolean(ARG_SHOW_LOADING, showLoading);
        OptionsFragment fragment = new OptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setBinding(SelectFragmentBinding.inflate(inflater, container, false));
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        final String defaultOptionId = args.getString(ARG_DEFAULT_OPTION_ID);
        showLoading = args.getBoolean(ARG_SHOW_LOADING);
        AppComponent component = ComponentFinder.INSTANCE.find(LocatorHolder.class, this).getLocator().locate(AppComponent.class);
        final PaymentApi paymentApi = component.getAuthConfig();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return (T) new PaymentOptionsViewModel(requireActivity().getApplication(), paymentApi, new Handler(Looper.getMainLooper()), defaultOptionId, optionSource);
            }
        }).get(PaymentOptionsViewModel.class);

        adapter = new OptionItem(this);
        SelectFragmentBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.headerView.setTitleText(null);
        binding.paymethodTitle.setText(R.string.paymentsdk_select_method_button);
        binding.personalInfoTitle.setVisibility(View.GONE);
        binding.personalInfoView.setVisibility(View.GONE);
        // The progress shows until the first list state arrives.
        binding.headerView.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.GONE);
        binding.progressResultView.setVisibility(View.VISIBLE);
        binding.progressResultView.setState(new ProgressResultView.a.c_2(R.string.paymentsdk_loading_title, false, 2));

        viewModel.optionsData.observe(getViewLifecycleOwner(), new OptionsListObserver(this));
        viewModel.viewState.observe(getViewLifecycleOwner(), new OptionsStateObserver(this));
        if (savedInstanceState == null) {
            if (optionSource != null) {
                optionSource.observeItems(new OptionsListFunction(viewModel));
            } else {
                viewModel.executor.execute(new LoadOptionsRunnable(viewModel));
            }
        }
    }

    /** Sets the header's title to the text titleRes. */
    public void showTitle(int titleRes) {
        getBinding().headerView.setTitleText(getString(titleRes));
    }

    @Override
    public void onOptionSelected(PaymentSource method) {
        viewModel.selectOption(true, method);
    }

    @Override
    public void onOptionUnbind(PaymentSource method) {
        viewModel.unbind(method);
    }
}
