/*
 * Forwards each key/value pair of a log map to the metrics library's reporter as app environment
 * values. It looks the reporter up for the stored application context on every sendLogs call.
 */
package app.di.providers;

import app.flags.LogSink;

import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.YandexMetricaInternal;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AppEnvironmentReporter implements LogSink {
    public final SdkContext sdkContext;

    public AppEnvironmentReporter(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    @Override
    public void sendLogs(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "keysAndValue");
        IReporterInternal reporter = YandexMetricaInternal.getReporter(this.sdkContext.context, "<METRICA_API_KEY>");
        Intrinsics.checkNotNullExpressionValue(reporter, "getReporter(\n           …API_KEY\n                )");
        // Pairs are pushed one at a time in the map's iteration order, and an empty map sends
        // nothing.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            reporter.putAppEnvironmentValue(entry.getKey(), entry.getValue());
        }
    }
}
