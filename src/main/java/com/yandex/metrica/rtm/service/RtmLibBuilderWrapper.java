/*
 * Builds event-configuration builders and sends one event payload upload, turning any failure into
 * a result value. newBuilder checks its three arguments and passes them to EventConfig.Builder.
 * uploadEventAndWaitResult gets the network client from Telemetry.INSTANCE and sends the payload
 * through a RetryingRequest.
 */
package com.yandex.metrica.rtm.service;

import app.report.EventConfig;
import app.report.EventScheduler;
import app.report.Marker;
import app.report.SendResult;
import app.report.Telemetry;
import app.network.api.Transport;
import app.network.http.RetryingRequest;
import app.util.lack_bouncing;

import kotlin.jvm.internal.Intrinsics;

public class RtmLibBuilderWrapper {

    /**
     * Each argument is null-checked first, so a null fails here with a NullPointerException that
     * names the parameter, before any builder exists.
     */
    public EventConfig.Builder newBuilder(String projectName, String version, EventScheduler uploadScheduler) {
        Intrinsics.checkNotNullParameter(projectName, "projectName");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(uploadScheduler, "uploadScheduler");
        return new EventConfig.Builder(projectName, version, uploadScheduler);
    }

    /**
     * Does not throw: any Throwable raised while building or sending the upload is turned into a
     * result by errorResult and returned.
     */
    public SendResult uploadEventAndWaitResult(String eventPayload) {
        Intrinsics.checkNotNullParameter(eventPayload, "eventPayload");
        SendResult result;
        try {
            // The transport is looked up again on every upload rather than held by this wrapper.
            Transport network = Telemetry.INSTANCE.getNetworkClient();
            result = new RetryingRequest("https://rtm.example/clck/click", eventPayload, network, null).send();
        } catch (Throwable e) {
            Marker logger = Marker.INSTANCE;
            result = lack_bouncing.INSTANCE.errorResult(e);
        }
        return result;
    }
}
