/*
 * Click listener for the password screen's social button. It reads that button's action from the
 * captured PasswordScreenModel and runs the function that the fragment's createButtonAction builds
 * for it.
 */
package com.yandex.passport.internal.ui.domik.password;

import android.view.View;

import com.yandex.passport.internal.ui.domik.PasswordScreenModel;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordAltActionClickListener implements View.OnClickListener {
    public final PasswordFragment owner;
    public final PasswordScreenModel screenModel;

    @Override
    public final void onClick(View view) {
        PasswordFragment owner = this.owner;
        PasswordScreenModel passwordScreenModel = this.screenModel;
        PasswordFragment.Companion companion = PasswordFragment.companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(passwordScreenModel, "$passwordScreenModel");
        // If socialButton is null, reading its action throws NullPointerException.
        // ViewVisibilityObserver removes the social button from the layout in exactly that case.
        owner.createButtonAction(passwordScreenModel.socialButton.action).invoke();
    }

    public PasswordAltActionClickListener(PasswordFragment passwordFragment, PasswordScreenModel passwordScreenModel) {
        this.owner = passwordFragment;
        this.screenModel = passwordScreenModel;
    }
}
