/*
 * Renders each OptionsViewState from PaymentOptionsViewModel onto the options fragment. Every
 * change first starts a transition between the fragment's root and the container layout, then
 * branches on the state's class. List states toggle the progress view, header, scroll view and
 * payment button and refresh the adapter. Selection and bound states forward the method to the
 * fragment's callbacks, and errors are passed on with their code. The callbacks and adapter are
 * late-initialized, so a state that needs one before it is set throws
 * UninitializedPropertyAccessException.
 */
package app.bindcard.options;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.bindcard.options.PaymentOptionsViewModel.OptionsViewState;
import app.bradenix.coroutines.CoroutineUtils;
import app.payment.model.PaymentSelection;
import app.payment.view.CloseAction;
import app.payment.webview.PaymentFormListener;
import app.ui.binding.SelectFragmentBinding;
import app.ui.click.OptionItem;

import com.eldador.R;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;


public final class OptionsStateObserver implements Observer {
    public final OptionsFragment fragment;

    public OptionsStateObserver(OptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OptionsFragment fragment = this.fragment;
        OptionsViewState state = (OptionsViewState) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(state, "it");
        SelectFragmentBinding binding = (SelectFragmentBinding) fragment.requireBinding();
        LinearLayout rootView = binding.rootView;
        // The search starts from the topmost view of the hierarchy, so the container may lie
        // outside the fragment's own layout; the check throws if no view has that id.
        View findViewById = fragment.requireView().getRootView().findViewById(R.id.container_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireView().rootView.f\u2026Id(R.id.container_layout)");
        CoroutineUtils.beginTransition(rootView, (ViewGroup) findViewById);
        // A state matching no branch only triggers the transition.
        if (state instanceof OptionsViewState.SelectedState) {
            fragment.showTitle(((OptionsViewState.SelectedState) state).selectedIndex);
        } else if (state instanceof OptionsViewState.ProcessingState) {
            OptionsFragment.Callbacks callbacks = fragment.callbacks;
            if (callbacks != null) {
                // selectOption posts this state for a new card, and the flag is that selection's
                // isSelected.
                callbacks.setProcessing(((OptionsViewState.ProcessingState) state).isProcessing);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (state instanceof OptionsViewState.OptionsLoadedState) {
            SelectFragmentBinding binding2 = (SelectFragmentBinding) fragment.requireBinding();
            View progressLayout = binding2.progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.progressResultView");
            // 8 is View.GONE and 0 is View.VISIBLE, so the loaded list hides the progress view and
            // shows the header and the scroll view.
            progressLayout.setVisibility(8);
            SelectFragmentBinding binding3 = (SelectFragmentBinding) fragment.requireBinding();
            View header = binding3.headerView;
            Intrinsics.checkNotNullExpressionValue(header, "binding.headerView");
            header.setVisibility(0);
            OptionsViewState.OptionsLoadedState loadedState = (OptionsViewState.OptionsLoadedState) state;
            // isDefault is true when getValidOptions found at least one card without family info
            // or an SBP token; only then does the header get the edit button, otherwise it gets a
            // close action with no label.
            if (loadedState.isDefault) {
                SelectFragmentBinding editHeader = (SelectFragmentBinding) fragment.requireBinding();
                // FragmentAction is built with code 0 for the edit header button, 1 for the
                // payment button and 2 for the done header button.
                editHeader.headerView.setActionButton(R.string.paymentsdk_unbind_edit_button, new FragmentAction(0, fragment));
            } else {
                SelectFragmentBinding contentHeader = (SelectFragmentBinding) fragment.requireBinding();
                HeaderView header2 = contentHeader.headerView;
                Intrinsics.checkNotNullExpressionValue(header2, "binding.headerView");
                header2.setActionButton(null, CloseAction.INSTANCE);
            }
            SelectFragmentBinding scrollLayout = (SelectFragmentBinding) fragment.requireBinding();
            View scroll = scrollLayout.scrollView;
            Intrinsics.checkNotNullExpressionValue(scroll, "binding.scrollView");
            scroll.setVisibility(0);
            PaymentFormListener listener = fragment.callbacks;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            // The button stays enabled after the list appears. Only the updated and bound states
            // disable it.
            listener.setPaymentButtonEnabled(true);
            PaymentFormListener buttonListener = fragment.callbacks;
            if (buttonListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            // Set again on every loaded state, so after each reload the payment button acts
            // through this fragment.
            buttonListener.setPaymentButtonAction(new FragmentAction(1, fragment));

            OptionItem adapter = fragment.adapter;
            if (adapter != null) {
                // With mask 4, only the trailing flag falls back to the default of updateItems;
                // the rows and selectedIndex are applied as given.
                OptionItem.updateItems$default(adapter, loadedState.options, loadedState.selectedIndex, false, 4, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else if (state instanceof OptionsViewState.OptionsUpdatedState) {
            SelectFragmentBinding binding4 = (SelectFragmentBinding) fragment.requireBinding();
            View progressLayout = binding4.progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.progressResultView");
            progressLayout.setVisibility(8);
            SelectFragmentBinding binding5 = (SelectFragmentBinding) fragment.requireBinding();
            View header = binding5.headerView;
            Intrinsics.checkNotNullExpressionValue(header, "binding.headerView");
            header.setVisibility(0);
            ((SelectFragmentBinding) fragment.requireBinding()).headerView.setActionButton(R.string.paymentsdk_unbind_done_button, new FragmentAction(2, fragment));

            SelectFragmentBinding scrollLayout = (SelectFragmentBinding) fragment.requireBinding();
            View scroll = scrollLayout.scrollView;
            Intrinsics.checkNotNullExpressionValue(scroll, "binding.scrollView");
            scroll.setVisibility(0);
            PaymentFormListener listener = fragment.callbacks;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            listener.setPaymentButtonEnabled(false);

            OptionItem adapter = fragment.adapter;
            if (adapter != null) {
                // Mask 6 makes updateItems use its own defaults for both the selection and the
                // flag, so the null and false passed here are not the values it uses.
                OptionItem.updateItems$default(adapter, ((OptionsViewState.OptionsUpdatedState) state).options, null, false, 6, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else if (state instanceof OptionsViewState.MethodSelectedState) {
            // The loading title appears only when the fragment's showLoading flag is set; the
            // method is forwarded either way, wrapped as a MethodOption.
            if (fragment.showLoading) {
                fragment.showTitle(R.string.paymentsdk_loading_title);
            }
            OptionsFragment.Callbacks callbacks = fragment.callbacks;
            if (callbacks != null) {
                OptionsViewState.MethodSelectedState selectedState = (OptionsViewState.MethodSelectedState) state;
                callbacks.onMethodSelected(new PaymentSelection.MethodOption(selectedState.method));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (state instanceof OptionsViewState.MethodBoundState) {
            SelectFragmentBinding binding6 = (SelectFragmentBinding) fragment.requireBinding();
            View progressLayout = binding6.progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressLayout, "binding.progressResultView");
            // The bound state replaces the list with the progress result view: the result view is
            // shown, and the header and scroll view are gone.
            progressLayout.setVisibility(0);
            View resultView = (View) ((SelectFragmentBinding) fragment.requireBinding()).progressResultView;
            ProgressResultView resultView2 = (ProgressResultView) resultView;

            ProgressResultView.a.d successState = new ProgressResultView.a.d(R.string.paymentsdk_unbind_success_title);
            // The result view is given a state built from the unbind success title.
            resultView2.setState(successState);

            SelectFragmentBinding binding7 = (SelectFragmentBinding) fragment.requireBinding();
            View header3 = binding7.headerView;
            Intrinsics.checkNotNullExpressionValue(header3, "binding.headerView");
            header3.setVisibility(8);

            SelectFragmentBinding scrollLayout = (SelectFragmentBinding) fragment.requireBinding();
            View scroll = scrollLayout.scrollView;
            Intrinsics.checkNotNullExpressionValue(scroll, "binding.scrollView");
            scroll.setVisibility(8);

            PaymentFormListener listener = fragment.callbacks;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            // The button is disabled before the callbacks learn of the bound method.
            listener.setPaymentButtonEnabled(false);

            OptionsFragment.Callbacks callbacks = fragment.callbacks;
            if (callbacks != null) {
                OptionsViewState.MethodBoundState boundState = (OptionsViewState.MethodBoundState) state;
                // The callbacks receive the bare method here, not a PaymentSelection as in the
                // selected branch.
                callbacks.onMethodBound(boundState.method);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (state instanceof OptionsViewState.ErrorState) {
            OptionsFragment.Callbacks callbacks = fragment.callbacks;
            if (callbacks != null) {
                OptionsViewState.ErrorState errorState = (OptionsViewState.ErrorState) state;
                // The error and its integer code pass through unchanged; this observer displays
                // nothing itself.
                callbacks.onError(errorState.error, errorState.errorCode);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        }
    }
}
