/*
 * Applies a login validation result to the login/password fragment by setting the validation
 * indicator's state and showing or hiding the login error text. The error text first gets the
 * visibility chosen by the design provider. Only the error state forces it visible, with a message
 * looked up through the view model's errors. A null result fails the not-null check before the
 * indicator is touched.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.view.View;

import androidx.lifecycle.Observer;
import com.yandex.passport.internal.interaction.LoginValidationInteraction;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.widget.LoginValidationIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class LoginValidationObserver implements Observer {
    public final BaseLoginPasswordFragment fragment;

    public LoginValidationObserver(BaseLoginPasswordFragment baseLoginPasswordFragment) {
        this.fragment = baseLoginPasswordFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseLoginPasswordFragment fragment = this.fragment;
        LoginValidationInteraction.ValidationResult result = (LoginValidationInteraction.ValidationResult) obj;
        // This runs for every result, before the branch, so an error shown for an earlier result
        // goes back to the design default unless this result is also an error.
        fragment.textErrorLogin.setVisibility(fragment.getDomikComponent().getDomikDesignProvider().loginErrorVisibility);
        Intrinsics.checkNotNull(result);
        LoginValidationIndicator indicator = fragment.indicatorLoginValidation;
        // Branches follow the declaration order of the result states
        switch (result.getResult().ordinal()) {
            // Each ordinal maps to an indicator state: 0 and 3 both give INDETERMINATE, 1 gives
            // PROGRESS and 2 gives VALID; any other ordinal leaves the indicator unchanged.
            case 0:
                indicator.updateState(indicator.currentState, LoginValidationIndicator.State.INDETERMINATE);
                break;
            case 1:
                indicator.updateState(indicator.currentState, LoginValidationIndicator.State.PROGRESS);
                break;
            case 2:
                indicator.updateState(indicator.currentState, LoginValidationIndicator.State.VALID);
                break;
            case 3:
                indicator.updateState(indicator.currentState, LoginValidationIndicator.State.INDETERMINATE);
                // In the error case the indicator stays indeterminate and the message text comes
                // from result.validationError.
                fragment.textErrorLogin.setVisibility(View.VISIBLE);
                fragment.textErrorLogin.setText(((BaseDomikViewModel) fragment.viewModel).getErrors().getMessage(result.validationError));
                break;
        }
    }
}
