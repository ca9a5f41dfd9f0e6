/*
 * On each click, records whether the unsubscribe-mailing checkbox was shown and checked. That
 * choice goes into a track made from the fragment's current RegTrack. The new track is then pushed
 * through the view model's trackUpdater, so the fragment's track and the checkbox state stay in
 * step.
 */
package com.yandex.passport.internal.ui.domik.neophonishlegal;

import android.view.View;
import android.widget.CheckBox;

import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UnsubscribeCheckBoxClickListener implements View.OnClickListener {
    public final NeoPhonishLegalFragment owner;
    public final CheckBox checkBox;

    @Override
    public final void onClick(View view) {
        NeoPhonishLegalFragment owner = this.owner;
        CheckBox checkBox = this.checkBox;
        NeoPhonishLegalFragment.Companion companion = NeoPhonishLegalFragment.companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        NeoPhonishLegalViewModel viewModel = (NeoPhonishLegalViewModel) owner.viewModel;
        // The fragment's current track is assumed to be a RegTrack. Any other type throws
        // ClassCastException.
        RegTrack track = (RegTrack) owner.currentTrack;
        Intrinsics.checkNotNullExpressionValue(checkBox, "checkBoxUnsubscribeMailing");
        Intrinsics.checkNotNullParameter(checkBox, "checkBox");
        // Any visibility other than 0 (VISIBLE), that is INVISIBLE or GONE, gives NOT_SHOWED
        // whatever the checked state. A visible checkbox gives SHOWED_CHECKED when ticked and
        // SHOWED_UNCHECKED when not.
        RegTrack newTrack = track.withUnsubscribeMailingStatus(checkBox.getVisibility() != 0 ? UnsubscribeMailingStatus.NOT_SHOWED : checkBox.isChecked() ? UnsubscribeMailingStatus.SHOWED_CHECKED : UnsubscribeMailingStatus.SHOWED_UNCHECKED);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(newTrack, "currentTrack");
        // The track returned by withUnsubscribeMailingStatus is what gets handed on, not the one
        // read from the fragment.
        viewModel.trackUpdater.update(newTrack);
    }

    public UnsubscribeCheckBoxClickListener(NeoPhonishLegalFragment fragment, CheckBox checkBox2) {
        this.owner = fragment;
        this.checkBox = checkBox2;
    }
}
