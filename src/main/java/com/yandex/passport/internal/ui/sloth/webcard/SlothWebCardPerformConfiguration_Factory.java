/*
 * A Dagger factory for the web card's perform holder: it wraps whatever WebCardSlothPerformBinder
 * its provider returns, so whether the binder is shared depends on that binding.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.sloth.performers.webcard.WebCardSlothPerformBinder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new WebCardSlothPerformHolder from what its providers hold at that moment.
 */
public final class SlothWebCardPerformConfiguration_Factory implements Factory {
  public final Provider<WebCardSlothPerformBinder> webCardSlothPerformBinderProvider;

  public SlothWebCardPerformConfiguration_Factory(Provider<WebCardSlothPerformBinder> webCardSlothPerformBinderProvider) {
    this.webCardSlothPerformBinderProvider = webCardSlothPerformBinderProvider;
  }

  @Override
  public Object get() {
    // Declared as a raw Factory, so get() returns Object and the holder's type is not checked
    // here.
    return new WebCardSlothPerformHolder(webCardSlothPerformBinderProvider.get());
  }
}
