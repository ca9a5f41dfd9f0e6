/*
 * Click handler that forwards every click on its view to the held choose-password fragment's
 * submit step, whichever view fired the click.
 */
package com.yandex.passport.internal.ui.domik.choosepassword;

import android.view.View;

public final class PasswordFragmentSubmitListener implements View.OnClickListener {
    public final BaseChoosePasswordFragment fragment;

    public PasswordFragmentSubmitListener(BaseChoosePasswordFragment baseChoosePasswordFragment) {
        this.fragment = baseChoosePasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.submit();
    }
}
