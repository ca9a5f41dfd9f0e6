/*
 * Click handler that opens BottomSheetActivity as an "open with" dialog styled with the current
 * track's theme.
 */
package com.yandex.passport.internal.ui.domik.lite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yandex.passport.api.Theme;
import com.yandex.passport.internal.ui.base.BottomSheetActivity;
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;

public final class OpenWithClickListener implements View.OnClickListener {
    public final LiteMessageSentFragment fragment;

    public OpenWithClickListener(LiteMessageSentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LiteMessageSentFragment this$0 = this.fragment;
        LiteMessageSentFragment.Companion companion = LiteMessageSentFragment.Companion;
        BottomSheetActivity.Companion companion2 = BottomSheetActivity.Companion;
        Context context = this$0.requireContext();
        BottomSheetActivity.DialogType dialogType = BottomSheetActivity.DialogType.OPEN_WITH;
        // Requires the current track to be DomikRegistrationParams, or the cast throws
        // ClassCastException.
        Theme theme = ((DomikRegistrationParams)this$0.currentTrack).getProperties().theme;
        Bundle arguments = new Bundle();

        // The dialog type and theme travel as extras under "extra_dialog_type" and "extra_theme".
        Intent intent = new Intent(context, BottomSheetActivity.class);
        intent.putExtra("extra_dialog_type", dialogType);
        // The bundle is empty, so putExtras adds nothing, and the dialog type and theme are the
        // only extras.
        intent.putExtras(arguments);
        intent.putExtra("extra_theme", theme);
        this$0.startActivity(intent);
    }
}
