/*
 * Dagger factory that assembles an AccountsAnnouncer from six collaborators: the announcing
 * helper, accounts backuper, push subscription scheduler, announce sender, SSO announcer and
 * last-action helper. Each get() call asks every provider once, in constructor-parameter order,
 * and returns a newly built announcer. AnnounceSender is the collaborator that sends
 * account-change broadcasts, and AnnouncingProcessorFactory is one factory that builds an
 * AnnouncingHelper.
 */
package com.yandex.passport.internal.core.announcing;

import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnnouncingControllerFactory implements Factory {

    public final Provider<AnnouncingHelper> announcingHelperProvider;

    public final Provider<AccountsBackuper> accountsBackuperProvider;

    public final Provider<PushSubscriptionScheduler> pushSubscriptionSchedulerProvider;

    public final Provider<AnnounceSender> announceSenderProvider;

    public final Provider<SsoAnnouncer> ssoAnnouncerProvider;

    public final Provider<AccountLastActionHelper> accountLastActionHelperProvider;

    public AnnouncingControllerFactory(Provider<AnnouncingHelper> announcingHelperProvider, Provider<AccountsBackuper> accountsBackuperProvider, Provider<PushSubscriptionScheduler> pushSubscriptionSchedulerProvider, Provider<AnnounceSender> announceSenderProvider, Provider<SsoAnnouncer> ssoAnnouncerProvider, Provider<AccountLastActionHelper> accountLastActionHelperProvider) {
        this.announcingHelperProvider = announcingHelperProvider;
        this.accountsBackuperProvider = accountsBackuperProvider;
        this.pushSubscriptionSchedulerProvider = pushSubscriptionSchedulerProvider;
        this.announceSenderProvider = announceSenderProvider;
        this.ssoAnnouncerProvider = ssoAnnouncerProvider;
        this.accountLastActionHelperProvider = accountLastActionHelperProvider;
    }

    @Override
    public Object get() {
        // Dependencies are fetched in constructor-argument order; the six arguments all have
        // different types, so a mismatched order would not compile, and adding a collaborator
        // needs a new field, a new constructor parameter and a fetch here.
        AnnouncingHelper announcingHelper = this.announcingHelperProvider.get();
        AccountsBackuper accountsBackuper = this.accountsBackuperProvider.get();
        PushSubscriptionScheduler pushSubscriptionScheduler = this.pushSubscriptionSchedulerProvider.get();
        AnnounceSender announceSender = this.announceSenderProvider.get();
        SsoAnnouncer ssoAnnouncer = this.ssoAnnouncerProvider.get();
        AccountLastActionHelper accountLastActionHelper = this.accountLastActionHelperProvider.get();
        return new AccountsAnnouncer(announcingHelper, accountsBackuper, pushSubscriptionScheduler, announceSender, ssoAnnouncer, accountLastActionHelper);
    }
}
