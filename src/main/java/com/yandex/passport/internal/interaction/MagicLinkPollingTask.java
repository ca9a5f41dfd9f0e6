/*
 * Polls the backend for magic-link confirmation of a registration track. Polling ends on success,
 * when the deadline passes, on a non-network error, or once isPolling() returns true. Each round
 * sleeps through the interaction's clock, runs the status request and checks elapsed realtime
 * against the deadline. After a successful poll it either hands an updated track to
 * onRegistrationRequired or logs in by track and calls onSuccess. Errors reach onError as
 * ErrorCodes.
 */
package com.yandex.passport.internal.interaction;

import android.os.SystemClock;

import app.bradenix.coroutines.CoroutineUtils;
import app.logging.Log2;
import app.logging.LogLevel2;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.backend.ExecuteUseCaseSecond;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest;
import com.yandex.passport.internal.network.response.ConfirmationRequirements;
import com.yandex.passport.internal.network.response.Response;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.DomikArguments;
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class MagicLinkPollingTask implements Runnable {
    public final DomikRegistrationParams track;
    public final MagicLinkPollingInteraction owner;

    public MagicLinkPollingTask(DomikRegistrationParams domikRegistrationParams, MagicLinkPollingInteraction magicLinkPollingInteraction) {
        this.track = domikRegistrationParams;
        this.owner = magicLinkPollingInteraction;
    }

    @Override
    public final void run() {
        DomikRegistrationParams domikRegistrationParams = this.track;
        MagicLinkPollingInteraction magicLinkPollingInteraction = this.owner;
        LogLevel2 logLevel2 = LogLevel2.DEBUG;
        Intrinsics.checkNotNullParameter(domikRegistrationParams, "$currentTrack");
        Intrinsics.checkNotNullParameter(magicLinkPollingInteraction, "this$0");
        Environment environment = domikRegistrationParams.getEnvironment();
        int attempts = domikRegistrationParams.attempts;
        // Poll interval: the track's attempts value in seconds, or RETRY_DELAY_MS when it is zero
        // or negative; attempts = 5 gives 5000 ms between requests.
        long millis2 = attempts > 0 ? TimeUnit.SECONDS.toMillis(attempts) : MagicLinkPollingInteraction.RETRY_DELAY_MS;
        Objects.requireNonNull(magicLinkPollingInteraction.clock);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int stage = domikRegistrationParams.stage;
        long millis;
        // Deadline as an absolute elapsedRealtime value: with now = 100000 ms and stage = 600,
        // polling expires at 700000 ms. A stage of zero or less gives 0, meaning no deadline.
        if (stage > 0) {
            millis = TimeUnit.SECONDS.toMillis(stage) + elapsedRealtime;
        } else {
            millis = 0L;
        }
        Log2 log2 = Log2.INSTANCE;
        if (log2.isEnabled()) {
            Log2.logWithDefaults(log2, logLevel2, null, "pollInterval=" + millis2 + " now=" + elapsedRealtime + " expiresIn=" + millis, null, 8);
        }
        // Starts unsuccessful, so a round that fails before any response arrives still leaves the
        // loop condition true.
        Response response = new Response(false, ConfirmationRequirements.DEFAULT);
        // Only the first failure is reported; network errors keep the polling going.
        boolean errorReported = false;
        do {
            Throwable e;
            // Sleep, request and time reading share one try; any throwable jumps out of this
            // labeled block straight to the error reporting below and skips the deadline check.
            attempt:
            {
                long elapsedRealtime2;
                try {
                    magicLinkPollingInteraction.clock.sleep(millis2);
                    MagicLinkStatusRequest request = magicLinkPollingInteraction.magicLinkStatusRequest;
                    MagicLinkStatusRequest.Params params = new MagicLinkStatusRequest.Params(environment, domikRegistrationParams.getTrackId());
                    Intrinsics.checkNotNullParameter(request, "useCase");
                    response = (Response) CoroutineUtils.runBlocking$default(null,
                            new ExecuteUseCaseSecond(request, params, null), 1, null);
                    Objects.requireNonNull(magicLinkPollingInteraction.clock);
                    elapsedRealtime2 = SystemClock.elapsedRealtime();
                    if (log2.isEnabled()) {
                        Log2.logWithDefaults(log2, logLevel2, null,
                                "now2=" + elapsedRealtime2 + " (expiresIn-now2)=" + (millis - elapsedRealtime2), null, 8);
                    }
                } catch (Throwable th) {
                    e = th;
                    break attempt;
                }
                // Within the deadline, or with no deadline, continue goes to the loop condition,
                // which ends polling on a successful response or once isPolling() is true.
                if (millis == 0L || elapsedRealtime2 <= millis) {
                    continue;
                }
                try {
                    if (log2.isEnabled()) {
                        Log2.logWithDefaults(log2, logLevel2, null, "session expired", null, 8);
                    }
                    magicLinkPollingInteraction.onError.invoke(domikRegistrationParams, new ErrorCode("magic_link.expired"));
                    // This break leaves the do-while loop, not just the labeled block, so an
                    // expired session ends polling after a single expiry report.
                    break;
                } catch (Throwable th) {
                    e = th;
                }
            }
            if (!errorReported) {
                Function2<DomikRegistrationParams, ErrorCode, Unit> function2 = magicLinkPollingInteraction.onError;
                ErrorCode exceptionToErrorCode = magicLinkPollingInteraction.errors.exceptionToErrorCode(e);
                Intrinsics.checkNotNullExpressionValue(exceptionToErrorCode, "errors.exceptionToErrorCode(throwable)");
                function2.invoke(domikRegistrationParams, exceptionToErrorCode);
            }
            // An IOException keeps polling through the loop condition; any other throwable,
            // including one thrown by the expiry callback, stops the loop after the report above.
            if (e instanceof IOException) {
                errorReported = true;
                continue;
            }
            break;
        } while (!response.success && !magicLinkPollingInteraction.isPolling());
        // Post-loop work runs only for a successful response while isPolling() is still false. A
        // loop ended by an error, or by expiry with an unsuccessful response, goes straight to
        // clearing the loading flag.
        if (response.success && !magicLinkPollingInteraction.isPolling()) {
            try {
                if (domikRegistrationParams.allowAutoLogin) {
                    ConfirmationRequirements confirmationRequirements = response.confirmationRequirements;
                    // The track is copied with the confirmation requirements from the response,
                    // and no login call is made on this branch.
                    DomikRegistrationParams copy = domikRegistrationParams.withUserInfo(confirmationRequirements);
                    magicLinkPollingInteraction.onRegistrationRequired.invoke(copy);
                } else {
                    DomikArguments loginByTrack = magicLinkPollingInteraction.loginHelper.loginByTrack(domikRegistrationParams.getEnvironment(), domikRegistrationParams.getTrackId());
                    // isPolling() is checked again after the blocking login call, and onSuccess is
                    // skipped if it has turned true meanwhile.
                    if (!magicLinkPollingInteraction.isPolling()) {
                        magicLinkPollingInteraction.onSuccess.invoke(domikRegistrationParams, loginByTrack);
                    }
                }
            } catch (Throwable th3) {
                Function2<DomikRegistrationParams, ErrorCode, Unit> function22 = magicLinkPollingInteraction.onError;
                ErrorCode exceptionToErrorCode2 = magicLinkPollingInteraction.errors.exceptionToErrorCode(th3);
                Intrinsics.checkNotNullExpressionValue(exceptionToErrorCode2, "errors.exceptionToErrorCode(throwable)");
                function22.invoke(domikRegistrationParams, exceptionToErrorCode2);
            }
        }
        magicLinkPollingInteraction.isLoading.setValue(Boolean.FALSE);
    }
}
