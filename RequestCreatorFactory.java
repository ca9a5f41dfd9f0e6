package com.yandex.passport.internal.network;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RequestCreator on the dispatcher its provider holds at that moment.
 */
public final class RequestCreatorFactory implements Factory {
  public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;

  public RequestCreatorFactory(Provider<BaseUrlDispatcher> baseUrlDispatcherProvider) {
    this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
  }

  @Override
  public Object get() {
    return new RequestCreator(baseUrlDispatcherProvider.get());
  }
}
