/*
 * Maps each login validation result onto the validation indicator and the error text. The error
 * text is hidden first, then the result's ordinal picks the indicator state. A valid result may
 * also submit the trimmed login, and an invalid one shows the track's error message and moves
 * accessibility focus to it.
 */
package com.yandex.passport.internal.ui.domik.chooselogin;

import android.view.View;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.interaction.LoginValidationInteraction;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.widget.LoginValidationIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class LoginValidationObserver implements Observer {
    public final /* synthetic */ BaseChooseLoginFragment fragment;

    public /* synthetic */ LoginValidationObserver(BaseChooseLoginFragment baseChooseLoginFragment) {
        this.fragment = baseChooseLoginFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseChooseLoginFragment baseChooseLoginFragment = this.fragment;
        LoginValidationInteraction.ValidationResult validationResult = (LoginValidationInteraction.ValidationResult) obj;
        int i = BaseChooseLoginFragment.DEFAULT_VALUE;
        LoginValidationIndicator.State indeterminate = LoginValidationIndicator.State.INDETERMINATE;
        Intrinsics.checkNotNullParameter(baseChooseLoginFragment, "this$0");
        // 4 is View.INVISIBLE. Hiding the error up front means only the invalid branch leaves it
        // shown.
        baseChooseLoginFragment.errorText.setVisibility(4);
        Intrinsics.checkNotNull(validationResult);
        // The branches follow the declaration order of the result enum, ordinals 0 to 3; any other
        // ordinal only hides the error text.
        int ordinal = validationResult.getResult().ordinal();
        if (ordinal == 0) {
            LoginValidationIndicator indicator = baseChooseLoginFragment.indicatorLoginValidation;
            // The indicator is a late-initialized field; a result arriving before it is set throws
            // an uninitialized-property exception.
            if (indicator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("indicatorLoginValidation");
                throw null;
            }
            // Each branch passes the indicator's current state along with the target state, so the
            // change is made from where the indicator stands now.
            indicator.changeState(indicator.currentState, indeterminate);
        } else if (ordinal == 1) {
            LoginValidationIndicator indicator = baseChooseLoginFragment.indicatorLoginValidation;
            if (indicator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("indicatorLoginValidation");
                throw null;
            }
            indicator.changeState(indicator.currentState, LoginValidationIndicator.State.PROGRESS);
        } else if (ordinal == 2) {
            LoginValidationIndicator indicator = baseChooseLoginFragment.indicatorLoginValidation;
            if (indicator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("indicatorLoginValidation");
                throw null;
            }
            indicator.changeState(indicator.currentState, LoginValidationIndicator.State.VALID);
            // A valid result goes on to submitTrimmedLogin only when loginCheckPending is set;
            // otherwise only the indicator changes.
            if (baseChooseLoginFragment.loginCheckPending) {
                baseChooseLoginFragment.submitTrimmedLogin();
            }
        } else if (ordinal == 3) {
            LoginValidationIndicator indicator = baseChooseLoginFragment.indicatorLoginValidation;
            if (indicator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("indicatorLoginValidation");
                throw null;
            }
            indicator.changeState(indicator.currentState, indeterminate);
            baseChooseLoginFragment.errorText.setVisibility(0);
            baseChooseLoginFragment.errorText.setText(((BaseDomikViewModel) baseChooseLoginFragment.viewModel).getTrack().getErrorMessage(validationResult.validationError));
            View view = baseChooseLoginFragment.errorText;
            if (view == null) {
                return;
            }
            // 64 is AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS and 32768 is
            // AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED, so accessibility services move
            // their focus to the error text.
            view.performAccessibilityAction(64, null);
            view.sendAccessibilityEvent(32768);
        }
    }
}
