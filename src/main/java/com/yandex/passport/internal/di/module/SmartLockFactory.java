/*
 * Chooses the smart lock client at get() time. When Play Services are reported available for the
 * context, it returns a GoogleApiClientSmartLockInterface wired to the event reporter. Otherwise
 * it returns a StubSmartLockClient, which takes no dependencies.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.sloth.smartlock.GoogleApiClientSmartLockInterface;
import com.yandex.passport.internal.sloth.smartlock.StubSmartLockClient;
import app.bradenix.network.PassportUtilsKt;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class SmartLockFactory implements Factory {
   public final DiModuleBase appModule;
   public final Provider<EventReporter2> eventReporterProvider;
   public final Provider<Context> contextProvider;

   public SmartLockFactory(DiModuleBase appModule, Provider<EventReporter2> provider, Provider<Context> provider2) {
      this.appModule = appModule;
      this.eventReporterProvider = provider;
      this.contextProvider = provider2;
   }

   @Override
   public Object get() {
      DiModuleBase module = this.appModule;
      EventReporter2 eventReporter = this.eventReporterProvider.get();
      Context context = this.contextProvider.get();
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
      Intrinsics.checkNotNullParameter(context, "applicationContext");
      // The availability check runs on every call, so the choice reflects the device state at
      // injection time. The event reporter is fetched even when the stub is chosen.
      return PassportUtilsKt.isPlayServicesAvailable(context) ? new GoogleApiClientSmartLockInterface(eventReporter)
            : new StubSmartLockClient();
   }
}
