package com.yandex.passport.internal.core.announcing;

import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;

/**
 * Builds an AccountsAnnouncer from six providers. Only the providers are stored, so constructing
 * this factory resolves none of the dependencies.
 */
public final class AnnouncingControllerFactory implements n.b.d {

    public final p.a.a<AnnouncingHelper> announcingHelperProvider;

    public final p.a.a<AccountsBackuper> accountsBackuperProvider;

    public final p.a.a<PushSubscriptionScheduler> pushSubscriptionSchedulerProvider;

    public final p.a.a<AnnounceSender> announceSenderProvider;

    public final p.a.a<SsoAnnouncer> ssoAnnouncerProvider;

    public final p.a.a<AccountLastActionHelper> accountLastActionHelperProvider;

    public AnnouncingControllerFactory(p.a.a<AnnouncingHelper> announcingHelperProvider, p.a.a<AccountsBackuper> accountsBackuperProvider, p.a.a<PushSubscriptionScheduler> pushSubscriptionSchedulerProvider, p.a.a<AnnounceSender> announceSenderProvider, p.a.a<SsoAnnouncer> ssoAnnouncerProvider, p.a.a<AccountLastActionHelper> accountLastActionHelperProvider) {
        this.announcingHelperProvider = announcingHelperProvider;
        this.accountsBackuperProvider = accountsBackuperProvider;
        this.pushSubscriptionSchedulerProvider = pushSubscriptionSchedulerProvider;
        this.announceSenderProvider = announceSenderProvider;
        this.ssoAnnouncerProvider = ssoAnnouncerProvider;
        this.accountLastActionHelperProvider = accountLastActionHelperProvider;
    }

    @Override
    public Object get() {
        AnnouncingHelper announcingHelper = this.announcingHelperProvider.get();
        AccountsBackuper accountsBackuper = this.accountsBackuperProvider.get();
        PushSubscriptionScheduler pushSubscriptionScheduler = this.pushSubscriptionSchedulerProvider.get();
        AnnounceSender announceSender = this.announceSenderProvider.get();
        SsoAnnouncer ssoAnnouncer = this.ssoAnnouncerProvider.get();
        AccountLastActionHelper accountLastActionHelper = this.accountLastActionHelperProvider.get();
        return new AccountsAnnouncer(announcingHelper, accountsBackuper, pushSubscriptionScheduler, announceSender, ssoAnnouncer, accountLastActionHelper);
    }
}
