package com.yandex.passport.internal.ui.social.gimap;

/**
 * What a failed sign-in by mail servers tells the form: the servers it tried, which fill the
 * settings the user left out (see HintSettingsMapper).
 */
public final class GimapErrorDetails {

    /** Null when the attempt named no servers. */
    public final GimapLoginException.ServerPair servers;

    public GimapErrorDetails(GimapLoginException.Details details) {
        this.servers = details.servers;
    }
}
