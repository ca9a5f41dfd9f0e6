/*
 * Supplies LinkageRefresher instances through Dagger's raw Factory interface, from one provider
 * for the environment registry and one for the LinkageUpdater.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new LinkageRefresher from what its providers hold at that moment.
 */
public final class LinkageRefresher_Factory implements Factory {
  public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
  public final Provider<LinkageUpdater> linkageUpdaterProvider;

  public LinkageRefresher_Factory(Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<LinkageUpdater> linkageUpdaterProvider) {
    this.clientChooserProvider = clientChooserProvider;
    this.linkageUpdaterProvider = linkageUpdaterProvider;
  }

  @Override
  public Object get() {
    // The providers are read in constructor order, registry first and then updater, and nothing is
    // kept between calls.
    return new LinkageRefresher(clientChooserProvider.get(), linkageUpdaterProvider.get());
  }
}
