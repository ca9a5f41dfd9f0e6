/*
 * Handles focus changes on the login field. The next button's label and the login field's
 * underline tint follow focus and whether the login error is visible.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.view.View;

import androidx.core.content.ContextCompat;
import com.yandex.passport.R;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final BaseLoginPasswordFragment fragment;

    public FocusChangeListener(BaseLoginPasswordFragment baseLoginPasswordFragment) {
        this.fragment = baseLoginPasswordFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        BaseLoginPasswordFragment fragment = this.fragment;
        // While focused the button shows the next label; when focus is lost it shows the register
        // label.
        fragment.buttonNext.setText(z ? R.string.passport_reg_next : R.string.passport_auth_reg_button);
        // The error tint applies only when focus is lost while the login error is visible. In
        // every other case the tint is set to null, which falls back to the view's default.
        if (!z && fragment.textErrorLogin.getVisibility() == View.VISIBLE) {
            fragment.getEditLogin().setSupportBackgroundTintList(ContextCompat.getColorStateList(fragment.requireContext(), R.color.passport_tint_edittext_error));
            return;
        }
        fragment.getEditLogin().setSupportBackgroundTintList(null);
    }
}
