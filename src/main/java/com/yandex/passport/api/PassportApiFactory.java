/*
 * Creates the library's API object for an Android Context and starts background initialization
 * next to it. create fetches an internal reporter for the context, stores the application context
 * in ApplicationContextHolder, launches an InitBlock coroutine on the default dispatcher, and
 * returns a PassportApiImpl that holds the application context and the same reporter.
 */
package com.yandex.passport.api;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.common.util.ApplicationContextHolder;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.Initializer;
import com.yandex.passport.internal.InitBlock;
import com.yandex.passport.internal.impl.PassportApiImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Common factory for default {@link PassportApi} implementation.
 */
public class PassportApiFactory {

    public static final PassportEnvironment defaultConfig = Environment.FIRST;

    /**
     * Assigned in the static block below, unlike defaultConfig, which is set where it is declared.
     */
    public static final PassportEnvironment secondaryConfig;

    static {
        Environment second = Environment.SECOND;
        secondaryConfig = Environment.THIRD;
        Environment fourth = Environment.FOURTH;
        Environment fifth = Environment.FIFTH;
    }

    public static PassportApi create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final IReporterInternal reporter = YandexMetricaInternal.getReporter(context, "YOUR_METRICA_API_KEY");
        Intrinsics.checkNotNullExpressionValue(reporter, "getReporter(context, BuildConfig.METRICA_KEY)");
        Initializer initializer = Initializer.INSTANCE;
        // The holder gets the application context rather than the context passed in, so an
        // Activity handed to create is not kept alive through it.
        ApplicationContextHolder.applicationContext = context.getApplicationContext();
        // start the background initialization
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new InitBlock(context, reporter, null));
        // The coroutine runs in a new scope that nothing here keeps, so create returns without
        // waiting and the returned object may be used before InitBlock has finished.
        return new PassportApiImpl(context.getApplicationContext(), reporter);
    }
}
