/*
 * Picks the social reporter implementation on each get() call. An EventSocialReporter wrapping the
 * event reporter is used when Play Services are reported available for the context, and a
 * dependency-free StubSocialReporter is used otherwise.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.social.EventSocialReporter;
import com.yandex.passport.internal.social.StubSocialReporter;
import app.bradenix.network.PassportUtilsKt;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class SocialReporterFactory implements Factory {
   public final DiModuleBase appModule;
   public final Provider<EventReporter2> eventReporterProvider;
   public final Provider<Context> contextProvider;

   public SocialReporterFactory(DiModuleBase appModule, Provider<EventReporter2> provider, Provider<Context> provider2) {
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
      // The check is repeated on each call rather than cached, and the event reporter is obtained
      // even in the stub branch, where it is discarded.
      return PassportUtilsKt.isPlayServicesAvailable(context) ? new EventSocialReporter(eventReporter)
            : new StubSocialReporter();
   }
}
