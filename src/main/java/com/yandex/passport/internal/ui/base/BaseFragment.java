/*
 * Base class for screens that build their view model from the process-wide component in onCreate.
 * Once the view exists, it routes the model's errors and isLoading LiveData to handleResult and
 * applyProgressToUi. Saved state leaves through the model's onSaveState and returns through its
 * onCreate when view state is restored. Dialogs in the list are dismissed when the view is
 * destroyed, and helper methods hide or show the soft keyboard.
 */
package com.yandex.passport.internal.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.yandex.passport.internal.ViewModelUtils;
import com.yandex.passport.internal.di.DependencyContainer;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.util.ViewUtils;
import com.yandex.passport.legacy.FocusResultReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import app.bradenix.network.PassportUtilsKt;

public abstract class BaseFragment<V extends BaseViewModel> extends Fragment {
    public static final int CLASS_INIT;
    public PassportProcessGlobalComponent component;

    /**
     * Weak references let tracked dialogs be collected; onDestroyView dismisses the ones still alive and then
     * empties the list.
     */
    public final List<WeakReference<Dialog>> dialogs = new ArrayList();
    public V viewModel;

    static {
        CLASS_INIT = 0;
    }

    /**
     * The keyboard is hidden three times: right away, from the view's message queue, and 250 ms
     * later.
     */
    public void clearViewFocus(View view) {
        // Repeated once after the current frame and once after a short delay.
        PassportUtilsKt.hideKeyboard(view);
        view.post(new ViewFocusRunnable(view));
        view.postDelayed(new DelayedViewFocusRunnable(view), 250);
    }

    public abstract V createViewModel(PassportProcessGlobalComponent passportProcessGlobalComponent);

    /**
     * Forwards each loading flag unchanged, so subclasses only override applyProgressToUi.
     */
    public void handleBooleanResult(boolean z) {
        applyProgressToUi(z);
    }

    /** Shows or hides the progress of the screen; does nothing unless overridden. */
    public void applyProgressToUi(boolean isProgress) {
    }

    public abstract void handleResult(ErrorCode errorCode);

    /**
     * Nothing happens when the view has no context. Focus is requested before showSoftInput. The
     * result receiver gets a main-looper handler, so its callback runs on the UI thread.
     */
    public void showKeyboard(View view, TextView textView) {
        Context context = view.getContext();
        if (context != null) {
            FocusResultReceiver focusResultReceiver = new FocusResultReceiver(new Handler(Looper.getMainLooper()), textView, view);
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            view.requestFocus();
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(view, 0, focusResultReceiver);
            }
        }
    }

    /**
     * A component assigned before onCreate is kept, and the container supplies one only when the
     * field is still null.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.component == null) {
            this.component = DependencyContainer.getPassportProcessGlobalComponent();
        }
        // The component must be set first, because ViewModelFactoryCallable reads it when the
        // model is created.
        this.viewModel = (V) ViewModelUtils.INSTANCE.obtainViewModel(this, new ViewModelFactoryCallable(this));
    }

    public void onDestroyView() {
        super.onDestroyView();
        for (WeakReference obj : this.dialogs) {
            Dialog dialog = (Dialog) obj.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        this.dialogs.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        // Needs viewModel, which onCreate assigns.
        this.viewModel.onSaveState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // On Meizu devices below API 28, text input hints are disabled for the whole view tree.
        if (StringsKt.equals(Build.MANUFACTURER, "meizu", true) && Build.VERSION.SDK_INT < 28) {
            ViewUtils.disableTextInputHints(view);
        }
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again for each new view.
        this.viewModel.errors.observe(getViewLifecycleOwner(), this::handleResult);
        this.viewModel.isLoading.observe(getViewLifecycleOwner(), this::handleBooleanResult);
    }

    /**
     * Hands the restored bundle to the model, which pairs with onSaveState in onSaveInstanceState.
     * The bundle is null on a fresh start.
     */
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        this.viewModel.onCreate(savedInstanceState);
    }
}
