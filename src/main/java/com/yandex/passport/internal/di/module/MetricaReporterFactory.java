/*
 * Passes the MetricaEventReporter from its provider straight through, after null-checking the held
 * module and the reporter. The module is not otherwise used.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.report.MetricaEventReporter;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class MetricaReporterFactory implements Factory {
   public final DiModuleBase appModule;
   public final Provider<MetricaEventReporter> metricaReporterProvider;

   public MetricaReporterFactory(DiModuleBase appModule, Provider<MetricaEventReporter> provider) {
      this.appModule = appModule;
      this.metricaReporterProvider = provider;
   }

   @Override
   public Object get() {
      DiModuleBase module = this.appModule;
      // The reporter is fetched before the module check, so the provider runs even when the module
      // turns out to be null.
      MetricaEventReporter metricaReporter = this.metricaReporterProvider.get();
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(metricaReporter, "metricaReporter");
      return metricaReporter;
   }
}
