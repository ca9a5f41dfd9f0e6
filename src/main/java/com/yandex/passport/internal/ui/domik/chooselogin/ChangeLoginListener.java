/*
 * When a login suggestion is picked, writes it into the login field and reports a change-login
 * event under the password-creation screen.
 */
package com.yandex.passport.internal.ui.domik.chooselogin;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.ui.domik.common.SuggestionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeLoginListener implements SuggestionAdapter.SuggestionListener {
    public final /* synthetic */ BaseChooseLoginFragment fragment;

    public /* synthetic */ ChangeLoginListener(BaseChooseLoginFragment baseChooseLoginFragment) {
        this.fragment = baseChooseLoginFragment;
    }

    @Override
    public final void onSuggestionSelected(String str) {
        BaseChooseLoginFragment baseChooseLoginFragment = this.fragment;
        int i = BaseChooseLoginFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(baseChooseLoginFragment, "this$0");
        // A null suggestion fails this check before the field is touched.
        Intrinsics.checkNotNullParameter(str, "it");
        // The suggestion replaces the field's whole text rather than being appended to it.
        baseChooseLoginFragment.getEditLogin().setText(str);
        baseChooseLoginFragment.statefulReporter.reportEvent(DomikStatefulReporter.Screen.PASSWORD_CREATION, DomikStatefulReporter.Event.CHANGE_LOGIN);
    }
}
