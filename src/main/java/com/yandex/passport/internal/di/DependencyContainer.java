package com.yandex.passport.internal.di;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

import java.util.concurrent.CountDownLatch;

/**
 * Holds the process-wide component once the application's start has built it. The start assigns
 * component (and reporter) and then counts initialized down; readers wait for that count, so a
 * screen started before the build finished gets the component and never null.
 */
public final class DependencyContainer {
    public static volatile PassportProcessGlobalComponent component;

    public static volatile IReporterInternal reporter;

    public static final CountDownLatch initialized = new CountDownLatch(1);

    private DependencyContainer() {
    }

    public static PassportProcessGlobalComponent getPassportProcessGlobalComponent() {
        boolean interrupted = false;
        while (true) {
            try {
                initialized.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return component;
    }

    public static PassportProcessGlobalComponent getInstance() {
        return getPassportProcessGlobalComponent();
    }

    public static PassportProcessGlobalComponent getComponent() {
        return getPassportProcessGlobalComponent();
    }

    public static PassportProcessGlobalComponent get() {
        return getPassportProcessGlobalComponent();
    }

    public static PassportProcessGlobalComponent component() {
        return getPassportProcessGlobalComponent();
    }
}
