/*
 * Builds a return path for the track's environment, asks the backend for it, and reports the
 * outcome to the owning analytics interaction. The client id comes from the environment's
 * credentials and the retpath source from the analytics helper. A positive response code switches
 * the track into polling before onSuccess receives it. The loading flag is cleared after whichever
 * callback runs.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.response.ResponseData;
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;

import app.logging.Log2;
import app.logging.LogLevel2;
import kotlin.jvm.internal.Intrinsics;

public final class RetpathRequestTask implements Runnable {
    public final DomikRegistrationParams track;
    public final AnalyticsInteraction owner;

    public RetpathRequestTask(DomikRegistrationParams track, AnalyticsInteraction owner) {
        this.track = track;
        this.owner = owner;
    }

    @Override
    public final void run() {
        DomikRegistrationParams track = this.track;
        AnalyticsInteraction owner = this.owner;

        Intrinsics.checkNotNullParameter(track, "$currentTrack");
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // Any failure is reported against the track as it was before the update
        try {
            Environment environment = track.getEnvironment();
            String retpathSource = owner.analyticsHelper.getRetpath();
            // A missing retpath from the analytics helper becomes an empty string, so buildRetpath
            // never receives a null source.
            if (retpathSource == null) {
                retpathSource = "";
            }
            Credentials credentials = owner.properties.getCredentials(environment);
            // Missing credentials for the environment throw here, and the throwable is routed to
            // onError.
            Intrinsics.checkNotNull(credentials);
            String clientId = credentials.getClientId2();
            String retpath = owner.clientChooser.getClient(environment).buildRetpath(clientId, retpathSource);
            Log2 logger = Log2.INSTANCE;
            if (logger.isEnabled()) {
                Log2.logWithDefaults(logger, LogLevel2.DEBUG, null, "retpath: " + retpath, null, 8);
            }
            ResponseData response = owner.clientChooser.getApi(environment).fetchRetpath(track.getTrackId(), retpath);
            int code = response.code;
            DomikRegistrationParams updatedTrack = track;
            // Only a code above zero means polling. For example, code 3 with subcode 1 yields
            // track.withPolling(3, 1), while a code of 0 or below passes the original track on
            // unchanged.
            if (code > 0) {
                updatedTrack = track.withPolling(code, response.subcode);
            }
            owner.onSuccess.invoke(updatedTrack, response.value);
        } catch (Throwable th) {
            owner.onError.invoke(track, th);
        }
        // This sits outside the try, so the flag is reset after either onSuccess or onError
        // returns.
        owner.isLoading.setValue(Boolean.FALSE);
    }
}
