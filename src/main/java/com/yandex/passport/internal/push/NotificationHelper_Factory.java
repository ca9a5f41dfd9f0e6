/*
 * Builds NotificationHelper instances for Dagger from seven stored providers. get() asks each
 * provider for a value and passes the seven values positionally, in field order, to
 * NotificationHelper's constructor. No instance is cached here, so each get() makes a new helper.
 */
package com.yandex.passport.internal.push;

import android.content.Context;
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.report.reporters.PushReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new NotificationHelper from what its providers hold at that moment.
 */
public final class NotificationHelper_Factory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  public final Provider<EventReporter2> eventReporterProvider;
  public final Provider<PushReporter> pushReporterProvider;
  public final Provider<AnalyticalIdentifiersProvider> identifiersProviderProvider;
  public final Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider;
  public final Provider<PushSubscriber> pushSubscriberProvider;

  /**
   * Stores the providers without invoking them, so none of the dependencies is created until get()
   * runs.
   */
  public NotificationHelper_Factory(Provider<Context> contextProvider, Provider<AccountsRetriever> accountsRetrieverProvider, Provider<EventReporter2> eventReporterProvider, Provider<PushReporter> pushReporterProvider, Provider<AnalyticalIdentifiersProvider> identifiersProviderProvider, Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider, Provider<PushSubscriber> pushSubscriberProvider) {
    this.contextProvider = contextProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.pushReporterProvider = pushReporterProvider;
    this.identifiersProviderProvider = identifiersProviderProvider;
    this.applicationDetailsProviderProvider = applicationDetailsProviderProvider;
    this.pushSubscriberProvider = pushSubscriberProvider;
  }

  /**
   * Returns Object because the class implements the raw Factory type.
   */
  @Override
  public Object get() {
    // Queries the providers left to right, Context first and PushSubscriber last; an exception
    // from any of them means no helper is created.
    return new NotificationHelper(contextProvider.get(), accountsRetrieverProvider.get(), eventReporterProvider.get(), pushReporterProvider.get(), identifiersProviderProvider.get(), applicationDetailsProviderProvider.get(), pushSubscriberProvider.get());
  }
}
