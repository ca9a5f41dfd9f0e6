/*
 * Applies each ScreenState from the bank-selection view model to the fragment's bound views and
 * passes some states on to the host callbacks. Each change first calls animateChanges on the
 * binding root and the activity-level container_layout, then shows or hides the header, search
 * field, progress view and bank list for that state. BankList also reloads the adapter.
 * ErrorState, TitleState and Idle are handed to callbacks, and so is close when a ProgressState
 * has showProgress set. Dismissed goes back through the activity, while Back and Hidden put a
 * failure message on the progress view.
 */
package sbp.bank.selection;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.bradenix.coroutines.CoroutineUtils;
import app.challenger.observers.ChallengeView;
import app.ui.binding.InputListBinding;

import com.eldador.R;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

import java.util.List;

import androidx.lifecycle.Observer;

import payment.model.PaymentOption;

import kotlin.jvm.internal.Intrinsics;

public final class BankListStateObserver implements Observer {
    public final BankFragment fragment;

    public BankListStateObserver(BankFragment bankFragment) {
        this.fragment = bankFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BankFragment bankFragment = this.fragment;
        SbpBankViewModel.ScreenState screenState = (SbpBankViewModel.ScreenState) obj;
        int i = BankFragment.defaultValue;
        Intrinsics.checkNotNullParameter(bankFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(screenState, "state");
        LinearLayout linearLayout = ((InputListBinding) bankFragment.getBinding()).rootView;
        // container_layout is looked up from the root of the whole window's view tree, not from
        // the fragment's binding. The null check throws if the host layout has no view with that
        // id.
        View inflate = bankFragment.requireView().getRootView().findViewById(R.id.container_layout);
        Intrinsics.checkNotNullExpressionValue(inflate, "requireView().rootView.f\u2026Id(R.id.container_layout)");
        CoroutineUtils.animateChanges(linearLayout, (ViewGroup) inflate);
        boolean z = true;
        if (screenState instanceof SbpBankViewModel.ScreenState.BankList) {
            View view = ((InputListBinding) bankFragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.headerView");
            view.setVisibility(0);
            View view2 = ((InputListBinding) bankFragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.progressResultView");
            view2.setVisibility(8);
            View recyclerView = ((InputListBinding) bankFragment.getBinding()).banksListRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.banksListRecyclerView");
            recyclerView.setVisibility(0);
            View textInputLayout = ((InputListBinding) bankFragment.getBinding()).searchInputLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.searchInputLayout");
            SbpBankViewModel.ScreenState.BankList bankList = (SbpBankViewModel.ScreenState.BankList) screenState;
            // z starts true and is cleared when isFull is false. The search field is therefore
            // VISIBLE (0) only for a full list and GONE (8) for a partial one.
            if (!bankList.isFull) {
                z = false;
            }
            textInputLayout.setVisibility(z ? 0 : 8);
            // TextInputLayout.getEditText can return null when the layout holds no edit text,
            // hence the check before clearing.
            EditText editText = ((InputListBinding) bankFragment.getBinding()).searchInputLayout.getEditText();
            if (editText != null) {
                editText.setText((CharSequence) null);
            }
            // Only a list flagged isChoosePayment tells the host that the list is showing. If
            // callbacks is still unset at that point, this throws.
            if (bankList.isChoosePayment) {
                BankFragment.Callbacks callbacks = bankFragment.callbacks;
                if (callbacks != null) {
                    callbacks.onBankListShown();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            }
            // The new list replaces both items and filteredItems, and the selection resets to
            // position 0 even when the list is empty. The filter is rerun with no query before the
            // adapter is notified.
            BankListAdapter bankListAdapter = bankFragment.adapter;
            // The adapter must be created before the first BankList state arrives, or this throws.
            if (bankListAdapter != null) {
                List<PaymentOption> list = bankList.apps;
                boolean z2 = bankList.isInstalled;
                Intrinsics.checkNotNullParameter(list, "apps");
                bankListAdapter.items = list;
                bankListAdapter.filteredItems = list;
                bankListAdapter.selectedPosition = 0;
                bankListAdapter.isInstalled = z2;
                bankListAdapter.filter.filter(null);
                bankListAdapter.filter.listChanged = true;
                bankListAdapter.pendingUpdate = true;
                bankListAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else if (screenState instanceof SbpBankViewModel.ScreenState.ErrorState) {
            ChallengeView challengeView = bankFragment.callbacks;
            if (challengeView != null) {
                challengeView.showError(((SbpBankViewModel.ScreenState.ErrorState) screenState).error);
                View textInputLayout2 = ((InputListBinding) bankFragment.getBinding()).searchInputLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout2, "binding.searchInputLayout");
                textInputLayout2.setVisibility(8);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
            throw null;
        } else if (screenState instanceof SbpBankViewModel.ScreenState.ProgressState) {
            View view3 = ((InputListBinding) bankFragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.headerView");
            view3.setVisibility(8);
            View textInputLayout3 = ((InputListBinding) bankFragment.getBinding()).searchInputLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout3, "binding.searchInputLayout");
            textInputLayout3.setVisibility(8);
            ProgressResultView progressResultView = ((InputListBinding) bankFragment.getBinding()).progressResultView;
            Intrinsics.checkNotNullExpressionValue(progressResultView, "binding.progressResultView");
            progressResultView.setVisibility(0);
            ProgressResultView progressResultView2 = ((InputListBinding) bankFragment.getBinding()).progressResultView;
            progressResultView2.setState(new ProgressResultView.a.c_2(R.string.paymentsdk_loading_title, ((SbpBankViewModel.ScreenState.ProgressState) screenState).enabled));
            View recyclerView2 = ((InputListBinding) bankFragment.getBinding()).banksListRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.banksListRecyclerView");
            recyclerView2.setVisibility(8);
            // With showProgress set, the host's close is also called after the progress view is
            // shown.
            if (((SbpBankViewModel.ScreenState.ProgressState) screenState).showProgress) {
                ChallengeView challengeView2 = bankFragment.callbacks;
                if (challengeView2 != null) {
                    challengeView2.close();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            }
        } else if (screenState instanceof SbpBankViewModel.ScreenState.TitleState) {
            ChallengeView challengeView3 = bankFragment.callbacks;
            if (challengeView3 != null) {
                challengeView3.showMessageRes(((SbpBankViewModel.ScreenState.TitleState) screenState).titleRes);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (Intrinsics.areEqual(screenState, SbpBankViewModel.ScreenState.Idle.INSTANCE)) {
            BankFragment.Callbacks callbacks2 = bankFragment.callbacks;
            if (callbacks2 != null) {
                callbacks2.onIdle();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (Intrinsics.areEqual(screenState, SbpBankViewModel.ScreenState.Dismissed.INSTANCE)) {
            // Dismissed goes through the activity's back handling instead of closing the fragment
            // directly.
            bankFragment.requireActivity().onBackPressed();
        } else if (Intrinsics.areEqual(screenState, SbpBankViewModel.ScreenState.Back.INSTANCE)) {
            View view4 = ((InputListBinding) bankFragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(view4, "binding.headerView");
            view4.setVisibility(8);
            View recyclerView3 = ((InputListBinding) bankFragment.getBinding()).banksListRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.banksListRecyclerView");
            recyclerView3.setVisibility(8);
            View textInputLayout4 = ((InputListBinding) bankFragment.getBinding()).searchInputLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout4, "binding.searchInputLayout");
            textInputLayout4.setVisibility(8);
            ProgressResultView progressResultView3 = ((InputListBinding) bankFragment.getBinding()).progressResultView;
            progressResultView3.setState(new ProgressResultView.a.b(R.string.paymentsdk_sbp_failed_load_bank_list));
        } else if (Intrinsics.areEqual(screenState, SbpBankViewModel.ScreenState.Hidden.INSTANCE)) {
            View view5 = ((InputListBinding) bankFragment.getBinding()).headerView;
            Intrinsics.checkNotNullExpressionValue(view5, "binding.headerView");
            view5.setVisibility(8);
            View recyclerView4 = ((InputListBinding) bankFragment.getBinding()).banksListRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView4, "binding.banksListRecyclerView");
            recyclerView4.setVisibility(8);
            View textInputLayout5 = ((InputListBinding) bankFragment.getBinding()).searchInputLayout;
            Intrinsics.checkNotNullExpressionValue(textInputLayout5, "binding.searchInputLayout");
            textInputLayout5.setVisibility(8);
            ProgressResultView progressResultView4 = ((InputListBinding) bankFragment.getBinding()).progressResultView;
            progressResultView4.setState(new ProgressResultView.a.b(R.string.paymentsdk_sbp_bank_app_failed_open));
        }
    }
}
