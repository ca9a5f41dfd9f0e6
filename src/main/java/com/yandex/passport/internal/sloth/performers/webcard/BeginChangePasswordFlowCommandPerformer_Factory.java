/*
 * Supplies the performer that starts the change password flow from the web card. It gets two
 * dependencies, the web card event sender and SuspiciousEnterUseCase, and get() asks both
 * providers in that constructor order.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

import com.yandex.passport.internal.usecase.SuspiciousEnterUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new BeginChangePasswordFlowCommandPerformer from what its providers hold at that moment.
 */
public final class BeginChangePasswordFlowCommandPerformer_Factory implements Factory {
  public final Provider<WebCardEventSender> webCardEventSenderProvider;
  /**
   * In spite of its name, this supplies the SuspiciousEnterUseCase, and the web card calls that
   * use case's result ChangePasswordFlowData.
   */
  public final Provider<SuspiciousEnterUseCase> changePasswordUseCaseProvider;

  public BeginChangePasswordFlowCommandPerformer_Factory(Provider<WebCardEventSender> webCardEventSenderProvider, Provider<SuspiciousEnterUseCase> changePasswordUseCaseProvider) {
    this.webCardEventSenderProvider = webCardEventSenderProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
  }

  @Override
  public Object get() {
    return new BeginChangePasswordFlowCommandPerformer(webCardEventSenderProvider.get(), changePasswordUseCaseProvider.get());
  }
}
