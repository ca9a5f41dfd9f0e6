/*
 * Applies the error tint to the login field only while the field lacks focus and the error text is
 * visible; in any other case the tint is cleared.
 */
package com.yandex.passport.internal.ui.domik.chooselogin;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.yandex.passport.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFocusChangeListener implements View.OnFocusChangeListener {
    public final /* synthetic */ BaseChooseLoginFragment fragment;

    public /* synthetic */ LoginFocusChangeListener(BaseChooseLoginFragment baseChooseLoginFragment) {
        this.fragment = baseChooseLoginFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        BaseChooseLoginFragment baseChooseLoginFragment = this.fragment;
        int i = BaseChooseLoginFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(baseChooseLoginFragment, "this$0");
        // Visibility 0 is View.VISIBLE. Focusing the field, or having the error text hidden,
        // removes the tint. Leaving the field while an error is shown restores it.
        if (hasFocus || baseChooseLoginFragment.errorText.getVisibility() != 0) {
            ViewCompat.setBackgroundTintList(baseChooseLoginFragment.getEditLogin(), null);
        } else {
            ViewCompat.setBackgroundTintList(baseChooseLoginFragment.getEditLogin(), ContextCompat.getColorStateList(baseChooseLoginFragment.requireContext(), R.color.passport_tint_edittext_error));
        }
    }
}
