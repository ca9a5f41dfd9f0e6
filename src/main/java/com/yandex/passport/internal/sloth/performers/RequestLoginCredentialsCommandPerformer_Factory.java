/*
 * Hands RequestLoginCredentialsCommandPerformer instances to the injection graph, each built
 * around the SmartLockClient that its single provider yields when get() is called.
 */
package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.internal.sloth.smartlock.SmartLockClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RequestLoginCredentialsCommandPerformer from what its providers hold at that moment.
 */
public final class RequestLoginCredentialsCommandPerformer_Factory implements Factory {
  public final Provider<SmartLockClient> smartLockInterfaceProvider;

  public RequestLoginCredentialsCommandPerformer_Factory(Provider<SmartLockClient> smartLockInterfaceProvider) {
    this.smartLockInterfaceProvider = smartLockInterfaceProvider;
  }

  @Override
  public Object get() {
    // This is the constructor's only argument. The result is returned as Object because the raw
    // Factory type is implemented.
    return new RequestLoginCredentialsCommandPerformer(smartLockInterfaceProvider.get());
  }
}
