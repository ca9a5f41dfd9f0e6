/*
 * Base fragment for a confirm-or-hide sheet. setupViews picks the title and one of two button
 * layouts, wires four click listeners that forward to the optional view model, and observes that
 * model's state. StateObserver maps each state back to this fragment: it either closes the
 * activity or calls applyLayoutMode, which animates between the primary and secondary containers
 * the SheetLayoutHost subclass names. The binding must be set and the view created before
 * setupViews runs.
 */
package app.bradenix.coroutines;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import java.util.Objects;

import app.payment.mapping.PaymentMappersKt;
import app.ui.state.DefaultStateViewModel;
import app.ui.state.StateHolder;

import com.eldador.R;

import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * confirm/hide layout and state logic.
 *
 * @param <VM> type of viewmodel
 * @param <VB> type of viewbinding
 */
public abstract class BaseSheetFragment<VM extends StateHolder, VB extends ViewBinding> extends androidx.fragment.app.Fragment implements SheetLayoutHost<VM, VB> {
    /**
     * Must be assigned before getBinding or setupViews is used; while it is null, both fail with a
     * NullPointerException.
     */
    public VB binding;
    /**
     * Read once, when the fragment instance is constructed; setupViews uses it to decide which
     * button container is shown.
     */
    public final boolean useInverseButtons = CoroutineUtils.isInverseEnabled();

    public VB getBinding() {
        VB binding = this.binding;
        Objects.requireNonNull(binding, "Binding is not initialized");
        return binding;
    }

    public final void setupViews() {
        View root = getBinding().getRoot();
        // заголовок: адаптация под платеж/привязку
        TextView titleView = root.findViewById(R.id.titleConfirmExitTextView);
        if (titleView != null) {
            Intent intent = getIntent();
            // A missing intent and a missing extra both count as false, which selects the exit
            // title; only a true extra selects the cancel-payment title.
            boolean paymentContext = PaymentMappersKt.booleanOrFalse(intent == null ? null : intent.getBooleanExtra("com.yandex.payment.sdk.ui.network.extra.PAYMENT_CONTEXT", false));
            titleView.setText(paymentContext ? R.string.paymentsdk_cancel_payment_title : R.string.paymentsdk_exit_title);
        }
        // Exactly one of the two containers ends up visible; a container absent from the layout is
        // simply skipped.
        if (useInverseButtons) {
            LinearLayout inverseContainer = root.findViewById(R.id.exitButtonsContainerInverse);
            if (inverseContainer != null) inverseContainer.setVisibility(View.VISIBLE);
            LinearLayout normalContainer = root.findViewById(R.id.exitButtonsContainer);
            if (normalContainer != null) normalContainer.setVisibility(View.GONE);
        } else {
            LinearLayout inverseContainer = root.findViewById(R.id.exitButtonsContainerInverse);
            if (inverseContainer != null) inverseContainer.setVisibility(View.GONE);
            LinearLayout normalContainer = root.findViewById(R.id.exitButtonsContainer);
            if (normalContainer != null) normalContainer.setVisibility(View.VISIBLE);
        }

        // click listeners for both button sets, whichever container is shown
        TextView hideLarge = root.findViewById(R.id.hideButtonInverse);
        // Both button sets get listeners, so either container works without rebinding; the hide
        // buttons call showError and the confirm buttons call showSuccess on the view model.
        if (hideLarge != null) hideLarge.setOnClickListener(new HideInverseClickListener(this));

        TextView hide = root.findViewById(R.id.hideButton);
        if (hide != null) hide.setOnClickListener(new HideClickListener(this));

        TextView confirmLarge = root.findViewById(R.id.confirmButtonInverse);
        if (confirmLarge != null) confirmLarge.setOnClickListener(new ConfirmInverseClickListener(this));

        TextView confirm = root.findViewById(R.id.confirmButton);
        if (confirm != null) confirm.setOnClickListener(new ConfirmClickListener(this));

        // if there is a viewmodel, switch the layout according to its state
        VM vm = getViewModel();
        if (vm != null) {
            LiveData state = vm.getState();
            if (state != null) {
                // Bound to the view lifecycle, so observation stops when the view is destroyed;
                // getViewLifecycleOwner throws if no view exists yet. Each call to setupViews
                // registers another StateObserver.
                state.observe(getViewLifecycleOwner(),
                    new StateObserver(this)
                );
            }
        }
    }

    // по умолчанию — без стейт‑машины
    public VM getViewModel() {
        // With null, confirm and hide clicks do nothing and no state is observed; subclasses
        // override this to enable the state logic.
        return null;
    }

    /** The intent of the activity that shows this sheet, or null while it is not attached. */
    public Intent getIntent() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        return activity == null ? null : activity.getIntent();
    }

    /** Closes the screen that shows this sheet. */
    public void closeScreen() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            // Does nothing while detached; StateObserver calls this when the state becomes
            // Completed.
            activity.finish();
        }
    }

    // возвращает ViewModelProvider.Factory для VM, если происходит работа со стейт логикой
    public static final class ViewModelFactory implements ViewModelProvider.Factory {

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // Only DefaultStateViewModel can be built; any other class throws
            // IllegalStateException, and each call creates a new instance.
            if (!Intrinsics.areEqual(modelClass, DefaultStateViewModel.class)) {
                throw new IllegalStateException("Unknown view model");
            }
            DefaultStateViewModel defaultStateViewModel = new DefaultStateViewModel();
            return (T) defaultStateViewModel;
        }
    }

    public final void applyLayoutMode(boolean mainVisible) {
        // Starts from a copy of the root layout's current constraints, so only the two container
        // visibilities change.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(getRootLayout());
        if (mainVisible) {
            cs.setVisibility(getPrimaryContainerId(), View.VISIBLE);
            cs.setVisibility(getSecondaryContainerId(), View.GONE);
        } else {
            cs.setVisibility(getPrimaryContainerId(), View.GONE);
            cs.setVisibility(getSecondaryContainerId(), View.VISIBLE);
        }
        // The transition must begin before applyTo for the swap to animate; all three
        // getRootLayout calls must return the same layout.
        TransitionManager.beginDelayedTransition(getRootLayout(), new androidx.transition.AutoTransition());
        cs.applyTo(getRootLayout());
    }

}
