/*
 * Click handler that records, through the lite view model's analytics interaction, whether the
 * unsubscribe-mailing checkbox was shown and checked.
 */
package com.yandex.passport.internal.ui.domik.lite;

import android.view.View;
import android.widget.CheckBox;

import com.yandex.passport.internal.interaction.AnalyticsInteraction;
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus;

public final class UnsubscribeMailingClickListener implements View.OnClickListener {
    public final LiteSendMagicLinkFragment fragment;
    public final CheckBox checkBox;

    public UnsubscribeMailingClickListener(LiteSendMagicLinkFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        LiteSendMagicLinkFragment this$0 = this.fragment;
        CheckBox checkBoxUnsubscribeMailing = this.checkBox;
        LiteSendMagicLinkFragment.Companion companion = LiteSendMagicLinkFragment.Companion;
        // Any visibility other than 0 (View.VISIBLE), that is invisible or gone, gives NOT_SHOWED
        // whatever the checked state; a visible box gives SHOWED_CHECKED or SHOWED_UNCHECKED.
        UnsubscribeMailingStatus n = checkBoxUnsubscribeMailing.getVisibility() != 0 ? UnsubscribeMailingStatus.NOT_SHOWED : (!checkBoxUnsubscribeMailing.isChecked()) ? UnsubscribeMailingStatus.SHOWED_UNCHECKED : UnsubscribeMailingStatus.SHOWED_CHECKED;
        AnalyticsInteraction analyticsInteraction = ((LiteAuthViewModel)this$0.viewModel).liteInteraction;
        DomikRegistrationParams domikRegistrationParams = (DomikRegistrationParams)this$0.currentTrack;
        // The status is attached to the current registration track through withUnsubscribeMailing,
        // and the interaction runs with that result.
        analyticsInteraction.execute(domikRegistrationParams.withUnsubscribeMailing(n));
    }
}
