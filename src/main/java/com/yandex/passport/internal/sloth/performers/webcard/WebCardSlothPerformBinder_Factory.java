/*
 * Assembles the web card binder from six command performers: change password, popup size, phone
 * region code, experiment flags, EULA strings and login credentials. Each get() asks every
 * provider once, in the binder's constructor order. Every argument has its own type, so passing
 * them out of order fails to compile instead of quietly swapping two performers.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

import com.yandex.passport.internal.sloth.performers.EulaCommandPerformer;
import com.yandex.passport.internal.sloth.performers.ExperimentFlagsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetPhoneRegionCodeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new WebCardSlothPerformBinder from what its providers hold at that moment.
 */
public final class WebCardSlothPerformBinder_Factory implements Factory {
  /**
   * This performer needs a WebCardEventSender, and so does the popup size performer.
   * WebCardEventSender_Factory builds a new sender on each get(), so whether the two share one
   * depends on how the component binds the sender.
   */
  public final Provider<BeginChangePasswordFlowCommandPerformer> beginChangePasswordFlowProvider;
  public final Provider<SetPopupSizeCommandPerformer> setPopupSizeCommandProvider;
  public final Provider<GetPhoneRegionCodeCommandPerformer> getPhoneRegionCodeProvider;
  /**
   * Under this name the binder gets the ExperimentFlagsCommandPerformer.
   */
  public final Provider<ExperimentFlagsCommandPerformer> requestSavedExperimentsProvider;
  /**
   * Under this name the binder gets the EulaCommandPerformer.
   */
  public final Provider<EulaCommandPerformer> getCustomEulaStringsProvider;
  public final Provider<RequestLoginCredentialsCommandPerformer> requestLoginCredentialsProvider;

  public WebCardSlothPerformBinder_Factory(Provider<BeginChangePasswordFlowCommandPerformer> beginChangePasswordFlowProvider, Provider<SetPopupSizeCommandPerformer> setPopupSizeCommandProvider, Provider<GetPhoneRegionCodeCommandPerformer> getPhoneRegionCodeProvider, Provider<ExperimentFlagsCommandPerformer> requestSavedExperimentsProvider, Provider<EulaCommandPerformer> getCustomEulaStringsProvider, Provider<RequestLoginCredentialsCommandPerformer> requestLoginCredentialsProvider) {
    this.beginChangePasswordFlowProvider = beginChangePasswordFlowProvider;
    this.setPopupSizeCommandProvider = setPopupSizeCommandProvider;
    this.getPhoneRegionCodeProvider = getPhoneRegionCodeProvider;
    this.requestSavedExperimentsProvider = requestSavedExperimentsProvider;
    this.getCustomEulaStringsProvider = getCustomEulaStringsProvider;
    this.requestLoginCredentialsProvider = requestLoginCredentialsProvider;
  }

  @Override
  public Object get() {
    return new WebCardSlothPerformBinder(beginChangePasswordFlowProvider.get(), setPopupSizeCommandProvider.get(), getPhoneRegionCodeProvider.get(), requestSavedExperimentsProvider.get(), getCustomEulaStringsProvider.get(), requestLoginCredentialsProvider.get());
  }
}
