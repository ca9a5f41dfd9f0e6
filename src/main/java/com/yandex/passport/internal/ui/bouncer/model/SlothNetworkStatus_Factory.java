/*
 * Dagger factory that gives SlothNetworkStatus an Activity and the CoroutineScopes. The
 * constructor only stores the two providers, and get() resolves them. Factory is implemented
 * without a type argument, so get() is declared to return Object.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import android.app.Activity;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SlothNetworkStatus from what its providers hold at that moment.
 */
public final class SlothNetworkStatus_Factory implements Factory {
  public final Provider<Activity> activityProvider;
  public final Provider<CoroutineScopes> coroutineScopesProvider;

  public SlothNetworkStatus_Factory(Provider<Activity> activityProvider, Provider<CoroutineScopes> coroutineScopesProvider) {
    this.activityProvider = activityProvider;
    this.coroutineScopesProvider = coroutineScopesProvider;
  }

  @Override
  public Object get() {
    // The activity is passed first and the scopes second, matching the order of the
    // SlothNetworkStatus constructor.
    return new SlothNetworkStatus(activityProvider.get(), coroutineScopesProvider.get());
  }
}
