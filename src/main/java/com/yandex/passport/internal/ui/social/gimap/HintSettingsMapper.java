/*
 * Maps a GimapParams state to a copy whose IMAP and SMTP settings each carry their hint from one
 * ServerPair.
 */
package com.yandex.passport.internal.ui.social.gimap;

import kotlin.jvm.functions.Function1;

public final class HintSettingsMapper implements Function1<GimapParams, GimapParams> {

    public final GimapLoginException.ServerPair hint;

    public HintSettingsMapper(GimapLoginException.ServerPair hint) {
        this.hint = hint;
    }

    /**
     * Mask 19 sets bits 0, 1 and 4, so the first, second and fifth arguments keep their values
     * from state, while the two settings slots take the withHint results.
     */
    @Override
    public GimapParams invoke(GimapParams state) {
        // Only the IMAP and SMTP settings are replaced, the rest is copied
        return GimapParams.copy$default(
                state,
                null,
                null,
                state.imapSettings.withHint(hint.imapHint),
                state.smtpSettings.withHint(hint.smtpHint),
                null,
                19
        );
    }
}
