/*
 * Observer that shows or hides the social login message and the social buttons strip together,
 * based on a Boolean flag and the fragment's isSocialEnabled setting.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class SocialButtonsVisibilityObserver implements Observer {
    public final /* synthetic */ IdentifierFragment fragment;

    public SocialButtonsVisibilityObserver(IdentifierFragment identifierFragment) {
        this.fragment = identifierFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IdentifierFragment identifierFragment = this.fragment;
        Boolean bool2 = (Boolean) obj;
        IdentifierFragment.Factory factory = IdentifierFragment.Companion;
        Intrinsics.checkNotNullParameter(identifierFragment, "this$0");
        // social login is shown only when enabled and the observed flag is false
        int i = 0;
        // isSocialEnabled is checked first, so a null flag is only reached, and rejected by
        // checkNotNull, when social login is enabled.
        if (identifierFragment.isSocialEnabled()) {
            Intrinsics.checkNotNull(bool2);
            if (!bool2.booleanValue()) {
                i = 1;
            }
        }
        IdentifierLayout identifierLayout = identifierFragment.ui;
        if (identifierLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        int i2 = 0;
        // Both views receive the same value: 0 when i is 1 and 8 when i is 0. With social login
        // enabled, a true flag gives 8 to both views.
        identifierLayout.socialMessage.setVisibility(i != 0 ? 0 : 8);
        IdentifierLayout identifierLayout2 = identifierFragment.ui;
        if (identifierLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        if (i == 0) {
            i2 = 8;
        }
        identifierLayout2.scrollSocialButtons.setVisibility(i2);
    }
}
