/*
 * Observer that drives the payment sheet layout from PaymentViewState. For every state it first
 * attaches the binding root to the activity's container_layout, then branches. Progress shows the
 * loading view. Methods-loaded restores the list and enables the buttons. Error and failure states
 * reset progress and report through the callbacks. Add-card, idle and SBP states go to the
 * callbacks. A state matching no branch gets only the attach step. The one callbacks field is used
 * as both ChallengeView and PaymentFlowFragment.Callbacks, so its type must satisfy both.
 */
package app.payment.sheet.flow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.bradenix.coroutines.CoroutineUtils;
import app.challenger.observers.ChallengeView;
import app.payment.sheet.flow.PaymentSheetViewModel.PaymentViewState;
import app.ui.binding.SelectFragmentBinding;
import app.ui.click.OptionItem;

import com.eldador.R;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressStateObserver implements Observer {
    public final PaymentFlowFragment flow;

    public ProgressStateObserver(PaymentFlowFragment paymentFlowFragment) {
        this.flow = paymentFlowFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PaymentFlowFragment fragment = this.flow;
        PaymentViewState it = (PaymentViewState) obj;
        int stateKey = PaymentFlowFragment.stateKey;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        LinearLayout root = ((SelectFragmentBinding) fragment.getBinding()).rootView;
        // The container is looked up from the root of the whole view hierarchy, not inside this
        // fragment's view; if it is missing, the check throws before any state is applied.
        View findViewById = fragment.requireView().getRootView().findViewById(R.id.container_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireView().rootView.f\u2026Id(R.id.container_layout)");
        CoroutineUtils.attachToContainer(root, (ViewGroup) findViewById);
        if (it instanceof PaymentViewState.ProgressState) {
            View view = ((SelectFragmentBinding) fragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.progressResultView");
            // 0 is View.VISIBLE and 8 is View.GONE, so progress mode shows only the progress view
            // and hides the header and the scroll content.
            view.setVisibility(0);
            ((SelectFragmentBinding) fragment.getBinding()).progressResultView.setState(new ProgressResultView.a.c_2(R.string.paymentsdk_loading_title, ((PaymentViewState.ProgressState) it).cvnRequired));
            View view2 = ((SelectFragmentBinding) fragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.headerView");
            view2.setVisibility(8);
            View view3 = ((SelectFragmentBinding) fragment.getBinding()).scrollView;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.scrollView");
            view3.setVisibility(8);
            // Buttons are disabled only when disableButtonsOnProgress is set; otherwise their
            // enabled state is left as it is.
            if (fragment.disableButtonsOnProgress) {
                ChallengeView challengeView = fragment.callbacks;
                if (challengeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
                challengeView.setButtonsEnabled(false);
            }
            PaymentViewState.ProgressState progressState = (PaymentViewState.ProgressState) it;
            // inProgress also asks the callbacks to close, after the progress view has been shown.
            if (progressState.inProgress) {
                ChallengeView challengeView2 = fragment.callbacks;
                if (challengeView2 != null) {
                    challengeView2.close();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            }
        } else if (it instanceof PaymentViewState.AddCardState) {
            PaymentFlowFragment.Callbacks callbacks = fragment.callbacks;
            if (callbacks != null) {
                // Only addNewCard is forwarded; the layout is not changed.
                callbacks.openAddCard(((PaymentViewState.AddCardState) it).addNewCard);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (it instanceof PaymentViewState.MethodsLoadedState) {
            View view4 = ((SelectFragmentBinding) fragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(view4, "binding.progressResultView");
            // This reverses progress mode: the progress view goes away, the header and list
            // return, and the buttons are enabled whatever disableButtonsOnProgress says.
            view4.setVisibility(8);
            View view5 = ((SelectFragmentBinding) fragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(view5, "binding.headerView");
            view5.setVisibility(0);
            View view6 = ((SelectFragmentBinding) fragment.getBinding()).scrollView;
            Intrinsics.checkNotNullExpressionValue(view6, "binding.scrollView");
            view6.setVisibility(0);
            ChallengeView challengeView3 = fragment.callbacks;
            if (challengeView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            challengeView3.setButtonsEnabled(true);
            PaymentFlowFragment.Callbacks callbacks2 = fragment.callbacks;
            if (callbacks2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            callbacks2.onPaymentReady();
            boolean portrait = fragment.getResources().getConfiguration().orientation == 1;
            OptionItem optionItem = fragment.adapter;
            if (optionItem != null) {
                PaymentViewState.MethodsLoadedState methodsLoadedState = (PaymentViewState.MethodsLoadedState) it;
                // The method list and selected index replace the adapter's items. If the adapter
                // is uninitialised this throws, but only after the buttons were enabled and
                // onPaymentReady was sent.
                optionItem.updateItems(methodsLoadedState.methods, methodsLoadedState.selectedIndex, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else if (it instanceof PaymentViewState.ErrorCodeState) {
            // Error-code and failure states share their steps: reset the progress controller,
            // maybe disable the buttons, hide progress, then report. They differ only in
            // showMessageRes with a resource code versus showError with an error object.
            fragment.getProgressController().reset();
            if (fragment.disableButtonsOnProgress) {
                ChallengeView challengeView4 = fragment.callbacks;
                if (challengeView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
                challengeView4.setButtonsEnabled(false);
            }
            ChallengeView challengeView5 = fragment.callbacks;
            if (challengeView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            challengeView5.hideProgress();
            ChallengeView challengeView6 = fragment.callbacks;
            if (challengeView6 != null) {
                challengeView6.showMessageRes(((PaymentViewState.ErrorCodeState) it).code);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (it instanceof PaymentViewState.FailureState) {
            fragment.getProgressController().reset();
            if (fragment.disableButtonsOnProgress) {
                ChallengeView challengeView7 = fragment.callbacks;
                if (challengeView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
                challengeView7.setButtonsEnabled(false);
            }
            ChallengeView challengeView8 = fragment.callbacks;
            if (challengeView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            challengeView8.hideProgress();
            ChallengeView challengeView9 = fragment.callbacks;
            if (challengeView9 != null) {
                challengeView9.showError(((PaymentViewState.FailureState) it).error);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (Intrinsics.areEqual(it, PaymentViewState.IdleState.INSTANCE)) {
            PaymentFlowFragment.Callbacks callbacks3 = fragment.callbacks;
            if (callbacks3 != null) {
                // Idle only notifies the callbacks; the layout stays as the previous state left
                // it.
                callbacks3.onIdle();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (it instanceof PaymentViewState.SbpOperationState) {
            PaymentFlowFragment.Callbacks callbacks4 = fragment.callbacks;
            if (callbacks4 != null) {
                // The payment token comes from the fragment; the operation, the dismissible flag
                // and the error message come from the state.
                String paymentToken = fragment.getPaymentToken();
                PaymentViewState.SbpOperationState sbpOperationState = (PaymentViewState.SbpOperationState) it;
                callbacks4.startSbpOperation(paymentToken, sbpOperationState.operation, sbpOperationState.dismissible, sbpOperationState.errorMessage);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        }
    }
}
