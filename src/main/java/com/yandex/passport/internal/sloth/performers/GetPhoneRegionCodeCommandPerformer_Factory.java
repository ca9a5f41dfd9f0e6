package com.yandex.passport.internal.sloth.performers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetPhoneRegionCodeCommandPerformer from what its providers hold at that moment.
 */
public final class GetPhoneRegionCodeCommandPerformer_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public GetPhoneRegionCodeCommandPerformer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new GetPhoneRegionCodeCommandPerformer(contextProvider.get());
  }
}
