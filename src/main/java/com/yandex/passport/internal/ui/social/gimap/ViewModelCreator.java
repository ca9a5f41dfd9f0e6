/*
 * Creates the GimapViewModel on demand from the captured hint settings, the login from the
 * activity's properties, and the accounts updater from the global component.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

import java.util.concurrent.Callable;

public final class ViewModelCreator implements Callable<GimapViewModel> {
    public final MailGIMAPActivity activity;
    public final GimapParams hintSettings;
    public final PassportProcessGlobalComponent component;

    public ViewModelCreator(MailGIMAPActivity activity, GimapParams hintSettings, PassportProcessGlobalComponent component) {
        this.activity = activity;
        this.hintSettings = hintSettings;
        this.component = component;
    }

    @Override
    public GimapViewModel call() {
        // The activity's properties are read when call runs, not when the creator is constructed.
        MailGIMAPActivity activity = this.activity;
        return new GimapViewModel(
                hintSettings,
                activity.properties.getLogin(),
                component.getAccountsUpdater()
        );
    }
}
