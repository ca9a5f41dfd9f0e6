/*
 * Shows or removes the password screen's extra-action views each time the observed Boolean
 * changes. These are the divider, the title, and the second-next, neo-phonish restore and social
 * buttons. true removes all five. false shows each button only if its model in the captured
 * PasswordScreenModel is non-null, and shows the divider and title only when at least one of the
 * three is present.
 */
package com.yandex.passport.internal.ui.domik.password;

import android.view.View;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.ui.domik.PasswordScreenModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewVisibilityObserver implements Observer {
    public final PasswordFragment owner;
    public final PasswordScreenModel screenModel;

    @Override
    public final void onChanged(Object obj) {
        PasswordFragment owner = this.owner;
        PasswordScreenModel passwordScreenModel = this.screenModel;
        // Auto-unboxing here throws NullPointerException if the emitted value is null.
        boolean hideAll = (Boolean) obj;
        PasswordFragment.Companion companion = PasswordFragment.companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(passwordScreenModel, "$passwordScreenModel");
        int gone = 8;
        if (hideAll) {
            PasswordScreenViews views1 = owner.views;
            // Every branch reads owner.views, and checkNotNull throws if it is null. So this
            // observer must only fire while the fragment's views exist.
            Intrinsics.checkNotNull(views1);
            View divider = views1.extraActionsDivider;
            // The divider and title may be absent from the views object, so they are skipped when
            // null. The three buttons are used directly.
            if (divider != null) {
                divider.setVisibility(8);
            }
            PasswordScreenViews views2 = owner.views;
            Intrinsics.checkNotNull(views2);
            View title = views2.extraActionsTitle;
            if (title != null) {
                title.setVisibility(8);
            }
            PasswordScreenViews views3 = owner.views;
            Intrinsics.checkNotNull(views3);
            views3.buttonSecondNext.setVisibility(8);
            PasswordScreenViews views4 = owner.views;
            Intrinsics.checkNotNull(views4);
            views4.buttonNeophonishRestore.setVisibility(8);
            PasswordScreenViews views5 = owner.views;
            Intrinsics.checkNotNull(views5);
            views5.socialButton.setVisibility(8);
        } else {
            PasswordScreenModel.ButtonModel secondary = passwordScreenModel.secondButton;
            int hasSecondary = secondary != null ? 1 : 0;
            PasswordScreenModel.ButtonModel restore = passwordScreenModel.neoPhonishRestoreButton;
            int hasRestore = restore != null ? 1 : 0;
            PasswordScreenModel.ButtonModel alt = passwordScreenModel.socialButton;
            int hasAlt = alt != null ? 1 : 0;
            // divider and title are shown when at least one extra button is present
            int hasAny = (secondary == null && alt == null && restore == null ? 1 : 0) ^ 1;
            PasswordScreenViews views1 = owner.views;
            Intrinsics.checkNotNull(views1);
            View divider = views1.extraActionsDivider;
            if (divider != null) {
                divider.setVisibility(hasAny != 0 ? 0 : 8);
            }
            PasswordScreenViews views2 = owner.views;
            Intrinsics.checkNotNull(views2);
            View title = views2.extraActionsTitle;
            if (title != null) {
                title.setVisibility(hasAny != 0 ? 0 : 8);
            }
            PasswordScreenViews views3 = owner.views;
            Intrinsics.checkNotNull(views3);
            views3.buttonSecondNext.setVisibility(hasSecondary != 0 ? 0 : 8);
            PasswordScreenViews views4 = owner.views;
            Intrinsics.checkNotNull(views4);
            views4.buttonNeophonishRestore.setVisibility(hasRestore != 0 ? 0 : 8);
            PasswordScreenViews views5 = owner.views;
            Intrinsics.checkNotNull(views5);
            // gone holds 8, the same View.GONE value written as a literal elsewhere. 0 is
            // View.VISIBLE.
            views5.socialButton.setVisibility(hasAlt != 0 ? 0 : gone);
        }
    }

    public ViewVisibilityObserver(PasswordFragment passwordFragment, PasswordScreenModel passwordScreenModel) {
        this.owner = passwordFragment;
        this.screenModel = passwordScreenModel;
    }
}
