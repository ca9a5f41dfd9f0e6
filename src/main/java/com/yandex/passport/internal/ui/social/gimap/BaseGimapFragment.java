/*
 * Base for the fragments of the mail sign-in flow, which all share one activity-scoped
 * GimapViewModel holding a GimapParams state. Subclasses turn their form into state through
 * transformState and fill the form back from state through applyState. updateState pushes the form
 * into the shared state, and onViewStateRestored reads it back when the fragment is created fresh.
 * onCreateView must run first: it creates the progress dialog and registers a back-stack listener
 * that, on the next change, saves the form, dismisses the dialog and unregisters itself.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.yandex.passport.R;
import com.yandex.passport.internal.di.DependencyContainer;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.base.BackStackActivity;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.FragmentBackStack;

import app.bradenix.network.PassportUtilsKt;

import java.util.Objects;
import java.util.regex.Pattern;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseGimapFragment<V extends BaseViewModel> extends BaseFragment<V> {
  
  public static final Pattern emailPattern = Pattern.compile(".+@.+", Pattern.CASE_INSENSITIVE);
  public Dialog dialog;

  /**
   * One-shot listener: it removes itself on the first back-stack change, so each onCreateView
   * registration fires once. It uses the dialog created in onCreateView.
   */
  public final FragmentBackStack.BackStackListener backStackListener = new FragmentBackStack.BackStackListener() {
    @Override
    public void onBackStackChanged(FragmentBackStack fragmentBackStack) {
      // Saves the current form into the shared state before the fragment is left, so the next
      // screen or a return here sees the entered values.
      updateState();
      dialog.dismiss();
      ((BackStackActivity) requireActivity()).backStack.listeners.remove(this);
    }
  };
  
  @Override
  public final void handleResult(com.yandex.passport.internal.ui.ErrorCode error) {
    // Codes unknown to ErrorCode map to null. Their exception is reported, and the raw string
    // picks between the network message and the generic one.
    final ErrorCode errorCode = ErrorCode.from(error.errorCode);
    if (errorCode == null) {
      DependencyContainer.getComponent().getEventReporter().reportError(error.exception);
      if (error.errorCode.equals("network error")) {
        showErrorSnackbar(getString(R.string.passport_error_network_fail));
      } else {
        showErrorSnackbar(getString(R.string.passport_error_unknown));
      }
    } else if (ErrorCode.isAuthError(errorCode)) {
      onAuthError(errorCode);
    } else {
      showErrorSnackbar(getString(errorCode.messageRes));
    }
  }

  @Override
  public final void handleBooleanResult(boolean b) {
    // The dialog is created in onCreateView, so onCreateView must run before this is called.
    if (b) {
      dialog.show();
    } else {
      dialog.dismiss();
    }
  }

  public boolean isEmailValid(String email) {
    // A null or empty address returns false before the pattern runs.
    return !TextUtils.isEmpty(email) && emailPattern.matcher(email).find();
  }
  
  public abstract void onAuthError(final ErrorCode errorCode);

  public abstract GimapParams transformState(GimapParams state);
  
  public abstract void applyState(GimapParams stateOut);

  public abstract void restoreArguments(Bundle arguments);

  public final GimapViewModel getViewModel() {
    // Scoped to the activity, so every fragment of the flow gets the same view model and state.
    return new ViewModelProvider(requireActivity()).get(GimapViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // Returns no view of its own but sets up the dialog and listener that later calls depend on.
    dialog = PassportUtilsKt.createProgressDialog(requireContext());
    ((BackStackActivity) requireActivity()).backStack.listeners.add(backStackListener);

    return null;
  }
  
  public void showErrorSnackbar(String text) {
    SpannableStringBuilder spannable = SpannableStringBuilder.valueOf(text);
    // Enlarges the whole message by 20%.
    spannable.setSpan(new RelativeSizeSpan(1.2f), 0, spannable.length(), 0);
    View view = requireActivity().findViewById(R.id.container);
    // Walk up the view hierarchy looking for a parent the snackbar can be attached to
    ViewGroup parent = null;
    // Climbs from the container toward the root. It stops at the first CoordinatorLayout or at the
    // content frame. Any other FrameLayout is kept as a fallback while the climb goes on, so the
    // last one passed wins. It throws if neither kind is found.
    do {
      if (view instanceof CoordinatorLayout) {
        parent = (ViewGroup) view;
        break;
      }
      if (view instanceof FrameLayout) {
        if (view.getId() == android.R.id.content) {
          parent = (ViewGroup) view;
          break;
        }
        parent = (ViewGroup) view;
      }
      if (view != null) {
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof View) {
          view = (View) viewParent;
        } else {
          view = null;
        }
      }
    } while (view != null);
    if (parent == null) {
      throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }
    // Snackbar.make inflates the content layout; show() hands the snackbar to the manager, which
    // either updates the current one or queues it
    Snackbar snackbar = Snackbar.make(parent, spannable, Snackbar.LENGTH_LONG);
    snackbar.show();
  }
  
  public final GimapParams updateState() {
    // Passes transformState to the view model as the function that builds the new state, and
    // returns that state.
    return getViewModel().updateState(this::transformState);
  }

  @Override
  public final void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Without a view, neither the state nor the arguments are applied.
    if (getView() == null) {
      return;
    }
    // Only a fresh creation is filled from the shared state; with a saved bundle, the views keep
    // their own restored values.
    if (savedInstanceState == null) {
      GimapViewModel viewModel = getViewModel();
      GimapParams state;
      // Reads the state field while holding the view model's monitor.
      synchronized (viewModel) {
        state = viewModel.state;
      }
      applyState(state);
    }
    Bundle arguments = this.getArguments();
    // Arguments are required on every path that reaches here; a fragment without them throws
    // NullPointerException.
    Objects.requireNonNull(arguments);
    restoreArguments(arguments);
  }
}
