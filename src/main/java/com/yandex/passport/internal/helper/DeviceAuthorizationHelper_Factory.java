/*
 * Dagger factory for DeviceAuthorizationHelper. The helper is given the environment registry, the
 * accounts retriever and two backend requests, named by their types as sending authorization to a
 * track and getting a device code.
 */
package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DeviceAuthorizationHelper from what its providers hold at that moment.
 */
public final class DeviceAuthorizationHelper_Factory implements Factory {
  /**
   * AuthorizationInTrackHelper uses this same ApiEnvironmentRegistry type to pick a backend by
   * environment.
   */
  public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
  /**
   * AuthorizationInTrackHelper looks uids up in this same AccountsRetriever type.
   */
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  public final Provider<SendAuthToTrackRequest> sendAuthToTrackRequestProvider;
  public final Provider<GetDeviceCodeRequest> getDeviceCodeRequestProvider;

  public DeviceAuthorizationHelper_Factory(Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<AccountsRetriever> accountsRetrieverProvider, Provider<SendAuthToTrackRequest> sendAuthToTrackRequestProvider, Provider<GetDeviceCodeRequest> getDeviceCodeRequestProvider) {
    this.clientChooserProvider = clientChooserProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.sendAuthToTrackRequestProvider = sendAuthToTrackRequestProvider;
    this.getDeviceCodeRequestProvider = getDeviceCodeRequestProvider;
  }

  @Override
  public Object get() {
    // The registry and the retriever are passed before the two requests, and the send request
    // comes ahead of the device-code request, in constructor order.
    return new DeviceAuthorizationHelper(clientChooserProvider.get(), accountsRetrieverProvider.get(), sendAuthToTrackRequestProvider.get(), getDeviceCodeRequestProvider.get());
  }
}
