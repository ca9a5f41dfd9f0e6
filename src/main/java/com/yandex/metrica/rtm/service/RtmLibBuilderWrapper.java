package com.yandex.metrica.rtm.service;

import app.report.f;
import app.report.n_2;
import app.report.o_2;
import app.report.s_2;
import app.network.api.b;
import c.g.a.e.a;

import kotlin.jvm.internal.Intrinsics;

public class RtmLibBuilderWrapper {

    /**
     * Rejects null arguments up front, so a builder is never created with missing project, version
     * or scheduler.
     */
    public n_2.a newBuilder(String projectName, String version, s_2 uploadScheduler) {
        Intrinsics.checkNotNullParameter(projectName, "projectName");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(uploadScheduler, "uploadScheduler");
        return new n_2.a(projectName, version, uploadScheduler);
    }

    /**
     * Does not throw: any Throwable raised while building or sending the upload is turned into a
     * result by a.a0 and returned.
     */
    public c.b.c.a.r_2 uploadEventAndWaitResult(String eventPayload) {
        Intrinsics.checkNotNullParameter(eventPayload, "eventPayload");
        c.b.c.a.r_2 result;
        try {
            b network = o_2.b;
            result = new c.b.c.a.x.b("https://rtm.example/clck/click", eventPayload, network, null).a();
        } catch (Throwable e) {
            f logger = f.a;
            result = a.a0(e);
        }
        return result;
    }
}
