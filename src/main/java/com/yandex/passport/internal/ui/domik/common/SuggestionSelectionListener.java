/*
 * Suggestion listener for the login/password fragment: it writes the chosen suggestion into the
 * login field, replacing the current text.
 */
package com.yandex.passport.internal.ui.domik.common;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public final class SuggestionSelectionListener implements SuggestionAdapter.SuggestionListener {
    public final BaseLoginPasswordFragment fragment;

    public SuggestionSelectionListener(BaseLoginPasswordFragment baseLoginPasswordFragment) {
        this.fragment = baseLoginPasswordFragment;
    }

    @Override // com.yandex.passport.internal.ui.domik.common.SuggestionAdapter.SuggestionListener
    public final void onSuggestionSelected(String str) {
        BaseLoginPasswordFragment fragment = this.fragment;
        fragment.getEditLogin().setText(str);
        // The login change event for the password creation screen is logged only after the field
        // already holds the new text.
        fragment.statefulReporter.reportEvent(DomikStatefulReporter.Screen.PASSWORD_CREATION, DomikStatefulReporter.Event.CHANGE_LOGIN);
    }
}
