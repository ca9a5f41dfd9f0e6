/*
 * Click handler that moves through a two-field form: from the first field it moves focus to the
 * second, and from anywhere else it submits.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.view.View;

public final class FocusSwitchClickListener implements View.OnClickListener {
    public final CommonDomikBaseFragment fragment;

    public FocusSwitchClickListener(CommonDomikBaseFragment commonDomikBaseFragment) {
        this.fragment = commonDomikBaseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonDomikBaseFragment fragment = this.fragment;
        // The form is submitted whenever the first field lacks focus, including when neither field
        // has focus.
        if (fragment.getFirstField().isFocused()) {
            fragment.getSecondField().requestFocus();
        } else {
            fragment.submit();
        }
    }
}
