/*
 * Click listener for the password screen's main next button. It reads nextButton's action from the
 * captured PasswordScreenModel and runs the function the fragment's createButtonAction makes for
 * it.
 */
package com.yandex.passport.internal.ui.domik.password;

import android.view.View;

import com.yandex.passport.internal.ui.domik.PasswordScreenModel;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordPrimaryClickListener implements View.OnClickListener {
    public final PasswordFragment owner;
    public final PasswordScreenModel screenModel;

    @Override
    public final void onClick(View view) {
        PasswordFragment owner = this.owner;
        PasswordScreenModel passwordScreenModel = this.screenModel;
        PasswordFragment.Companion companion = PasswordFragment.companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(passwordScreenModel, "$passwordScreenModel");
        // Unlike the three extra buttons, ViewVisibilityObserver never touches nextButton's view.
        // A null nextButton would throw NullPointerException on click.
        owner.createButtonAction(passwordScreenModel.nextButton.action).invoke();
    }

    public PasswordPrimaryClickListener(PasswordFragment passwordFragment, PasswordScreenModel passwordScreenModel) {
        this.owner = passwordFragment;
        this.screenModel = passwordScreenModel;
    }
}
